/*
 * Fills the small item_news_qywh cards used inside HomeAdapter's horizontal rows. Each card shows
 * a title and cover image. On click it opens WebActivity with either a page built from the item id
 * or the item's own url, depending on ob_type.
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

public class QywhAdapter extends BaseQuickAdapter<HomeData.NewsListBean, BaseViewHolder> {

    private Context context;

    /**
     * Data arrives later through setNewData, so the adapter starts empty.
     */
    public QywhAdapter(Context context) {
        super(R.layout.item_news_qywh);
        this.openLoadAnimation();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.NewsListBean item) {
        bindQywhItem(helper, item);
    }

    protected void bindQywhItem(BaseViewHolder helper, final HomeData.NewsListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.load(item.getCover(), imageView);

        // Set per bind so the listener's captured item matches the card currently shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ob_type 1 always opens the id-based page, and ob_type 2 opens item.getUrl only
                // when it is non-empty. For any other ob_type the click starts nothing.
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
