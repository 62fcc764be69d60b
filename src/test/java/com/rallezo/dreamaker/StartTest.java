/*
 * Covers TabMainActivity's shell: the four tab labels and the double back press that exits. A
 * third test shows that presses too far apart do not exit. Another test shows that a destroyed
 * screen leaves BaseActivity.activityStack, and that network replies it was still waiting for then
 * turn up in the dreamaker log.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.rallezo.dreamaker.activity.BaseActivity;
import com.rallezo.dreamaker.activity.TabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class StartTest extends AppTestSupport {

    @Test
    public void showsFourTabsAndNeedsTwoBackPressesToLeave() {
        TabMainActivity activity = startTab(0);
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        String[] titles = {"动态", "案例", "预约", "我"};
        for (String title : titles) {
            // Each tab is looked up with its title as the tag, and the indicator view's tv_title
            // must show that same title.
            TextView label = shadowOf(shadowOf(tabHost).getSpecByTag(title)).getIndicatorAsView().findViewById(R.id.tv_title);
            assertEquals(title, label.getText().toString());
        }

        // The first press shows a toast and keeps the activity; a second press soon after finishes
        // it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedScreenLeavesTheActivityListAndItsLateRepliesAreDropped() {
        login("1");
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        // Waiting for ten rows of the home list lets the first tab's loading finish, so the
        // blocking interceptor installed next only holds later requests.
        list(controller.get(), R.id.recyclerView, 10);
        // the requests of the 我 tab wait until the screen is closed
        CountDownLatch closed = new CountDownLatch(1);
        // Every request made through OkGo's client now waits on the latch until countDown. An
        // interrupted wait becomes an IOException, the failure type an interceptor may throw.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        ((TabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseActivity.activityStack.contains(controller.get()));
        // Destroying the activity removes it from activityStack. Releasing the latch afterwards
        // lets the held 我-tab replies arrive for a closed screen, and the test passes once their
        // hotel name and step text appear in the log.
        controller.pause().stop().destroy();
        assertFalse(BaseActivity.activityStack.contains(controller.get()));
        closed.countDown();
        waitFor(() -> logged("滨江花园酒店") && logged("确认酒店与桌数"));
    }

    /**
     * True when any log line under the dreamaker tag contains the text.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("dreamaker").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotLeave() throws InterruptedException {
        TabMainActivity activity = startTab(0);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // 2100 ms is just over the two-second window, so the second press counts as a first press
        // again.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
    }
}
