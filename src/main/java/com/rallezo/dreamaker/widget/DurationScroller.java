/*
 * Scroller whose every five-argument startScroll runs for the requested duration times
 * durationScale. For example, 250 ms at scale 2.0 becomes 500 ms.
 */
package com.rallezo.dreamaker.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 按比例控制滚动时长
 */
public class DurationScroller extends Scroller {
    private double durationScale = 1.0;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double durationScale){
        this.durationScale = durationScale;
    }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates: 333 ms at scale 0.5 gives 166.5, which becomes 166.
        super.startScroll(startX, startY, dx, dy, (int) (duration*durationScale));
    }


}
