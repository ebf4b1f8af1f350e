/*
 * Base for runnable tasks that each send one request to the measurement service. The constructor
 * stamps the creation times, run either dispatches or falls back, and subclasses supply dispatch
 * and optionally override fallback.
 */
package app.measurement.ipc;

import android.os.RemoteException;
import android.os.SystemClock;

public abstract class DispatchTask implements Runnable {
    public final MeasurementClient owner;
    public final long timestamp;
    public final long elapsedStart;
    public final boolean failOnError;

    public DispatchTask(MeasurementClient owner, boolean failOnError) {
        this.owner = owner;
        // getClass on config throws NullPointerException when config is null, so construction
        // fails before any time is taken.
        owner.config.getClass();
        // Both stamps are taken at construction rather than when run executes, so a task that
        // waits in a queue still carries its creation time.
        this.timestamp = System.currentTimeMillis();
        owner.config.getClass();
        this.elapsedStart = SystemClock.elapsedRealtime();
        this.failOnError = failOnError;
    }

    // Skips the remote call and runs the fallback once the client has stopped.
    @Override
    public final void run() {
        MeasurementClient measurementClient = this.owner;
        if (measurementClient.stopped) {
            fallback();
            return;
        }
        try {
            dispatch();
        } catch (Exception e) {
            // Any Exception, including a RemoteException or a failed cast inside dispatch, is
            // reported and then followed by fallback, the same path a stopped client takes.
            measurementClient.reportFailure(e, false, this.failOnError);
            fallback();
        }
    }

    public void fallback() {
    }

    public abstract void dispatch() throws RemoteException;
}
