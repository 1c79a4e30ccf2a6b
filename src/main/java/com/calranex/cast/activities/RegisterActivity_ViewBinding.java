/*
 * Binds RegisterActivity's eight view fields by ID and wires the register button to
 * btnRegisterClicked, then undoes both on unbind. Lookups use the window's decor view unless a
 * root view is passed in. A missing view, or one of the wrong type, stops construction with a
 * message naming the field or method.
 */
package com.calranex.cast.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind can remove the click listener added here.
   */
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", AutoCompleteTextView.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", AutoCompleteTextView.class);
    target.etBlock = Utils.findRequiredViewAsType(source, R.id.etBlock, "field 'etBlock'", AutoCompleteTextView.class);
    target.etAns = Utils.findRequiredViewAsType(source, R.id.etAns, "field 'etAns'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegisterClicked'");
    btnRegisterView = view;
    // A ButterKnife listener that suppresses rapid repeated clicks, so one tap leads to one
    // btnRegisterClicked call through doClick.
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
    RegisterActivity target = this.target;
    // A second unbind throws; the target is cleared first so that later calls can detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etName = null;
    target.etPhoneNo = null;
    target.etIdCard = null;
    target.etDistrict = null;
    target.etBlock = null;
    target.etAns = null;

    // Removing the listener drops the button's reference to this binding and to the activity it
    // calls.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
