/*
 * Binds DealerDemandInfoActivity's annotated fields to views found by id and wires the back button
 * to btnBackClicked. The one-argument constructor searches the activity's whole window, and the
 * two-argument one searches a given root view. unbind reverses the work: it clears every bound
 * field and removes the click listener, and it may run only once per binding.
 */
package com.calranex.cast.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerDemandInfoActivity_ViewBinding implements Unbinder {
  private DealerDemandInfoActivity target;

  /**
   * Keeps the back button so unbind can detach its listener after the activity's fields are
   * cleared.
   */
  private View view2131296300;

  @UiThread
  public DealerDemandInfoActivity_ViewBinding(DealerDemandInfoActivity target) {
    // Searching from the decor view covers the toolbar and every other view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerDemandInfoActivity_ViewBinding(final DealerDemandInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tvBlock, "field 'tvBlock'", TextView.class);
    target.tvRiceVariety = Utils.findRequiredViewAsType(source, R.id.tvRiceVariety, "field 'tvRiceVariety'", TextView.class);
    target.riceName = Utils.findRequiredViewAsType(source, R.id.riceName, "field 'riceName'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvCommitted = Utils.findRequiredViewAsType(source, R.id.tvCommitted, "field 'tvCommitted'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvDateTime_d = Utils.findRequiredViewAsType(source, R.id.tvDateTime_d, "field 'tvDateTime_d'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackClicked'");
    view2131296300 = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap calls btnBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerDemandInfoActivity target = this.target;
    // The target doubles as the "still bound" flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvDateTime = null;
    target.tvDistrict = null;
    target.tvBlock = null;
    target.tvRiceVariety = null;
    target.riceName = null;
    target.tvQty = null;
    target.tvCommitted = null;
    target.tvSeason = null;
    target.tvYear = null;
    target.tvDateTime_d = null;

    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
