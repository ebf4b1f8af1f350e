/*
 * Handles taps from the service notification, with one branch per intent action. "record" is
 * debounced to one accepted tap per ten seconds, then shows a centred countdown window over other
 * apps and posts a RecordingCountdown one second later with its text view, this receiver and the
 * result code. "pause", "resume" and "stop" act on the shared recorder session, then broadcast
 * PAUSE_PLAY or STOP within this package for ForegroundService's receivers. "exit" clears
 * notification 2 and stops ForegroundService.
 */
package com.demo.screenrecorder.Utils;

import config.RecordConfig;
import app.ui.RecordingCountdown;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;
import com.demo.screenrecorder.Services.ForegroundService;

public class NotificationReceiver extends BroadcastReceiver {

    public RecordConfig session;
    /**
     * Starts at 0, the point elapsedRealtime counts from, so the first tap is accepted unless it
     * comes within ten seconds of boot.
     */
    public static long lastRecordTime = 0;
    /**
     * Set on each accepted record tap to the new countdown window; this receiver is passed to
     * RecordingCountdown, so these fields travel with it.
     */
    public View overlayView;
    public WindowManager windowManager;
    public SharedPreferences prefs;
    /**
     * Countdown length read from preferences, 3 when none is stored.
     */
    public int count;
    @Override
    public void onReceive(Context context, Intent intent) {

        prefs = context.getSharedPreferences("AUDIO", Context.MODE_PRIVATE);
        session = ParentActivity.recorder;
        String action = intent.getAction();
        // 0 when the extra is missing; only the record branch uses it, passing it on to
        // RecordingCountdown.
        int resultCode = intent.getIntExtra("resultcode", 0);

            // "flashButton" is skipped outright, and an action that matches no branch below does
            // nothing.
            if (!"flashButton".equals(action)) {
                if ("record".equals(action)) {

                    count = prefs.getInt("count",3);


                    // elapsedRealtime is monotonic and counts sleep, so wall-clock changes cannot
                    // shorten the 10000 ms window. lastRecordTime is static: the system builds a
                    // new receiver object for every broadcast.
                    long currentTime = SystemClock.elapsedRealtime();
                    // Example: a tap accepted at 50000 ms blocks one at 57000 (gap 7000 < 10000).
                    // That rejected tap returns without updating lastRecordTime, so a tap at 61000
                    // (gap 11000) is accepted and restarts the window.
                    if ((currentTime - lastRecordTime) < 10 * 1000) {
// Less than 10 seconds from the last click, ignore this click
                        Log.d("check",""+(currentTime - lastRecordTime));
                        return;
                    }
                    lastRecordTime = SystemClock.elapsedRealtime();
                    Log.d("checkiii",""+lastRecordTime);

                    // Both branches build the same centred, non-focusable overlay and differ only
                    // in the last RecordingCountdown argument: 0 while a recording is active, 1
                    // otherwise.
                    if (ParentActivity.recordingActive) {

                        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        overlayView = inflater.inflate(R.layout.record_countdown, null);
                        TextView countdownTextView = overlayView.findViewById(R.id.tv_count);

                        // TYPE_APPLICATION_OVERLAY exists only from O on, and adding such a window
                        // requires the app's permission to draw over other apps.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                        // Set the gravity to CENTER to center it on the screen
                        params.gravity = Gravity.CENTER;
                        // Add the overlayView to the WindowManager
                        // with the params.
                        windowManager.addView(overlayView, params);
                        // onReceive runs on the main thread, so this Handler posts to the main
                        // looper; the countdown starts one second after the window appears.
                        Handler handler = new Handler();
                        handler.postDelayed(new RecordingCountdown(this, countdownTextView, resultCode, context, 0), 1000);
                    }

                   else if (!ParentActivity.recordingActive) {

                        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        overlayView = inflater.inflate(R.layout.record_countdown, null);
                        TextView countdownTextView = overlayView.findViewById(R.id.tv_count);
                        count  = prefs.getInt("count",3);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                        // Set the gravity to CENTER to center it on the screen
                        params.gravity = Gravity.CENTER;
                        // Add the overlayView to the WindowManager
                        // with the params.
                        windowManager.addView(overlayView, params);
                        Handler handler = new Handler();
                        handler.postDelayed(new RecordingCountdown(this, countdownTextView, resultCode, context, 1), 1000);
                    }
                }
                else if ("pause".equals(action)) {
                    // The session changes state first; the PAUSE_PLAY broadcast then reaches the
                    // receiver ForegroundService registers, with pauseplay false meaning paused.
                    session.pause();
                    Intent pauseIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                    // setPackage limits delivery to this app's own receivers.
                    pauseIntent.setPackage(context.getPackageName());
                    pauseIntent.putExtra("pauseplay", false);
                    context.sendBroadcast(pauseIntent);
                }
                else if ("resume".equals(action)) {
                    session.resume();
                    Intent resumeIntent = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
                    resumeIntent.setPackage(context.getPackageName());
                    resumeIntent.putExtra("pauseplay", true);
                    context.sendBroadcast(resumeIntent);
                }
                else if ("stop".equals(action)) {
                    session.stop();
                    Intent stopIntent = new Intent("com.demo.screenrecorder.STOP");
                    stopIntent.setPackage(context.getPackageName());
                    // stop is true here, unlike the false that ForegroundService.onCreate sends
                    // itself to show its first notification.
                    stopIntent.putExtra("stop", true);
                    context.sendBroadcast(stopIntent);
                }
                else if ("exit".equals(action)) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Id 2 is the id ForegroundService uses before O and the one
                    // DrawOverAppService always uses.
                    notificationManager.cancel(2);
                    context.stopService(new Intent(context, ForegroundService.class));
                }
            }


    }

}
