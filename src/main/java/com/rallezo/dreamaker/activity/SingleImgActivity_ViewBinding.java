/*
 * Wires SingleImgActivity's views for ButterKnife. The constructor looks up the required PhotoView
 * and puts a debouncing click listener on tv_back that calls onClick. unbind reverses both by
 * clearing the field and removing the listener.
 */
package com.rallezo.dreamaker.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;

import uk.co.senab.photoview.PhotoView;

public class SingleImgActivity_ViewBinding implements Unbinder {
    private SingleImgActivity target;

    /**
     * Kept so unbind can detach the listener it registered on tv_back.
     */
    private View backView;

    public SingleImgActivity_ViewBinding(final SingleImgActivity target, View source) {
        this.target = target;

        View view;
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SingleImgActivity target = this.target;
        // A second unbind throws, because target is set to null below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
