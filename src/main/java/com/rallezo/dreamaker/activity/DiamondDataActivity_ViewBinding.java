/*
 * Wires DiamondDataActivity's views. The constructor looks up each required view by id inside the
 * given root, assigns it to the activity field, and attaches debounced click listeners to the back
 * and submit icons, both of which call onViewClicked. unbind reverses this by nulling every field
 * and detaching the two listeners; it may be called only once per binding.
 */
package com.rallezo.dreamaker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallezo.dreamaker.R;

public class DiamondDataActivity_ViewBinding implements Unbinder {
  private DiamondDataActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View backView;
  private View moreView;

  public DiamondDataActivity_ViewBinding(final DiamondDataActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view1;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not called again
    // for each of them.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view1, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhotograph = Utils.findRequiredViewAsType(view, R.id.et_photograph, "field 'etPhotograph'", EditText.class);
    target.etCamera = Utils.findRequiredViewAsType(view, R.id.et_camera, "field 'etCamera'", EditText.class);
    target.etHost = Utils.findRequiredViewAsType(view, R.id.et_host, "field 'etHost'", EditText.class);
    target.etMakeup = Utils.findRequiredViewAsType(view, R.id.et_makeup, "field 'etMakeup'", EditText.class);
    target.etWeddingdress = Utils.findRequiredViewAsType(view, R.id.et_weddingdress, "field 'etWeddingdress'", EditText.class);
    target.etMenswear = Utils.findRequiredViewAsType(view, R.id.et_menswear, "field 'etMenswear'", EditText.class);
    target.etFleet = Utils.findRequiredViewAsType(view, R.id.et_fleet, "field 'etFleet'", EditText.class);
  }

  @Override
  public void unbind() {
    DiamondDataActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.etPhotograph = null;
    target.etCamera = null;
    target.etHost = null;
    target.etMakeup = null;
    target.etWeddingdress = null;
    target.etMenswear = null;
    target.etFleet = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
