/*
 * Tests the feedback screen. Submitting empty text shows a toast and keeps the screen open.
 * Submitting real text sends the user's uid and the text to the server, closes the screen and
 * shows a thank-you toast.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.rallezo.dreamaker.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class FeedbackTest extends AppTestSupport {

    @Test
    public void emptyTextIsRefusedThenFeedbackIsSentAndScreenCloses() {
        login("1");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the text field still empty, the submit view is refused before any request is made.
        activity.findViewById(R.id.iv_more).performClick();
        // Runs the click's posted work so the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et)).setText("请增加视频案例");
        activity.findViewById(R.id.iv_more).performClick();
        waitFor(activity::isFinishing);
        // The server receives exactly two fields: the logged-in uid and the text typed in.
        assertEquals(Map.of("uid", "1", "content", "请增加视频案例"), server.feedbacks.get(0));
        assertEquals("感谢您的反馈，我们会尽快处理~~", ShadowToast.getTextOfLatestToast());
    }
}
