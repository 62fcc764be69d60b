package com.rallezo.dreamaker.constant;

import android.os.Environment;

/**
 * DREAM_DIR is computed once when the class loads and ends in a slash, so file names append
 * directly.
 */
public class StoragePaths {

    // sd卡根目录下的 dream 目录
    public static final String DREAM_DIR = Environment.getExternalStorageDirectory() + "/dream/";

}
