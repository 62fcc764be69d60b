/*
 * Shows one image full-screen in a zoomable PhotoView. The address comes from the "url" intent
 * extra, and Glide loads it with a separate branch for GIF addresses. The back label returns to
 * the previous screen.
 */
package com.rallezo.dreamaker.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rallezo.dreamaker.R;

import uk.co.senab.photoview.PhotoView;

public class SingleImgActivity extends BaseActivity {
    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_img);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");

        //如果url的后缀为.gif这加载gif动图，否则加载原始图片
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            // Mixed-case suffixes such as ".Gif" fail both checks and take the plain load below;
            // this branch caches the source data on disk with DiskCacheStrategy.SOURCE.
            Glide.with(currentActivity).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoView);
        } else {
            Glide.with(currentActivity).load(url).into(photoView);
        }
    }

    /**
     * ButterKnife binds this to the tv_back view; it only delegates to onBackPressed.
     */
    @OnClick({R.id.tv_back})
    public void onClick() {
        onBackPressed();
    }
}
