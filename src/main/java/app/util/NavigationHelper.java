/*
 * Stateless: visibility depends only on activity.selectedTab at call time, so it must run after
 * selectedTab holds the new tab.
 */
package app.util;

import android.view.View;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

/**
 * Called after every tab switch of the main screen. The merge tab (selectedTab 4) hides the host's
 * controler and select_type views while it is shown; every other tab shows them again.
 */
public final class NavigationHelper {

    public static void onNavigate(ParentActivity activity) {
        // For example, selectedTab 4 gives GONE, while 0 or 3 gives VISIBLE.
        int visibility = activity.selectedTab == 4 ? View.GONE : View.VISIBLE;
        activity.findViewById(R.id.controler).setVisibility(visibility);
        activity.findViewById(R.id.select_type).setVisibility(visibility);
    }
}
