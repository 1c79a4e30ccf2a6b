/*
 * Connects a FarmerLoginFragment to its inflated layout. The constructor stores the
 * register-number EditText in the fragment and adds debounced click listeners to the main layout,
 * the login button and the register button. Each listener calls the matching fragment method:
 * mainLayoutClicked, btnLoginClicked or btnRegisterClicked. unbind clears the fragment field,
 * removes all three listeners and drops the view references. It can succeed only once, because it
 * nulls target and a second call throws.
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

public class FarmerLoginFragment_ViewBinding implements Unbinder {
  private FarmerLoginFragment target;

  private View mainLayout;

  private View btnLogin;

  private View btnRegister;

  @UiThread
  public FarmerLoginFragment_ViewBinding(final FarmerLoginFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is not in the layout or the view is not an
    // EditText.
    target.etRegisterNumber = Utils.findRequiredViewAsType(source, R.id.etRegisterNumber, "field 'etRegisterNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mainLayout, "method 'mainLayoutClicked'");
    mainLayout = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current click has finished
    // being handled, so a double tap calls the fragment method only once.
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
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegisterClicked'");
    btnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegisterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerLoginFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterNumber = null;

    mainLayout.setOnClickListener(null);
    mainLayout = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnRegister.setOnClickListener(null);
    btnRegister = null;
  }
}
