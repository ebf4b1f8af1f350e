// Stand-in for a Google sign-in internal: only the members this app's code calls.
package service;

import android.os.Handler;

import app.ipc.ServiceStub;

public class ServiceImpl extends ServiceStub {

    public Handler handler;

    public ServiceImpl(int stubVersion) {
        super(stubVersion);
    }
}
