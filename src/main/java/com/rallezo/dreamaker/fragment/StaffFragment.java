/*
 * Shows the signed-in user's staff list as a two-column grid, with pull-to-refresh and a back icon
 * that closes the host activity. The layout is inflated once and cached in rootView, so later
 * onCreateView calls only detach and rebind it. loadStaffList sends a GET keyed by the stored user
 * id. The reply returns through onSuccess or onFailure, which both stop the refresh spinner;
 * onSuccess also replaces the adapter's data.
 */
package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.StaffAdapter;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.model.StaffItem;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.widget.GridSpacingItemDecoration;

import java.util.List;

public class StaffFragment extends Fragment implements ApiCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced on every onCreateView and released in onDestroyView, so it refers to the binding of
     * the current view.
     */
    Unbinder unbinder;
    /**
     * Kept after the view is destroyed, so the inflated layout, the adapter and the loaded items
     * survive when the fragment's view is recreated.
     */
    private View rootView;
    private StaffAdapter staffAdapter;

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
        // Setup below runs only on the first call. A recreated view reuses the same widgets and
        // adapter and sends no new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText("工作人员");
            tvTitle.setBackgroundResource(R.color.transparent);

            staffAdapter = new StaffAdapter(getContext(), R.layout.item_staff);

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
            recyclerView.setAdapter(staffAdapter);

            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadStaffList();
                }
            });
            // Posting defers the spinner and the first load until the layout is attached. This
            // first fetch runs once per inflated layout; later loads come only from the pull
            // gesture.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadStaffList();
                }
            });
        }
        // The cached root view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void loadStaffList() {
        HttpParams params = new HttpParams();
        // The uid is read from stored user info, so the list belongs to whoever is signed in at
        // request time.
        params.put("uid", new UserInfo(getContext()).getId());
        new ApiRequest("Staff", "getList", params, this).doGet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why both callbacks check swipeRefreshLayout before
        // touching it.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // A reply can arrive after onDestroyView has nulled the views. The adapter itself is kept,
        // so the data below is still applied.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The reply text is parsed as a JSON array of StaffItem, and setNewData then replaces the
        // adapter's items rather than appending to them.
        List<StaffItem> list = JSON.parseArray(o.toString(), StaffItem.class);
        staffAdapter.setNewData(list);
    }

    @Override
    public void onFailure() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }
}
