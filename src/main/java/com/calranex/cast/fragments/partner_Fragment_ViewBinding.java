/*
 * Binds partner_Fragment's hyperlink field to the TextView with that id in source and nulls it in
 * unbind. A second unbind on the same instance throws IllegalStateException.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class partner_Fragment_ViewBinding implements Unbinder {
    private partner_Fragment target;

    @UiThread
    public partner_Fragment_ViewBinding(partner_Fragment target, View source) {
        this.target = target;

        // Fails with an exception naming field 'hyperlink' if source has no such view or the view
        // is not a TextView.
        target.hyperlink = Utils.findRequiredViewAsType(source, R.id.hyperlink, "field 'hyperlink'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        partner_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hyperlink = null;
    }
}
