/*
 * Tests the diamond data form. The server's saved record for the logged-in user fills the fields.
 * Changing one field and submitting stores the whole record on the server, closes the screen and
 * shows a success toast.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.rallezo.dreamaker.activity.DiamondDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class DiamondTest extends AppTestSupport {

    @Test
    public void savedDataFillsTheFormAndSubmitStoresItAndCloses() {
        // The form loads and saves by this uid, so a user must be logged in first.
        login("1");
        Map<String, String> saved = new HashMap<>(Map.of("uid", "1", "camera", "王摄像", "photograph", "李摄影",
                "fleet", "奔驰车队", "host", "赵主持", "makeup", "孙化妆", "weddingdress", "白纱", "menswear", "西装"));
        // Puts the saved record into the stub server, where the screen's request will find it.
        server.diamondData.put("1", saved);
        DiamondDataActivity activity = Robolectric.buildActivity(DiamondDataActivity.class).setup().get();
        EditText host = activity.findViewById(R.id.et_host);
        // The fields are filled asynchronously, once the reply has been delivered on the main
        // looper.
        waitFor(() -> host.getText().toString().equals("赵主持"));
        assertEquals("王摄像", ((EditText) activity.findViewById(R.id.et_camera)).getText().toString());
        assertEquals("西装", ((EditText) activity.findViewById(R.id.et_menswear)).getText().toString());

        host.setText("钱主持");
        // The iv_more view serves as the submit button on this screen.
        activity.findViewById(R.id.iv_more).performClick();
        waitFor(activity::isFinishing);
        // The stored record must be the old one with only host changed, so all eight fields are
        // sent and the unchanged ones are sent as loaded.
        saved.put("host", "钱主持");
        assertEquals(saved, server.diamondData.get("1"));
        assertEquals("金刚资料保存成功~~", ShadowToast.getTextOfLatestToast());
    }
}
