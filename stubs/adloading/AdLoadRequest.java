// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package adloading;

import android.content.Context;
import android.os.RemoteException;

public class AdLoadRequest {

    public Context context;
    public Service service;

    public interface Service {

        void loadAd(Object requestParcel) throws RemoteException;
    }
}
