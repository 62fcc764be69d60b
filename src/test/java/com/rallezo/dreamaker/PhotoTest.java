/*
 * Exercises PhotoActivity, the picture viewer started with a list of paths under "list" and a
 * start index under "id". The title shows position over count, and delete removes the picture on
 * screen. Leaving returns the remaining paths as a RESULT_OK result under "list".
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class PhotoTest extends AppTestSupport {

    @Test
    public void titleFollowsPagingDeleteRemovesShownPictureAndBackReturnsTheRest() {
        // Index 1 of three paths gives the title 2/3; paging to index 2 gives 3/3.
        PhotoActivity activity = start(1, "/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("2/3", title.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());

        // Deleting c.jpg at index 2 leaves two pictures with the pager on the new last one, so the
        // title reads 2/2 and the result holds a.jpg and b.jpg.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("2/2", title.getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), shadowOf(activity).getResultIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void deletingTheLastPictureFinishesAtOnceWithAnEmptyList() {
        PhotoActivity activity = start(0, "/sdcard/a.jpg");
        // With a single picture, deleting it finishes the activity at once with an empty list
        // rather than leaving an empty pager.
        activity.findViewById(R.id.tv_delete).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.emptyList(), shadowOf(activity).getResultIntent().getStringArrayListExtra("list"));
    }

    /**
     * Builds the Intent the viewer reads: an ArrayList of paths under "list" and an int start
     * position under "id".
     */
    private static PhotoActivity start(int id, String... paths) {
        Intent intent = new Intent().putExtra("list", new ArrayList<>(Arrays.asList(paths))).putExtra("id", id);
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
    }
}
