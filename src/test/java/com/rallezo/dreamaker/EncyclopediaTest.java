/*
 * Tests FrameActivity opened with type "news". The typeid extra selects the title, for example 3
 * gives 企业文化, 5 gives 案例展示 and 2 gives 婚礼百科. For typeid 2 the list from the server holds 4 rows,
 * and a row opens WebActivity with its page url and a title made of the section name and the
 * article title. The back view closes the screen, and the title still matches the type after the
 * system recreates the activity.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.FrameActivity;
import com.rallezo.dreamaker.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class EncyclopediaTest extends AppTestSupport {

    @Test
    public void titleByTypeRowsOpenTheirPageAndBackCloses() {
        assertEquals("企业文化", title(start("3")));
        assertEquals("案例展示", title(start("5")));
        FrameActivity activity = start("2");
        assertEquals("婚礼百科", title(activity));

        // Waits for the four entries the stub returns for typeid 2, and checks that no more
        // arrive.
        RecyclerView list = list(activity, R.id.recyclerView, 4);
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://mobile.service.example/app.php?s=/Wap/index/id/21", intent.getStringExtra("url"));
        // The title passed on is the section name, "：", and then the row's title.
        assertEquals("婚礼百科：传统婚俗有哪些", intent.getStringExtra("title"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theListKeepsItsTypeWhenTheSystemRecreatesTheScreen() {
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("type", "news").putExtra("typeid", "3")).setup();
        // recreate destroys and rebuilds the activity, so the title must be set again from the
        // intent's extras.
        controller.recreate();
        assertEquals("企业文化", title(controller.get()));
    }

    private static FrameActivity start(String typeid) {
        return Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("type", "news").putExtra("typeid", typeid)).setup().get();
    }

    private static String title(FrameActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }
}
