/*
 * A Runnable that shows one of two fixed TrimActivity toasts: action 0 shows a short one about a
 * trim that is too small, and any other action shows a long one saying the unchanged video was not
 * saved.
 */
package app.recorder.listeners;

import android.widget.Toast;

import com.demo.screenrecorder.Activity.TrimActivity;

public final class TrimToastTask implements Runnable
{
	public final int action;
	public final TrimActivity activity;

	public TrimToastTask(TrimActivity parent_activity, int id)
	{
		action = id;
		activity = parent_activity;
	}

	@Override
	public final void run()
	{
		switch(action)
		{
			case 0:
				Toast.makeText(activity, "Trimmed video is very small", Toast.LENGTH_SHORT).show();
				return;

			default:
				Toast.makeText(activity, "Not saved, Video is same as original", Toast.LENGTH_LONG).show();
		}
	}
}
