/*
 * Connects NewsEncyclopediaFragment's annotated fields to views found in a given root view, and
 * clears them again. The constructor looks up the list, refresh layout, back arrow and title by id
 * and routes back-arrow clicks to onViewClicked. unbind nulls every assigned field and removes the
 * click listener, and a binding can be cleared only once.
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

public class NewsEncyclopediaFragment_ViewBinding implements Unbinder {
  private NewsEncyclopediaFragment target;

  private View ivBackView;

  public NewsEncyclopediaFragment_ViewBinding(final NewsEncyclopediaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can take the click listener off this exact view.
    ivBackView = view;
    // The debouncing listener ignores a further click that comes in before the one already taken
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
    NewsEncyclopediaFragment target = this.target;
    // Rejects a second unbind, so fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Dropping the listener stops the retained view from referencing the fragment through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
