package app.measurement.ipc;

import common.Checks;
import dynamic.ObjectWrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Kind 0 sends a bundle plus its creation timestamp under code 8, and kind 1 does the same under
 * code 44. Any other kind sends an exception report under code 33.
 */
public final class BundleDispatchTask extends DispatchTask {

    public final int kind;
    public final MeasurementClient owner2;
    public final Object payload;

    public BundleDispatchTask(MeasurementClient measurementClient, Bundle bundle, int kind) {
        super(measurementClient, true);
        this.kind = kind;
        this.owner2 = measurementClient;
        this.payload = bundle;
    }

    @Override
    public final void dispatch() throws RemoteException {
        switch (this.kind) {
            case 0: {
                DynamiteService iInterface = this.owner2.service;
                Checks.checkNotNull(iInterface);
                Bundle bundle = (Bundle) this.payload;
                RemoteProxy proxy = (RemoteProxy) iInterface;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBundle(data, bundle);
                data.writeLong(this.timestamp);
                proxy.transact(data, 8);
                break;
            }
            case 1: {
                DynamiteService iInterface = this.owner2.service;
                Checks.checkNotNull(iInterface);
                Bundle bundle = (Bundle) this.payload;
                RemoteProxy proxy = (RemoteProxy) iInterface;
                Parcel data = proxy.newRequestParcel();
                TransactionCodes.writeBundle(data, bundle);
                data.writeLong(this.timestamp);
                proxy.transact(data, 44);
                break;
            }
            default: {
                DynamiteService iInterface = this.owner2.service;
                Checks.checkNotNull(iInterface);
                Exception exception = (Exception) this.payload;
                ObjectWrapper passedException = new ObjectWrapper(exception);
                // Only the exception carries data. The other two wrappers hold null.
                ObjectWrapper nullContext = new ObjectWrapper(null);
                ObjectWrapper nullItem = new ObjectWrapper(null);
                RemoteProxy proxy = (RemoteProxy) iInterface;
                Parcel data = proxy.newRequestParcel();
                // The int, the message and the three wrappers must stay in this order for the
                // remote method.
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

    /**
     * Error reports pass failOnError as false, while the bundle constructor passes true.
     */
    public BundleDispatchTask(MeasurementClient owner2, Exception exception) {
        super(owner2, false);
        this.kind = 2;
        this.owner2 = owner2;
        this.payload = exception;
    }
}
