package com.rallezo.dreamaker;

import android.app.Application;

import com.lzy.okgo.a_2;
import com.lzy.okgo.b.b;
import com.lzy.okgo.g.a;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** 获取 Application 对象 */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance returns this object from here on. It is null before
        // onCreate runs.
        instance = this;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log信息拦截器
        a logInterceptor = new a("OkGo");
        //log打印级别，决定了log显示的详细程度
        logInterceptor.a(a.a_2.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        logInterceptor.a(Level.INFO);
        // As an application interceptor it sees each call once, not each redirect or retry.
        builder.addInterceptor(logInterceptor);

        a_2.a().a(builder.build())
                .a(b.NO_CACHE)   //全局缓存模式
                .a(-1L)
                .a(3);
    }
}
