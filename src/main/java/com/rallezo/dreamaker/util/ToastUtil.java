/*
 * Shows a text as a long toast in the given context.
 */
package com.rallezo.dreamaker.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
