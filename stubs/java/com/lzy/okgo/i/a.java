// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: the base of its requests.
package com.lzy.okgo.i;

import com.lzy.okgo.a_2;
import com.lzy.okgo.h.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** A request: collects parameters, then runs through the configured OkHttpClient without blocking. */
public abstract class a {

    protected final String url;
    protected final com.lzy.okgo.h.b params = new com.lzy.okgo.h.b();
    protected final com.lzy.okgo.h.a headers = new com.lzy.okgo.h.a();
    private com.lzy.okgo.b.b cacheMode;
    private long cacheTime;

    public a(String url) {
        this.url = url;
    }

    /** Adds the given parameters to this request's. */
    public a a(com.lzy.okgo.h.b params) {
        for (Map.Entry<String, List<String>> entry : params.d.entrySet()) {
            this.params.d.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
        }
        for (Map.Entry<String, List<com.lzy.okgo.h.b.a>> entry : params.e.entrySet()) {
            this.params.e.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
        }
        return this;
    }

    /** Cache mode; no cache is kept, so it is only stored. */
    public a a(com.lzy.okgo.b.b cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Cache time in ms; only stored, like the cache mode. */
    public a a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** Builds the okhttp request from a builder that already holds the headers. */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * Sends the call. An IOException is tried again up to the configured retry count. The reply
     * reaches the callback on the main thread: c(body) on success, b(exception) on an IOException
     * or an unsuccessful HTTP status, then a().
     */
    public void a(final com.lzy.okgo.c.c callback) {
        Request request = buildRequest(com.lzy.okgo.j.b.a(headers));
        final int retryCount = a_2.a().getRetryCount();
        a_2.a().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries < retryCount) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                com.lzy.okgo.j.b.a(() -> {
                    callback.b(new d<String>(null, e));
                    callback.a();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (response) {
                    if (!response.isSuccessful()) {
                        IOException error = new IOException("HTTP " + response.code() + " " + response.message());
                        com.lzy.okgo.j.b.a(() -> {
                            callback.b(new d<String>(null, error));
                            callback.a();
                        });
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    // The body broke off while being read: handled like a failed call.
                    onFailure(call, e);
                    return;
                }
                com.lzy.okgo.j.b.a(() -> {
                    callback.c(new d<String>(body, null));
                    callback.a();
                });
            }
        });
    }
}
