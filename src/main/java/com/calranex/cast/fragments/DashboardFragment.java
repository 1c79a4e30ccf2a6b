/*
 * Shows the dashboard buttons and passes each tap to the matching method of the hosting
 * MainActivity. The fragment keeps no state of its own.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.MainActivity;

public class DashboardFragment extends BaseFragment {

    public DashboardFragment() {

    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding to the inflated view attaches the four click handlers below.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every handler casts the host to MainActivity, so this fragment works only inside that
     * activity; any other host throws ClassCastException.
     */
    @OnClick(R.id.btnDealers)
    void btnDealersClicked() {
        ((MainActivity) getActivity()).viewDealers();
    }

    @OnClick(R.id.about_us)
    void btnAboutClicked() {
        ((MainActivity) getActivity()).viewAbout();
    }

    @OnClick(R.id.partner)
    void btnPartner() {
        ((MainActivity) getActivity()).viewPartner();
    }

    @OnClick(R.id.rice_veriety)
    void btnRiceVariety() {
        ((MainActivity) getActivity()).riceGeneralInfo();
    }
}
