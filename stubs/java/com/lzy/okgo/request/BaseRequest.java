// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: the base of its requests.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * A request: collects parameters, then runs through the configured OkHttpClient without blocking.
 * R is the request's own type, which the setters return.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    private CacheMode cacheMode;
    private long cacheTime;

    public BaseRequest(String url) {
        this.url = url;
    }

    /** Adds the given parameters to this request's. */
    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            this.params.urlParamsMap.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            this.params.fileParamsMap.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
        }
        return (R) this;
    }

    /** Cache mode; no cache is kept, so it is only stored. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Cache time in ms; only stored, like the cache mode. */
    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** Builds the okhttp request from a builder that already holds the headers. */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * Sends the call. An IOException is tried again up to the configured retry count. The reply
     * reaches the callback on the main thread: onSuccess on success, onError on an IOException or
     * an unsuccessful HTTP status, then onFinish.
     */
    public void execute(final StringCallback callback) {
        Request request = buildRequest(HttpUtils.appendHeaders(headers));
        final int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries < retryCount) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                HttpUtils.runOnUiThread(() -> {
                    callback.onError(new Response<String>(null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try (response) {
                    if (!response.isSuccessful()) {
                        IOException error = new IOException("HTTP " + response.code() + " " + response.message());
                        HttpUtils.runOnUiThread(() -> {
                            callback.onError(new Response<String>(null, error));
                            callback.onFinish();
                        });
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    // The body broke off while being read: handled like a failed call.
                    onFailure(call, e);
                    return;
                }
                HttpUtils.runOnUiThread(() -> {
                    callback.onSuccess(new Response<String>(body, null));
                    callback.onFinish();
                });
            }
        });
    }
}
