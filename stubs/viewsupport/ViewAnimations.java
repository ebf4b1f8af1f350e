// Stand-in for an androidx core view internal: only the members this app's code calls.
package viewsupport;

import android.view.View;

public class ViewAnimations {

    /**
     * Never runs action in this stub, unlike androidx, which posts it for the view's next
     * animation frame.
     */
    public static void postOnAnimation(View view, Runnable action) {
    }
}
