/*
 * Connects DealerDemandFragment to its layout. The constructor finds each required view in the
 * inflated root and stores it in the fragment's matching field. It then wires the background
 * layout and the submit button to mainLayout and btnSubmitClicked through debouncing click
 * listeners. It keeps those two clickable views in its own fields so that unbind can remove their
 * listeners and null every reference.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerDemandFragment_ViewBinding implements Unbinder {
  private DealerDemandFragment target;

  private View view2131296418;

  private View view2131296313;

  @UiThread
  public DealerDemandFragment_ViewBinding(final DealerDemandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type, so the
    // layout must hold all eight views.
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", AutoCompleteTextView.class);
    target.etBlock = Utils.findRequiredViewAsType(source, R.id.etBlock, "field 'etBlock'", AutoCompleteTextView.class);
    target.etRiceVariety = Utils.findRequiredViewAsType(source, R.id.etRiceVariety, "field 'etRiceVariety'", AutoCompleteTextView.class);
    target.etRiceName = Utils.findRequiredViewAsType(source, R.id.etRiceName, "field 'etRiceName'", AutoCompleteTextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity, "field 'etQuantity'", EditText.class);
    target.etQuantityBuy = Utils.findRequiredViewAsType(source, R.id.etQuantityBuy, "field 'etQuantityBuy'", EditText.class);
    target.etSeason = Utils.findRequiredViewAsType(source, R.id.etSeason, "field 'etSeason'", AutoCompleteTextView.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'mainLayout'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitClicked'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerDemandFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDistrict = null;
    target.etBlock = null;
    target.etRiceVariety = null;
    target.etRiceName = null;
    target.etQuantity = null;
    target.etQuantityBuy = null;
    target.etSeason = null;
    target.etYear = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener
    // captured as target.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
