/*
 * Sends verbose messages to the Android log and prints stack traces, both only while the static
 * isLogEnable switch is on.
 */
package com.lzy.okgo.utils;

import android.util.Log;

/** 日志 */

public class OkLogger {

    private static boolean isLogEnable = true;    //log 开关
    private static String tag = "OkGo";    //log 输出 tag

    public static void v(String tag, String msg) {
        if (isLogEnable) Log.v(tag, msg);
    }

    public static void printStackTrace(Throwable throwable) {
        // A null throwable is skipped.
        if (isLogEnable && throwable != null) throwable.printStackTrace();
    }

}
