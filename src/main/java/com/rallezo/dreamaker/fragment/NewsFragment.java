/*
 * Shows a news feed with a rotating banner header above a paged list, with pull-to-refresh and
 * loading of more rows at the end of the list. onCreateView builds the view once and keeps it in
 * rootView along with the adapter and the page counter. loadNews requests the current page; on
 * success page 1 hands the whole reply to the adapter, rebuilds the banner header from its banner
 * list and replaces the rows, while later pages only append rows. Refresh resets page to 1,
 * load-more raises it before the request, and a failed later page lowers it again.
 */
package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.BannerPagerAdapter;
import com.rallezo.dreamaker.adapter.HomeAdapter;
import com.rallezo.dreamaker.model.HomeData;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.widget.AutoScrollViewPager;
import com.rallezo.dreamaker.widget.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment implements ApiCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;

    Unbinder unbinder;

    private HomeAdapter homeAdapter;
    /**
     * Page sent by loadNews and read again in onSuccess and onFailure; page 1 also rebuilds the
     * banner.
     */
    private int page = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Starts with an empty list; rows arrive in onSuccess.
            homeAdapter = new HomeAdapter(getContext(), new ArrayList<>());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(homeAdapter);
            swipeRefreshLayout.setRefreshing(true);

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadNews();
                }
            });

            // Posted once per cached rootView, so only the first view creation starts the initial
            // load.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadNews();
                }
            });

            // Called by the adapter at the end of the list; page goes up first, e.g. 1 to 2, so
            // the next page is requested.
            homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadNews();
                }
            }, recyclerView);
        }
        // A cached rootView may still be attached to an earlier container, and a view can have
        // only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again each time because onDestroyView unbinds the fields while rootView is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Rebuilds the banner header from nothing; removing the old headers first keeps each refresh
     * from stacking another banner above the list.
     */
    private void showBanners(final List<HomeData.BannerListBean> bannerBeans) {
        homeAdapter.removeAllHeaderView();
        // Inflated without a parent; addHeaderView attaches it to the adapter's header area.
        View home_banner = LinearLayout.inflate(getContext(), R.layout.recycler_common_viewpager, null);
        homeAdapter.addHeaderView(home_banner);

        final AutoScrollViewPager vpBanner = home_banner.findViewById(R.id.view_pager);
        vpBanner.setAdapter(new BannerPagerAdapter(getContext(), bannerBeans));

        final PageIndicatorView pageIndicatorView = home_banner.findViewById(R.id.pageview);
        // The indicator is sized to the number of banners and starts at the first one.
        pageIndicatorView.setTotalPage(bannerBeans.size());
        pageIndicatorView.setType(1);
        pageIndicatorView.setCurrentPage(0);

        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo folds the pager position into the banner count, e.g. with 3 banners
                // position 7 shows as page 1 (7 % 3).
                pageIndicatorView.setCurrentPage(position % bannerBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Once started, auto-scroll moves to the next banner every 5000 ms.
        vpBanner.setInterval(5000L);
        vpBanner.startAutoScroll();
    }

    /**
     * Sends the page and a fixed type of "1" to the newsIndex action by GET, passing this fragment
     * as the callback.
     */
    private void loadNews() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("type", "1");
        new ApiRequest("index", "newsIndex", params, this).doGet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; rootView is kept and bound again in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object response, String method) {
        // The bound view is null when the reply arrives after unbinding.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        HomeData homeData = JSON.parseObject(response.toString(), HomeData.class);
        if (page == 1) {
            // The full reply goes to the adapter before the banner and rows are replaced; later
            // pages skip this and the banner rebuild.
            homeAdapter.setHomeData(homeData);
            showBanners(homeData.getBannerList());
            homeAdapter.setNewData(homeData.getNewsList());
        } else {
            homeAdapter.loadMoreComplete();
            // Ends the loading-more state, then appends the page's rows below the shown ones.
            homeAdapter.addData(homeData.getNewsList());
        }
        // is_final of 1 turns load-more off until page 1 is loaded again.
        if (homeData.getIs_final() == 1) {
            homeAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFailure() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A later page that failed is asked for again on the next scroll to the end.
        if (page > 1) {
            page--;
            // Ends the loading-more state so the adapter can ask again; a failed page 1 keeps the
            // rows and banner already shown.
            homeAdapter.loadMoreComplete();
        }
    }
}
