/*
 * Shows the page at the "url" extra in a ProgressWebView. The title bar shows the "title" extra
 * when given, else the page's own title. The page's JavaScript bridge works from this screen.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.widget.ProgressWebView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // Without a title extra the page's own title fills the title bar.
            webView.setTitle(tvTitle);
        } else {
            tvTitle.setText(title);
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
