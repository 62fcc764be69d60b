/*
 * Runs the account screen, which shows a phone-and-password login form or, once signed in, the
 * hotel, date, a horizontal progress list and a 3-column menu grid. onResume picks the panel from
 * the stored login state. Showing the signed-in panel starts loadUserInfo, which sends two GET
 * requests. Every reply, including the login POST, returns to the single onSuccess, which tells
 * them apart by tag and writes results into stored user info and the views. The root view is
 * inflated once and reused, so adapters and loaded data outlive each view recreation.
 */
package com.rallezo.dreamaker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.rallezo.dreamaker.R;
import com.rallezo.dreamaker.adapter.ProgressAdapter;
import com.rallezo.dreamaker.adapter.UserItemAdapter;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;
import com.rallezo.dreamaker.model.ProgressItem;
import com.rallezo.dreamaker.model.User;
import com.rallezo.dreamaker.model.UserInfo;
import com.rallezo.dreamaker.model.UserItem;
import com.rallezo.dreamaker.util.CommonUtil;
import com.rallezo.dreamaker.util.ToastUtil;
import com.rallezo.dreamaker.widget.FullyGridLayoutManager;
import com.rallezo.dreamaker.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends Fragment implements ApiCallback {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_grid)
    RecyclerView recyclerGrid;
    @BindView(R.id.ll_user_logined)
    LinearLayout llUserLogined;
    @BindView(R.id.rl_user_unlogin)
    LinearLayout rlUserUnlogin;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Overwritten on every onCreateView and released in onDestroyView. After onDestroyView the
     * bound fields stay null until the view is created again.
     */
    private Unbinder unbinder;
    private View rootView;
    private UserItemAdapter userItemAdapter;
    private ProgressAdapter progressAdapter;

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
            rootView = inflater.inflate(R.layout.fragment_user, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            // Both init methods must run before setAdapter below, because initProgressList is what
            // creates progressAdapter.
            initGridMenu();
            initProgressList();

            recyclerView.setAdapter(progressAdapter);
        }
        // The cached root view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initProgressList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the progress steps out as one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        progressAdapter = new ProgressAdapter(getContext());
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a step replaces the greeting, or the current step text, with that step's
                // content.
                tvInfo.setText(((ProgressItem) adapter.getData().get(position)).getContent());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back after signing in or out switches panels without
        // recreating the view.
        if (CommonUtil.isLoggedIn(getContext())) {
            showLoggedIn();
        } else {
            showLoggedOut();
        }
    }


    private void initGridMenu() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 3);
        recyclerGrid.setLayoutManager(gridLayoutManager);
        recyclerGrid.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        List<UserItem> list = new ArrayList<>();
        list.add(new UserItem(R.mipmap.ic_weddingencyclopedia, "婚礼百科"));
        list.add(new UserItem(R.mipmap.ic_personnel, "工作人员"));
        list.add(new UserItem(R.mipmap.ic_diamonddata, "金刚资料"));
        list.add(new UserItem(R.mipmap.ic_designtable, "设计表"));
        list.add(new UserItem(R.mipmap.ic_plantable, "策划表"));
        list.add(new UserItem(R.mipmap.ic_weddingsecretary, "时间流程表"));
        list.add(new UserItem(R.mipmap.ic_opinion, "意见反馈"));
        list.add(new UserItem(R.mipmap.ic_setting, "设置"));
        // The eight real entries plus this blank one make nine, which fills all three rows of the
        // 3-column grid.
        list.add(new UserItem(0, ""));
        userItemAdapter = new UserItemAdapter(getContext());
        recyclerGrid.setAdapter(userItemAdapter);
        userItemAdapter.setNewData(list);
        userItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void showLoggedOut() {
        llUserLogined.setVisibility(View.GONE);
        rlUserUnlogin.setVisibility(View.VISIBLE);
    }

    private void showLoggedIn() {
        llUserLogined.setVisibility(View.VISIBLE);
        rlUserUnlogin.setVisibility(View.GONE);
        // The greeting reads the stored name. loadUserInfo runs on every showLoggedIn, so each
        // resume while signed in fetches the info and progress again.
        tvInfo.setText("欢迎您，" + new UserInfo(getContext()).getName() + "！ 感谢您选择示例婚庆！ ");
        loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFailure() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // A blank or malformed phone number gets one message and a blank password gets another.
        // The login POST is sent with the raw field text only when both checks pass.
        if ((CommonUtil.isBlankText(etPhone.getText().toString()) || !CommonUtil.isValidPhone(etPhone.getText().toString()))) {
            ToastUtil.showLongToast(getContext(), "请输入正确格式的手机号码");
        } else if (CommonUtil.isBlankText(etPass.getText().toString())) {
            ToastUtil.showLongToast(getContext(), "请输入密码");
        } else {
            HttpParams params = new HttpParams();
            params.put("phone", etPhone.getText().toString());
            params.put("password", etPass.getText().toString());
            new ApiRequest("User", "login", params, this).doPost();
        }
    }

    private void loadUserInfo() {
        HttpParams params = new HttpParams();
        // Both requests share this params object, which carries only the stored uid.
        params.put("uid", new UserInfo(getContext()).getId());
        new ApiRequest("User", "getInfo", params, this).doGet();
        new ApiRequest("Progress", "getList", params, this).doGet();
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // The screen may be closed before the reply arrives.
        if (getContext() == null) {
            return;
        }
        // The tags compared here match the second argument of each ApiRequest in this class. The
        // branches are separate ifs, but the strings differ, so a reply enters at most one of
        // them.
        if (tag.equals("login")) {
            User user = JSON.parseObject(o.toString(), User.class);
            // The id and name are stored before showLoggedIn reads the name back for the greeting.
            new UserInfo(getContext()).setId(user.getId());
            new UserInfo(getContext()).setName(user.getName());
            // The view is unbound while another tab shows; onResume shows the logged-in view then.
            if (etPass != null) {
                etPass.setText("");
                etPhone.setText("");
                // showLoggedIn in turn calls loadUserInfo, so a successful login at once triggers
                // the info and progress requests.
                showLoggedIn();
            }
        }
        if (tag.equals("getInfo")) {
            // The flags are stored even when the view is gone, so they are current the next time
            // the screen is shown.
            User user = JSON.parseObject(o.toString(), User.class);
            new UserInfo(getContext()).setIs_design(user.getIs_design());
            new UserInfo(getContext()).setIs_plan(user.getIs_plan());
            new UserInfo(getContext()).setProject_id(user.getId());
            if (tvName == null) {
                return;
            }

            if (TextUtils.isEmpty(user.getHotel())) {
                tvName.setText("您还没有定好酒店");
            } else {
                // For example, hotel "Grand" with desk 12 produces "Grand | 12桌".
                tvName.setText(user.getHotel() + " | " + user.getDesk()+"桌");
            }
            if (TextUtils.isEmpty(user.getDate())) {
                tvDate.setText("您还没有定好日期");
            } else {
                tvDate.setText(user.getDate());
            }
            // Redraws the menu grid after the stored flags above have changed.
            userItemAdapter.notifyDataSetChanged();
        }
        if (tag.equals("getList")) {
            List<ProgressItem> list = JSON.parseArray(o.toString(), ProgressItem.class);
            // The adapter is updated before the null check, so the list data is current even if
            // the reply lands while the view is unbound.
            progressAdapter.setNewData(list);
            if (tvInfo == null) {
                return;
            }
            // Show and scroll to the first item whose status is 1
            for (int i = 0; i < list.size(); i++) {
                // If no item has status 1, the loop ends without a match and tvInfo keeps the
                // greeting set in showLoggedIn.
                if(list.get(i).getStatus()==1){
                    tvInfo.setText(list.get(i).getContent());
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }
}
