/*
 * Shows a paged list of cases in a RecyclerView with pull-to-refresh and loading of more rows when
 * the list is scrolled to its end. onCreateView builds the view once and keeps it in rootView, so
 * the adapter, the page counter and the loaded rows outlive the fragment's view being torn down
 * and shown again. Every request goes through loadCases with the current page, and the reply
 * arrives in onSuccess or onFailure, which read page to decide between replacing the list (page 1)
 * and appending to it. Refresh sets page back to 1, load-more raises it before the request, and a
 * failed later page lowers it again.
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
import com.rallezo.dreamaker.adapter.CaseAdapter;
import com.rallezo.dreamaker.model.CaseData;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;

public class CaseFragment extends Fragment implements ApiCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;

    Unbinder unbinder;

    private CaseAdapter caseAdapter;
    /**
     * Page sent by loadCases and read again in onSuccess and onFailure to choose between replacing
     * and appending rows; 1 is the first page.
     */
    private int page = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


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
        // The whole setup runs only on the first call; later calls reuse rootView with its adapter
        // and rows, so showing the fragment again sends no new first-page request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // The back arrow from the shared layout is hidden on this screen.
            ivBack.setVisibility(View.GONE);
            caseAdapter = new CaseAdapter(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(caseAdapter);

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadCases();
                }
            });

            // Posted rather than run directly, so the spinner and the first request start from the
            // UI thread's queue once the view returned here is in place.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    loadCases();
                }
            });

            // The adapter calls this when the list reaches its end while load-more is enabled;
            // page is raised before the request, e.g. from 1 to 2 after the first page is shown.
            caseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    loadCases();
                }
            }, recyclerView);
        }
        // A cached rootView may still sit in the container of an earlier view, and an Android view
        // can have only one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bound again on every call because unbind in onDestroyView nulls the view fields while
        // rootView itself is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Sends the page number as a string to the caseList action by POST, passing this fragment as
     * the callback for the reply.
     */
    private void loadCases() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        new ApiRequest("index", "caseList", params, this).doPost();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; rootView itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Object response, String method) {
        // The bound view is null when a reply arrives after onDestroyView has unbound the fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // fastjson maps the reply text onto CaseData; getList gives this page's rows and
        // getIs_final marks the last page.
        CaseData caseData = JSON.parseObject(response.toString(), CaseData.class);
        if (page == 1) {
            // The first load or a refresh replaces all rows instead of adding to them.
            caseAdapter.setNewData(caseData.getList());
        } else {
            // Clears the adapter's loading-more state before the new rows go below the existing
            // ones.
            caseAdapter.loadMoreComplete();
            caseAdapter.addData(caseData.getList());
        }
        // Once the server reports is_final as 1, load-more stays off until page 1 is loaded again.
        if (caseData.getIs_final() == 1) {
            caseAdapter.setEnableLoadMore(false);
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
            // Ends the loading-more state so the adapter can ask again; a failed page 1 leaves the
            // current rows and page unchanged.
            caseAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // Closes the activity that hosts this fragment.
        getActivity().finish();
    }
}
