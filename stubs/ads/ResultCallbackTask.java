// Stand-in for a Google sign-in internal: only the members this app's code calls.
package ads;

import service.ServiceImpl;

import signin.SignInOptions;

public class ResultCallbackTask implements Runnable {

    public ResultCallbackTask(int kind, ServiceImpl serviceImpl, SignInOptions options, boolean flag) {
    }

    @Override
    public void run() {
    }
}
