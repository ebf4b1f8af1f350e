/*
 * Static helper whose two fields hold the screen size setSize scales against.
 */
package utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from the app's 1080 x 1920 design to the real screen. init stores the screen size
 * once; setSize then scales a design width by the screen width and a design height by the screen
 * height.
 */
public final class ViewSizer {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision: on a 720 x 1280 screen, setSize(v,
        // 120, 120) gives 720*120/1080 = 80 and 1280*120/1920 = 80. Both fields stay 0 until init
        // runs, so an earlier setSize gives 0 x 0, and the view must already have layout params.
        params.width = screenWidth * width / 1080;
        params.height = screenHeight * height / 1920;
        view.setLayoutParams(params);
    }
}
