package app.recorder;

import android.view.GestureDetector;

/**
 * Gesture callbacks for the floating recorder controls; the plain defaults of
 * SimpleOnGestureListener.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
