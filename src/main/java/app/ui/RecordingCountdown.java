/*
 * Runs a one-second countdown on a TextView before a screen recording starts, using the counter
 * and session state held on a NotificationReceiver. Each run shows the count, decrements it and
 * reposts itself while the count is still zero or more. Once the count drops below zero, it
 * removes the receiver's overlay view, names the output file, starts the session with the shared
 * capture intent and resultCode, and sends two broadcasts. Mode 0 then resets the count from
 * preferences. Other modes instead show ScreenRecorderOverlay.overlayView and set
 * ParentActivity.recordingActive.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Utils.NotificationReceiver;

import app.recorder.ScreenRecorderOverlay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class RecordingCountdown implements Runnable {
    public final Context context;
    public final TextView countdownView;
    /**
     * Shared mutable state: count, overlayView, windowManager, session and prefs are all read or
     * written here. Other code that changes count mid-countdown shifts when the recording starts.
     */
    public final NotificationReceiver receiver;
    public final int resultCode;
    public final int mode;

    public RecordingCountdown(NotificationReceiver receiver, TextView countdownView, int resultCode, Context context, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.countdownView = countdownView;
        this.resultCode = resultCode;
        this.context = context;
    }

    @Override
    public void run() {
        // Both branches run the same countdown. Mode only changes what happens after the session
        // starts.
        switch (mode) {
            case 0: {
                {
                    // The view shows the count before it is decremented. Starting from 3 it shows
                    // 3, 2, 1 and 0 over four runs, and recording starts in the fourth run once
                    // count reaches -1.
                    this.countdownView.setText(String.valueOf(this.receiver.count));
                    this.countdownView.setVisibility(View.VISIBLE);
                    Log.d("count", this.receiver.count + "");
                    this.receiver.count--;
                    if (this.receiver.count >= 0) {
                        // Reposts this same instance, so every tick runs the same branch with the
                        // same resultCode and context.
                        new Handler().postDelayed(this, 1000L);
                        return;
                    }
                    // The overlay is removed only while it is attached to a window, which the
                    // window token shows. Any exception is logged and recording still starts.
                    try {
                        if (this.receiver.overlayView != null && this.receiver.overlayView.getWindowToken() != null) {
                            this.receiver.windowManager.removeViewImmediate(this.receiver.overlayView);
                            this.receiver.overlayView = null;
                        }
                    } catch (Exception e) {
                        Log.d("Error", e.toString());
                    }
                    // The name is screenrecorder_ plus a local yyyyMMdd_HHmmss timestamp plus a
                    // random number from 0 to 999, so two captures started in the same second are
                    // unlikely to share a name.
                    String captureName = "screenrecorder_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + (new Random()).nextInt(1000);
                    // This only sets a path string: a screenrecorder folder inside the public
                    // Movies directory. This method does not create the folder.
                    this.receiver.session.outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/screenrecorder";
                    this.receiver.session.fileName = captureName;

                    // resultCode is passed to start together with the shared capture intent.
                    this.receiver.session.start(ParentActivity.captureIntent, this.resultCode);
                    // The "started" signal: the notification shows its recording layout again and
                    // the timer counts from 00:00.
                    this.context.sendBroadcast(new Intent("com.demo.screenrecorder.STOP").putExtra("stop", false));
                    Intent pausePlayIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                    pausePlayIntent.putExtra("pauseplay", true);
                    this.context.sendBroadcast(pausePlayIntent);
                    // Resets the start value for the next countdown, defaulting to 3 when no
                    // "count" preference exists. Without this line count would stay at -1.
                    this.receiver.count = this.receiver.prefs.getInt("count", 3);
                    return;
                }
            }
            default: {
                {
                    this.countdownView.setText(String.valueOf(this.receiver.count));
                    this.countdownView.setVisibility(View.VISIBLE);
                    Log.d("count", this.receiver.count + "");
                    this.receiver.count--;
                    if (this.receiver.count >= 0) {
                        // new Handler() binds to the calling thread's Looper, so run must execute
                        // on a Looper thread such as the main thread.
                        new Handler().postDelayed(this, 1000L);
                    }
                    else {
                        try {
                            if (this.receiver.overlayView != null && this.receiver.overlayView.getWindowToken() != null) {
                                this.receiver.windowManager.removeViewImmediate(this.receiver.overlayView);
                                this.receiver.overlayView = null;
                            }
                        } catch (Exception e) {
                            Log.d("Error", e.toString());
                        }
                        String captureName = "screenrecorder_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + (new Random()).nextInt(1000);
                        this.receiver.session.outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/screenrecorder";
                        this.receiver.session.fileName = captureName;
                        this.receiver.session.start(ParentActivity.captureIntent, this.resultCode);
                        // The static overlay view must already exist here. This branch shows it
                        // and sets the static recording flag before sending the same two
                        // broadcasts as mode 0.
                        ScreenRecorderOverlay.overlayView.setVisibility(View.VISIBLE);
                        ParentActivity.recordingActive = true;
                        this.context.sendBroadcast(new Intent("com.demo.screenrecorder.STOP").putExtra("stop", false));
                        Intent pausePlayIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                        pausePlayIntent.putExtra("pauseplay", true);
                        this.context.sendBroadcast(pausePlayIntent);
                    }
                }
            }
        }
    }
}
