package app.merge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import app.recorder.ScreenRecorderOverlay;

import config.RecordConfig;

/**
 * Fields are untyped and cast per channel. Channel 0 expects a MenuClickListener, an EditText and
 * a dialog. Every other channel expects a ScreenRecorderOverlay, a RecordConfig and a Context. Other
 * types throw ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int channel;
    public final Object ownerComponent;
    public final Object subject;
    public final Object payload;

    public ButtonClickListener(Object ownerComponent, Object subject, Object payload, int channel) {
        this.channel = channel;
        this.ownerComponent = ownerComponent;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public void onClick( View view) {
        // default is written first but only matches channels other than 0.
        switch (this.channel) {
            default: {
                RecordConfig config = (RecordConfig) subject;
                if (!config.isRecording()) {
                    Toast.makeText((Context)payload, "Screen recorder is off", Toast.LENGTH_SHORT).show();
                    break;
                }
                ScreenRecorderOverlay overlay = (ScreenRecorderOverlay) ownerComponent;
                // Pressing while running switches to the stopp icon and broadcasts "pauseplay"
                // false. Otherwise it shows the pause icon and sends true. Receivers must match
                // the action string exactly.
                if (overlay.isRunning) {
                    overlay.stopButton.setImageResource(R.drawable.overlay_stopp);
                    config.pause();
                    overlay.isRunning = false;
                    Intent pauseIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                    pauseIntent.putExtra("pauseplay", false);
                    ((Context)payload).sendBroadcast(pauseIntent);
                    break;
                }
                overlay.stopButton.setImageResource(R.drawable.overlay_pause);
                config.resume();
                overlay.isRunning = true;
                Intent resumeIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                resumeIntent.putExtra("pauseplay", true);
                ((Context)payload).sendBroadcast(resumeIntent);
                break;
            }
            case 0: {
                MenuClickListener host = (MenuClickListener)this.ownerComponent;
                EditText editText = (EditText) this.subject;
                if (editText != null) {
                    String inputText = editText.getText().toString().trim();
                    // Only whole seconds are read: a decimal, a sign or more digits than an int
                    // holds asks for the countdown again, as an empty field does.
                    if (inputText.matches("[0-9]{1,9}")) {
                        int durationValue = Integer.parseInt(inputText);
                        // The limit is inclusive: 50 is accepted and 51 is refused. Zero passes and
                        // starts the recording after showing 0.
                        if (durationValue > 50) {
                            Toast.makeText(host.fragment.requireContext(), host.fragment.getString(R.string.record_label), Toast.LENGTH_SHORT).show();
                        } else {
                            host.fragment.binding.countdownLabel.setText(durationValue + "s");
                            // Kept in the static ParentActivity.countdown and under "count", the
                            // key SettingsFragment reads with default 3.
                            ParentActivity.countdown = durationValue;
                            host.fragment.prefsEditor.putInt("count", durationValue);
                            host.fragment.prefsEditor.apply();
                            ((AlertDialog) this.payload).dismiss();
                        }
                    } else {
                        Toast.makeText(host.fragment.requireContext(), host.fragment.getString(R.string.screen_duration), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(host.fragment.requireContext(), host.fragment.getString(R.string.setrecordercount), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
