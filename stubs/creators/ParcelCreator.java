// Stand-in for a Play services internal: only the members this app's code calls.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {

    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    /**
     * Gives null here, where a Parcelable.Creator returns an array of size.
     */
    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
