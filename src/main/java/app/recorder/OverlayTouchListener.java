/*
 * ACTION_DOWN stores the window's and the finger's start positions. Each ACTION_MOVE places the
 * window at its start plus the finger's offset. ACTION_UP decides whether the gesture was a drag
 * or a tap.
 */
package app.recorder;

import android.view.MotionEvent;
import android.view.View;

import config.RecordConfig;

/**
 * Drags the floating recorder controls by their handle. A touch that moved more than a few pixels
 * is a drag and is consumed; a shorter one is left to the handle's click listener.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final ScreenRecorderOverlay overlay;
    public float touchX, touchY;

    public OverlayTouchListener(ScreenRecorderOverlay overlay, RecordConfig config) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                overlay.initialX = overlay.layoutParams.x;
                overlay.initialY = overlay.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves with the window. For
                // example, start x 100 and a finger moving from 300 to 350 gives x 150.
                overlay.layoutParams.x = overlay.initialX + (int) (event.getRawX() - touchX);
                overlay.layoutParams.y = overlay.initialY + (int) (event.getRawY() - touchY);
                overlay.windowManager.updateViewLayout(ScreenRecorderOverlay.overlayView, overlay.layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                // More than 10 px on either axis consumes the up event, so no click fires; a move
                // of 4 px in x and 12 px in y counts as a drag.
                return Math.abs(event.getRawX() - touchX) > 10 || Math.abs(event.getRawY() - touchY) > 10;
            default:
                return false;
        }
    }
}
