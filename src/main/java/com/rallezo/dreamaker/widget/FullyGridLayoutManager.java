/*
 * GridLayoutManager that measures adapter items during onMeasure and reports their combined size
 * instead of the space offered. Along the layout axis it adds the size of the first item in each
 * row of spans. Across that axis it takes the first item's size. EXACTLY specs then override
 * either total. The shared childSize array carries each item's measured size from measureChild
 * back to onMeasure.
 */
package com.rallezo.dreamaker.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Written at the end of each onMeasure through the setters below, holding the last width and
     * height passed to setMeasuredDimension.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Scratch array reused for every item: [0] is width and [1] is height, both including margins.
     * If measureChild returns early or throws, the array keeps the previous item's values.
     */
    private int[] childSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    public void setMeasuredHeight(int measuredHeight) {
        this.measuredHeight = measuredHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = getItemCount();
        int spanCount = getSpanCount();
        for (int index = 0; index < count; index++) {
            measureChild(recycler, index, View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                // Only the item that starts a row adds to the total. For example, with a
                // horizontal grid, spanCount 3 and seven items each 100 px wide, indices 0, 3 and
                // 6 add 100 each, giving 300.
                width += (index % spanCount == 0) ? childSize[0] : 0;
                if (index == 0) {
                    height = childSize[1];
                }
            } else {
                // With a vertical grid the same rule adds one height per row, and width stays the
                // first item's width rather than spanCount widths.
                height += (index % spanCount == 0) ? childSize[1] : 0;
                if (index == 0) {
                    width = childSize[0];
                }
            }
        }
        switch (widthMode) {
            // 0 is MeasureSpec.UNSPECIFIED, so the summed size stands. AT_MOST matches neither
            // case, so the sum is kept without being limited to widthSize.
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
                // Last case in the switch, so no break is needed.
                height = heightSize;
        }
        setMeasuredHeight(height);
        setMeasuredWidth(width);
        // The same width and height go to both the stored fields and RecyclerView.
        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        // Positions past the adapter's end leave dimensions unchanged.
        if (position >= getItemCount()) {
            return;
        }

        try {
            // May create and bind a view for the position. recycleView below returns it to the
            // pool so later layout can reuse it.
            View view = recycler.getViewForPosition(position);
            if(view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // getChildMeasureSpec combines the given spec, this manager's padding and the
                // child's layout size, such as wrap_content, into the child's spec.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added so that summed sizes include the space between items.
                dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        } catch (Exception t) {

        }

    }
}
