// Stand-in for a Google sign-in internal: only the members this app's code calls.
package requests;

import android.os.Parcelable;

public class ParcelableRequest {

    public static final Parcelable.Creator CREATOR = null;
}
