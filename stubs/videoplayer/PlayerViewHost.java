// Stand-in for an ad SDK video player internal: only the members this app's code calls.
package videoplayer;

import android.view.View;

public class PlayerViewHost {

    public View getView() {
        return null;
    }
}
