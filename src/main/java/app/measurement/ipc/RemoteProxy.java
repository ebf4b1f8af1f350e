/*
 * Wraps the service's IBinder so tasks can build request parcels that start with the interface
 * token, and send them as blocking transactions that rethrow exceptions from the remote side.
 */
package app.measurement.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements DynamiteService, IInterface {

    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        return request;
    }

    // Sends the request and recycles both parcels afterwards.
    public final void transact(Parcel data, int method) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call; readException rethrows any exception written
            // into the reply.
            this.binder.transact(method, data, parcel, 0);
            parcel.readException();
        } finally {
            // Recycled here in every case, so callers must not use data after transact returns or
            // throws.
            data.recycle();
            parcel.recycle();
        }
    }
}
