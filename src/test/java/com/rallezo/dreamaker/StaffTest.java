/*
 * Opens FrameActivity with type "staff" for user 1 and checks its four-cell grid, the page title
 * and the first member's name. It then checks that tapping a cell starts a dial Intent with that
 * member's number.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.FrameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StaffTest extends AppTestSupport {

    @Test
    public void gridShowsTheStaffAndATapDials() {
        login("1");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class,
                new Intent().putExtra("type", "staff")).setup().get();
        RecyclerView grid = list(activity, R.id.recyclerView, 4);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("工作人员", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View row = row(grid, 0);
        assertEquals("陈静", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // The whole cell is the tap target. ACTION_DIAL with a tel: URI opens the dialer with the
        // number filled in, without placing the call.
        row.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
