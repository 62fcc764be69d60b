/*
 * LinearLayoutManager that measures every adapter item in onMeasure and reports their summed size
 * along its orientation, taking the first item's size across it, unless the spec is EXACTLY. Each
 * item's size comes back from measureChild through the shared childSize array, which keeps the
 * previous values when a measurement fails.
 */
package com.rallezo.dreamaker.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();

    private int[] childSize = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // getItemCount is called again on each pass, and every item is bound and measured, so cost
        // grows with the whole adapter, not only the visible rows.
        for (int index = 0; index < getItemCount(); index++) {
            measureChild(recycler, index, View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                // Every item adds its full size. For example, three vertical items 48 px tall with
                // 4 px top and bottom margins each add 56, giving a height of 168.
                width += childSize[0];
                if (index == 0) {
                    height = childSize[1];
                }
            } else {
                height += childSize[1];
                if (index == 0) {
                    width = childSize[0];
                }
            }
        }
        switch (widthMode) {
            // 0 is MeasureSpec.UNSPECIFIED. AT_MOST falls into neither case, so the content sum is
            // kept even when it is larger than the size offered.
            case 0:
                break;
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }
        switch (heightMode) {
            case 0:
                break;
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        // Unlike the grid version, this has no bounds check on position. Any exception is printed,
        // and dimensions keep their earlier values.
        try {
            View view = recycler.getViewForPosition(position);
            if(view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are included so that the sums in onMeasure cover the gaps between items.
                dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception t) {
            t.printStackTrace();
        }
    }
}
