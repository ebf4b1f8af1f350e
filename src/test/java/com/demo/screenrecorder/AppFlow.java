/*
 * Drives the app through the steps every test shares, keeping Robolectric's clock, looper and
 * shadows in step with what a device does. launch resets the app's statics and opens the main
 * screen; startRecording walks the start button through permissions, overlay permission and
 * capture consent; startedForegroundService then builds the service from the start intent that
 * flow left behind, so the three are called in that order. useDeviceStorage and removeCreated
 * share one deque around each test.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Services.ForegroundService;
import com.demo.screenrecorder.Utils.NotificationReceiver;

import config.RecordConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Deque;

/** The app's own start and the host's part of a recording start, as every test uses them. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Folders the app, Robolectric's public directories and the tests may make on the device's shared storage. */
    static final String[] FOLDERS = {"/storage/emulated/0/Movies/screenrecorder", "/storage/emulated/0/Movies/trim",
            "/storage/emulated/0/Movies", "/storage/emulated/0/Pictures/ScreenshotCapture", "/storage/emulated/0/Pictures",
            "/storage/emulated/0/Download", "/storage/emulated/0", "/storage/emulated", "/storage"};

    /**
     * The device's shared storage at /storage/emulated/0, where the app's lists look and its writers write; the
     * folders missing now are noted in created, so that removeCreated takes them away after the test.
     */
    static void useDeviceStorage(Deque<File> created) {
        // Both the storage root and the public directories point at the same path, so app code
        // asking for either lands under /storage/emulated/0.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get("/storage/emulated/0"));
        for (String folder : FOLDERS) {
            // A folder that already exists is not noted, so removeCreated leaves it in place.
            if (!new File(folder).exists()) {
                created.addLast(new File(folder));
            }
        }
    }

    static void removeCreated(Deque<File> created) {
        while (!created.isEmpty()) {
            // FOLDERS lists each child before its parent and addLast keeps that order, while pop
            // takes from the head; the deepest folders go first, and files a test adds with push
            // go before any folder. File.delete removes only empty folders, so anything left
            // inside keeps its folder, and the failed delete is ignored.
            created.pop().delete();
        }
    }

    /**
     * Launches the main screen as the launcher does: the app's statics as in a fresh process, on a device
     * up for a minute (the notification's 10 s record debounce counts from SystemClock.elapsedRealtime).
     */
    public static ParentActivity launch() {
        // The clock moves before the activity is built, so its first elapsed-time reads already
        // see the extra minute.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        freshProcess();
        // setup() takes the activity through create, start and resume until visible; idling then
        // runs the tasks those steps posted.
        ParentActivity activity = Robolectric.buildActivity(ParentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The app's statics and the process's recording as a new process has them. */
    static void freshProcess() {
        // Class statics can carry over from an earlier test in the same run, so each is put back
        // to its starting value.
        ParentActivity.recordingActive = false;
        ParentActivity.captureIntent = null;
        NotificationReceiver.lastRecordTime = 0;
        for (String field : new String[]{"mediaRecorder", "projection", "display"}) {
            ReflectionHelpers.setStaticField(RecordConfig.class, field, null);
        }
        RecordConfig.paused = false;
    }

    /** Lets the main looper run for the given seconds (one second at a time, as the app's tasks tick); 0: what is due now. */
    public static void advance(int seconds) {
        // The first idle runs what is already due; each step then moves the clock one second, so a
        // task that reposts itself every second runs twice under advance(2).
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Start button -> the permissions asked are granted -> overlay permission granted -> capture consent
     * answered RESULT_OK -> the countdown run by advancing the clock until the recording starts
     * (ForegroundService is then started but not built: see startedForegroundService).
     */
    public static void startRecording(ParentActivity activity) {
        activity.binding.startButton.performClick();
        // Overlay permission is granted before the permission answer is delivered, so whatever the
        // activity does with that answer already sees it.
        ShadowSettings.setCanDrawOverlays(true);
        answerPermissions(activity, true);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertEquals(1000, consent.requestCode);
        shadow.receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        // The clock runs one second past ParentActivity.countdown, for example 4 seconds for a
        // countdown of 3.
        advance(ParentActivity.countdown + 1);
    }

    /**
     * The user answers the last permission request (all granted or all denied); the result reaches the
     * activity the way the framework delivers it (Activity.dispatchRequestPermissionsResult).
     */
    public static void answerPermissions(ParentActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            // Granting on the shadow application as well makes later permission checks agree with
            // the answer; a denial grants nothing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchRequestPermissionsResult is not public, so it is reached by reflection; it reads
        // the two extras above and hands names and results on to the activity as a real answer
        // would.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
    }

    /** Builds ForegroundService from the start intent the app handed to the system, created and started. */
    public static ForegroundService startedForegroundService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // getNextStartedService removes each intent it returns, so other services started
        // meanwhile are skipped and gone from the queue; if no ForegroundService start is found,
        // intent ends up null.
        while (intent != null && !ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        ForegroundService service = Robolectric.buildService(ForegroundService.class, intent).create()
                .startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
