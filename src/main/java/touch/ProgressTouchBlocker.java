/*
 * Consumes every touch event by returning true, so the view's own touch handling never runs and
 * the bar cannot be moved.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a bar read-only: every touch is consumed, so the user cannot move it. SettingsFragment puts
 * it on the storage bar (kind 1).
 */
public final class ProgressTouchBlocker implements View.OnTouchListener {

    public ProgressTouchBlocker(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
