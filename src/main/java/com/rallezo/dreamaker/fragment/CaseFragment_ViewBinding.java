/*
 * Connects CaseFragment's annotated fields to views found in a given root view, and clears them
 * again. The constructor looks up each id, assigns the matching field and routes clicks on the
 * back arrow to onViewClicked. unbind undoes the assignments and removes the click listener, and
 * it can run only once per binding.
 */
package com.rallezo.dreamaker.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  private View ivBackView;

  public CaseFragment_ViewBinding(final CaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this same view later.
    ivBackView = view;
    // The debouncing listener ignores a further click that arrives before the one already taken
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseFragment target = this.target;
    // A second unbind call is rejected, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener stops the kept view from holding on to the fragment through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
