/*
 * Routes each incoming Binder transaction by the fixed stubVersion. Version 0 hands the call to
 * handleCustomTransact. Version 1 delivers one optional Bundle to this object as a BundleWaiter.
 * Any other version reads the sign-in parcelables, and code 8 also posts a ResultCallbackTask to
 * the ServiceImpl handler. Every branch checks the interface token for ordinary call codes and
 * lets Binder's default handling try the higher codes.
 */
package app.ipc;

import service.ServiceImpl;

import ads.ResultCallbackTask;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import signin.ParcelableAccount;
import signin.ResultParcel;
import signin.SignInOptions;

import requests.ParcelableRequest;

import parcels.ParcelUtils;

import app.measurement.ipc.BundleWaiter;

/**
 * Binder stub whose transaction handling depends on {@code stubVersion}.
 */
public abstract class ServiceStub extends Binder implements IInterface {
    /**
     * Chooses the dispatch branch in onTransact: 0, 1, or any other value for the sign-in codes.
     * It is final, so one object keeps one behaviour for its whole lifetime.
     */
    public final int stubVersion;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Default hook for version 0 stubs. Returning false makes Binder report the code as unhandled,
     * so subclasses override it to claim their codes.
     */
    public boolean handleCustomTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts true so the early returns after a successful super.onTransact report the call as
        // handled. Only unknown codes reset it to false.
        boolean handled = true;
        switch (stubVersion) {
            case 0:
                // 16777215 is Binder's LAST_CALL_TRANSACTION, so codes up to it are app calls
                // whose interface token must match. Higher codes go to Binder's default handler
                // and reach the dispatch below only if that handler declines them.
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return handled;
                }
                return handleCustomTransact(code, data, reply);
            case 1:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return handled;
                }
                // Version 1 objects must be BundleWaiter subclasses; otherwise this cast throws
                // ClassCastException.
                BundleWaiter waiter = (BundleWaiter) this;
                switch (code) {
                    case 1: {
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        // The sender writes an int presence flag first; 0 means no Bundle follows
                        // and the result is null.
                        Bundle args = data.readInt() == 0 ? null : creator.createFromParcel(data);
                        int dataAvail = data.dataAvail();
                        // Leftover bytes mean the sender wrote a different layout, so the call is
                        // rejected before the waiter sees a possibly misread value.
                        if (dataAvail > 0) {
                            throw new BadParcelableException(
                                    "Parcel data not fully consumed, unread size: " + dataAvail);
                        }
                        waiter.setResult(args);
                        reply.writeNoException();
                        break;
                    }
                    default:
                        handled = false;
                        break;
                }
                return handled;
            default:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return handled;
                }
                switch (code) {
                    case 3: {
                        // Arguments are read in the order the sender wrote them, each through its
                        // CREATOR. The reply carries only the no-exception marker.
                        ParcelableRequest request = (ParcelableRequest) ParcelUtils.readParcelable(data, ParcelableRequest.CREATOR);
                        ParcelableAccount account = (ParcelableAccount) ParcelUtils.readParcelable(data, ParcelableAccount.CREATOR);
                        reply.writeNoException();
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        reply.writeNoException();
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        reply.writeNoException();
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount result = (GoogleSignInAccount) ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                        reply.writeNoException();
                        break;
                    }
                    case 8: {
                        SignInOptions options = (SignInOptions) ParcelUtils.readParcelable(data, SignInOptions.CREATOR);
                        // Code 8 requires this stub to be a ServiceImpl. The task runs later on
                        // its handler, so the caller gets its reply before the work starts.
                        ServiceImpl serviceImpl = (ServiceImpl) this;
                        serviceImpl.handler.post(new ResultCallbackTask(17, serviceImpl, options, false));
                        reply.writeNoException();
                        break;
                    }
                    case 9: {
                        ResultParcel result = (ResultParcel) ParcelUtils.readParcelable(data, ResultParcel.CREATOR);
                        reply.writeNoException();
                        break;
                    }

                    default:
                        handled = false;
                        break;
                }
                return handled;
        }
    }

    /**
     * Sets only the version. No descriptor is attached, so queryLocalInterface finds no local
     * match on this object.
     */
    public ServiceStub(int stubVersion) {
        this.stubVersion = stubVersion;
    }

    /**
     * Always picks the version 0 branch, so non-system calls reach handleCustomTransact.
     */
    public ServiceStub(String descriptor) {
        this.stubVersion = 0;
        // Registers this object under descriptor so same-process callers get it back from
        // queryLocalInterface instead of a proxy.
        attachInterface(this, descriptor);
    }
}
