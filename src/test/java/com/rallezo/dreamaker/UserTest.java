/*
 * Exercises the 我 tab, tab 3, of TabMainActivity and the screens its grid opens. It covers the
 * login form checks and the POST login, and replies that land while another tab shows. It also
 * covers the hotel, date and steps of users 1 and 2, the grid and its targets, the plan-table
 * dialog and logout. myArea logs a user in and waits until the date is filled; text reads any
 * TextView. click runs the looper after each click, and loadedUrl builds the WebActivity an Intent
 * names and returns the URL its WebView loaded.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.rallezo.dreamaker.activity.DiamondDataActivity;
import com.rallezo.dreamaker.activity.FeedbackActivity;
import com.rallezo.dreamaker.activity.FrameActivity;
import com.rallezo.dreamaker.activity.SettingActivity;
import com.rallezo.dreamaker.activity.TabMainActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.dialog.ChoseDialog;
import com.rallezo.dreamaker.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

public class UserTest extends AppTestSupport {
    /**
     * Common prefix of the project page URLs; tests append a page path and project id 101.
     */
    private static final String PAGES = "https://app.portal.example/app.php?s=/";

    @Test
    public void loginChecksTheFormRefusesAWrongPasswordAndShowsMyArea() {
        // A CopyOnWriteArrayList, since the interceptor adds requests from network threads while
        // the test thread reads the list.
        List<Request> sent = new CopyOnWriteArrayList<>();
        // Rebuilds the shared OkGo client with an interceptor that records each request and passes
        // it on unchanged.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build());
        TabMainActivity activity = startTab(3);
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText pass = activity.findViewById(R.id.et_pass);
        // Seven digits fail the phone check before the password is looked at; the next click, with
        // eleven digits and no password, gets the password prompt.
        phone.setText("1380000");
        click(activity.findViewById(R.id.btn));
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        click(activity.findViewById(R.id.btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password must leave the logged-out panel shown and the logged-in panel gone.
        pass.setText("000000");
        click(activity.findViewById(R.id.btn));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_user_unlogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_user_logined).getVisibility());

        pass.setText("123456");
        click(activity.findViewById(R.id.btn));
        waitFor(() -> activity.findViewById(R.id.ll_user_logined).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_user_unlogin).getVisibility());
        // UserInfo reads the stored id back, so a successful login is kept for later, not only
        // shown.
        assertEquals("1", new UserInfo(activity).getId());
        // the password goes in the body, not in the url
        Request login = sent.stream().filter(r -> r.url().toString().contains("User/login")).findFirst().get();
        assertEquals("POST", login.method());
        assertNull(login.url().queryParameter("password"));
    }

    @Test
    public void repliesThatComeWhileAnotherTabShowsAreKept() {
        TabMainActivity activity = startTab(3);
        // The steps list is fetched while tab 3 shows, and the later waits read this same view
        // after the tab switches.
        RecyclerView steps = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_pass)).setText("123456");
        activity.findViewById(R.id.btn).performClick();
        // Showing tab 0 right after the click lets the login reply arrive while tab 0 is on
        // screen.
        show(activity, 0);
        waitFor(() -> "1".equals(new UserInfo(activity).getId()));

        show(activity, 3); // asks for User/getInfo and Progress/getList
        // Switching back to tab 0 at once puts the getInfo and getList replies on a hidden tab;
        // the wait checks that both were still applied, giving project 101 and five steps.
        show(activity, 0);
        waitFor(() -> "101".equals(new UserInfo(activity).getProject_id()) && steps.getAdapter().getItemCount() == 5);
        // Back on tab 3, the date from getInfo must be in tv_date.
        show(activity, 3);
        waitFor(() -> "2025-10-01".equals(text(activity, R.id.tv_date)));
    }

    /** Shows the tab before any reply can come in. */
    private static void show(TabMainActivity activity, int tab) {
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Runs the pending fragment transaction now, so the tab's fragment is swapped before the
        // test goes on.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void myAreaShowsHotelDateAndCurrentStepAndATappedStep() {
        // User 1 has a hotel with 20 tables and a date. The current step's text comes only after
        // the steps list loads, hence the wait.
        TabMainActivity activity = myArea("1");
        assertEquals("滨江花园酒店 | 20桌", text(activity, R.id.tv_name));
        assertEquals("2025-10-01", text(activity, R.id.tv_date));
        RecyclerView steps = list(activity, R.id.recyclerView, 5);
        waitFor(() -> "确认酒店与桌数".equals(text(activity, R.id.tv_info)));

        // Tapping step 0 replaces tv_info with that step's text.
        row(steps, 0).performClick();
        assertEquals("与顾问确认服务内容并签约", text(activity, R.id.tv_info));
    }

    @Test
    public void withoutHotelAndDateHintsShowAndTheBadgesFollowTheFlags() {
        TabMainActivity activity = myArea("2");
        assertEquals("您还没有定好酒店", text(activity, R.id.tv_name));
        assertEquals("您还没有定好日期", text(activity, R.id.tv_date));
        // recycler_grid is the function grid, a separate list from the steps in recyclerView.
        RecyclerView grid = activity.findViewById(R.id.recycler_grid);
        // user 2: is_design "0" shows the 设计表 badge, is_plan "1" hides the 策划表 one
        assertEquals(View.VISIBLE, row(grid, 3).findViewById(R.id.img_new).getVisibility());
        // assertNotEquals accepts either INVISIBLE or GONE for the hidden badge.
        assertNotEquals(View.VISIBLE, row(grid, 4).findViewById(R.id.img_new).getVisibility());
        // the ninth cell is the blank filler
        assertEquals("", ((TextView) row(grid, 8).findViewById(R.id.tv_title)).getText().toString());
        assertNull(((ImageView) row(grid, 8).findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void gridOpensItsScreensAndTheTablesLoadTheProjectPages() {
        TabMainActivity activity = myArea("1");
        RecyclerView grid = activity.findViewById(R.id.recycler_grid);
        // Expected target for grid positions 0 to 7. Position 4 is null because it opens a dialog
        // instead of a screen; position 8, the filler, is not clicked.
        Class<?>[] screens = {FrameActivity.class, FrameActivity.class, DiamondDataActivity.class, WebActivity.class,
                null, WebActivity.class, FeedbackActivity.class, SettingActivity.class};
        // Keeps the Intent of each position so extras can be checked after the loop; entry 4 stays
        // null.
        Intent[] started = new Intent[8];
        for (int position = 0; position < 8; position++) {
            if (position == 4) continue; // the 策划表 dialog, see planTableDialogOpensThePlanPageOrCancels
            row(grid, position).performClick();
            started[position] = nextStarted();
            assertEquals(screens[position].getName(), started[position].getComponent().getClassName());
        }
        // Positions 0 and 1 both open FrameActivity and differ only in their extras: news with
        // typeid 2, and staff.
        assertEquals("news", started[0].getStringExtra("type"));
        assertEquals("2", started[0].getStringExtra("typeid"));
        assertEquals("staff", started[1].getStringExtra("type"));

        // the design and time-flow tables load the project's pages
        assertEquals(PAGES + "wap/design/project/101", loadedUrl(started[3]));
        // Position 5's page uses the Wap/secretary path with the same project 101, while position
        // 3's path, wap/design, starts in lower case.
        assertEquals(PAGES + "Wap/secretary/project/101", loadedUrl(started[5]));
    }

    @Test
    public void planTableDialogOpensThePlanPageOrCancels() {
        TabMainActivity activity = myArea("1");
        RecyclerView grid = activity.findViewById(R.id.recycler_grid);
        // Position 4 shows a ChoseDialog instead of starting a screen.
        row(grid, 4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChoseDialog && dialog.isShowing());
        // Choosing tv_plan starts the plan page with its title and project URL and dismisses the
        // dialog.
        dialog.findViewById(R.id.tv_plan).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("策划表", intent.getStringExtra("title"));
        assertEquals(PAGES + "Wap/plan/project/101", intent.getStringExtra("url"));
        assertFalse(dialog.isShowing());

        // The latest dialog is fetched again after the second click; its cancel view dismisses it
        // and starts nothing.
        row(grid, 4).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void logoutShowsTheLoginFormAgain() {
        login("1");
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        TabMainActivity activity = controller.get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Waiting for the date makes sure the area was filled before the logout.
        waitFor(() -> text(activity, R.id.tv_date).length() > 0);

        // Logout happens in a separate SettingActivity, and the cleared id is read through the
        // application context, so it holds app-wide.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        assertNull(new UserInfo(RuntimeEnvironment.getApplication()).getId());

        // The tab screen shows the login form again only after a pause and resume; the idle runs
        // the work that follows.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_user_unlogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_user_logined).getVisibility());
    }

    /** The 我 tab of a logged-in user, once User/getInfo has filled it. */
    private static TabMainActivity myArea(String uid) {
        login(uid);
        TabMainActivity activity = startTab(3);
        // tv_date is filled from the getInfo reply, so a non-empty date marks that reply as
        // applied; the idle then runs main-looper work still queued.
        waitFor(() -> text(activity, R.id.tv_date).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Casts the view to TextView, so an id of another view type fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets ButterKnife's debounce clear before the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loadedUrl(Intent intent) {
        // Building the WebActivity from the started Intent shows what URL it makes from the
        // extras; the WebView's shadow records the last URL loaded.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
