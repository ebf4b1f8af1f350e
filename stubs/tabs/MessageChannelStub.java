// Stand-in for an androidx.browser custom tabs internal: only the members this app's code calls.
package tabs;

import android.os.Bundle;

public class MessageChannelStub {

    public Callback callback;

    public interface Callback {

        void onMessageChannelReady(Bundle extras);
    }
}
