/*
 * Handles ShareActivity's delete (action 0) and share (any other action) buttons for the video at
 * path. Delete finishes the activity when File.delete succeeds, after a scan that lets the media
 * store drop the file; otherwise it clears pathList and scans, so DeleteRequestListener action 0
 * asks the user through a MediaStore delete request. Share wraps the file in a FileProvider Uri,
 * using the package name as authority, and offers it as video/mp4 through a chooser.
 */
package app.recorder.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.R;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener
{
	public final int action;
	public final ShareActivity activity;
	public final String path;

	public ShareClickListener(ShareActivity parent_activity, String video_path, int id)
	{
		action = id;
		activity = parent_activity;
		path = video_path;
	}

	@Override
	public final void onClick(View view)
	{
		switch(action)
		{
			case 0:
				ShareActivity activity = this.activity;
				File videoFile = new File(path);
				if (videoFile.delete())
				{
					MediaScannerConnection.scanFile(activity, new String[]{videoFile.getAbsolutePath()}, null, null);
					activity.finish();
				}
				else
				{
					activity.pathList.clear();

					MediaScannerConnection.scanFile(activity, new String[]{path}, null, new DeleteRequestListener(activity, 0));
				}

				break;

			default:
				Uri uri;
				File file = new File(path);

				Context context = this.activity;

				uri = FileProvider.getUriForFile(context, context.getPackageName(), file);

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("video/mp4");
				sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
				Intent chooser = Intent.createChooser(sendIntent, "Share video using");
				// Resolves the plain send intent rather than the chooser, and shows a toast when
				// no app accepts it.
				if (sendIntent.resolveActivity(context.getPackageManager()) != null)
					context.startActivity(chooser);

				else
					Toast.makeText(context, context.getString(R.string.no_app_to_share), Toast.LENGTH_SHORT).show();
		}
	}
}
