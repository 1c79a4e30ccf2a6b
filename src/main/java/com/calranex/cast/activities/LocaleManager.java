package com.calranex.cast.activities;

import android.content.Context;
import android.content.res.Configuration;

import com.calranex.cast.utils.ReadPref;
import com.calranex.cast.utils.SavePref;

import java.util.Locale;

/**
 * A class name "LocaleManager" keeps the app language ("en" or "or") in the preference file and
 * applies it to a context's resources
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";

    /**
     * Applies the saved language; BaseActivity wraps every activity's base context with the result.
     */
    public static Context setLocale(Context context) {
        return updateResources(context, getLanguagePref(context));
    }

    /**
     * Saves the language and returns a context that uses it. Screens already shown keep their
     * language until they are recreated.
     */
    public static Context setNewLocale(Context context, String language) {
        new SavePref(context).saveString(LANGUAGE_KEY, language);
        return updateResources(context, language);
    }

    /**
     * The saved language code, "en" when none was saved.
     */
    public static String getLanguagePref(Context context) {
        String language = new ReadPref(context).getStringValue(LANGUAGE_KEY);
        if (language.equals("")) {
            return "en";
        }
        return language;
    }

    /**
     * The default Locale is left alone, so dates keep following the device language.
     */
    private static Context updateResources(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
