/*
 * Lets a farmer enter a register number and then either log in through the hosting LoginActivity
 * with the farmer user type or open the registration screen. Empty input shows an error dialog
 * instead, and tapping the background hides the keyboard.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.LoginActivity;
import com.calranex.cast.activities.RegisterActivity;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.GeneralUtils;

public class FarmerLoginFragment extends BaseFragment {

    @BindView(R.id.etRegisterNumber)
    EditText etRegisterNumber;

    public FarmerLoginFragment() {

    }

    public static FarmerLoginFragment newInstance() {
        return new FarmerLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farmer_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.mainLayout)
    void mainLayoutClicked() {
        GeneralUtils.hideSoftKeyboard(getActivity());
    }

    @OnClick(R.id.btnLogin)
    void btnLoginClicked() {
        // Only an empty string is refused; input made only of spaces still goes to login.
        if (etRegisterNumber.getText().toString().isEmpty()) {
            showAlert(getString(R.string.phoneNoError), getString(R.string.error));
            return;
        }
        // The category is stored before login is called, so it reads farmer whatever the login
        // result.
        getSavePref().saveString("LoginCategory", "farmer");
        ((LoginActivity) getActivity()).login(etRegisterNumber.getText().toString(), Constants.USER_TYPE_FARMER);
    }

    @OnClick(R.id.btnRegister)
    void btnRegisterClicked() {
        // getActivity() supplies the context, so this needs the fragment to be attached.
        callActivity(getActivity(), RegisterActivity.class);
    }
}
