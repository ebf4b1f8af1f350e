/*
 * Robolectric test in which the device is set to French through the fr qualifier; a launch with
 * nothing saved still gives English resources. Once "de" is stored under language_code_snip in
 * MySharedPref123, the next launch uses German resources and the JVM default locale changes too.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;

import com.demo.screenrecorder.Activity.ParentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** Screens take their resources in the saved language (default "en"), whatever the device's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SettingsLanguageTest {
    /**
     * Captured when the test instance is created, so the locale the app changes can be put back.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.getDefault is global to the JVM, so without this restore the saved language would
        // carry into later test classes.
        Locale.setDefault(before);
    }

    static String language(ParentActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void savedLanguageOrEnglishRulesTheScreens() {
        assertEquals("en", language(AppFlow.launch()));

        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref123", 0).edit()
                .putString("language_code_snip", "de").commit();
        ParentActivity activity = AppFlow.launch();
        assertEquals("de", language(activity));
        assertEquals("de", Locale.getDefault().getLanguage());
    }
}
