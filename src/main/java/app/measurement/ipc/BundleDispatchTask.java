/*
 * Sends a bundle, or an error report, to the measurement service by writing fields into a request
 * parcel and calling RemoteProxy.transact. Kinds 0 and 1 send the bundle with the task's
 * wall-clock timestamp under codes 8 and 44. Kind 2, built from an exception, sends a fixed error
 * message with the wrapped exception under code 33. No fallback is overridden, so on a stopped
 * client or a failed call the request is simply dropped.
 */
package app.measurement.ipc;

import common.Checks;
import dynamic.ObjectWrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleDispatchTask extends DispatchTask {

    public final int kind;
    public final MeasurementClient client;
    public final Object payload;

    /**
     * Meant for kinds 0 and 1; the default branch casts payload to Exception, so a Bundle given
     * here with kind 2 would fail that cast.
     */
    public BundleDispatchTask(MeasurementClient measurementClient, Bundle bundle, int kind) {
        super(measurementClient, true);
        this.kind = kind;
        this.client = measurementClient;
        this.payload = bundle;
    }

    @Override
    public final void dispatch() throws RemoteException {
        switch (this.kind) {
            case 0: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                Bundle bundle = (Bundle) this.payload;
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBundle(data, bundle);
                data.writeLong(this.timestamp);
                proxy.transact(data, 8);
                break;
            }
            case 1: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                Bundle bundle = (Bundle) this.payload;
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBundle(data, bundle);
                data.writeLong(this.timestamp);
                proxy.transact(data, 44);
                break;
            }
            default: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                Exception exception = (Exception) this.payload;
                ObjectWrapper passedException = new ObjectWrapper(exception);
                // The two binder slots after the exception carry wrappers of null, so the
                // exception is the only object sent.
                ObjectWrapper nullContext = new ObjectWrapper(null);
                ObjectWrapper nullItem = new ObjectWrapper(null);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                data.writeInt(5);
                data.writeString("Error with data collection. Data lost.");
                TransactionCodes.writeBinder(data, passedException);
                TransactionCodes.writeBinder(data, nullContext);
                TransactionCodes.writeBinder(data, nullItem);
                proxy.transact(data, 33);
                break;
            }
        }
    }

    public BundleDispatchTask(MeasurementClient client, Exception exception) {
        // Passes false as failOnError, unlike every other constructor among these tasks, so run
        // reports a failure of this error report with that flag cleared.
        super(client, false);
        this.kind = 2;
        this.client = client;
        this.payload = exception;
    }
}
