// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

import android.content.Context;

public class ContextInfo {

    public static ContextInfo create(Context context, String tag) {
        return null;
    }
}
