/*
 * Sends origin, name and a boolean flag with a BundleWaiter binder under code 5, and completes the
 * waiter with null if the client has stopped or the call throws.
 */
package app.measurement.ipc;

import common.Checks;

import android.os.Parcel;
import android.os.RemoteException;

public final class FlaggedCallbackTask extends DispatchTask {

    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final boolean flag;
    public final BundleWaiter callback;

    public FlaggedCallbackTask(MeasurementClient measurementClient, String origin, String name, boolean flag, BundleWaiter bundleWaiter) {
        super(measurementClient, true);
        this.client = measurementClient;
        this.origin = origin;
        this.name = name;
        this.flag = flag;
        this.callback = bundleWaiter;
    }

    @Override
    public final void dispatch() throws RemoteException {
        DynamiteService service = this.client.service;
        Checks.checkNotNull(service);
        RemoteProxy proxy = (RemoteProxy) service;
        Parcel data = proxy.newRequestParcel();
        data.writeString(this.origin);
        data.writeString(this.name);
        // The boolean goes out as an int, 1 for true and 0 for false.
        data.writeInt(this.flag ? 1 : 0);
        TransactionCodes.writeBinder(data, this.callback);
        proxy.transact(data, 5);
    }

    @Override
    public final void fallback() {
        // Releases a caller blocked in awaitResult with a null bundle.
        this.callback.setResult(null);
    }
}
