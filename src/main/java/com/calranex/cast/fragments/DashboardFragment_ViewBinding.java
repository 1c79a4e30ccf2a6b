/*
 * Wires four click targets in a DashboardFragment's view to its handler methods, and removes them
 * again on unbind. The constructor looks up each required view, which fails if any is missing, and
 * keeps it in a field so unbind can clear its listener. Unbind may run only once per binding.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private DashboardFragment target;

  private View view2131230764;

  private View view2131230752;

  private View view2131231017;

  private View view2131231026;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnDealers, "method 'btnDealersClicked'");
    view2131230764 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
    // posted after the first click, so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDealersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'btnAboutClicked'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.partner, "method 'btnPartner'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.rice_veriety, "method 'btnRiceVariety'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRiceVariety();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from calling into the released fragment.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
