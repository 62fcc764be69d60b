/*
 * Checks the booking form of OnlineyyActivity, opened with shop id 1. A blank name and a ten-digit
 * phone are each refused with a toast and send nothing. A valid pair is posted to the server as
 * shop_id, name and phone, and the screen closes.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rallezo.dreamaker.activity.OnlineyyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class OnlineyyTest extends AppTestSupport {

    @Test
    public void checksTheInputThenBooksAndCloses() {
        OnlineyyActivity activity = Robolectric.buildActivity(OnlineyyActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        EditText phone = activity.findViewById(R.id.et_phone);

        // A single space counts as no name, so the name is trimmed before the empty check.
        name.setText(" ");
        phone.setText("13800000009");
        submit(activity);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("王小明");
        // Ten digits, one short of eleven, fails the phone format check.
        phone.setText("1380000000");
        submit(activity);
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.appointments.size());

        phone.setText("13800000009");
        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals(Map.of("shop_id", "1", "name", "王小明", "phone", "13800000009"), server.appointments.get(0));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the submit button, then runs queued main-looper work so that the toast or the request
     * it posts has happened before the assertions.
     */
    private static void submit(OnlineyyActivity activity) {
        activity.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
