package com.rallezo.dreamaker.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.rallezo.dreamaker.R;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    private View btnView;

    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = b.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvInfo = b.a(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvName = b.a(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerGrid = b.a(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
        target.llUserLogined = b.a(source, R.id.ll_user_logined, "field 'llUserLogined'", LinearLayout.class);
        target.etPhone = b.a(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPass = b.a(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.rlUserUnlogin = b.a(source, R.id.rl_user_unlogin, "field 'rlUserUnlogin'", LinearLayout.class);
        target.tvDate = b.a(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = b.a(source, R.id.btn, "method 'onViewClicked'");
        btnView = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void a() {
        UserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvInfo = null;
        target.tvName = null;
        target.recyclerGrid = null;
        target.llUserLogined = null;
        target.etPhone = null;
        target.etPass = null;
        target.rlUserUnlogin = null;
        target.tvDate = null;

        btnView.setOnClickListener(null);
        btnView = null;
    }
}
