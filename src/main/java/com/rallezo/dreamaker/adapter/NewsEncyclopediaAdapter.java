/*
 * Binds news items into rows of a layout chosen by the caller, setting title, description and
 * cover image. A row click opens WebActivity with the item's title and a url picked by its
 * ob_type. The layout passed in must contain tv_title, tv_desc and img.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.HomeData;

public class NewsEncyclopediaAdapter extends BaseQuickAdapter<HomeData.NewsListBean, BaseViewHolder> {
    private Context context;

    /**
     * layoutResId is used for every row, since this adapter registers no other view types.
     */
    public NewsEncyclopediaAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.openLoadAnimation();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.NewsListBean item) {
        bindEncyclopediaItem(helper, item);
    }

    protected void bindEncyclopediaItem(final BaseViewHolder helper, final HomeData.NewsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDescription());

        ImageView img = helper.getView(R.id.img);
        ImageLoader.load(item.getCover(), img);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 builds the address from the fixed site prefix plus the item id, so id 42
                // gives a url ending in "/id/42". Type 2 needs a non-empty url. Any other type
                // ignores the click.
                if (item.getOb_type() == 1) {
                    context.startActivity(new Intent(context, WebActivity.class).
                            putExtra("title", item.getTitle()).
                            putExtra("url", "https://mobile.service.example/app.php?s=/Wap/index/id/" + item.getId()));
                } else if (item.getOb_type() == 2 && !TextUtils.isEmpty(item.getUrl())) {
                    context.startActivity(new Intent(context, WebActivity.class).
                            putExtra("title", item.getTitle()).
                            putExtra("url", item.getUrl()));
                }
            }
        });
    }
}
