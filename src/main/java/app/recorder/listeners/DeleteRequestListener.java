/*
 * Runs when a media scan finishes for a file that could not be deleted directly, and asks the user
 * to allow the deletion through the system delete dialog. The action code picks the owner: 0 is a
 * ShareActivity, 1 is a ShowImageActivity, and any other code is a VideoAdapter. In each case the
 * scanned content Uri is added to the owner's list, and the whole list goes into
 * MediaStore.createDeleteRequest. The request is launched only on Android 11 (R) and above; on
 * older versions the Uri is only collected.
 */
package app.recorder.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.Activity.ShowImageActivity;

import app.gallery.VideoAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class DeleteRequestListener implements MediaScannerConnection.OnScanCompletedListener
{
	public final int action;
	public final Object owner;

	public DeleteRequestListener(Object obj, int id)
	{
		action = id;
		owner = obj;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri)
	{
		switch(action)
		{
			case 0:
				ShareActivity activity = (ShareActivity) owner;

				// ShareClickListener clears this list before it scans, so a request normally holds
				// only the Uri added here.
				activity.pathList.add(uri);

				ArrayList<Uri> pathList = activity.pathList;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				{
					try
					{
						// The user's answer comes back to this activity's result handler with
						// request code 114; a failure to send is only logged.
						activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(), pathList).getIntentSender(), 114, null, 0, 0, 0);
					}

					catch (IntentSender.SendIntentException e)
					{
						e.printStackTrace();

						Log.d("TAG", "requestDeletePermission: " + e.getMessage());
					}
				}

				return;

			case 1:
				ShowImageActivity imageActivity = (ShowImageActivity) owner;

				imageActivity.imageList.add(uri);

				ArrayList<Uri> imageList = imageActivity.imageList;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				{
					try
					{
						// Same request for the image screen, which ImageActionListener clears
						// before it scans.
						imageActivity.startIntentSenderForResult(MediaStore.createDeleteRequest(imageActivity.getContentResolver(), imageList).getIntentSender(), 114, null, 0, 0, 0);
					}

					catch (IntentSender.SendIntentException e)
					{
						e.printStackTrace();

						Log.d("TAG", "requestDeletePermission: " + e.getMessage());
					}
				}

				break;

			default:
				VideoAdapter adapter = (VideoAdapter) owner;

				adapter.pendingDeletes.add(uri);

				ArrayList<Uri> pendingDeletes = adapter.pendingDeletes;

				Context context = adapter.context;

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
				{
					try
					{
						// The adapter's context supplies both the resolver and, when it is an
						// activity, the launcher for the request.
						PendingIntent deleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(), pendingDeletes);

						// If the context is neither an AppCompatActivity nor a FragmentActivity, no request is
						// launched.
						if (context instanceof androidx.appcompat.app.AppCompatActivity)
						{
							androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) context;

							appCompatActivity.startIntentSenderForResult(deleteRequest.getIntentSender(), 114, null, 0, 0, 0);
						}

						else if (context instanceof FragmentActivity)
						{
							FragmentActivity fragmentActivity = (FragmentActivity) context;

							fragmentActivity.startIntentSenderForResult(deleteRequest.getIntentSender(), 114, null, 0, 0, 0);
						}
					}

					catch (IntentSender.SendIntentException e)
					{
						e.printStackTrace();

						Log.d("TAG", "requestDeletePermission: " + e.getMessage());
					}
				}

				return;
		}
	}
}
