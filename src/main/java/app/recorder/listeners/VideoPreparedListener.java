/*
 * Once ShareActivity's video is prepared, registers a size listener that attaches the playback
 * controls when the video size is known.
 */
package app.recorder.listeners;

import android.media.MediaPlayer;

import com.demo.screenrecorder.Activity.ShareActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
	public final ShareActivity activity;

	public VideoPreparedListener(ShareActivity parent_activity)
	{
		activity = parent_activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp)
	{
		mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
	}
}
