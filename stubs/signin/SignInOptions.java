// Stand-in for a Google sign-in internal: only the members this app's code calls.
package signin;

import android.os.Parcelable;

public class SignInOptions {

    /**
     * CREATOR is null in this stub, whereas the library's Parcelable classes supply one that
     * rebuilds objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = null;
}
