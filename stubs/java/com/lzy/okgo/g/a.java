// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its logging interceptor.
package com.lzy.okgo.g;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Logs each request and reply through java.util.logging under a tag, by okhttp3's HttpLoggingInterceptor. */
public class a implements Interceptor {

    /** How much is logged; named like okhttp3's HttpLoggingInterceptor.Level. */
    public enum a_2 {
        BODY
    }

    private final Logger logger;
    private Level level = Level.INFO;
    private final HttpLoggingInterceptor loggingInterceptor;

    public a(String tag) {
        logger = Logger.getLogger(tag);
        loggingInterceptor = new HttpLoggingInterceptor(message -> logger.log(level, message));
    }

    public void a(a_2 printLevel) {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(printLevel.name()));
    }

    public void a(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
