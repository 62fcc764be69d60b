// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its configuration holder.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/** The one configuration holder: the client requests go through, the retry count and the main-thread handler. */
public class a_2 {

    private static final a_2 instance = new a_2();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient = new OkHttpClient();
    private com.lzy.okgo.b.b cacheMode = com.lzy.okgo.b.b.NO_CACHE;
    private long cacheTime;
    private int retryCount;

    public static a_2 a() {
        return instance;
    }

    public a_2 a(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** Global cache mode; no cache is kept, so it is only stored. */
    public a_2 a(com.lzy.okgo.b.b cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Global cache time in ms; only stored, like the cache mode. */
    public a_2 a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** How many more times a call that failed with an IOException is tried. */
    public a_2 a(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Handler on the main looper; replies are posted through it. */
    public Handler c() {
        return handler;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
