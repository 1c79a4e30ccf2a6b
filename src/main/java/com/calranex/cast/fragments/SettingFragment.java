/*
 * Shows a language picker. onCreateView inflates the layout and binds editLanguage, and
 * onViewCreated then fills the field from App.languageModelArrayList, prefilled with the saved
 * "app_lang" preference. Tapping the field toggles its dropdown, and picking an entry switches the
 * app locale and recreates the host activity.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.adapters.LanguageAdapter;
import com.calranex.cast.utils.App;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.editLanguage)
    AutoCompleteTextView editLanguage;
    LanguageAdapter languageAdapter;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter();
    }

    /**
     * Only editLanguage is routed here, through setOnClickListener in setAdapter. The adapter null
     * check means a click before setAdapter has run does nothing.
     */
    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.editLanguage:
                if (languageAdapter != null) {
                    if (!editLanguage.isPopupShowing()) {
                        editLanguage.showDropDown();
                    } else {
                        // Closing is posted to the view's queue, so the dropdown is dismissed on a
                        // later pass of the UI thread rather than inside this click callback.
                        editLanguage.post(new Runnable() {
                            @Override
                            public void run() {
                                editLanguage.dismissDropDown();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind because it dereferences editLanguage; calling it from
     * onViewCreated, which follows onCreateView, satisfies this.
     */
    public void setAdapter() {
        languageAdapter = new LanguageAdapter(App.getContext(), android.R.layout.simple_dropdown_item_1line, App.languageModelArrayList);
        editLanguage.setAdapter(languageAdapter);
        // The field starts with the stored "app_lang" value; picking an entry saves it again.
        editLanguage.setText(getReadPref().getStringValue("app_lang"));
        editLanguage.setOnClickListener(this);
        editLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editLanguage.setText(languageAdapter.getNameItem(position));
                getSavePref().saveString("app_lang", editLanguage.getText().toString());
                // The name match ignores case, so "odiya" or "ODIYA" selects the "or" locale, and
                // every other entry, including unknown names, falls back to "en". In both branches
                // the activity is recreated after setNewLocale so its views are rebuilt.
                if (languageAdapter.getItem(position).getName().equalsIgnoreCase("Odiya")) {
                    LocaleManager.setNewLocale(getActivity(), "or");
                    getActivity().recreate();
                } else {
                    LocaleManager.setNewLocale(getActivity(), "en");
                    getActivity().recreate();
                }
            }
        });
    }
}
