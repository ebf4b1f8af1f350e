/*
 * Holds one event's times, flag, package, name, origin, parameters and tag, and writes them as a
 * safe-parcel object. writeToParcel opens an object header, writes each field under ids 1 to 8 in
 * declaration order, and closes the header with the position returned when it was opened.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import creators.ParcelCreator;
import serialization.SafeParcelWriter;

public final class MeasurementParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MeasurementParcel> CREATOR = new ParcelCreator(15);

    public final long eventTimeMillis;
    public final long elapsedRealtime;
    public final boolean enabled;
    public final String packageName;
    public final String eventName;
    public final String origin;
    public final Bundle params;
    public final String tag;

    public MeasurementParcel(long eventTimeMillis, long elapsedRealtime, boolean enabled, String packageName, String eventName, String origin, Bundle bundle, String tag) {
        this.eventTimeMillis = eventTimeMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.enabled = enabled;
        this.packageName = packageName;
        this.eventName = eventName;
        this.origin = origin;
        this.params = bundle;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Primitives are written as an id-and-size header followed by the raw value: 8 bytes for
        // each long, and 4 for the boolean sent as int 1 or 0.
        SafeParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.eventTimeMillis);
        SafeParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.elapsedRealtime);
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        // Fields are identified by these ids in the stream, so each id must stay fixed when fields
        // are added or reordered.
        SafeParcelWriter.writeString(dest, 4, this.packageName);
        SafeParcelWriter.writeString(dest, 5, this.eventName);
        SafeParcelWriter.writeString(dest, 6, this.origin);
        SafeParcelWriter.writeBundle(dest, 7, this.params);
        SafeParcelWriter.writeString(dest, 8, this.tag);
        SafeParcelWriter.finishObjectHeader(dest, position);
    }
}
