/*
 * Hands a bundle result from a binder call to a thread that waits for it. setResult stores the
 * bundle and sets ready while holding the lock of result, and awaitResult waits on that same lock.
 * castBundleValue then reads the typed "r" entry from the bundle.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.util.Log;

import app.ipc.ServiceStub;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleWaiter extends ServiceStub {
    public final AtomicReference result;

    public boolean ready;

    public BundleWaiter() {
        super(1);
        // attachInterface makes queryLocalInterface for this token return this object within the
        // same process.
        this.attachInterface(this, "com.google.android.gms.measurement.api.internal.IBundleReceiver");
        this.result = new AtomicReference();
    }

    // Reads the "r" entry of the bundle as the given type.
    public static final Object castBundleValue(Bundle bundle, Class clazz) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get("r");
        if (obj == null) {
            return null;
        }
        try {
            return clazz.cast(obj);
        } catch (ClassCastException e) {
            String expectedName = clazz.getCanonicalName();
            String receivedName = obj.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder("Unexpected object type. Expected, Received: ");
            sb.append(expectedName);
            sb.append(", ");
            sb.append(receivedName);
            Log.w("AM", sb.toString(), e);
            throw e;
        }
    }

    // Waits up to the given time for a result; returns null when interrupted.
    public final Bundle awaitResult(long timeoutMillis) {
        synchronized (this.result) {
            // ready guards the wait, so a result set before this call returns at once. After a
            // timeout the current value is returned, which is null if nothing was set, and a
            // timeout of 0 waits with no limit.
            if (!this.ready) {
                try {
                    this.result.wait(timeoutMillis);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            return (Bundle) this.result.get();
        }
    }

    public final void setResult(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.ready = true;
            } finally {
                // Wakes one thread waiting in awaitResult; it sits in finally so the waiter is
                // woken even if set throws.
                this.result.notify();
            }
        }
    }
}
