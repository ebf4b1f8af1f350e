/*
 * Runs the recording's foreground service and its custom notification, and turns elapsed recording
 * time into timer text for the rest of the app. From O on, onCreate registers two
 * TimerControlReceivers for the STOP and PAUSE_PLAY broadcasts that NotificationReceiver sends,
 * then shows the first notification through the stop receiver. updateNotification rebuilds
 * notification id 1 from the shared builder, choosing the idle or recording layout from the
 * stopped and recording flags, and wires its buttons through createActionIntent.
 * publishTimerUpdate formats a millisecond count, stores it and broadcasts it; onDestroy cancels
 * the timer, removes the overlay and unregisters the receivers.
 */
package com.demo.screenrecorder.Services;

import androidx.core.app.NotificationCompat;

import receivers.ReceiverCompat;

import foreground.ServiceCompat;

import config.RecordConfig;
import app.recorder.ScreenRecorderOverlay;
import app.timer.TimerControlReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;
import com.demo.screenrecorder.Utils.NotificationReceiver;

public class ForegroundService extends Service {
    public boolean paused = false;
    public RecordConfig session;
    public int resultCode;
    public int requestCode;
    /**
     * Created with the service and given a reference to it; onCreate registers it for PAUSE_PLAY
     * and onDestroy unregisters it.
     */
    public final TimerControlReceiver pauseResumeReceiver = new TimerControlReceiver(this,0);
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews recordingRemoteViews;
    /**
     * Static, so the idle layout built last is held at class level rather than by one service
     * instance.
     */
    public static RemoteViews mainRemoteViews;
    public final TimerControlReceiver stopReceiver = new TimerControlReceiver(this,1);
    public boolean recording;
    public CountDownTimer timer;
    public long startTime = 0L;

    public long pausedTime = 0L;

    /**
     * Holds the last "mm:ss" text produced by publishTimerUpdate.
     */
    public String timerText;


    /**
     * Editor on the private "AUDIO" preferences, the same file NotificationReceiver reads its
     * countdown length from.
     */
    public SharedPreferences.Editor prefsEditor;

    public boolean stopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();



        session = ParentActivity.recorder;
        NotificationChannel channel;
        NotificationManager nm;

        SharedPreferences sharedPreferences = getSharedPreferences("AUDIO", MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        // From O on, this branch prepares the channel, builder and receivers, then enters the
        // foreground through updateNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel=ReceiverCompat.createChannel();
            nm = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
            // Created only here, from O on, and reused by every updateNotification call; both of
            // its branches set the same builder fields again, so none keeps a value from an
            // earlier layout.
            this.notificationBuilder = new NotificationCompat.Builder(this, "example.permanence");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverCompat.registerPrivateReceiver(this, stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
                ReceiverCompat.registerPrivateReceiver(this, pauseResumeReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            } else {
                registerReceiver(stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
                registerReceiver(pauseResumeReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            }
            // A recording has just started: show its notification (id 1) with "pause" and count
            // from 00:00, as a STOP broadcast with stop=false does.
            recording = true;
            stopReceiver.onReceive(this, new Intent("com.demo.screenrecorder.STOP").putExtra("stop", false));


        }
        else
        {
            // Before O no receivers are registered and no builder exists; the service only enters
            // the foreground under id 2 with an empty notification.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                this.startForeground(2, new Notification());
            } else {
                ServiceCompat.startPlaceholderForeground(this, new Notification());
            }
        }
        Log.d("service", "1");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extra "2" becomes resultCode, which createActionIntent forwards as the "resultcode"
        // extra. Missing extras become 0, as on a restart by the system with no intent.
        requestCode = intent == null ? 0 : intent.getIntExtra("1",0);
        resultCode = intent == null ? 0 : intent.getIntExtra("2",0);
        Log.d("tag",""+(requestCode+resultCode));
        // Unlike DrawOverAppService, this passes the application context to the overlay rather
        // than the service itself.
        ScreenRecorderOverlay screenRecorderOverlay= new ScreenRecorderOverlay(getApplicationContext(), session,requestCode,resultCode);
        screenRecorderOverlay.reattachView();


        // START_STICKY from the base class is why the null intent is handled above.
        return super.onStartCommand(intent, flags, startId);

    }
    // update notification and set the layout according to relevant usage
    public void updateNotification() {
        // Idle layout, used once stopped is set: home opens ParentActivity, while record and exit
        // go to NotificationReceiver.
        if (stopped) {
            mainRemoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_idle);
            mainRemoteViews.setOnClickPendingIntent(R.id.home, this.createActionIntent("home"));
            mainRemoteViews.setOnClickPendingIntent(R.id.record, this.createActionIntent("record"));
            mainRemoteViews.setOnClickPendingIntent(R.id.exit, this.createActionIntent("exit"));
            NotificationCompat.Builder builder = this.notificationBuilder;
            builder.setOngoing(true);
            builder.setContentTitle(this.getString(R.string.app_name));
            builder.setContentText(this.getString(R.string.notification_text));
            builder.setSmallIcon(R.drawable.notification_icon);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setPriority(3);
            builder.setCategory("service");
            builder.setCustomContentView(mainRemoteViews);
            Notification notification = builder.build();
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            {
                // startForeground with the same id 1 replaces the visible notification in place,
                // which is how each layout or button change is shown.
                startForeground(1, notification);
            } else
            {
                ServiceCompat.startTimerForeground(this, notification);
            }
        }
        else {
            // A fresh RemoteViews is built each time, so no button state carries over from the
            // previous notification.
            this.recordingRemoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_recording);
            this.recordingRemoteViews.setOnClickPendingIntent(R.id.stop, this.createActionIntent("stop"));
            this.recordingRemoteViews.setOnClickPendingIntent(R.id.tool, this.createActionIntent("tool"));
            // The record button doubles as pause and resume: while recording it shows the pause
            // icon and sends "pause", otherwise the resume icon and "resume". NotificationReceiver
            // answers both by broadcasting PAUSE_PLAY.
            if (recording) {
                this.recordingRemoteViews.setImageViewResource(R.id.pause_icon, R.drawable.pause);
                this.recordingRemoteViews.setOnClickPendingIntent(R.id.record, this.createActionIntent("pause"));
            }
            else {
                this.recordingRemoteViews.setOnClickPendingIntent(R.id.record, this.createActionIntent("resume"));
                this.recordingRemoteViews.setImageViewResource(R.id.pause_icon, R.drawable.resume);
            }

            NotificationCompat.Builder builder = this.notificationBuilder;
            builder.setOngoing(true);
            builder.setContentTitle(this.getString(R.string.app_name));
            builder.setContentText(this.getString(R.string.notification_text));
            builder.setSmallIcon(R.drawable.notification_icon);
            builder.setPriority(3);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setCategory("service");
            builder.setCustomContentView(this.recordingRemoteViews);

            Notification notification = builder.build();

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(1, notification);

            } else {
                ServiceCompat.startTimerForeground(this, notification);
            }
        }
    }

    public void publishTimerUpdate(long elapsedMillis) {
        // Integer division drops the millisecond remainder: 125400 ms gives 125 s and "02:05".
        // Minutes are not folded into hours, so 6000000 ms gives "100:00".
        long totalSeconds = elapsedMillis / 1000;
        String formattedTime = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        timerText = formattedTime;
        Log.d("tan", "" + formattedTime);

        // apply writes to disk asynchronously, keeping file I/O off the calling thread; the key
        // always holds the last value shown.
        prefsEditor.putString("last_timer_value", timerText);
        prefsEditor.apply();
        // Listeners elsewhere pick the text up through this action's "timerText" extra.
        Intent intent = new Intent("com.demo.screenrecorder.TIMER_UPDATE_ACTION");
        intent.putExtra("timerText", formattedTime);
        Log.d("timer", "" + formattedTime);
        sendBroadcast(intent);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks and also the scheduled onFinish, so onFinish is called
        // directly to run its end-of-timer work once.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        // The floating overlay that onStartCommand added goes with the service.
        if (ScreenRecorderOverlay.overlayView != null && ScreenRecorderOverlay.overlayView.getWindowToken() != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeViewImmediate(ScreenRecorderOverlay.overlayView);
        }
        // onCreate registers the receivers from O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(stopReceiver);
            unregisterReceiver(pauseResumeReceiver);
        }
    }

    /**
     * Every PendingIntent here uses request code 0 and stays distinct only through its action.
     * Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT gives an existing one
     * the current resultcode.
     */
    public PendingIntent createActionIntent(String action) {
        Intent intent;
        PendingIntent pendingIntent;

        // Only "home" opens ParentActivity; every other action becomes a broadcast to
        // NotificationReceiver, which switches on the intent action and reads the resultcode
        // extra.
        if (action.equals("home")) {
            intent = new Intent(this, ParentActivity.class);
            intent.setAction(action);
            Log.d("present","start");
            // The activity intent carries no extras, so it needs no FLAG_UPDATE_CURRENT.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        else if (action.equals("record")) {
            intent = new Intent(this, NotificationReceiver.class).putExtra("resultcode", resultCode);
            intent.setAction(action);
            // Not one-shot: NotificationReceiver ignores a repeat within 10 s, and a later tap records again.
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {

            intent = new Intent(this, NotificationReceiver.class).putExtra("resultcode", resultCode);
            intent.setAction(action);
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

}
