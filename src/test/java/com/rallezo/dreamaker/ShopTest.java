/*
 * Checks the shop list on tab 2 and the four actions of its first row. The phone icon starts a
 * dial Intent. The map cell toasts when no app handles a geo Intent, and opens one once a matching
 * activity is registered. The rl_wechat cell copies the account name to the clipboard. The booking
 * cell opens OnlineyyActivity with shop id 1.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.OnlineyyActivity;
import com.rallezo.dreamaker.activity.TabMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends AppTestSupport {

    @Test
    public void shopRowDialsNavigatesCopiesWechatAndBooks() throws Exception {
        TabMainActivity activity = startTab(2);
        RecyclerView list = list(activity, R.id.recyclerView, 3);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("示例婚庆（城东店）", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.img_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02000000001", dial.getDataString());

        row.findViewById(R.id.rl_map).performClick();
        assertEquals("未找到地图应用", ShadowToast.getTextOfLatestToast());
        // Registers a made-up activity whose filter matches VIEW, DEFAULT and the geo scheme, so
        // the second click on the map cell finds a handler and starts it.
        ComponentName map = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(map);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        packageManager.addIntentFilterForActivity(map, filter);
        row.findViewById(R.id.rl_map).performClick();
        Intent geo = nextStarted();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // Only the coordinates before any '?' query are compared.
        assertEquals("geo:30.2741,120.1551", geo.getDataString().split("\\?")[0]);

        row.findViewById(R.id.rl_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read back through the system service to check the copied value, not
        // just the toast.
        assertEquals("wedding_east", clipboard.getText().toString());
        assertEquals("微信号码已复制", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.rl_yy).performClick();
        Intent book = nextStarted();
        assertEquals(OnlineyyActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("id"));
    }
}
