/*
 * Keeps a foreground service alive so that a ScreenRecorderOverlay can be shown over other apps.
 * onCreate copies the shared recorder session from ParentActivity and enters the foreground under
 * notification id 2, then repeats that call with a bare notification on the same channel. Each
 * onStartCommand reads two integer extras, creates a fresh ScreenRecorderOverlay with them and
 * asks it to reattach its view.
 */
package com.demo.screenrecorder.Services;

import androidx.core.app.NotificationCompat;

import receivers.ReceiverCompat;

import foreground.ServiceCompat;

import config.RecordConfig;
import app.recorder.ScreenRecorderOverlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.demo.screenrecorder.Activity.ParentActivity;

public class DrawOverAppService extends Service {
    public RecordConfig session;
    public int requestCode;
    public int resultCode;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Copies the reference at creation time; if ParentActivity.recorder is later set to
        // another object, this service keeps the old one.
        session = ParentActivity.recorder;


        // Before O there are no channels, so the else branch enters the foreground with an empty
        // Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {

            NotificationChannel channel = ReceiverCompat.createChannel();
            NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "example.permanence");
                builder.setAutoCancel(false);
                builder.setOngoing(true);
                builder.setPriority(3);
                builder.setCategory("service");
                startForeground(2, builder.build());
            }
            else
            {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "example.permanence");
                builder.setAutoCancel(false);
                builder.setOngoing(true);
                builder.setPriority(3);
                builder.setCategory("service");
                ServiceCompat.startOverlayForeground(this, builder.build());
            }
        }
        else
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(2, new Notification());
            } else {
                ServiceCompat.startOverlayForeground(this, new Notification());
            }
        }
        Log.d("draw", "1");

        // From O on a notification needs its channel, so this one names it too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            // Same id 2 as above, so this replaces the notification just posted instead of adding
            // a second one.
            this.startForeground(2, new NotificationCompat.Builder(this, "example.permanence").build());
        }
        else
        {
            ServiceCompat.startOverlayForeground(this, new NotificationCompat.Builder(this, "example.permanence").build());
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Missing extras default to 0, as on a restart by the system with no intent. Both values go
        // unchanged to ScreenRecorderOverlay as its third and fourth arguments.
        requestCode = intent == null ? 0 : intent.getIntExtra("1",0);
        resultCode = intent == null ? 0 : intent.getIntExtra("2",0);
        Log.d("tag",""+(requestCode+resultCode));

        // A new overlay object is built on every start command, including repeated starts of a
        // service that is already running.
        ScreenRecorderOverlay screenRecorderOverlay= new ScreenRecorderOverlay(this, session,requestCode,resultCode);
        screenRecorderOverlay.reattachView();

        // The base class returns START_STICKY, so after the process is killed the system may
        // restart the service and call this with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }


}
