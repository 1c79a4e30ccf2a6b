/*
 * Connects RiceVarietyFragment's annotated view fields and its search-button handler to the
 * inflated layout. The constructor looks up each view by id and assigns it to the fragment's
 * field, and unbind later nulls those fields and removes the click listener. Each required lookup
 * throws an exception that names the field if the layout lacks that view.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class RiceVarietyFragment_ViewBinding implements Unbinder {
  private RiceVarietyFragment target;

  private View btnSerachView;

  @UiThread
  public RiceVarietyFragment_ViewBinding(final RiceVarietyFragment target, View source) {
    this.target = target;

    View view;
    target.etRiceVariety = Utils.findRequiredViewAsType(source, R.id.etRiceVariety, "field 'etRiceVariety'", AutoCompleteTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSerach, "method 'btnSearchClicked'");
    btnSerachView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the current one has been
    // processed, so a quick double tap calls btnSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiceVarietyFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRiceVariety = null;
    target.recyclerView = null;
    target.tvError = null;
    target.tvCount = null;
    target.etSearch = null;

    btnSerachView.setOnClickListener(null);
    btnSerachView = null;
  }
}
