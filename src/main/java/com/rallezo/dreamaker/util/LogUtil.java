package com.rallezo.dreamaker.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "dreamaker";

    /**
     * Logs at info level; a null message is logged as "null" (Log.i itself refuses null).
     */
    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
