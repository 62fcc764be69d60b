/*
 * Configures Glide as a GlideModule: decoded bitmaps prefer ARGB_8888 (4 bytes per pixel, with
 * alpha), and the disk cache lives in an img/ folder under StoragePaths.DREAM_DIR.
 * registerComponents adds nothing.
 */
package com.rallezo.dreamaker.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.rallezo.dreamaker.constant.StoragePaths;

public class GlideCache implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);//设置图片模式
        String diskCacheFolder = StoragePaths.DREAM_DIR + "img/";
        // The size argument is in bytes, so about 100 MB fit before the least recently used
        // entries are evicted.
        builder.setDiskCache(new DiskLruCacheFactory(diskCacheFolder, 100000000));//自定义磁盘缓存地址
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
