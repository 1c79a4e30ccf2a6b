/*
 * Connects a DealerLoginFragment to its inflated layout. The constructor stores the
 * register-number EditText in the fragment and adds debounced click listeners that call
 * mainLayoutClicked and btnLoginClicked. unbind undoes this by clearing the fragment field,
 * removing both listeners and dropping the view references. unbind can succeed only once per
 * binding.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class DealerLoginFragment_ViewBinding implements Unbinder {
  private DealerLoginFragment target;

  private View mainLayout;

  private View btnLogin;

  @UiThread
  public DealerLoginFragment_ViewBinding(final DealerLoginFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the quoted description if the id is not in the
    // layout or the view is not an EditText.
    target.etRegisterNumber = Utils.findRequiredViewAsType(source, R.id.etRegisterNumber, "field 'etRegisterNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'mainLayoutClicked'");
    mainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLoginClicked'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerLoginFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterNumber = null;

    mainLayout.setOnClickListener(null);
    mainLayout = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
  }
}
