/*
 * Application entry point that stores itself in a static field and configures the global OkGo
 * client once at startup. The client gets a body-level logging interceptor, no caching and three
 * retries.
 */
package com.rallezo.dreamaker;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** 获取 Application 对象 */
    public static MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log信息拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        logInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        logInterceptor.setColorLevel(Level.INFO);
        // The interceptor is added before builder.build(), so the client handed to OkGo includes
        // it.
        builder.addInterceptor(logInterceptor);

        OkGo.getInstance().setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)   //全局缓存模式
                .setCacheTime(-1L)
                .setRetryCount(3);
    }
}
