/*
 * Base activity that applies a saved language before the activity receives its context. It reads a
 * language code from private preferences, makes it the process default locale, and attaches a
 * context built with that locale.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.settings.LanguagePrefs;

public abstract class LocalizedActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context context) {
        // Also sets the shared static LanguagePrefs.sharedPrefs, so other code sees this
        // preference file once any subclass has attached.
        LanguagePrefs.sharedPrefs = context.getSharedPreferences("MySharedPref123", Context.MODE_PRIVATE);
        LanguagePrefs.sharedPrefs.edit();
        // Falls back to "en" when no code is saved.
        String lang = LanguagePrefs.sharedPrefs.getString("language_code_snip","en");
        Locale newLocale = new Locale(lang);
        Locale.setDefault(newLocale);
        Configuration newConfig = new Configuration();
        newConfig.setLocale(newLocale);
        context = context.createConfigurationContext(newConfig);
        super.attachBaseContext(context);
    }
}
