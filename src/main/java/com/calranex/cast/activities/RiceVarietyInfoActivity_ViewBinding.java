/*
 * Wires a RiceVarietyInfoActivity to its layout. The constructors look up the toolbar, a title
 * TextView and seven detail TextViews by resource id and store them in the activity's fields. They
 * also attach a click handler to the back button that calls btnBackClicked. unbind reverses this
 * by nulling those fields and detaching the handler, and it may be called only once per binding.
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

public class RiceVarietyInfoActivity_ViewBinding implements Unbinder {
  private RiceVarietyInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button later.
   */
  private View view7f09002c;

  @UiThread
  public RiceVarietyInfoActivity_ViewBinding(RiceVarietyInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiceVarietyInfoActivity_ViewBinding(final RiceVarietyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvSuitableLand = Utils.findRequiredViewAsType(source, R.id.tvSuitableLand, "field 'tvSuitableLand'", TextView.class);
    target.tvGrainType = Utils.findRequiredViewAsType(source, R.id.tvGrainType, "field 'tvGrainType'", TextView.class);
    target.tvPlantHeight = Utils.findRequiredViewAsType(source, R.id.tvPlantHeight, "field 'tvPlantHeight'", TextView.class);
    target.tvYieldPotential = Utils.findRequiredViewAsType(source, R.id.tvYieldPotential, "field 'tvYieldPotential'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackClicked'");
    view7f09002c = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not run btnBackClicked twice.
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
    RiceVarietyInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvSuitableLand = null;
    target.tvGrainType = null;
    target.tvPlantHeight = null;
    target.tvYieldPotential = null;
    target.tvSeason = null;

    // Detaching the listener drops the anonymous handler's reference to the activity.
    view7f09002c.setOnClickListener(null);
    view7f09002c = null;
  }
}
