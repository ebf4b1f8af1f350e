/*
 * Abstract binder stub for the service interface, built with stub argument 0.
 */
package app.measurement.ipc;

import app.ipc.ServiceStub;

public abstract class BaseRemoteStub extends ServiceStub implements DynamiteService {
    public static final int defaultFlags = 0;

    protected BaseRemoteStub() {
        super(0);
    }
}
