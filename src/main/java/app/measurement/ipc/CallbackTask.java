/*
 * Queries the measurement service by sending only the binder of a BundleWaiter, with kind picking
 * the transaction code: 0 uses 21, 1 uses 19, 2 uses 22, 3 uses 16 and any other value 17. For
 * every kind, fallback completes the waiter with null, so a caller blocked in awaitResult is
 * released when the client has stopped or the call throws.
 */
package app.measurement.ipc;

import common.Checks;

import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackTask extends DispatchTask {

    public final int kind;
    public final MeasurementClient client;
    /**
     * Owned by the caller; this task only passes its binder to the service or completes it with
     * null in fallback.
     */
    public final BundleWaiter callback;

    public CallbackTask(MeasurementClient measurementClient, BundleWaiter bundleWaiter, int kind) {
        super(measurementClient, true);
        this.kind = kind;
        this.client = measurementClient;
        this.callback = bundleWaiter;
    }

    @Override
    public final void dispatch() throws RemoteException {
        // Every branch writes the same single field and differs only in transaction code, so a new
        // kind needs a case here and in fallback.
        switch (this.kind) {
            case 0: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBinder(data, this.callback);
                proxy.transact(data, 21);
                break;
            }
            case 1: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBinder(data, this.callback);
                proxy.transact(data, 19);
                break;
            }
            case 2: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBinder(data, this.callback);
                proxy.transact(data, 22);
                break;
            }
            case 3: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBinder(data, this.callback);
                proxy.transact(data, 16);
                break;
            }
            default: {
                DynamiteService service = this.client.service;
                Checks.checkNotNull(service);
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBinder(data, this.callback);
                proxy.transact(data, 17);
                break;
            }
        }
    }

    @Override
    public final void fallback() {
        // All branches do the same thing; the switch mirrors the kinds in dispatch.
        switch (this.kind) {
            case 0:
                this.callback.setResult(null);
                break;
            case 1:
                this.callback.setResult(null);
                break;
            case 2:
                this.callback.setResult(null);
                break;
            case 3:
                this.callback.setResult(null);
                break;
            default:
                this.callback.setResult(null);
                break;
        }
    }
}
