/*
 * Shows a paged news list for one category, picked by a category code given at creation, with
 * pull-to-refresh and loading of more rows at the end of the list. The code travels in the
 * fragment's arguments and is read back on the first view creation, where it also picks the title
 * text. onCreateView builds the view only once and keeps it in rootView; loadEncyclopedia sends
 * the page and the category, and onSuccess replaces the list for page 1 or appends for later
 * pages. Refresh resets page to 1, load-more raises it before the request, and a failed later page
 * lowers it again.
 */
package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.NewsEncyclopediaAdapter;
import com.rallezo.dreamaker.model.HomeData;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.widget.ListDividerDecoration;

public class NewsEncyclopediaFragment extends Fragment implements ApiCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;

    Unbinder unbinder;

    private NewsEncyclopediaAdapter encyclopediaAdapter;
    /**
     * Page sent with each request and read again in onSuccess and onFailure to choose between
     * replacing and appending.
     */
    private int page = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Category code sent as the type parameter and compared in onCreateView to pick the title; it
     * is set from the arguments there before any request is made.
     */
    private String categoryType = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /** The system re-creates the fragment through this one; the category comes back in its arguments. */
    public NewsEncyclopediaFragment() {
    }

    /**
     * Stores the code in the field and in the arguments bundle; only the bundle survives when the
     * system re-creates the fragment through the no-argument constructor.
     */
    public NewsEncyclopediaFragment(String categoryType) {
        this.categoryType = categoryType;
        Bundle arguments = new Bundle();
        arguments.putString("categoryType", categoryType);
        setArguments(arguments);
    }

    /**
     * Same as calling the one-argument constructor.
     */
    public static final NewsEncyclopediaFragment newInstance(String categoryType) {
        return new NewsEncyclopediaFragment(categoryType);
    }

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
            // Read from the arguments rather than from the field, so a fragment re-created through
            // the empty constructor gets the same category.
            categoryType = getArguments().getString("categoryType");
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            ivBack.setVisibility(View.VISIBLE);
            // Default title; only the codes "3" and "5" replace it, and any other code keeps it.
            tvTitle.setText("婚礼百科");
            if (categoryType.equals("3")) {
                tvTitle.setText("企业文化");
            } else if (categoryType.equals("5")) {
                tvTitle.setText("案例展示");
            }
            tvTitle.setBackgroundResource(R.color.transparent);
            encyclopediaAdapter = new NewsEncyclopediaAdapter(getContext(), R.layout.item_news_encyclopedia);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Adds a divider between rows, which the other lists built on this layout do not add.
            recyclerView.addItemDecoration(new ListDividerDecoration(1));
            recyclerView.setAdapter(encyclopediaAdapter);
            // The spinner shows at once; the posted runnable below sets it again and starts the
            // first request.
            swipeRefreshLayout.setRefreshing(true);

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadEncyclopedia();
                }
            });

            // Posted once per cached rootView, so only the first view creation starts the initial
            // load.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadEncyclopedia();
                }
            });

            // Called by the adapter at the end of the list; page is raised first, e.g. from 1 to
            // 2, so the request asks for the following page.
            encyclopediaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadEncyclopedia();
                }
            }, recyclerView);
        }
        // A cached rootView may still be attached to an earlier container; an Android view can
        // have only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again each time because onDestroyView unbinds while rootView is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sends the page and the category code to the index action by GET, passing this fragment as
     * the callback for the reply.
     */
    private void loadEncyclopedia() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("type", categoryType);
        new ApiRequest("index", "index", params, this).doGet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields while rootView is kept for reuse.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object response, String method) {
        // The bound view is null when the reply arrives after the view was unbound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // fastjson maps the reply onto HomeData; only its news list and is_final are used here.
        HomeData homeData = JSON.parseObject(response.toString(), HomeData.class);
        if (page == 1) {
            encyclopediaAdapter.setNewData(homeData.getNewsList());
        } else {
            // Clears the loading-more state before the new rows are appended below the shown ones.
            encyclopediaAdapter.loadMoreComplete();
            encyclopediaAdapter.addData(homeData.getNewsList());
        }
        // is_final of 1 turns load-more off until page 1 is loaded again.
        if (homeData.getIs_final() == 1) {
            encyclopediaAdapter.setEnableLoadMore(false);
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
            // current rows.
            encyclopediaAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // Closes the hosting activity; the back arrow is visible on this screen.
        getActivity().finish();
    }
}
