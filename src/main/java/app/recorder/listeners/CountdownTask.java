/*
 * Drives the countdown and then starts a screen capture, using the shared static
 * ParentActivity.countdown and the shared recorder. The last run moves the task to the back,
 * points the recorder at the Movies/screenrecorder folder, starts it, and announces the start by
 * broadcast. It then starts the face camera if it is enabled, starts ForegroundService unless one
 * is already running, marks recording active and resets the count for the next use.
 */
package app.recorder.listeners;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Services.CameraViewService;
import com.demo.screenrecorder.Services.ForegroundService;

import app.recorder.ScreenRecorderOverlay;

import config.RecordConfig;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Posts itself every 1000 ms, showing countdown and then decrementing it. Starting from 3 it
 * shows 3, 2, 1, 0. The fourth run takes the count to -1, starts recording and hides the text,
 * about 3 s after the first run.
 */
public final class CountdownTask implements Runnable {
	public final ParentActivity activity;
	public final Handler handler;
	public final String outputPath;
	public final Intent intent;
	/**
	 * The capture result and request codes; start uses the result code, and both codes go to
	 * ForegroundService as extras "2" and "1".
	 */
	public final int resultCode;
	public final int requestCode;

	public CountdownTask(ParentActivity activity, Handler handler, String outputPath,
								 Intent intent, int resultCode, int requestCode) {
		this.activity = activity;
		this.handler = handler;
		this.outputPath = outputPath;
		this.intent = intent;
		this.resultCode = resultCode;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		activity.binding.countdownText.setVisibility(View.VISIBLE);
		activity.binding.countdownText.setText(String.valueOf(ParentActivity.countdown));
		// The text is set before the decrement, so it shows the count this run started with.
		ParentActivity.countdown--;
		if (ParentActivity.countdown >= 0) {
			Log.d("run", ParentActivity.countdown + "");
			handler.postDelayed(this, 1000);
		} else {
			activity.moveTaskToBack(true);
			File recordingsDir = new File(
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
					"screenrecorder");
			if (!recordingsDir.exists())
				recordingsDir.mkdirs();
			// Set as a string to the same folder created above; the file name comes from
			// outputPath.
			ParentActivity.recorder.outputDir = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_MOVIES) + "/" + "screenrecorder";
			RecordConfig recorder = ParentActivity.recorder;
			recorder.fileName = outputPath;
			recorder.start(intent, resultCode);
			// The same "started" signal the overlay's record path sends: a running ForegroundService
			// shows the recording notification and counts the time again from 00:00.
			activity.sendBroadcast(new Intent("com.demo.screenrecorder.STOP").putExtra("stop", false));
			// Then "playing", as the notification's record path sends, so the first pause tap pauses.
			activity.sendBroadcast(new Intent("com.demo.screenrecorder.PAUSE_PLAY").putExtra("pauseplay", true));
			Log.d("run", ParentActivity.countdown + "");
			ParentActivity.captureIntent = intent;

			if (activity.faceCamEnabled) {
				Intent cameraIntent = new Intent(activity.getApplicationContext(),
						CameraViewService.class);
				ContextCompat.startForegroundService(activity, cameraIntent);
			}

			boolean isServiceRunning = false;
			ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
					Integer.MAX_VALUE)) {
				if (ForegroundService.class.getName().equals(
						service.service.getClassName())) {
					isServiceRunning = true;
					// recordingActive still holds its value from before this start, because it is
					// set to true only below; the overlay is shown only when it was false.
					if (!ParentActivity.recordingActive)
						ScreenRecorderOverlay.overlayView.setVisibility(View.VISIBLE);
					break;
				}
			}
			if (!isServiceRunning) {
				Intent serviceIntent = new Intent(activity.getApplicationContext(), ForegroundService.class);
				serviceIntent.putExtra("1", requestCode);
				serviceIntent.putExtra("2",resultCode);
				ContextCompat.startForegroundService(activity, serviceIntent);
			}
			ParentActivity.recordingActive = true;
			// Reset only after the count has gone below zero, from the "count" preference with a
			// default of 3, so the next countdown starts fresh.
			ParentActivity.countdown = activity.prefs.getInt("count", 3);
			activity.binding.countdownText.setVisibility(View.GONE);
		}
	}
}
