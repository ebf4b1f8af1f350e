/*
 * Handles ParentActivity's bottom tabs and recording controls, with the action code picking the
 * button. The tab actions (0, 1, 2, 7 and the default) set every tab background, replace the
 * fragment in fragment_container unless selectedTab already names that screen, and then call
 * NavigationHelper.onNavigate. Action 3 opens the app's store page, 4 asks for recording
 * permissions, 5 stops recording and 6 toggles pause. Stop and pause state reach other parts of
 * the app through the STOP and PAUSE_PLAY broadcasts, which RecorderReceiver handles.
 */
package app.recorder.listeners;

import app.merge.AudioSettingsFragment;
import app.merge.GalleryFragment;
import app.merge.MergeListFragment;
import app.merge.RecordingsFragment;
import app.merge.SettingsFragment;
import app.util.NavigationHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import androidx.core.app.ActivityCompat;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class MenuClickListener implements View.OnClickListener
{
	/**
	 * Picks the button: 0 settings, 1 merge, 2 audio, 3 store page, 4 permissions, 5 stop, 6 pause
	 * or resume, 7 recordings, and any other value the gallery.
	 */
	public final int action;
	public final ParentActivity activity;

	public MenuClickListener(ParentActivity parent_activity, int id)
	{
		action = id;
		activity = parent_activity;
	}

	@Override
	public final void onClick(View view)
	{
		switch (action)
		{
			case 0:
				// Settings has none of these four tabs, so all of them are set to off.
				activity.binding.recordingsTab.setBackgroundResource(R.drawable.tab_videos_off);
				activity.binding.galleryTab.setBackgroundResource(R.drawable.tab_gallery_off);
				activity.binding.mergeTab.setBackgroundResource(R.drawable.tab_edit_off);
				activity.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_off);

				// selectedTab values set here are 1 settings, 2 recordings, 3 gallery, 4 merge and 5
				// audio. They differ from the action ids. Tapping the tab already shown does not
				// build a new fragment.
				if(activity.selectedTab != 1)
				{
					// replace drops whatever fragment fills fragment_container, and commit
					// schedules the swap rather than running it at once.
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					FragmentTransaction transaction =
							fragmentManager.beginTransaction();
					transaction.replace(R.id.fragment_container,
							new SettingsFragment(), null);
					transaction.commit();
					activity.selectedTab = 1;

				}

				// Runs on every tap, including a tap on the tab already shown.
				NavigationHelper.onNavigate(activity);
				break;
			
			case 1:
				activity.binding.recordingsTab.setBackgroundResource(R.drawable.tab_videos_off);
				activity.binding.galleryTab.setBackgroundResource(R.drawable.tab_gallery_off);
				activity.binding.mergeTab.setBackgroundResource(R.drawable.tab_edit_on);
				activity.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_off);
				
				if (activity.selectedTab != 4)
				{
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					FragmentTransaction transaction =
							fragmentManager.beginTransaction();
					transaction.replace(R.id.fragment_container,
							new MergeListFragment(), null);
					transaction.commit();
					activity.selectedTab = 4;
				}
				
				NavigationHelper.onNavigate(activity);
				break;

			case 2:
				activity.binding.recordingsTab.setBackgroundResource(R.drawable.tab_videos_off);
				activity.binding.galleryTab.setBackgroundResource(R.drawable.tab_gallery_off);
				activity.binding.mergeTab.setBackgroundResource(R.drawable.tab_edit_off);
				activity.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_on);
				
				if (activity.selectedTab != 5)
				{
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					FragmentTransaction transaction =
							fragmentManager.beginTransaction();
					transaction.replace(R.id.fragment_container,
							new AudioSettingsFragment(), null);
					transaction.commit();
					activity.selectedTab = 5;
				}

				NavigationHelper.onNavigate(activity);
				break;
				
			case 3:
				Context context = activity;
				String pkg = context.getPackageName();
				Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
				context.startActivity(intent);
				break;

			case 4:
				// Permissions are asked only while recorder.isRecording() is false. Otherwise a message is
				// shown instead.
				if (ParentActivity.recorder.isRecording())
					Toast.makeText(activity, activity.getString(R.string.already_recording), Toast.LENGTH_SHORT).show();
				 else {
					// From Android 13, READ_MEDIA_IMAGES takes the place of
					// WRITE_EXTERNAL_STORAGE, and the request codes 1234 and 1233 let the result
					// tell which set was asked.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO,
							Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA,
							Manifest.permission.POST_NOTIFICATIONS},1234);
					} else {
						ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
							Manifest.permission.POST_NOTIFICATIONS},1233);
						
					}
				}
				break;

			case 5:
				// Acts only when recorder.isRecording() is true. The STOP broadcast carries stop=true, which
				// RecorderReceiver case 1 reads into stopped.
				if (ParentActivity.recorder.isRecording())
					if (ParentActivity.recorder.paused) {
						ParentActivity.recorder.stop();
						activity.binding.pausePlayButton.setImageResource(R.drawable.play);
						Intent i = new Intent("com.demo.screenrecorder.STOP");
						i.putExtra("stop",true);
						activity.sendBroadcast(i);
					} else {
						ParentActivity.recorder.stop();
						activity.binding.pausePlayButton.setImageResource(R.drawable.play);
						Intent i = new Intent("com.demo.screenrecorder.STOP");
						i.putExtra("stop",true);
						activity.sendBroadcast(i);
					}
				break;

			case 6:
				if (!ParentActivity.recorder.isRecording()) {
					// Pause and resume need an active recording; otherwise only a toast is shown.
					Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.recorder_off), Toast.LENGTH_SHORT).show();
				} else {
					// playing picks the direction and is not changed here; the PAUSE_PLAY value
					// sent is the new state, false after pause and true after resume, which
					// RecorderReceiver action 0 reads back into playing and the pplay preference.
					if (activity.playing) {
						activity.binding.pausePlayButton.setImageResource(R.drawable.play);
						ParentActivity.recorder.pause();
						Intent i = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
						i.putExtra("pauseplay",false);
						activity.sendBroadcast(i);
					} else {
						activity.binding.pausePlayButton.setImageResource(R.drawable.pause);
						ParentActivity.recorder.resume();
						Intent i = new Intent("com.demo.screenrecorder.PAUSE_PLAY");
						i.putExtra("pauseplay",true);
						activity.sendBroadcast(i);
					}
				}
				break;

			case 7:
				activity.binding.recordingsTab.setBackgroundResource(R.drawable.tab_videos_on);
				activity.binding.galleryTab.setBackgroundResource(R.drawable.tab_gallery_off);
				activity.binding.mergeTab.setBackgroundResource(R.drawable.tab_edit_off);
				activity.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_off);

				if (activity.selectedTab != 2) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.replace(R.id.fragment_container, new RecordingsFragment(), null);
					transaction.commit();
					activity.selectedTab = 2;
				}

				NavigationHelper.onNavigate(activity);
				break;

			// Any action id not matched above opens the gallery, recorded as selectedTab 3.
			default:
				activity.binding.recordingsTab.setBackgroundResource(R.drawable.tab_videos_off);
				activity.binding.galleryTab.setBackgroundResource(R.drawable.tab_gallery_on);
				activity.binding.mergeTab.setBackgroundResource(R.drawable.tab_edit_off);
				activity.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_off);

				if (activity.selectedTab != 3) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.replace(R.id.fragment_container, new GalleryFragment(), null);
					transaction.commit();
					activity.selectedTab = 3;
				}

				NavigationHelper.onNavigate(activity);
		}	
	}
}
