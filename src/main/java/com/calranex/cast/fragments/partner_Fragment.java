/*
 * Shows the partner page, with a text view whose string resource is read as HTML so its links can
 * be tapped.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.cast.R;

public class partner_Fragment extends BaseFragment {

    @BindView(R.id.hyperlink)
    TextView hyperlink;

    public partner_Fragment() {

    }

    public static partner_Fragment newInstance() {
        return new partner_Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner, container, false);
        ButterKnife.bind(this, view);
        // Html.fromHtml turns anchor tags into link spans; the movement method on the next line
        // makes those spans respond to taps.
        hyperlink.setText(Html.fromHtml(getString(R.string.partner_page_link)));
        hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
