/*
 * Common base for the app's activities. onCreate drops the title bar, locks portrait orientation
 * and keeps the screen on. It then records the instance in a shared static list and in
 * currentActivity; onDestroy takes it out of the list again. On the tab screen, the back key needs
 * two presses within two seconds; the second press clears the list and finishes that activity.
 */
package com.rallezo.dreamaker.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so subclasses can use it as a context only after super.onCreate has
     * run.
     */
    public BaseActivity currentActivity;
    public static List<Activity> activityStack = new ArrayList<>();
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which subclasses call after
        // super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        activityStack.add(this);
        currentActivity = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getLocalClassName().equals("activity.TabMainActivity")) {
                handleBackPress();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void handleBackPress() {
        //设置再按一次返回退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finishAll();
        }
    }

    public void finishAll() {
        activityStack.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
