/*
 * Connects a SeedAvailabilityFragment to its inflated layout. The constructor looks up each
 * required view in source, stores ten of them in the fragment's fields, and attaches debounced
 * click listeners that call layoutOrderFilterClicked and btnIcFilterClicked on the fragment.
 * unbind reverses this by nulling the fragment's fields and removing the three listeners, and it
 * may be called only once per instance. Both are meant to run on the UI thread.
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

public class SeedAvailabilityFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses it to detect a second unbind call.
     */
    private SeedAvailabilityFragment target;

    /**
     * These three hold btnIcFilter, layoutOrderFilter and btnBack, in that order, so that unbind
     * can detach their listeners. The fragment keeps no field of its own for btnIcFilter or
     * btnBack.
     */
    private View view7f090032;
    private View view7f090099;
    private View view7f09002c;

    @UiThread
    public SeedAvailabilityFragment_ViewBinding(final SeedAvailabilityFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when source lacks the id or the
        // view has another type, so a layout missing any of these views cannot be bound at all.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", Button.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // layoutOrderFilter is both a field and a click target, so the same view is stored in the
        // fragment and in view7f090099.
        view = Utils.findRequiredView(source, R.id.layoutOrderFilter, "field 'layoutOrderFilter' and method 'layoutOrderFilterClicked'");
        target.layoutOrderFilter = view;
        view7f090099 = view;
        // The debounced listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap calls layoutOrderFilterClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutOrderFilterClicked();
            }
        });
        target.etDistrict = Utils.findRequiredViewAsType(source, R.id.etDistrict, "field 'etDistrict'", AutoCompleteTextView.class);
        target.etBlock = Utils.findRequiredViewAsType(source, R.id.etBlock, "field 'etBlock'", AutoCompleteTextView.class);
        target.etRiceVariety = Utils.findRequiredViewAsType(source, R.id.etRiceVariety, "field 'etRiceVariety'", AutoCompleteTextView.class);
        target.etRiceName = Utils.findRequiredViewAsType(source, R.id.etRiceName, "field 'etRiceName'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btnIcFilter, "method 'btnIcFilterClicked'");
        view7f090032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnIcFilterClicked();
            }
        });
        // btnBack triggers the same handler as layoutOrderFilter, so both close the filter panel.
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
        SeedAvailabilityFragment target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnFilter = null;
        target.btnClear = null;
        target.tvError = null;
        target.tvCount = null;
        target.layoutOrderFilter = null;
        target.etDistrict = null;
        target.etBlock = null;
        target.etRiceVariety = null;
        target.etRiceName = null;

        // The anonymous listeners capture target, so detaching them keeps these views from holding
        // on to the fragment after unbinding.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f090032.setOnClickListener(null);
        view7f090032 = null;
        view7f09002c.setOnClickListener(null);
        view7f09002c = null;
    }
}
