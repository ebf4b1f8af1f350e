/*
 * On each video size change, builds a new MediaController for ShareActivity's videoView, anchors
 * it to that view and adds 30 pixels of bottom padding; it reaches the activity through the
 * prepared listener that created it.
 */
package app.recorder.listeners;

import android.media.MediaPlayer;
import android.widget.MediaController;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener
{
	public final VideoPreparedListener preparedListener;

	public VideoSizeListener(VideoPreparedListener obj)
	{
		preparedListener = obj;
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mPlayer, int width, int height)
	{
		MediaController mediaController = new MediaController(preparedListener.activity);
		preparedListener.activity.binding.videoView.setMediaController(mediaController);
		mediaController.setAnchorView(preparedListener.activity.binding.videoView);
		mediaController.setPadding(0, 0, 0, 30);
	}
}
