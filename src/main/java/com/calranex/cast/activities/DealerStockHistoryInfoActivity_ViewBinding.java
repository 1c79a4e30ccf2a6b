/*
 * Wires the toolbar, title text and list views of a DealerStockHistoryInfoActivity into its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Each lookup throws if the id
 * is missing or the view has the wrong type.
 */
package com.calranex.cast.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerStockHistoryInfoActivity_ViewBinding implements Unbinder {
  private DealerStockHistoryInfoActivity target;

  @UiThread
  public DealerStockHistoryInfoActivity_ViewBinding(DealerStockHistoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerStockHistoryInfoActivity_ViewBinding(DealerStockHistoryInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerStockHistoryInfoActivity target = this.target;
    // A second unbind throws here, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}
