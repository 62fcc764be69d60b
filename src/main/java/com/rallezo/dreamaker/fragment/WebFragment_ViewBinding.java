/*
 * Binds WebFragment's single web view field to its view in the layout and clears it on unbind. A
 * second unbind on the same instance throws IllegalStateException.
 */
package com.rallezo.dreamaker.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.widget.ProgressWebView;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no view with this id or the view is not a
        // ProgressWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
    }
}
