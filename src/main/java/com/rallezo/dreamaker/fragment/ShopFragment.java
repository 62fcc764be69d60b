/*
 * Shows a paged list of shops with pull-to-refresh and loading of more rows at the end of the
 * list. onCreateView builds the view once and keeps it in rootView, together with the adapter and
 * the page counter. loadShops requests the current page; onSuccess replaces the rows for page 1
 * and appends them for later pages. Refresh resets page to 1, load-more raises it before the
 * request, and a failed later page lowers it again.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.ShopAdapter;
import com.rallezo.dreamaker.model.ShopData;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;

public class ShopFragment extends Fragment implements ApiCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;

    Unbinder unbinder;

    private ShopAdapter shopAdapter;
    /**
     * Page sent by loadShops and read back in the reply handlers to choose between replacing and
     * appending.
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
        // Setup runs only on the first call; later calls reuse rootView with its adapter and rows,
        // so no new first request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            shopAdapter = new ShopAdapter(getContext(), R.layout.item_shop);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(shopAdapter);
            swipeRefreshLayout.setRefreshing(true);

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadShops();
                }
            });

            // Posted once per cached rootView, so the first load starts only on the first view
            // creation.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadShops();
                }
            });

            // Called by the adapter at the end of the list; page goes up first, e.g. 1 to 2, so
            // the request asks for the next page.
            shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadShops();
                }
            }, recyclerView);
        }
        // A cached rootView may still be attached to an earlier container, and a view can have
        // only one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again each time because onDestroyView nulls the fields while rootView is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sends the page number to the shopList action by GET, passing this fragment as the callback
     * for the reply.
     */
    private void loadShops() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        new ApiRequest("index", "shopList", params, this).doGet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields while rootView is kept for reuse.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object response, String method) {
        // The bound view is null when the reply comes after unbinding.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // fastjson maps the reply onto ShopData; getList gives the rows and getIs_final marks the
        // last page.
        ShopData shopData = JSON.parseObject(response.toString(), ShopData.class);
        if (page == 1) {
            shopAdapter.setNewData(shopData.getList());
        } else {
            // Clears the loading-more state before the rows are appended.
            shopAdapter.loadMoreComplete();
            shopAdapter.addData(shopData.getList());
        }
        // is_final of 1 turns load-more off until page 1 is loaded again.
        if (shopData.getIs_final() == 1) {
            shopAdapter.setEnableLoadMore(false);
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
            shopAdapter.loadMoreComplete();
        }
    }
}
