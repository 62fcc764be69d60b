/*
 * Lists ProgressItem entries in item_progress rows, showing each title and showing the img view
 * only for items whose status is not 0.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.model.ProgressItem;

public class ProgressAdapter extends BaseQuickAdapter<ProgressItem, BaseViewHolder> {

    private Context context;

    public ProgressAdapter(Context context) {
        super(R.layout.item_progress);
        this.openLoadAnimation();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressItem item) {
        bindProgress(helper, item);
    }

    protected void bindProgress(BaseViewHolder helper, ProgressItem item) {
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // item's img state.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.img, false);
        } else {
            helper.setVisible(R.id.img, true);
        }
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
