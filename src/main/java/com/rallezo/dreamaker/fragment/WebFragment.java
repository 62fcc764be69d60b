package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.widget.ProgressWebView;

public class WebFragment extends l {
    @BindView(R.id.webView)
    ProgressWebView webView;
    Unbinder unbinder;
    private View rootView;

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void o() {
        super.o();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web, container, false);
            unbinder = ButterKnife.a(this, rootView);

            webView.loadUrl("http://www.wedding-site.example");
        }
        // The cached root view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.a(this, rootView);
        return rootView;
    }

    @Override
    public void n() {
        super.n();
        unbinder.a();
    }
}
