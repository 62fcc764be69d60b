package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.TabMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestSupport {

    @Test
    public void showsFourTabsAndNeedsTwoBackPressesToLeave() {
        TabMainActivity activity = startTab(0);
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        String[] titles = {"动态", "案例", "预约", "我"};
        for (String title : titles) {
            TextView label = shadowOf(shadowOf(tabHost).getSpecByTag(title)).getIndicatorAsView().findViewById(R.id.tv_title);
            assertEquals(title, label.getText().toString());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotLeave() throws InterruptedException {
        TabMainActivity activity = startTab(0);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
    }
}
