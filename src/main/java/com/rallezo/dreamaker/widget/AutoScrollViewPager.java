package com.rallezo.dreamaker.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once startAutoScroll is called, moves to the next page every interval and
 * back to the first after the last. It pauses while detached from its window and goes on again
 * when attached. An adapter must be set before the first move.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 5000;
    private boolean autoScroll;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                next = 0;
            }
            setCurrentItem(next);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between page moves in ms; read before each next move.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Starts (or restarts) the moves; the first comes one interval from now.
     */
    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
