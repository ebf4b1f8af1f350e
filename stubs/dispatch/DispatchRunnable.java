// Stand-in for a UMP consent SDK type: only the members this app's code calls.
package dispatch;

import com.google.android.ump.ConsentInformation;

public class DispatchRunnable implements Runnable {

    public DispatchRunnable(ConsentInformation.OnConsentInfoUpdateSuccessListener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
