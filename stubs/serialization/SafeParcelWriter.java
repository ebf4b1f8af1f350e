// Stand-in for a Play services internal: only the members this app's code calls.
package serialization;

import android.os.Bundle;
import android.os.Parcel;

public class SafeParcelWriter {

    /**
     * Writes nothing and returns 0; the Play services writer returns the header position.
     */
    public static int beginObjectHeader(Parcel parcel, int header) {
        return 0;
    }

    public static void finishObjectHeader(Parcel parcel, int position) {
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void writeString(Parcel parcel, int id, String value) {
    }
}
