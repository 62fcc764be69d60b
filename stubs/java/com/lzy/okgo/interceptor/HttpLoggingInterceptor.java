// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its logging interceptor.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Logs each request and reply through java.util.logging under a tag, by okhttp3's HttpLoggingInterceptor. */
public class HttpLoggingInterceptor implements Interceptor {

    /** How much is logged; named like okhttp3's HttpLoggingInterceptor.Level. */
    public enum Level {
        BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> logger.log(colorLevel, message));
    }

    public void setPrintLevel(Level printLevel) {
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(printLevel.name()));
    }

    public void setColorLevel(java.util.logging.Level level) {
        this.colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
