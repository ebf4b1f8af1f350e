// Stand-in for a Play services app set internal: only the members this app's code calls.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {

    public Context context;

    public static SharedPreferences getPrefs(Context context) {
        return null;
    }

    public static void touchLastUsedTime(Context context) throws AppSetIdException {
    }
}
