/*
 * Runs a foreground service that floats a live camera preview over other apps. onCreate first puts
 * the service in the foreground under notification id 3. It then builds a CameraOverlay holding
 * the window parameters, inflated view, CameraView and WindowManager, and wires the flip button,
 * the clear button and camera touches to listeners that share that overlay. Last, it opens the
 * camera and adds the view as a window, and onDestroy undoes those two steps.
 */
package com.demo.screenrecorder.Services;

import androidx.core.app.NotificationCompat;

import receivers.ReceiverCompat;

import foreground.ServiceCompat;

import app.recorder.listeners.ActionClickListener;
import touch.TouchListener;
import app.recorder.CameraOverlay;
import utils.ViewSizer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.demo.screenrecorder.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * The overlay is public and the same object is handed to every listener, so they and this service
 * work on one shared preview state.
 */
public class CameraViewService extends Service {
    public CameraOverlay overlay;

    @Override
    public IBinder onBind(Intent intent) {
        // Only starting is supported; a bind request ends in this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // From O on a notification must name a channel, so the channel is created first; from
        // TIRAMISU on, entering the foreground goes through ServiceCompat instead of
        // startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = ReceiverCompat.createChannel();
            nm.createNotificationChannel(channel);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "example.permanence");
                builder.setOngoing(true);
                builder.setAutoCancel(false);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setCategory("service");
                startForeground(3, builder.build());
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "example.permanence");
                builder.setOngoing(true);
                builder.setAutoCancel(false);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setCategory("service");
                ServiceCompat.startFaceCamForeground(this, builder.build());
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(3, new Notification());
        } else {
            ServiceCompat.startFaceCamForeground(this, new Notification());
        }

        Log.d("draw", "1");
        // Floating camera preview shown over other apps
        overlay = new CameraOverlay();
                overlay.active = true;
                overlay.mirrored = false;
                overlay.context = this;

                // TYPE_APPLICATION_OVERLAY does not exist before O; there the window is a TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    overlay.layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                } else {
                    overlay.layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }

                // Inflated with a null parent because the view becomes the root of its own window,
                // not a child of any layout.
                View floatingView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overlay, null);
                overlay.floatingView = floatingView;
                CameraView cameraView = floatingView.findViewById(R.id.cameraView);
                overlay.cameraView = cameraView;
                ImageView clearButton = floatingView.findViewById(R.id.clearButton);
                ImageView flipButton = floatingView.findViewById(R.id.btn_flipCamera);
                ViewSizer.init(this);
                ViewSizer.setSize(flipButton, 64, 64);
                ViewSizer.setSize(clearButton, 60, 60);
                // A service has no lifecycle owner for CameraView to follow, so the preview is
                // opened by hand here and closed in onDestroy.
                cameraView.open();
                flipButton.setOnClickListener(new ActionClickListener(overlay, 12));
                // The clear button's listener also receives this service, unlike the flip
                // button's.
                clearButton.setOnClickListener(new ActionClickListener(overlay, 3, this));
                cameraView.setOnTouchListener(new TouchListener(overlay, 2));
                overlay.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                try {
                    // The view is added only while it has no window and no parent, since adding
                    // the same view twice throws. Any failure, such as being refused drawing over
                    // other apps, is logged and leaves the service running without a visible
                    // preview.
                    if (floatingView.getWindowToken() == null && floatingView.getParent() == null) {
                        overlay.windowManager.addView(floatingView, overlay.layoutParams);
                    }
                } catch (Exception e) {
                    Log.d("Error1", e.toString());
                }
            }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // However the service is stopped, the camera is closed and its window goes with it.
        overlay.cameraView.close();
        // The window token exists only after addView succeeded, and removeView on a view that was
        // never added throws, so this check covers a failed or skipped add.
        if (overlay.floatingView.getWindowToken() != null) {
            overlay.windowManager.removeView(overlay.floatingView);
        }
    }
}
