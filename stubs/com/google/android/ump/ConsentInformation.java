// Stand-in for a UMP consent SDK type: only the members this app's code calls.
package com.google.android.ump;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
    }
}
