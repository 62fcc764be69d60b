/*
 * Fills case-list rows in the item_anli layout from CaseData.ListBean items. Each row gets its
 * image through ImageLoader and its post title. A click on the row opens WebActivity with the
 * item's url. Only the last row shows view_bottom.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.CaseData;

public class CaseAdapter extends BaseQuickAdapter<CaseData.ListBean, BaseViewHolder> {
    private Context context;

    public CaseAdapter(Context context) {
        super(R.layout.item_anli);
        this.openLoadAnimation();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseData.ListBean item) {
        bindCase(helper, item);
    }

    protected void bindCase(BaseViewHolder helper, final CaseData.ListBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader.load(item.getImg(), img);

        helper.setText(R.id.tv_title, item.getPost_title());

        // A new listener is set on every bind because holders are recycled; it captures this
        // bind's item, so a click always follows the row's current data.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, WebActivity.class).putExtra("url", item.getUrl()));
            }
        });

        //仅最后一项显示底部视图
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.view_bottom, true);
        } else {
            helper.setVisible(R.id.view_bottom, false);
        }
    }
}
