/*
 * Sends a name together with the task's elapsed-realtime stamp to the measurement service, using
 * code 23 for kind 0 and code 24 for any other kind.
 */
package app.measurement.ipc;

import common.Checks;

import android.os.Parcel;
import android.os.RemoteException;

public final class LongValueTask extends DispatchTask {

    public final int kind;
    public final MeasurementClient client;
    public final String name;

    /**
     * No fallback is overridden, so a stopped client or a failed call drops the request.
     */
    public LongValueTask(MeasurementClient measurementClient, String name, int kind) {
        super(measurementClient, true);
        this.kind = kind;
        this.client = measurementClient;
        this.name = name;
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
                // elapsedStart counts from device boot to task creation, so it ignores wall-clock
                // changes and cannot be compared with the timestamp field.
                data.writeLong(this.elapsedStart);
                proxy.transact(data, 23);
                break;
            }
            default: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                data.writeString(this.name);
                data.writeLong(this.elapsedStart);
                proxy.transact(data, 24);
                break;
            }
        }
    }
}
