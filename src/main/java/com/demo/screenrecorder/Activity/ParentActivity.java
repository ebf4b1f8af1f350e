/*
 * Runs the recorder's home screen: onCreate builds and sizes the views, places SettingsFragment in
 * the fragment container, restores saved state from preferences, registers three RecorderReceiver
 * instances and gives every button its own MenuClickListener code. When requested permissions come
 * back granted, onRequestPermissionsResult asks for overlay access and then opens the system
 * screen-capture prompt with request code 1000. onActivityResult takes that grant, builds a unique
 * file name and posts a CountdownTask one second later. The receivers registered in onCreate are
 * all unregistered in onDestroy, and the back key opens an exit dialog instead of closing.
 */
package com.demo.screenrecorder.Activity;

import app.recorder.listeners.ActionClickListener;

import config.RecordConfig;

import ads.TaskRunner;

import androidx.core.app.ActivityCompat;

import androidx.databinding.DataBindingUtil;

import app.recorder.listeners.CountdownTask;
import app.recorder.listeners.MenuClickListener;
import app.recorder.listeners.RecorderReceiver;

import receivers.ReceiverCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.screenrecorder.R;

import app.ui.LocalizedActivity;

import app.merge.SettingsFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import databinding.ParentBinding;

import helpers.ToolbarHelper;

import utils.ViewSizer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Main screen. It wires the record controls, restores the saved timer text and pause icon, and
 * listens for pause/play, timer and stop broadcasts. The static fields outlive this instance, and
 * each onCreate replaces recorder and countdown.
 */
public class ParentActivity extends LocalizedActivity implements RecordConfig.Listener {
    public ParentBinding binding;
    public TextView timerView;
    public boolean faceCamEnabled;
    public static Intent captureIntent;
    /**
     * Reloaded from the "count" preference on each onCreate, 3 when nothing is stored.
     */
    public static int countdown;
    public static RecordConfig recorder;
    public static boolean recordingActive;

    public int selectedTab = 0;
    /**
     * prefs and editor are set only in onCreate, so onResume depends on onCreate having run first,
     * which the activity lifecycle ensures.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean playing = true; // Start in "playing" state

    /**
     * Registered for the PAUSE_PLAY action in onCreate; the same class built with 1 and 2 serves
     * the STOP and TIMER_UPDATE_ACTION receivers below.
     */
    public final RecorderReceiver pausePlayReceiver = new RecorderReceiver(this, 0);
    public Boolean stopped = false;

    public final RecorderReceiver stopReceiver = new RecorderReceiver(this, 1);

    public final RecorderReceiver timerReceiver = new RecorderReceiver(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and false leaves attaching to setContentView; binding must
        // be set before any binding field is read below.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_parent, null, false);
        setContentView(binding.getRoot());

        ToolbarHelper.setupToolbar(this,
                binding.toolbar.titleBar,
                binding.toolbar.toolbarView,
                binding.toolbar.toolbarContainer);

        recorder = new RecordConfig(this, this);
        ViewSizer.init(getApplicationContext());
        ViewSizer.setSize(binding.banner, 1080, 250);
        ViewSizer.setSize(binding.recordingsTab, 150, 173);
        ViewSizer.setSize(binding.galleryTab, 150, 173);
        ViewSizer.setSize(binding.mergeTab, 150, 173);
        ViewSizer.setSize(binding.settingsTab, 150, 173);
        ViewSizer.setSize(binding.audioTab, 150, 173);
        ViewSizer.setSize(binding.startButton, 350, 130);
        ViewSizer.setSize(binding.recordingPanel, 380, 130);
        ViewSizer.setSize(binding.pausePlayButton, 48, 48);
        ViewSizer.setSize(binding.stopButton, 48, 48);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate, recreation included, so whatever fragment sat in
        // fragment_container is swapped for a new SettingsFragment.
        transaction.replace(R.id.fragment_container, new SettingsFragment(), null);
        transaction.commit();

        // Get preferences
        selectedTab = 1;

        // Despite its name, this file also holds the count, the last timer
        // text, the pause flag and the face-cam flag.
        prefs = getSharedPreferences("AUDIO", MODE_PRIVATE);
        editor = prefs.edit();

        countdown = prefs.getInt("count", 3);
        // The settings below go to this second instance, which stays in the static field from here
        // on.
        recorder = new RecordConfig(this, this);
        recorder.videoEncoder = "H264";
        recorder.audioEnabled = true;
        Log.d("face",faceCamEnabled + "");
        timerView = findViewById(R.id.time);
        // On API 33 and up, pause/play goes through ReceiverCompat.register and timer through
        // registerExported; the stop receiver further down uses registerNotExported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // New API (13+)
            ReceiverCompat.register(this, pausePlayReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            ReceiverCompat.registerExported(this, timerReceiver, new IntentFilter("com.demo.screenrecorder.TIMER_UPDATE_ACTION"));
        } else {
            // Old API for <=12
            registerReceiver(pausePlayReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            registerReceiver(timerReceiver, new IntentFilter("com.demo.screenrecorder.TIMER_UPDATE_ACTION"));
        }
        // "00:00" when nothing was saved yet.
        String lastTimer = prefs.getString("last_timer_value", "00:00");
        Log.d("timervalue",lastTimer + "");

        // Replaces the field's initial true; with no saved "pplay" value the flag becomes false
        // and the play icon is shown.
        playing = prefs.getBoolean("pplay",false);
        if(playing == true)
        {
            binding.pausePlayButton.setImageResource(R.drawable.pause);
        }
        else {
         binding.pausePlayButton.setImageResource(R.drawable.play);
        }

        timerView.setText(lastTimer + "");
        timerView.requestLayout();


        // Checked on the RecordConfig just built; when it reports paused, the play icon overrides
        // whatever the saved flag chose.
        if (recorder.paused) {
            binding.pausePlayButton.setImageResource(R.drawable.play);
        }


        Handler loadHandler = new Handler(Looper.getMainLooper());
        // TaskRunner runs on the main thread 400 ms after creation, and it receives the handler
        // that posted it.
        loadHandler.postDelayed(new TaskRunner(17, this, loadHandler, false), 400);

        // Codes 4, 5 and 6 serve the record controls, 7, 8, 0, 1 and 2 the tabs; code 3 is used by
        // the exit dialog's rate row.
        binding.startButton.setOnClickListener(
                new MenuClickListener(this, 4)
        );
        binding.stopButton.setOnClickListener(
                new MenuClickListener(this, 5)
        );
        binding.pausePlayButton.setOnClickListener(
                new MenuClickListener(this, 6)
        );
        binding.recordingsTab.setOnClickListener(
                new MenuClickListener(this, 7)
        );
        binding.galleryTab.setOnClickListener(
                new MenuClickListener(this, 8)
        );
        binding.settingsTab.setOnClickListener(
                new MenuClickListener(this, 0)
        );
        binding.mergeTab.setOnClickListener(
                new MenuClickListener(this, 1)
                );
        binding.audioTab.setOnClickListener(
                new MenuClickListener(this, 2)
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerNotExported(this, stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
        } else {
            // Old API for <13
            registerReceiver(stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("loop Actiivty","looping");
        // Re-read on every resume, so a change to "facecamb" made while this screen was in the
        // background is seen here.
        faceCamEnabled = prefs.getBoolean("facecamb",false);
        // The swap only goes one way: when not recording, the panel and start button keep whatever
        // visibility they had.
        if(recorder.isRecording()){
            binding.recordingPanel.setVisibility(View.VISIBLE);
            binding.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes 1234 and 1233 share the same grant path; they differ only in the permission list
        // asked for again after a denial.
        if (requestCode == 1234) {
            // Only the first result is checked, so a grant of the first permission is enough to
            // continue.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // startActivity does not wait, so the check below still sees the earlier state;
                // the capture prompt opens here only when overlay access was already granted.
                if (!Settings.canDrawOverlays(getApplicationContext())) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                }
                if (Settings.canDrawOverlays(getApplicationContext())) {
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                    // Request code 1000 is the one onActivityResult answers.
                    startActivityForResult(mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null, 1000);
                }
            } else {
                // Request the permissions again
                String[] neededPermissions = new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                        Manifest.permission.POST_NOTIFICATIONS
                };
                // The request uses the same code, so each denial comes back here and asks again.
                ActivityCompat.requestPermissions(this, neededPermissions, 1234);
            }
        }

        if (requestCode == 1233) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!Settings.canDrawOverlays(getApplicationContext())) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                }
                if (Settings.canDrawOverlays(getApplicationContext())) {
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null, 1000);
                }
            } else {
                // Request the permissions again
                String[] neededPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS};
                ActivityCompat.requestPermissions(this, neededPermissions, 1233);
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000) {
            // A cancelled or refused capture prompt does nothing here.
            if (resultCode == RESULT_OK) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                String timestamp = dateFormat.format(new Date());
                // nextInt(1000) gives 0 to 999, so two captures in the same second differ only by
                // this suffix and can still coincide.
                int random = new Random().nextInt(1000);
                // Example: suffix 42 gives "screenrecorder_" plus the yyyyMMdd_HHmmss stamp plus
                // "_42"; no file extension is added here.
                String fileName = "screenrecorder_" + timestamp + "_" + random;
                // A Handler built without a Looper binds to the calling thread's looper, the main
                // thread in this callback.
                Handler handler = new Handler();
                // The projection result intent and both codes go to CountdownTask, which runs
                // after a one-second delay.
                handler.postDelayed(new CountdownTask(this, handler, fileName, intent, resultCode, requestCode), 1000);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each call matches a registration in onCreate; a receiver that was never registered would
        // make this throw.
        unregisterReceiver(timerReceiver);
        unregisterReceiver(pausePlayReceiver);
        unregisterReceiver(stopReceiver);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens this dialog.
        Dialog exitDialog = new Dialog(this, R.style.MaterialDialogSheetAnimated);
        exitDialog.setContentView(R.layout.exitdialog);
        // With setCancelable(false), back and outside touches leave the dialog open; only its
        // three rows act.
        exitDialog.setCancelable(false);

        RelativeLayout cancel = exitDialog.findViewById(R.id.ll_cancel);
        RelativeLayout rate = exitDialog.findViewById(R.id.ll_rateus);
        RelativeLayout exit = exitDialog.findViewById(R.id.ll_moreapps);

        cancel.setOnClickListener(
                new ActionClickListener(exitDialog, 3)
        );
        rate.setOnClickListener(
                new MenuClickListener(this, 3)
        );

        exit.setOnClickListener(
                new ActionClickListener(this, 0, exitDialog)
        );

        exitDialog.show();
    }

    // What the recorder reports; only logged.
    @Override
    public void onRecordStart() {
        Log.d("recorder", "start");
    }

    @Override
    public void onRecordComplete() {
        Log.d("recorder", "complete");
    }

    @Override
    public void onRecordError(int errorCode, String reason) {
        Log.d("recorder", "error " + errorCode + " " + reason);
    }

    @Override
    public void onRecordPause() {
        Log.d("recorder", "pause");
    }

    @Override
    public void onRecordResume() {
        Log.d("recorder", "resume");
    }

}
