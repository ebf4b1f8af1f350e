// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package client;

import android.content.Context;

public class RequestParcels {

    public static Object create(Context context, AdRequestParcel request) {
        return null;
    }
}
