// Stand-in for an emoji2 internal: only the members this app's code calls.
package app.text;

import android.graphics.Typeface;

public class FontHolder {

    public Typeface typeface;
    public char[] chars;
}
