/*
 * Packs one of four activity- or bundle-related requests into a binder call on the measurement
 * service, with kind picking the request. Each constructor fixes target, payload and callback, and
 * dispatch casts them back by kind, writes the fields in a fixed order and sends them through
 * RemoteProxy.transact under a kind-specific transaction code. DispatchTask.run calls dispatch. If
 * the client has stopped or dispatch throws, run calls fallback instead, which for kinds 0 and 1
 * completes the BundleWaiter with null so a caller blocked in awaitResult returns.
 */
package app.measurement.ipc;

import common.Checks;
import dynamic.ObjectWrapper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * target is a MeasurementClient for kinds 0 and 1 and a MeasurementWrapper for kinds 2 and 3. The
 * types of payload and callback also change with kind, so each constructor must be paired with its
 * kinds.
 */
public final class ActivityCallbackTask extends DispatchTask {

    /**
     * Selects the branch in dispatch and fallback: 0 and 1 reach the service through the client, 2
     * and 3 through the wrapper's client, and any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    /**
     * Only for kind 0, with a Bundle payload, or kind 1, with a String payload. Kinds 2 and 3
     * would fail when target is cast to MeasurementWrapper.
     */
    public ActivityCallbackTask(MeasurementClient measurementClient, Object payload, BundleWaiter bundleWaiter, int kind) {
        // Passes true as failOnError, which run forwards to reportFailure if dispatch throws.
        super(measurementClient, true);
        this.kind = kind;
        this.target = measurementClient;
        this.payload = payload;
        this.callback = bundleWaiter;
    }

    @Override
    public final void dispatch() throws RemoteException {
        switch (this.kind) {
            case 0: {
                DynamiteService service = ((MeasurementClient) this.target).service;
                Checks.checkNotNull(service);
                Bundle bundle = (Bundle) this.payload;
                BundleWaiter bundleWaiter = (BundleWaiter) this.callback;
                // The service is taken to be a RemoteProxy; any other DynamiteService fails this
                // cast, and run's catch handles the ClassCastException like any other failure.
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel parcel = proxy.newRequestParcel();
                // Code 32 gets the bundle, then the waiter binder, then the wall-clock timestamp
                // taken when this task was built, in that order.
                TransactionCodes.writeBundle(parcel, bundle);
                TransactionCodes.writeBinder(parcel, bundleWaiter);
                parcel.writeLong(this.timestamp);
                proxy.transact(parcel, 32);
                break;
            }
            case 1: {
                DynamiteService service = ((MeasurementClient) this.target).service;
                Checks.checkNotNull(service);
                String value = (String) this.payload;
                BundleWaiter bundleWaiter = (BundleWaiter) this.callback;
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel parcel = proxy.newRequestParcel();
                // Code 6 gets only the String payload and the waiter binder, with no timestamp.
                parcel.writeString(value);
                TransactionCodes.writeBinder(parcel, bundleWaiter);
                proxy.transact(parcel, 6);
                break;
            }
            case 2: {
                // Only the screen service entry of the given bundle is forwarded.
                Bundle bundle = null;
                Bundle source = (Bundle) this.payload;
                // A null payload goes out as a null bundle. A payload holding the screen service
                // bundle plus other keys arrives with only that bundle, and one whose screen
                // service entry is not a Bundle arrives as an empty bundle.
                if (source != null) {
                    Bundle copy = new Bundle();
                    if (((Bundle) this.payload).containsKey("com.google.app_measurement.screen_service")) {
                        Object obj = ((Bundle) this.payload).get("com.google.app_measurement.screen_service");
                        if (obj instanceof Bundle) {
                            copy.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                        }
                    }
                    bundle = copy;
                }
                DynamiteService service = ((MeasurementWrapper) this.target).client.service;
                Checks.checkNotNull(service);
                Activity activity = (Activity) this.callback;
                ObjectWrapper activityWrapper = new ObjectWrapper(activity);
                // Kinds 2 and 3 send elapsedStart, the boot-relative time from construction, not
                // the wall-clock timestamp that kind 0 sends.
                long elapsedRealtime = this.elapsedStart;
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel parcel = proxy.newRequestParcel();
                TransactionCodes.writeBinder(parcel, activityWrapper);
                TransactionCodes.writeBundle(parcel, bundle);
                parcel.writeLong(elapsedRealtime);
                proxy.transact(parcel, 27);
                break;
            }
            // Reached by kind 3: payload holds the Activity and callback the waiter, the reverse
            // of kind 2's layout.
            default: {
                DynamiteService service = ((MeasurementWrapper) this.target).client.service;
                Checks.checkNotNull(service);
                Activity activity = (Activity) this.payload;
                ObjectWrapper activityWrapper = new ObjectWrapper(activity);
                BundleWaiter bundleWaiter = (BundleWaiter) this.callback;
                long elapsedRealtime = this.elapsedStart;
                RemoteProxy proxy = (RemoteProxy) service;
                Parcel parcel = proxy.newRequestParcel();
                TransactionCodes.writeBinder(parcel, activityWrapper);
                TransactionCodes.writeBinder(parcel, bundleWaiter);
                parcel.writeLong(elapsedRealtime);
                proxy.transact(parcel, 31);
                break;
            }
        }
    }

    @Override
    public void fallback() {
        // Only kinds 0 and 1 complete their waiter with null here; other kinds return without
        // touching callback.
        switch (this.kind) {
            case 0:
                ((BundleWaiter) this.callback).setResult(null);
                break;
            case 1:
                ((BundleWaiter) this.callback).setResult(null);
                break;
            default:
                break;
        }
    }

    /**
     * Sets kind 3 itself, which routes the task to the default branch of dispatch.
     */
    public ActivityCallbackTask(MeasurementWrapper measurementWrapper, Activity activity, BundleWaiter bundleWaiter) {
        super(measurementWrapper.client, true);
        this.kind = 3;
        this.target = measurementWrapper;
        this.payload = activity;
        this.callback = bundleWaiter;
    }

    /**
     * Sets kind 2; the bundle becomes the payload and the activity the callback.
     */
    public ActivityCallbackTask(MeasurementWrapper measurementWrapper, Bundle bundle, Activity activity) {
        super(measurementWrapper.client, true);
        this.kind = 2;
        this.target = measurementWrapper;
        this.payload = bundle;
        this.callback = activity;
    }
}
