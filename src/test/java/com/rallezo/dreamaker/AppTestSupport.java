/*
 * Base class for the app tests, which run under Robolectric. It starts one stub backend per test
 * class and points the api.url system property at it, and it stops that server after the class.
 * Its helpers drive the main looper until replies coming from network threads have been delivered.
 * Other helpers log a user in through UserInfo, open a tab of TabMainActivity, wait for list rows,
 * trigger a pull-to-refresh and return the next activity that was started.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallezo.dreamaker.activity.TabMainActivity;
import com.rallezo.dreamaker.model.UserInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Runs the app under Robolectric against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Static, so every test method of a class shares the same server and whatever data the test
     * put into it.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0);
        server.start();
        // The app reads its endpoint from this property. Tests that point it elsewhere put it back
        // afterwards.
        System.setProperty("api.url", server.getBaseUrl());
    }

    /** Lets ButterKnife re-enable taps (a task it posts) before the looper is reset for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as replies arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks that network threads have posted to the main thread. A reply only
            // reaches the UI through this call.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                // Gives the network threads time to finish before the looper is run again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void login(String uid) {
        // Storing a non-empty id in UserInfo is what CommonUtil.isLoggedIn checks.
        new UserInfo(RuntimeEnvironment.getApplication()).setId(uid);
    }

    protected static TabMainActivity startTab(int tab) {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((android.widget.TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Runs the tasks posted by switching tabs, so the tab's content is created before the test
        // looks for its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list of the screen, once it holds at least count rows. */
    protected static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        // The holder is only laid out after the list scrolls and the looper runs. Without that,
        // findViewHolderForAdapterPosition returns null and the next call fails. Scrolling to the
        // last row is also what asks a paged list for its next page.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls to refresh, as the user's gesture would. */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private listener and calls onRefresh directly, because
        // setRefreshing alone does not notify it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static Intent nextStarted() {
        // Takes the next started-activity intent off Robolectric's queue, so each call returns a
        // later one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
