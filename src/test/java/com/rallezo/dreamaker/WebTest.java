/*
 * Tests WebActivity, which loads the url extra and shows the title extra or, when there is none,
 * the page's own title. It also tests the JavaScript interface named maxer, whose toast, showImg,
 * chooseImg and finish methods are called directly. The geolocation prompt's dialog passes the
 * user's answer to the page's callback, and WebFragment loads a fixed start page. web builds the
 * activity with the fixed URL and an optional title.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallezo.dreamaker.activity.SendActivity;
import com.rallezo.dreamaker.activity.SingleImgActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.fragment.WebFragment;
import com.rallezo.dreamaker.widget.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class WebTest extends AppTestSupport {
    /**
     * Every WebActivity built here loads this address, so the load check compares against it.
     */
    private static final String URL = "https://app.portal.example/article/3.html";

    @Test
    public void loadsTheUrlShowsTheTitleAndServesTheBridge() {
        WebActivity activity = web("婚宴菜单");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals("婚宴菜单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The bridge object is fetched by the name that page scripts use, and its methods are then
        // called from Java.
        ProgressWebView.JsBridge bridge = (ProgressWebView.JsBridge) shadowOf(webView).getJavascriptInterface("maxer");
        bridge.toast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        bridge.showImg("http://127.0.0.1/img/a.jpg");
        Intent intent = nextStarted();
        assertEquals(SingleImgActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/img/a.jpg", intent.getStringExtra("url"));
        // chooseImg starts SendActivity with the given id and also finishes the web screen.
        bridge.chooseImg("7");
        intent = nextStarted();
        assertEquals(SendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATitleThePageTitleShowsAndTheBridgeFinishes() {
        WebActivity activity = web(null);
        WebView webView = activity.findViewById(R.id.webView);
        // The chrome client's onReceivedTitle is called directly with a page title; with no title
        // extra, that title goes into tv_title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "婚宴菜单怎么定");
        assertEquals("婚宴菜单怎么定", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        ((ProgressWebView.JsBridge) shadowOf(webView).getJavascriptInterface("maxer")).finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        WebView webView = web(null).findViewById(R.id.webView);
        List<Boolean> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://site.example", callback);
        // The callback gets no answer until a dialog button is pressed.
        assertTrue(answers.isEmpty());
        // The first prompt is denied, which passes allow false; the idle runs the dismissal before
        // the second prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://site.example", callback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message names the origin that asks.
        assertEquals("https://site.example 请求获取您的位置", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One answer per prompt, in order: denied, then allowed.
        assertEquals(List.of(false, true), answers);
    }

    @Test
    public void webFragmentLoadsTheCompanySite() {
        // A plain FragmentActivity hosts WebFragment, and commitNow adds it at once, so its view
        // exists on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment fragment = new WebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = fragment.getView().findViewById(R.id.webView);
        assertEquals("http://www.wedding-site.example", shadowOf(webView).getLastLoadedUrl());
    }

    private static WebActivity web(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", URL);
        // A null title adds no title extra at all, which is the case that makes the activity fall
        // back to the page title.
        if (title != null) intent.putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }
}
