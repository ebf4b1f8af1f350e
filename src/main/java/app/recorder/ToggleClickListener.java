/*
 * Reads recording state from the shared ParentActivity.recorder rather than from the overlay, so
 * this button acts on the same recorder the main screen controls. The handle branch only flips
 * menuPanel between VISIBLE and GONE.
 */
package app.recorder;

import android.content.Intent;
import android.view.View;

import com.demo.screenrecorder.Activity.ParentActivity;

/**
 * Clicks on the floating recorder controls. 0 (its stop button) stops a running recording and
 * broadcasts STOP with stop=true, as the main screen's stop does. 1 (the handle) shows or hides the
 * menu of controls.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final ScreenRecorderOverlay overlay;
    public final int action;

    public ToggleClickListener(ScreenRecorderOverlay overlay, int action) {
        this.overlay = overlay;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // When no recording is running, the click neither stops anything nor sends a
                // broadcast.
                if (ParentActivity.recorder.isRecording()) {
                    ParentActivity.recorder.stop();
                    Intent intent = new Intent("com.demo.screenrecorder.STOP");
                    intent.putExtra("stop", true);
                    // The broadcast is sent after stop() returns, so receivers see a recorder that
                    // is already stopped.
                    overlay.context.sendBroadcast(intent);
                }
                break;
            default:
                overlay.menuPanel.setVisibility(overlay.menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
