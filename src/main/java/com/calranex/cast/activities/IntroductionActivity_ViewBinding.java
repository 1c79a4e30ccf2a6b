/*
 * Binds IntroductionActivity's pager, indicator and three buttons by id and wires their clicks.
 * Done and Skip both call btnDoneClicked, and Next calls btnNextClicked. Each button is looked up
 * once and kept, so unbind can later detach its listener. unbind clears every field and listener
 * and rejects a second call.
 */
package com.calranex.cast.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View view2131296304;

  private View view2131296312;

  private View view2131296308;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // Looks views up in the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    // One lookup serves as both the button field and the click target, and the cast fails if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDoneClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view2131296304 = view;
    // The debouncing listener ignores clicks that come right after the last one, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDoneClicked();
      }
    });
    // Skip is wired to the same handler as Done, so both leave the intro the same way.
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'btnDoneClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // A null target shows the bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnDone = null;
    target.btnSkip = null;
    target.btnNext = null;
    target.tabLayout = null;

    // The listeners are removed by way of the kept button references, because the activity's
    // fields were nulled just above.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
