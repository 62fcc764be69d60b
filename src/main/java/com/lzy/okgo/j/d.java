package com.lzy.okgo.j;

import android.util.Log;

/** 日志 */

public class d {

    /**
     * When false, both methods do nothing.
     */
    private static boolean a = true;    //log 开关
    private static String b = "OkGo";    //log 输出 tag

    public static void a(String tag, String msg) {
        if (a) Log.v(tag, msg);
    }

    public static void a(Throwable throwable) {
        // A null throwable is ignored.
        if (a && throwable != null) throwable.printStackTrace();
    }

}
