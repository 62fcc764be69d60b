/*
 * Supplies a ViewPager with one banner page per list item, inflating a fresh page each time a
 * position is instantiated and removing it when destroyed. Pages whose item is a HomeData banner
 * show its cover image and title. Tapping such a page opens WebActivity, either on a portal page
 * built from the banner id or on the banner's own link.
 */
package com.rallezo.dreamaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.activity.WebActivity;
import com.rallezo.dreamaker.imageloader.ImageLoader;
import com.rallezo.dreamaker.model.HomeData;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Typed as List<?> so any list can be passed, but only BannerListBean entries get an image,
     * title and click action; other entries give a blank page.
     */
    private List<?> items;
    private Context context;

    public BannerPagerAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createBannerView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public View createBannerView(final int position) {
        // Inflated with no parent, because instantiateItem attaches the view to the container
        // itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.news_ad_item, null);
        ImageView img = view.findViewById(R.id.ad_item_iv);
        TextView title = view.findViewById(R.id.tv_title);

        if (items.get(position) instanceof HomeData.BannerListBean) {
            final HomeData.BannerListBean banner = (HomeData.BannerListBean) items.get(position);
            ImageLoader.load(banner.getCover(), img);
            title.setText(banner.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump type "1" opens an internal page keyed by the banner id and passes the
                    // title along; any other value opens the banner's link with no title extra.
                    if (banner.getJump_type().equals("1")) {
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", banner.getTitle()).putExtra("url", "https://app.portal.example/app.php?s=/Wap/index/id/" + banner.getId()));
                    } else {
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", banner.getLinkto()));
                    }
                }
            });
        }
        return view;
    }


}
