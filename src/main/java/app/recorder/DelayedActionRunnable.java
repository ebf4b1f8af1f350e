/*
 * Hides menuPanel when run and never shows it, so running it while the menu is already hidden
 * changes nothing.
 */
package app.recorder;

import android.view.View;

/**
 * Posted by ScreenRecorderOverlay 4000 ms after the overlay is built: it collapses the overlay to
 * its handle by hiding the menu of controls.
 */
public final class DelayedActionRunnable implements Runnable {
    public final ScreenRecorderOverlay overlay;

    public DelayedActionRunnable(ScreenRecorderOverlay overlay, int action) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        overlay.menuPanel.setVisibility(View.GONE);
    }
}
