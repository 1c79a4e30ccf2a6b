/*
 * Connects a DealerStockFragment to its inflated layout. The constructor fills the fragment's
 * content and recyclerView fields and adds debounced click listeners on btnAddField and btnSubmit
 * that call the matching fragment methods. unbind nulls those fields, removes both listeners and
 * drops the view references. A second unbind call fails.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerStockFragment_ViewBinding implements Unbinder {
  private DealerStockFragment target;

  private View btnAddField;

  private View btnSubmit;

  @UiThread
  public DealerStockFragment_ViewBinding(final DealerStockFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or has
    // the wrong type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddField, "method 'btnAddFieldClicked'");
    btnAddField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddFieldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmitClicked'");
    btnSubmit = view;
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
    DealerStockFragment target = this.target;
    // target is cleared right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recyclerView = null;

    btnAddField.setOnClickListener(null);
    btnAddField = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
