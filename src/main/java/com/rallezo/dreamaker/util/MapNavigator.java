package com.rallezo.dreamaker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MapNavigator {

    /**
     * Opens a map app on geo:lat,lon?q=address; where no app takes it, a toast says so.
     */
    public static void openMapApp(Context context, String address, String lat, String lon) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(address)));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showLongToast(context, "未找到地图应用");
        } else {
            context.startActivity(intent);
        }
    }
}
