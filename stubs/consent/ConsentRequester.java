// Stand-in for a UMP consent SDK type: only the members this app's code calls.
package consent;

import android.os.Handler;

public class ConsentRequester {

    public Handler handler;
}
