// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

import client.AdErrorInfo;

public class AdLoadTask {

    public Listener listener;

    public interface Listener {

        void onAdFailed(AdErrorInfo error);
    }
}
