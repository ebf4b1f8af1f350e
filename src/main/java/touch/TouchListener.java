/*
 * Keeps the overlay whose window it moves, plus the window and finger positions captured at
 * ACTION_DOWN, which each following ACTION_MOVE reads.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import app.recorder.CameraOverlay;

/**
 * Drags the floating face-cam window: a move shifts the window by the distance the finger has
 * travelled since it went down.
 */
public final class TouchListener implements View.OnTouchListener {
    public final CameraOverlay overlay;
    public int initialX, initialY;
    public float touchX, touchY;

    public TouchListener(CameraOverlay overlay, int mode) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Positions come from the window params and raw screen coordinates, so each move
                // measures travel from this point, not from the previous move.
                initialX = overlay.layoutParams.x;
                initialY = overlay.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is the total travel since down, cut to int; window at (100, 200),
                // finger down at (10, 10) and now at (70, 110) puts it at (160, 300).
                overlay.layoutParams.x = initialX + (int) (event.getRawX() - touchX);
                overlay.layoutParams.y = initialY + (int) (event.getRawY() - touchY);
                overlay.windowManager.updateViewLayout(overlay.floatingView, overlay.layoutParams);
                return true;
            default:
                // Every other action, ACTION_UP included, is consumed as well, so the view's click
                // handling gets none of them.
                return true;
        }
    }
}
