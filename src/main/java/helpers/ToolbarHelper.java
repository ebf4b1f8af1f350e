/*
 * Two static steps the screens call during set-up; the only state kept is the screen size
 * ViewSizer stores.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import utils.ViewSizer;

/**
 * The screens' shared window and toolbar set-up. setupWindow lets the window draw the system bar
 * backgrounds; setupToolbar sizes the included toolbar to the 1080-wide design.
 */
public final class ToolbarHelper {

    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setupToolbar(Activity activity, View titleBar, View toolbarView, View toolbarContainer) {
        ViewSizer.init(activity);
        // The container gets the design's full width and 150 of its 1920 height; on a 720 x 1280
        // screen that is 720 x 100 (720*1080/1080, 1280*150/1920).
        ViewSizer.setSize(toolbarContainer, 1080, 150);
    }
}
