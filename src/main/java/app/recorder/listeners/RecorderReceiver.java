/*
 * Receives ParentActivity's recorder broadcasts, with the action code picking which one this
 * instance handles. Action 0 takes pauseplay (default true) as the new playing state, saves it as
 * pplay, and pauses or resumes the shared recorder with the matching button icon. Action 1 reads
 * stop (default false) into stopped and, on a stop, sets playing to false. Any other action hands
 * timerText to a TaskRunner on the UI thread.
 */
package app.recorder.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import ads.TaskRunner;

public final class RecorderReceiver extends BroadcastReceiver
{
	public final int action;
	public final ParentActivity activity;

	public RecorderReceiver(ParentActivity parent_activity, int id)
	{
		action = id;
		activity = parent_activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		switch(action)
		{
			case 0:
				activity.playing = intent.getBooleanExtra("pauseplay", true);
				activity.editor.putBoolean("pplay", activity.playing).apply();
				if (!activity.playing) {
					activity.binding.pausePlayButton.setImageResource(R.drawable.play);
					ParentActivity.recorder.pause();
				} else {
					activity.binding.pausePlayButton.setImageResource(R.drawable.pause);
					ParentActivity.recorder.resume();
				}
				break;

			case 1:
				activity.stopped = intent.getBooleanExtra("stop", false);
				Log.d("stop", activity.stopped + "");
				if (activity.stopped) {
					Log.d("recording", "not recordingg");
					// Stopped here or outside (notification, overlay): the play icon, as the main stop shows.
					activity.playing = false;
					activity.editor.putBoolean("pplay", false).apply();
					activity.binding.pausePlayButton.setImageResource(R.drawable.play);
				}
				Log.d("isworkingparent", activity.stopped + "");
				break;
			default:
				// TaskRunner action 16 gets this receiver and the timer text; runOnUiThread runs
				// it on the main thread.
				activity.runOnUiThread(new TaskRunner(16, this, intent.getStringExtra("timerText"), false));
		}
	}
}
