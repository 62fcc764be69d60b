/*
 * Drives the home tab of TabMainActivity through Robolectric. One test checks what the first page
 * loads, the banner's timed paging, paging to more rows and pull-to-refresh. The other clicks
 * rows, banners and nested cards and checks the Intent each one starts. Both start at tab 0 and
 * read rows by position, so the positions used in one test mean the same rows in the other.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.FrameActivity;
import com.rallezo.dreamaker.activity.TabMainActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.adapter.BannerPagerAdapter;
import com.rallezo.dreamaker.adapter.HomeAdapter;

import org.junit.Test;

import java.time.Duration;

public class NewsTest extends AppTestSupport {

    @Test
    public void firstPageBringsBannersNewsAndNestedRowsThenRefreshAndMore() throws Exception {
        TabMainActivity activity = startTab(0);
        // The list is expected to show 13 rows while getData holds 12, so the list carries one row
        // beyond its data items; row 0 holds the banner pager.
        RecyclerView list = list(activity, R.id.recyclerView, 13);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        assertEquals(12, adapter.getData().size());
        ViewPager banner = row(list, 0).findViewById(R.id.view_pager);
        assertEquals(3, banner.getAdapter().getCount());
        // Advancing the main looper's clock by five seconds lets the banner's timer move the pager
        // to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        // Leaving tab 0 and coming back checks that the timer runs again after the screen was
        // left; another five seconds then moves the pager on to page 2.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("turns on after leaving the screen", 2, banner.getCurrentItem());

        assertEquals("婚礼筹备全攻略：从一年前开始", ((TextView) row(list, 3).findViewById(R.id.tv_title)).getText().toString());
        RecyclerView nested = row(list, 1).findViewById(R.id.recyclerView);
        assertEquals(3, nested.getAdapter().getItemCount());

        // Binding the last row, position 12, triggers the load of the next page; the data grows
        // from 12 to 15, so three items are appended.
        row(list, 12);
        waitFor(() -> adapter.getData().size() == 15);
        // A refresh replaces the data rather than appending to it, so the count falls back to the
        // 12 items of the first page.
        refresh(activity.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> adapter.getData().size() == 12);
    }

    /**
     * Rows 3 and 5 open WebActivity with title and url extras from different hosts. Rows 6 and 7
     * start nothing. Banner pages, a nested card and the nested-list rows each start their own
     * screen.
     */
    @Test
    public void rowsBannersAndNestedCardsOpenTheirPages() {
        TabMainActivity activity = startTab(0);
        RecyclerView list = list(activity, R.id.recyclerView, 13);
        BannerPagerAdapter banners = (BannerPagerAdapter) ((ViewPager) row(list, 0).findViewById(R.id.view_pager)).getAdapter();

        row(list, 3).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("婚礼筹备全攻略：从一年前开始", intent.getStringExtra("title"));
        assertEquals("https://mobile.service.example/app.php?s=/Wap/index/id/1", intent.getStringExtra("url"));
        row(list, 5).performClick();
        assertEquals("https://app.portal.example/article/3.html", nextStarted().getStringExtra("url"));
        row(list, 6).performClick();
        row(list, 7).performClick();
        assertNull("ob_type 2 without url, and ob_type 0, open nothing", nextStarted());

        // createBannerView builds a page view directly, so its click is tested without paging the
        // ViewPager; pages 0 and 1 lead to different URLs.
        banners.createBannerView(0).performClick();
        assertEquals("https://app.portal.example/app.php?s=/Wap/index/id/1", nextStarted().getStringExtra("url"));
        banners.createBannerView(1).performClick();
        assertEquals("https://app.portal.example/activity/lawn.html", nextStarted().getStringExtra("url"));

        RecyclerView nested = row(list, 1).findViewById(R.id.recyclerView);
        // A tap on a card inside the nested list opens that card's web page. A tap on the row
        // around it opens FrameActivity with the row's typeid: 3 for row 1 and 5 for row 2.
        nested.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://mobile.service.example/app.php?s=/Wap/index/id/31", nextStarted().getStringExtra("url"));
        row(list, 1).performClick();
        intent = nextStarted();
        assertEquals(FrameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("typeid"));
        row(list, 2).performClick();
        assertEquals("5", nextStarted().getStringExtra("typeid"));
    }
}
