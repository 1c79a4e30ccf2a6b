/*
 * Connects the list, error text and count text views of a DealerStockHistoryFragment to its fields
 * within a given root view, and nulls them on unbind. There is only the two-argument constructor,
 * so the caller must supply the fragment's view.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerStockHistoryFragment_ViewBinding implements Unbinder {
  private DealerStockHistoryFragment target;

  @UiThread
  public DealerStockHistoryFragment_ViewBinding(DealerStockHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerStockHistoryFragment target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
    target.tvCount = null;
  }
}
