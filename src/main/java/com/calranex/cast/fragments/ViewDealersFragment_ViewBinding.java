/*
 * Binds ViewDealersFragment to its layout. The constructor finds nine required views in source and
 * assigns them to the fragment, then wires debounced clicks on layoutOrderFilter and btnBack to
 * layoutOrderFilterClicked and on btnIcFilter to btnIcFilterClicked. unbind nulls those fields and
 * detaches the listeners, and it may run only once. The btnFilter and btnClear listeners that the
 * fragment sets itself are not touched here.
 */
package com.calranex.cast.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.cast.R;

public class ViewDealersFragment_ViewBinding implements Unbinder {
    private ViewDealersFragment target;

    /**
     * view7f090032, view7f090099 and view7f09002c hold btnIcFilter, layoutOrderFilter and btnBack
     * so that unbind can clear their listeners. btnIcFilter and btnBack have no field on the
     * fragment.
     */
    private View view7f090032;
    private View view7f090099;
    private View view7f09002c;

    @UiThread
    public ViewDealersFragment_ViewBinding(final ViewDealersFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type raises an exception that names the field, so
        // binding stops at the first absent view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // viewLayout is looked up without a type check because the fragment only uses it as a
        // plain View, as the snackbar anchor.
        target.viewLayout = Utils.findRequiredView(source, R.id.viewLayout, "field 'viewLayout'");
        view = Utils.findRequiredView(source, R.id.layoutOrderFilter, "field 'layoutOrderFilter' and method 'layoutOrderFilterClicked'");
        target.layoutOrderFilter = view;
        view7f090099 = view;
        // Debouncing drops a click that arrives while an earlier debounced click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutOrderFilterClicked();
            }
        });
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", Button.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
        target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", AutoCompleteTextView.class);
        target.etBlock = Utils.findRequiredViewAsType(source, R.id.etBlock, "field 'etBlock'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btnIcFilter, "method 'btnIcFilterClicked'");
        view7f090032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnIcFilterClicked();
            }
        });
        // btnBack shares layoutOrderFilterClicked with layoutOrderFilter, so both close the filter
        // panel.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'layoutOrderFilterClicked'");
        view7f09002c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutOrderFilterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so a second unbind fails at the null check
        // instead of repeating the work.
        ViewDealersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvError = null;
        target.tvCount = null;
        target.viewLayout = null;
        target.layoutOrderFilter = null;
        target.btnFilter = null;
        target.btnClear = null;
        target.etDistrict = null;
        target.etBlock = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f090032.setOnClickListener(null);
        view7f090032 = null;
        view7f09002c.setOnClickListener(null);
        view7f09002c = null;
    }
}
