/*
 * Handles the delete (action 0) and share (any other action) buttons of ShowImageActivity for the
 * image at path. On Android 11 and above, delete first tries File.delete; if that fails it clears
 * imageList and scans the path, so DeleteRequestListener action 1 can ask the user to delete
 * through MediaStore. On older versions it deletes the MediaStore row whose _data equals the path,
 * then finishes.
 */
package app.recorder.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.demo.screenrecorder.Activity.ShowImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class ImageActionListener implements View.OnClickListener
{
	public final int action;
	public final ShowImageActivity activity;
	public final String path;

	public ImageActionListener(ShowImageActivity parent_activity, String image_path, int id)
	{
		action = id;
		activity = parent_activity;
		path = image_path;
	}

	@Override
	public final void onClick(View view)
	{
		switch(action)
		{
			case 0:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				{
					ShowImageActivity activity = this.activity;
					File imageFile = new File(path);
					if (imageFile.delete())
					{
						// Scanning the deleted path lets the media store drop its entry before the
						// screen closes.
						MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null, null);
						activity.finish();
					}
					else
					{
						activity.imageList.clear();
						MediaScannerConnection.scanFile(activity, new String[]{path}, null, new DeleteRequestListener(activity, 1));
					}
				}

				else
				{
					activity.getApplicationContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
					activity.finish();
				}

				break;

			default:
				File file = new File(path);
				if (file.exists())
				{
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
					// Shares a new MediaStore copy, titled with the current time, rather than the
					// file itself; nothing happens if the file is missing.
					Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Title" + System.currentTimeMillis(), null));

					activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("image/*"),"Share image using"));
				}
		}
	}
}
