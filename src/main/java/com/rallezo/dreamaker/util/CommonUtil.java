package com.rallezo.dreamaker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.rallezo.dreamaker.model.UserInfo;

public class CommonUtil {

    /**
     * Logged in when UserInfo holds a non-empty user id.
     */
    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(new UserInfo(context).getId());
    }

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isBlankText(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * An 11-digit mobile number starting with 1, e.g. 13800138000. phone must not be null.
     */
    public static boolean isValidPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * Opens the dialler on the number; it places no call. context should be an Activity.
     */
    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
