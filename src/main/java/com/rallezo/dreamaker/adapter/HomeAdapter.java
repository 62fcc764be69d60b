/*
 * Drives the home feed list with two row kinds. Type 0 is a news row with image, title and
 * subtitle, and its click opens WebActivity. Type 1 holds a horizontal nested list filled by a
 * fresh QywhAdapter. Nested rows take their items from the HomeData passed to setHomeData, chosen
 * by the row's type string, and their click opens FrameActivity with a fixed typeid. setHomeData
 * must be called before nested rows bind, since they read homeData directly.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.FrameActivity;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.HomeData;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeData.NewsListBean, BaseViewHolder> {

    private Context context;
    /**
     * Source of the nested lists' contents; it is read only when a type 1 row binds.
     */
    private HomeData homeData;

    public HomeAdapter(Context context, List<HomeData.NewsListBean> data) {
        super(data);
        this.openLoadAnimation();
        this.context = context;
        // View type 0 maps to item_news and 1 to item_news_recycler; the switch below tells them
        // apart by the same numbers.
        addItemType(0, R.layout.item_news);
        addItemType(1, R.layout.item_news_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.NewsListBean item) {
        bindNews(helper, item);
    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    protected void bindNews(final BaseViewHolder helper, final HomeData.NewsListBean item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.load(item.getCover(), imageView);
        // The branch is picked by the view type at the holder's position; any type other than 0
        // lands in the default branch.
        switch (getItemViewType(helper.getAdapterPosition())) {
            case 0: {
                helper.setText(R.id.tv_title, item.getTitle()).
                        setText(R.id.tv_desc, item.getSub_title());
                //仅最后一项显示底部视图
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    helper.setVisible(R.id.view_bottom, true);
                } else {
                    helper.setVisible(R.id.view_bottom, false);
                }

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ob_type 1 opens a page built from the item's id, and ob_type 2 opens the
                        // item's own url only when it is non-empty. For any other value the click
                        // does nothing.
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
            break;

            default: {
                // Each bind makes a new layout manager and QywhAdapter for the nested list, so
                // nothing carries over from the recycled row's previous item.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                QywhAdapter adapter = new QywhAdapter(context);
                recyclerView.setAdapter(adapter);
                // Type "4" shows the qiyewenhua list and opens FrameActivity with typeid "3"; type
                // "6" shows anlizhanshi with typeid "5". Any other type leaves the nested adapter
                // empty and sets no new click listener.
                if (item.getType().equals("4")) {
                    adapter.setNewData(homeData.getQiyewenhua());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, FrameActivity.class).
                                    putExtra("type", "news").
                                    putExtra("typeid", "3"));
                        }
                    });
                } else if (item.getType().equals("6")) {
                    adapter.setNewData(homeData.getAnlizhanshi());
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, FrameActivity.class).
                                    putExtra("type", "news").
                                    putExtra("typeid", "5"));
                        }
                    });
                }
            }
            break;
        }


    }
}
