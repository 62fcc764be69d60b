/*
 * Wires UserFragment's nine annotated view fields to the inflated layout and sends clicks on the
 * login button to onViewClicked. unbind nulls those fields and drops the listener. Each instance
 * binds once and can be unbound once.
 */
package com.rallezo.dreamaker.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    /**
     * The login button has no field in the fragment, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View btnView;

    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so every one of
        // these views must exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
        target.llUserLogined = Utils.findRequiredViewAsType(source, R.id.ll_user_logined, "field 'llUserLogined'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.rlUserUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_user_unlogin, "field 'rlUserUnlogin'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        btnView = view;
        // The debouncing listener filters out repeated taps in quick succession, so a fast double
        // tap does not send the login request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind throws instead of running again.
        this.target = null;

        // Once these fields are null, the null checks in the fragment's onSuccess keep late
        // network replies away from views that no longer exist.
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
