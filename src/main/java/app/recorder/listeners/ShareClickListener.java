package app.recorder.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.demo.screenrecorder.Activity.ShareActivity;

import G.h_2;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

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
				File file1 = new File(path);
				// If the direct delete succeeds, rescan so the media index drops the file, then
				// close. Otherwise pathList is cleared first, so DeleteRequestListener asks about
				// this one file only.
				if (file1.delete())
				{
					MediaScannerConnection.scanFile((Context) activity, new String[]{file1.getAbsolutePath()}, null, null);
					activity.finish();
				}
				else
				{
					activity.pathList.clear();

					MediaScannerConnection.scanFile((Context) activity, new String[]{path}, null, new DeleteRequestListener(activity, 0));
				}

				break;

			default:
				Uri uri;
				File file = new File(path);

				Context context = this.activity;

				h_2 pathStrategy = FileProvider.a(context, context.getPackageName());

				String canonicalPath;

				try
				{
					// The canonical form resolves symlinks and "..", so the prefix test below sees
					// the real location. Both failures in this branch throw out of the click.
					canonicalPath = file.getCanonicalPath();
				}
				
				catch (IOException e)
				{
					throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
				}
	
				Map.Entry<String, File> pathEntry = null;

				for (Map.Entry<String, File> root : (Set<Map.Entry<String, File>>) pathStrategy.b.entrySet())
				{
					String rootPath = root.getValue().getPath();

					// The longest matching root wins. With roots /s and /s/m and the file
					// /s/m/v.mp4, /s/m is picked and the result is v.mp4. Matching is a plain
					// string prefix.
					if (canonicalPath.startsWith(rootPath) && (pathEntry == null || rootPath.length() > pathEntry.getValue().getPath().length()))
					{
						pathEntry = root;
					}
				}

				if (pathEntry == null)
				{
					throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
				}
	
				String basePath = pathEntry.getValue().getPath();

				String relativePath;

				// Skip one separator only when the root has no trailing slash. Base /s/m with file
				// /s/m/a/v.mp4 gives a/v.mp4.
				if (basePath.endsWith("/"))
				{
					relativePath = canonicalPath.substring(basePath.length());
				}

				else
				{
					relativePath = canonicalPath.substring(basePath.length() + 1);
				}

				// "/" stays unencoded so subfolders keep their structure.
				String encodedPath = Uri.encode(pathEntry.getKey()) + "/" + Uri.encode(relativePath, "/");

				uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();

				Intent share_intent = new Intent();
				share_intent.setAction(Intent.ACTION_SEND);
				share_intent.setType("video/mp4");
				share_intent.putExtra(Intent.EXTRA_STREAM, uri);
				Intent shareIntent = Intent.createChooser(share_intent, "Share video using");
				// Checked on the plain send intent. When nothing can take video/mp4, a message is
				// shown instead of the chooser.
				ComponentName resInfoList = share_intent.resolveActivity(context.getPackageManager());
				if (resInfoList != null)
					context.startActivity(shareIntent);

				else
					Toast.makeText(context, context.getString(2131886318), Toast.LENGTH_SHORT).show();
		}
	}
}
