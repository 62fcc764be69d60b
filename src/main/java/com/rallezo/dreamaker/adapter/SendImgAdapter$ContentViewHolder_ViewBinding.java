/*
 * Binds the img field of SendImgAdapter.ContentViewHolder for ButterKnife and clears it on unbind.
 * Binding fails if the row layout has no ImageView with that id.
 */
package com.rallezo.dreamaker.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;

public class SendImgAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private SendImgAdapter.ContentViewHolder target;

    public SendImgAdapter$ContentViewHolder_ViewBinding(SendImgAdapter.ContentViewHolder target,
                                                        View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        SendImgAdapter.ContentViewHolder target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
