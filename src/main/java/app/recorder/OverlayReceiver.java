/*
 * One receiver class serves three broadcasts, picked by the action fixed at construction. Each
 * updates the shared ScreenRecorderOverlay's views, and the first two also update its isRunning
 * flag, so the stop button's icon follows the recording state.
 */
package app.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.demo.screenrecorder.R;

/**
 * The floating overlay's receivers. 0 (PAUSE_PLAY) shows the pause/resume icon for the new state,
 * as app.merge.ButtonClickListener does; 1 (STOP) puts that toggle back to "running" for the next
 * recording; 2 (TIMER_UPDATE_ACTION) shows the elapsed time.
 */
public final class OverlayReceiver extends BroadcastReceiver {
    public final ScreenRecorderOverlay overlay;
    public final int action;

    public OverlayReceiver(ScreenRecorderOverlay overlay, int action) {
        this.overlay = overlay;
        this.action = action;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0:
                // A missing extra counts as true (running), as in the other receivers.
                overlay.isRunning = intent.getBooleanExtra("pauseplay", true);
                // A running recording shows overlay_pause; a paused one shows overlay_stopp.
                overlay.stopButton.setImageResource(overlay.isRunning ? R.drawable.overlay_pause : R.drawable.overlay_stopp);
                break;
            case 1:
                // After a stop, the flag and icon are reset to running, so the next recording
                // starts out showing overlay_pause.
                overlay.isRunning = true;
                overlay.stopButton.setImageResource(R.drawable.overlay_pause);
                break;
            default:
                overlay.timerText.setText(intent.getStringExtra("timerText"));
        }
    }
}
