/*
 * Shows a static help page; the fragment only inflates its layout into the container without
 * attaching it, and keeps no state or listeners.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;

public class HelpFragment extends BaseFragment {

    public HelpFragment() {

    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }
}
