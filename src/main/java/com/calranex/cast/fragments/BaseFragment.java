/*
 * Base for screens shown in the host activity's R.id.content container. It offers fragment
 * swapping, preference helpers, toast, snackbar and alert messages, and passes progress-bar
 * requests on to the host. The host must implement OnFragmentInteractionListener, or onAttach
 * throws. The listener is held from attach to detach, and the progress calls do nothing outside
 * that window. newInstance puts two strings into the arguments bundle, and onCreate reads them
 * back.
 */
package com.calranex.cast.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calranex.cast.R;
import com.calranex.cast.utils.ReadPref;
import com.calranex.cast.utils.SavePref;

public class BaseFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; both stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Interaction listener for fragment
     */
    private OnFragmentInteractionListener mListener;

    public BaseFragment() {
    }

    public static BaseFragment newInstance(String param1, String param2) {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base, container, false);

        return view;
    }

    /**
     * replace fragment
     */
    public void replaceFragment(Fragment fragment, boolean isPop) {
        // With isPop, the top back-stack entry is popped before the new fragment goes in.
        if (isPop) {
            this.getFragmentManager().popBackStack();
        }

        // The transaction is not added to the back stack, so Back cannot return to the replaced
        // fragment. commitAllowingStateLoss lets it run even after the activity has saved its
        // state, but the change is lost if the activity is then recreated.
        getActivity().getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content, fragment).
                setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                commitAllowingStateLoss();
    }

    /**
     * add fragment
     */
    public void addFragment(Fragment fragment, boolean isPop, String backstack) {
        if (isPop) {
            this.getFragmentManager().popBackStack();
        }

        // Like replaceFragment, this replaces the content fragment. The difference is that it
        // records the transaction under the given back-stack name, so Back undoes it.
        getActivity().getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content, fragment).
                addToBackStack(backstack).
                setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                commitAllowingStateLoss();
    }

    public ReadPref getReadPref() {
        // Each call builds a new ReadPref around the current activity; nothing is cached.
        return new ReadPref(getActivity());
    }

    public SavePref getSavePref() {
        return new SavePref(getActivity());
    }

    /**
     * show snackbar message
     */
    public void showSnackBar(String text, View view) {
        // LENGTH_INDEFINITE keeps the bar on screen until the OK action dismisses it or another
        // snackbar takes its place.
        final Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        }).show();
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * show alert message
     */
    public void showAlert(final String message, final String title) {
        // runOnUiThread lets callers on any thread show the dialog. The catch only covers posting
        // the runnable, such as getActivity() returning null after detach. Errors while building
        // the dialog happen later on the UI thread, outside this try.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle(title);
                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });
        } catch (Exception ex) {
            Log.e("showAlert", "Exception --- > " + ex.getMessage());
        }
    }

   /**
    *Call activity miscellaneous
    * */
    public void callActivity(Context context, Class cls) {
        // The context argument is used only to build the intent; the launch itself goes through
        // this fragment's startActivity.
        Intent i = new Intent(context, cls);
        startActivity(i);
    }

    /**
     * show progress
     */
    public void showProgressBar() {
        // A null listener, before attach or after detach, makes this a no-op.
        if (mListener != null) {
            mListener.showProgressBar();
        }
    }

    public void hideProgressBar() {
        if (mListener != null) {
            mListener.hideProgressBar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is checked at attach time, so a host that lacks the interface fails at once
        // rather than on the first progress call.
        if (activity instanceof OnFragmentInteractionListener)
            mListener = (OnFragmentInteractionListener) activity;
        else
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the old activity and turns later progress
        // calls into no-ops.
        mListener = null;
    }


    /**
     * Implemented by the host activity; the fragment calls it for progress display.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void showProgressBar();

        void hideProgressBar();

    }
}
