/*
 * Binds SettingFragment's single editLanguage field to the view with that id in source and nulls
 * it again in unbind, which throws if run a second time on the same instance.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // Fails with an exception mentioning field 'editLanguage' when the id is absent or the
        // view is not an AutoCompleteTextView.
        target.editLanguage = Utils.findRequiredViewAsType(source, R.id.editLanguage, "field 'editLanguage'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLanguage = null;
    }
}
