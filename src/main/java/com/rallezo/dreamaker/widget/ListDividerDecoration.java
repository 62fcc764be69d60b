/*
 * Inserts spacing above every item except adapter position 0, so gaps appear between list rows but
 * not before the first one.
 */
package com.rallezo.dreamaker.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ListDividerDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            outRect.top = spacing;
        }
    }
}
