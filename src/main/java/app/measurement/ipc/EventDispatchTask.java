/*
 * Sends a named event with a value and a parameter bundle to the measurement service. Kind 0 sends
 * name, value and params under code 9. Any other kind also sends two int 1 fields and the
 * wall-clock creation timestamp, under code 2. No fallback is overridden, so on a stopped client
 * or a failed call the event is dropped.
 */
package app.measurement.ipc;

import common.Checks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventDispatchTask extends DispatchTask {

    public final int kind;
    public final MeasurementClient client;
    public final String name;
    public final String value;
    public final Bundle params;

    public EventDispatchTask(MeasurementClient measurementClient, String name, String value, Bundle bundle, int kind) {
        super(measurementClient, true);
        this.kind = kind;
        this.client = measurementClient;
        this.name = name;
        this.value = value;
        this.params = bundle;
    }

    @Override
    public final void dispatch() throws RemoteException {
        switch (this.kind) {
            case 0: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                data.writeString(this.name);
                data.writeString(this.value);
                TransactionCodes.writeBundle(data, this.params);
                proxy.transact(data, 9);
                break;
            }
            default: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                data.writeString(this.name);
                data.writeString(this.value);
                TransactionCodes.writeBundle(data, this.params);
                // These two constant ints must stay between the bundle and the timestamp to keep
                // the field order sent under code 2.
                data.writeInt(1);
                data.writeInt(1);
                data.writeLong(this.timestamp);
                proxy.transact(data, 2);
                break;
            }
        }
    }
}
