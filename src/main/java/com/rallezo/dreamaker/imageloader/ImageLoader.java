/*
 * Loads an image URL into an ImageView through Glide, tying each request to the application
 * context rather than to the view's activity.
 */
package com.rallezo.dreamaker.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rallezo.dreamaker.MyApplication;
import com.rallezo.dreamaker.R;

public class ImageLoader {
  public static void load(String url, ImageView view) {
    Glide.with(MyApplication.getInstance())
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.ic_banner)
            .centerCrop()
            .into(view);
  }

}
