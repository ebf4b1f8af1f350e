/*
 * A single static, mutable slot shared across the process, null until some code assigns it.
 */
package app.settings;

import android.content.SharedPreferences;

/**
 * Holds the "MySharedPref123" preferences that LocalizedActivity opens to read the saved
 * "language_code_snip".
 */
public final class LanguagePrefs {
    public static SharedPreferences sharedPrefs;
}
