/*
 * WebView that enables JavaScript, DOM storage, databases and geolocation, and keeps every link
 * inside itself. JsBridge is exposed to pages as the JavaScript object maxer, letting them close
 * the host activity, open an image viewer, switch to SendActivity or show a toast. ChromeClient
 * copies page titles into an optional TextView and asks the user before sharing location. The
 * bridge and the dialogs both use the stored context.
 */
package com.rallezo.dreamaker.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.rallezo.dreamaker.activity.SendActivity;
import com.rallezo.dreamaker.activity.SingleImgActivity;
import com.rallezo.dreamaker.constant.StoragePaths;

public class ProgressWebView extends WebView {
    /**
     * finish and chooseImg cast this to Activity, so the view must be inflated with an Activity
     * context for those calls to work.
     */
    private Context context;
    /**
     * Optional; while it is null, received page titles are ignored.
     */
    private TextView title;

    public void setTitle(TextView title) {
        this.title = title;
    }

    @SuppressLint("AddJavascriptInterface")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Pages call these methods as window.maxer.name(...). Only methods marked
        // @JavascriptInterface are reachable from script.
        this.addJavascriptInterface(new JsBridge(this), "maxer");
        this.setWebChromeClient(new ChromeClient());
        final WebSettings settings = getSettings();
        getSettings().setGeolocationEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // Geolocation permission data is stored under the app's DREAM_DIR.
        getSettings().setGeolocationDatabasePath(StoragePaths.DREAM_DIR + "database/");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps navigation in this view instead of
            // handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        this.setWebChromeClient(new ChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    /**
     * Description: 供js调用的原生注册函数
     */
    public final class JsBridge {
        private WebView webView;

        JsBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void finish() {
            ((Activity) context).finish();
        }

        @JavascriptInterface
        public void showImg(String url) {
            // The page's URL string is passed unchanged as the "url" extra.
            Intent i = new Intent(context, SingleImgActivity.class);
            i.putExtra("url", url);
            context.startActivity(i);
        }

        @JavascriptInterface
        public void chooseImg(String id) {
            // Starts SendActivity with the "id" extra, then finishes the current activity, so Back
            // does not return to this page.
            Intent i = new Intent(context, SendActivity.class);
            i.putExtra("id", id);
            context.startActivity(i);
            ((Activity) context).finish();
        }

        @JavascriptInterface
        public void toast(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Description: 显示网页标题；定位请求先询问用户
     */
    public class ChromeClient extends WebChromeClient {

        public ChromeClient() {
            super();
        }

        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String _title) {
            if (title != null) {
                // Replaces the TextView text with each title the page reports.
                title.setText(_title);
            }
            super.onReceivedTitle(view, _title);
        }

        /**
         * The dialog cannot be cancelled, so the user must choose.
         */
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(context)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The last argument, false, means the choice is not retained, so the
                            // page's origin is asked again on a later request.
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
