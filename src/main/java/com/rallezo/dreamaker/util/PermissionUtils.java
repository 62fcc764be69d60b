package com.rallezo.dreamaker.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions by request code; the only code is 7, reading external storage (the image
 * picker).
 */
public class PermissionUtils {
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);
    }

    private static String getPermission(int requestCode) {
        switch (requestCode) {
            case CODE_READ_EXTERNAL_STORAGE:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            default:
                return null;
        }
    }

    /**
     * Runs the callback at once when the permission is held; else asks the system, whose answer
     * comes back through the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
        String permission = getPermission(requestCode);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * A grant runs the callback; a refusal (or a cancelled request, with no results) shows a toast.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode);
        } else {
            ToastUtil.showLongToast(activity, "未获得读取存储权限");
        }
    }
}
