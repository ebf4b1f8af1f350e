// Stand-in for a Play services internal: only the members this app's code calls.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
}
