// Stand-in for a Play services measurement internal: only the members this app's code calls.
package app.measurement.ipc;

import android.os.Bundle;
import android.os.Parcel;

import dynamic.ObjectWrapper;

public class TransactionCodes {

    public static void writeBinder(Parcel parcel, BundleWaiter binder) {
    }

    public static void writeBinder(Parcel parcel, ObjectWrapper binder) {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
    }
}
