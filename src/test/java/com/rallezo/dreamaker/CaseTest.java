/*
 * Tests the case list on tab 1: loading rows, opening a row's page and paging. Page 1 from the
 * stub holds 10 rows and page 2 holds 2 and is final. Scrolling to the last row asks for the next
 * page, a refresh starts again from page 1, and a page whose request failed is asked for again
 * when the user scrolls back down. The fragment's private page counter is read through reflection.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.TabMainActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.fragment.CaseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class CaseTest extends AppTestSupport {

    @Test
    public void rowsComeFromTheServerAndOpenTheCasePage() {
        TabMainActivity activity = startTab(1);
        // Waits until the first page of 10 rows is shown.
        RecyclerView list = list(activity, R.id.recyclerView, 10);
        assertEquals("海边主题婚礼案例", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        row(list, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // A click on row 1 opens WebActivity with that case's url in the "url" extra.
        assertEquals("https://app.portal.example/case/2.html", intent.getStringExtra("url"));
    }

    /** The paging rule the four paged lists share. */
    @Test
    public void laterPagesAppendUntilIsFinalAndRefreshStartsAgain() throws Exception {
        TabMainActivity activity = startTab(1);
        RecyclerView list = list(activity, R.id.recyclerView, 10);
        // Row 9 is the last row of page 1, so showing it requests page 2, which adds 2 rows: 10 +
        // 2 = 12.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        row(list, 0);
        // Reaching the new last row must not request page 3, because page 2 was marked final.
        row(list, 11);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("page 2 was final: no request for page 3", 2, page(activity));

        refresh(activity.findViewById(R.id.swipeRefreshLayout));
        // The refresh replaces the 12 rows with page 1's 10, and the next assertions show that
        // paging works again after it.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aLaterPageThatFailedIsAskedForAgain() {
        TabMainActivity activity = startTab(1);
        RecyclerView list = list(activity, R.id.recyclerView, 10);
        String url = System.getProperty("api.url");
        // While the endpoint is unreachable, the page 2 request fails and only a toast appears.
        System.setProperty("api.url", "http://127.0.0.1:1/app.php");
        try {
            row(list, 9);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1:1"));
        } finally {
            System.setProperty("api.url", url);
        }
        // up to the top and down again through the middle, as a user scrolls
        row(list, 0);
        row(list, 4);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    private static int page(TabMainActivity activity) throws Exception {
        // The case fragment is found by its tab tag "案例".
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("案例");
        Field page = CaseFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        return page.getInt(fragment);
    }
}
