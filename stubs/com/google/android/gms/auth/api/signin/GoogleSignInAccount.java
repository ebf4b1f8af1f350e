// Stand-in for a Google sign-in internal: only the members this app's code calls.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {

    /**
     * Null here; the real GoogleSignInAccount has a creator that reads accounts from a parcel.
     */
    public static final Parcelable.Creator CREATOR = null;
}
