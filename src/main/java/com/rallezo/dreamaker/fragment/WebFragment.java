/*
 * Hosts a progress-showing web view that loads one fixed page. The layout is inflated and the page
 * loaded only on the first onCreateView. Later calls detach the cached root view from its old
 * parent and rebind it, so the same web view, with its page and navigation state, carries over
 * when the view is recreated.
 */
package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.widget.ProgressWebView;

public class WebFragment extends Fragment {
    @BindView(R.id.webView)
    ProgressWebView webView;
    Unbinder unbinder;
    private View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            // Runs once per fragment instance because rootView is kept, so a recreated view keeps
            // whatever page the same web view last showed.
            webView.loadUrl("http://www.wedding-site.example");
        }
        // The cached root view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls webView, while the cached rootView still holds that web view for the next bind.
        unbinder.unbind();
    }
}
