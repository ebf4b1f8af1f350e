/*
 * A single click handler shared by many buttons: the action code fixed at construction picks what
 * a click does, and manager and arg hold the objects that branch casts to. No type is checked
 * before a cast, so each action must be built with the types its branch expects, or the click
 * throws ClassCastException. The branches close dialogs and activities, open the share screen,
 * start an animation, and start, stop or flip the floating camera through CameraViewService and a
 * CameraOverlay.
 */
package app.recorder.listeners;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.Services.CameraViewService;

import app.gallery.ShareImageAdapter;
import model.ScreenshotItem;
import app.recorder.CameraOverlay;
import app.recorder.ScreenRecorderOverlay;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class ActionClickListener implements View.OnClickListener
{
	// 0 - dismiss dialog, finish & exit process
	// 1 - open share activity
	// 2 - start animation
	// 3 - stop camera service & remove overlay; with a Dialog only: dismiss it
	// 4, 5, 6 - with an Activity: back
	// 7, 9 - a fragment's back: its activity's back
	// 8 - dismiss dialog
	// 12 - flip camera
	// other - start camera service if not running

	public final int action;
	/**
	 * The object the branch casts to: a Dialog, ScreenshotItem, ImageView, CameraViewService or
	 * Context; null when built with the two-argument constructor.
	 */
	public final Object arg;
	/**
	 * The branch's main object: an activity, ShareImageAdapter, Animation, Dialog, CameraOverlay,
	 * Fragment or ScreenRecorderOverlay.
	 */
	public final Object manager;

	public ActionClickListener(Object obj, int id, Object arg2)
	{
		action = id;
		manager = obj;
		arg = arg2;
	}

	public ActionClickListener(Object obj, int id)
	{
		this(obj, id, null);
	}

	/**
	 * Fixed to action 2, with the view in arg and the animation in manager, the slots case 2 reads
	 * them from.
	 */
	public ActionClickListener(ImageView view, Animation zoomIn) {
		action = 2;
		arg = view;
		manager = zoomIn;
	}

	@Override
	public final void onClick(View view)
	{
		switch(action)
		{
			case 0:
				((Dialog) arg).dismiss();
				((ParentActivity) manager).finish();
				// Ends the process, so the break after it is never reached.
				System.exit(0);
				break;

			case 1:
				view.getContext().startActivity(
						new Intent(((ShareImageAdapter) manager).context, ShareActivity.class)
								.putExtra("path", ((ScreenshotItem) arg).paths.get(0))
								.putExtra("name", "editfrag"));
				break;

			case 2:
				((ImageView) arg).startAnimation((Animation) manager);
				break;

			case 3:
				if (manager instanceof Dialog) {
					((Dialog) manager).dismiss();
					break;
				}
				Context cameraService = (CameraViewService) arg;
				CameraOverlay cameraOverlay = (CameraOverlay) manager;
				// An exception in any of these teardown steps is only logged; the camera view is
				// still hidden and closed below.
				try {
					cameraService.stopService(new Intent(cameraService, CameraViewService.class));
					((WindowManager) cameraService.getSystemService(Context.WINDOW_SERVICE)).removeView(cameraOverlay.floatingView);
					cameraOverlay.floatingView.invalidate();
					((ViewGroup) cameraOverlay.floatingView.getParent()).removeAllViews();
					cameraOverlay.cameraView.close();
				} catch (Exception e) {
					Log.d("Error2", e.toString());
				}
				cameraOverlay.cameraView.setVisibility(View.GONE);
				cameraOverlay.cameraView.close();
			  break;

			case 7:
			case 9:
				((Fragment) manager).requireActivity().onBackPressed();
				break;

			case 8:
				((Dialog) manager).dismiss();
				break;

			case 12:
				((CameraOverlay) manager).cameraView.toggleFacing();
				break;

			case 4:
			case 5:
			case 6:
				if (manager instanceof Activity) {
					((Activity) manager).onBackPressed();
					break;
				}
				// The overlay's face-cam button (4) goes on to the default branch.
			default:
				boolean isServiceRunning = false;
				ActivityManager activityManager = (ActivityManager) ((ScreenRecorderOverlay) manager).
						context.
						getSystemService(Context.ACTIVITY_SERVICE);
				// Matches CameraViewService by class name among the running services, so the
				// service is started only when none is found.
				for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
					if (CameraViewService.class.getName().equals(service.service.getClassName())) {
						isServiceRunning = true;
						break;
					}
				}
				if (!isServiceRunning)
					ContextCompat.startForegroundService((Context) arg,
									 new Intent((Context) arg, CameraViewService.class));
		}
	}
}
