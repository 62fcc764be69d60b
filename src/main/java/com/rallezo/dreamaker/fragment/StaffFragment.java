package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.l;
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
import com.lzy.okgo.h.b;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.StaffAdapter;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.model.StaffItem;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.widget.GridSpacingItemDecoration;

import java.util.List;

public class StaffFragment extends l implements ApiCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    private View rootView;
    private StaffAdapter staffAdapter;

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void o() {
        super.o();
    }
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.a(this, rootView);

            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText("工作人员");
            tvTitle.setBackgroundResource(R.color.transparent);

            staffAdapter = new StaffAdapter(c(), R.layout.item_staff);

            recyclerView.setLayoutManager(new GridLayoutManager(c(), 2));
            recyclerView.a(new GridSpacingItemDecoration(2, 2, true));
            recyclerView.setAdapter(staffAdapter);

            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.b() {
                @Override
                public void a() {
                    loadStaffList();
                }
            });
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
        unbinder = ButterKnife.a(this, rootView);
        return rootView;
    }

    private void loadStaffList() {
        b params = new b();
        params.a("uid", new UserInfo(c()).getId());
        new ApiRequest("Staff", "getList", params, this).doGet();
    }

    @Override
    public void n() {
        super.n();
        unbinder.a();
    }

    @Override
    public void onSuccess(Object o, String tag) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List<StaffItem> list = JSON.parseArray(o.toString(), StaffItem.class);
        staffAdapter.setNewData(list);
    }

    @Override
    public void handleBackPress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        d().finish();
    }
}
