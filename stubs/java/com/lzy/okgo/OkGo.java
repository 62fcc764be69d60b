// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: where requests start, and its configuration.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/** The one configuration holder: the client requests go through, the retry count and the main-thread handler. */
public class OkGo {

    private static final OkGo instance = new OkGo();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime;
    private int retryCount;

    /** A GET request to url. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** A POST request to url. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkGo getInstance() {
        return instance;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** Global cache mode; no cache is kept, so it is only stored. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Global cache time in ms; only stored, like the cache mode. */
    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** How many more times a call that failed with an IOException is tried. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Handler on the main looper; replies are posted through it. */
    public Handler getDelivery() {
        return handler;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
