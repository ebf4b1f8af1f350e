/*
 * Robolectric tests that drive the screen recorder through its user-facing controls and check what
 * each control leaves behind: the main screen, the floating overlay, the foreground notification
 * and the saved preferences. Each test launches or builds ParentActivity, starts a recording
 * through AppFlow, and moves time forward with AppFlow.advance, whose argument these assertions
 * treat as seconds. The private helpers read state back from Robolectric shadows: notification
 * views, window-manager views, drawable resource ids and started-activity queues. Recorder,
 * capture intent and countdown are read as static fields of ParentActivity, and the overlay as a
 * static field of ScreenRecorderOverlay.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Services.ForegroundService;

import app.recorder.ScreenRecorderOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

/** Start, elapsed time, pause/resume, stop, and the notification's record/home/exit. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * The Robolectric application serves as the context for the notification manager, the window
     * manager and the "AUDIO" shared preferences in every helper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ---- what the user sees ----

    private View notification() {
        // Notification 1 is expected to be the foreground notification. Its RemoteViews are
        // inflated into a new FrameLayout on every call, so a returned view does not follow later
        // notification updates. Tests therefore call this again after each change.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)
                .contentView.apply(app, new FrameLayout(app));
    }

    private int notificationLayout() {
        // Compares the layout id rather than inflated views, which is how the tests tell the
        // recording layout from the idle layout.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).contentView.getLayoutId();
    }

    /** A tap on a notification button: its PendingIntent is sent as the system does. */
    private void tapNotification(int id) {
        // The click fires the button's PendingIntent. advance(0) then lets queued work run without
        // moving the clock, so the effects can be asserted straight away.
        notification().findViewById(id).performClick();
        AppFlow.advance(0);
    }

    private static int icon(ImageView view) {
        // Returns the resource id the drawable was created from, so an icon can be compared
        // directly with an R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String overlayTime() {
        // Reads the elapsed-time text shown in the overlay's display view. This needs an overlay
        // view to exist, which only happens after a recording has started.
        return ((TextView) ScreenRecorderOverlay.overlayView.findViewById(R.id.display)).getText().toString();
    }

    private String savedTimer() {
        // Returns null if no timer value has ever been written, so tests that expect "00:00" also
        // prove that a value was stored.
        return app.getSharedPreferences("AUDIO", 0).getString("last_timer_value", null);
    }

    private ForegroundService record(ParentActivity activity) {
        AppFlow.startRecording(activity);
        return AppFlow.startedForegroundService();
    }

    /**
     * Returns the views currently added through the WindowManager, which holds both the overlay
     * and any countdown window.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    private long countdownWindows() {
        // A window counts as a countdown window only if it contains R.id.tv_count.
        return windows().stream().filter(v -> v.findViewById(R.id.tv_count) != null).count();
    }

    private static boolean consentAsked(ShadowActivity shadow) {
        // Drains the queue of activities started for a result. The entries are consumed, so a
        // second call sees only requests made after the first one. Request code 1000 is the one
        // the consent request is checked against.
        for (ShadowActivity.IntentForResult i; (i = shadow.getNextStartedActivityForResult()) != null; ) {
            if (i.requestCode == 1000) {
                return true;
            }
        }
        return false;
    }

    // ---- start a recording ----

    @Test
    public void startButtonAsksPermissionsOverlayAndConsentThenCountsDownAndRecords() {
        ParentActivity activity = AppFlow.launch();
        ShadowActivity shadow = shadowOf(activity);
        // With overlay drawing refused, the first attempt must stop at the overlay settings screen
        // instead of asking for capture consent.
        ShadowSettings.setCanDrawOverlays(false);
        activity.binding.startButton.performClick();
        // The runtime permission request is expected with request code 1234, both here and when a
        // denied request is asked again.
        assertEquals(1234, shadow.getLastRequestedPermission().requestCode);
        AppFlow.answerPermissions(activity, true);
        // no overlay permission yet: its settings screen, no consent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadow.getNextStartedActivity().getAction());
        assertFalse(consentAsked(shadow));

        ShadowSettings.setCanDrawOverlays(true);
        activity.binding.startButton.performClick();
        AppFlow.answerPermissions(activity, true);
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertEquals(1000, consent.requestCode);
        Intent data = new Intent();
        // The result intent is delivered as the consent answer. It must later be the very same
        // object stored in ParentActivity.captureIntent, not a copy.
        shadow.receiveResult(consent.intent, Activity.RESULT_OK, data);
        // The countdown is traced one second at a time: after 1 s "3", after 2 s "2", after 3 s
        // "1", with no recording yet. The fourth second hides the text and starts recording.
        for (String shown : new String[] {"3", "2", "1"}) {
            AppFlow.advance(1);
            assertEquals(View.VISIBLE, activity.binding.countdownText.getVisibility());
            assertEquals(shown, activity.binding.countdownText.getText().toString());
            assertFalse(ParentActivity.recorder.isRecording());
        }
        AppFlow.advance(1);
        assertEquals(View.GONE, activity.binding.countdownText.getVisibility());
        assertTrue(ParentActivity.recorder.isRecording());
        assertTrue(ParentActivity.recorder.outputDir.endsWith("Movies/screenrecorder"));
        // The file name must be screenrecorder_ followed by 8 digits, 6 digits and a run of
        // digits. The name is passed as the message so a mismatch shows the actual value.
        assertTrue(ParentActivity.recorder.fileName, ParentActivity.recorder.fileName.matches("screenrecorder_\\d{8}_\\d{6}_\\d+"));
        assertSame(data, ParentActivity.captureIntent);
        assertEquals(3, ParentActivity.countdown);
        // One more second passes before the recording panel state is checked, and by then the
        // start button is hidden and the dot shown.
        AppFlow.advance(1);
        assertEquals(View.GONE, activity.binding.startButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recordingDot.getVisibility());
        assertEquals(R.drawable.pause, icon(activity.binding.pausePlayButton));

        // The service start intent carries the consent request code under extra "1" and the result
        // code under extra "2".
        Intent start = shadowOf(app).peekNextStartedService();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        assertEquals(1000, start.getIntExtra("1", 0));
        assertEquals(Activity.RESULT_OK, start.getIntExtra("2", 0));
        ForegroundService service = AppFlow.startedForegroundService();
        // The service must be in the foreground under notification id 1, the same id the
        // notification helpers read.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals(R.layout.notification_recording, notificationLayout());
        assertEquals(R.drawable.pause, icon(notification().findViewById(R.id.pause_icon)));
        assertTrue(windows().contains(ScreenRecorderOverlay.overlayView));
        // The timer still shows "00:00" here because the recording started only one simulated
        // second before it.
        assertEquals("00:00", activity.timerView.getText().toString());
    }

    @Test
    public void startWhileRecordingShowsToastAndAsksNothing() {
        ParentActivity activity = AppFlow.launch();
        AppFlow.startRecording(activity);
        // The earlier permission request is saved so that assertSame can show that tapping start
        // during a recording makes no new request.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        activity.binding.startButton.performClick();
        assertEquals(activity.getString(R.string.already_recording), ShadowToast.getTextOfLatestToast());
        assertSame(before, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionIsAskedAgain() {
        ParentActivity activity = AppFlow.launch();
        ShadowSettings.setCanDrawOverlays(true);
        activity.binding.startButton.performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // Denying the permissions must lead to a fresh request, a different object, with code 1234
        // and the same permission list. Consent must not be asked in between.
        AppFlow.answerPermissions(activity, false);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(1234, again.requestCode);
        assertEquals(Arrays.asList(first.requestedPermissions), Arrays.asList(again.requestedPermissions));
        assertFalse(consentAsked(shadowOf(activity)));
    }

    // ---- elapsed time ----

    @Test
    public void elapsedTimeAdvancesOnMainScreenOverlayAndPrefs() {
        ParentActivity activity = AppFlow.launch();
        record(activity);
        // After 3 s all three places show "00:03". Then 62 more seconds give 65 s, which is 1
        // minute 5 seconds, shown as "01:05".
        AppFlow.advance(3);
        assertEquals("00:03", activity.timerView.getText().toString());
        assertEquals("00:03", overlayTime());
        assertEquals("00:03", savedTimer());
        AppFlow.advance(62);
        assertEquals("01:05", activity.timerView.getText().toString());
    }

    // ---- pause / resume ----

    @Test
    public void pauseAndResumeFromMainScreenNotificationAndOverlay() {
        ParentActivity activity = AppFlow.launch();
        ForegroundService service = record(activity);
        // Worked timeline: 3 s recorded, then paused for 5 s with the timer held at "00:03".
        // Resuming and waiting 2 s gives "00:05". Pausing for 4 s keeps "00:05", and resuming for
        // 1 s gives "00:06".
        AppFlow.advance(3);

        // main screen pause, first tap
        activity.binding.pausePlayButton.performClick();
        AppFlow.advance(0);
        assertTrue(ParentActivity.recorder.paused);
        assertEquals(R.drawable.play, icon(activity.binding.pausePlayButton));
        // The "pplay" preference is read with a default of true, so a false result proves that
        // pausing wrote false. The resume check below uses the opposite default for the same
        // reason.
        assertFalse(app.getSharedPreferences("AUDIO", 0).getBoolean("pplay", true));
        assertFalse(service.recording);
        // When paused, the overlay's stopRecordButton shows overlay_stopp, while the
        // notification's pause icon turns to resume.
        assertEquals(R.drawable.overlay_stopp, icon(ScreenRecorderOverlay.overlayView.findViewById(R.id.stopRecordButton)));
        assertEquals(R.drawable.resume, icon(notification().findViewById(R.id.pause_icon)));
        AppFlow.advance(5);
        assertEquals("00:03", activity.timerView.getText().toString());

        // notification resume: the timer continues from the paused value
        tapNotification(R.id.record);
        assertFalse(ParentActivity.recorder.paused);
        assertTrue(activity.playing);
        assertEquals(R.drawable.pause, icon(activity.binding.pausePlayButton));
        assertTrue(app.getSharedPreferences("AUDIO", 0).getBoolean("pplay", false));
        assertEquals(R.drawable.pause, icon(notification().findViewById(R.id.pause_icon)));
        AppFlow.advance(2);
        assertEquals("00:05", activity.timerView.getText().toString());
        assertEquals("00:05", overlayTime());

        // overlay pause/resume button
        ScreenRecorderOverlay.overlayView.findViewById(R.id.stopRecordButton).performClick();
        AppFlow.advance(0);
        assertTrue(ParentActivity.recorder.paused);
        assertEquals(R.drawable.play, icon(activity.binding.pausePlayButton));
        assertEquals(R.drawable.resume, icon(notification().findViewById(R.id.pause_icon)));
        AppFlow.advance(4);
        assertEquals("00:05", overlayTime());

        // main screen resume, then pause from the notification
        activity.binding.pausePlayButton.performClick();
        AppFlow.advance(1);
        assertFalse(ParentActivity.recorder.paused);
        assertEquals("00:06", activity.timerView.getText().toString());
        tapNotification(R.id.record);
        assertTrue(ParentActivity.recorder.paused);
        assertFalse(activity.playing);
        assertEquals(R.drawable.overlay_stopp, icon(ScreenRecorderOverlay.overlayView.findViewById(R.id.stopRecordButton)));
    }

    @Test
    public void pauseWhileNotRecordingShowsToast() {
        ParentActivity activity = AppFlow.launch();
        activity.binding.pausePlayButton.performClick();
        assertEquals(activity.getString(R.string.recorder_off), ShadowToast.getTextOfLatestToast());
        assertFalse(ParentActivity.recorder.paused);
    }

    // ---- stop ----

    @Test
    public void stopFromRecordingPanelAndFromNotification() {
        ParentActivity activity = AppFlow.launch();
        record(activity);
        AppFlow.advance(3);
        activity.binding.stopButton.performClick();
        // Stopping resets the timer to "00:00" in the view and in the preference, switches the
        // notification to the idle layout and brings the start button back.
        AppFlow.advance(1);
        assertFalse(ParentActivity.recorder.isRecording());
        assertEquals(R.layout.notification_idle, notificationLayout());
        assertEquals("00:00", activity.timerView.getText().toString());
        assertEquals("00:00", savedTimer());
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
        assertEquals(R.drawable.play, icon(activity.binding.pausePlayButton));

        // a second recording from the start button, stopped from the notification
        AppFlow.startRecording(activity);
        assertEquals(R.layout.notification_recording, notificationLayout());
        AppFlow.advance(2);
        assertEquals("00:02", activity.timerView.getText().toString());
        assertEquals(R.drawable.pause, icon(activity.binding.pausePlayButton));
        tapNotification(R.id.stop);
        AppFlow.advance(1);
        assertFalse(ParentActivity.recorder.isRecording());
        assertEquals(R.layout.notification_idle, notificationLayout());
        assertEquals("00:00", activity.timerView.getText().toString());
        assertEquals("00:00", overlayTime());
        assertEquals(R.drawable.play, icon(activity.binding.pausePlayButton));
        assertFalse(app.getSharedPreferences("AUDIO", 0).getBoolean("pplay", true));
    }

    // ---- record again, home and exit from the notification ----

    @Test
    public void notificationRecordHomeAndExit() {
        ParentActivity activity = AppFlow.launch();
        ForegroundService service = record(activity);
        // The consent intent is kept so the test can show that recording again from the
        // notification reuses it instead of asking again.
        Intent consent = ParentActivity.captureIntent;
        tapNotification(R.id.stop);

        // record: countdown window, then a new recording with the kept consent
        tapNotification(R.id.record);
        assertEquals(1, countdownWindows());
        AppFlow.advance(1);
        View window = windows().stream().filter(v -> v.findViewById(R.id.tv_count) != null)
                .findFirst().get();
        assertEquals("3", ((TextView) window.findViewById(R.id.tv_count)).getText().toString());
        AppFlow.advance(3);
        assertEquals(0, countdownWindows());
        assertTrue(ParentActivity.recorder.isRecording());
        assertSame(consent, ParentActivity.captureIntent);
        assertEquals(R.layout.notification_recording, notificationLayout());
        AppFlow.advance(2);
        assertEquals("00:02", activity.timerView.getText().toString());

        // home opens the main screen
        tapNotification(R.id.stop);
        tapNotification(R.id.home);
        // The home button must start ParentActivity with action "home". The test then builds that
        // activity from the same intent and checks that it shows "00:00" after the stop.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getAction());
        ParentActivity opened = Robolectric.buildActivity(ParentActivity.class, home).setup().get();
        assertEquals("00:00", opened.timerView.getText().toString());

        // exit stops the service; the system then removes its notification
        tapNotification(R.id.exit);
        // Exit stops the service, but the overlay stays attached until the test calls onDestroy
        // itself. Only after that call are notification 1 and the overlay window gone.
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(windows().contains(ScreenRecorderOverlay.overlayView));
        service.onDestroy();
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));
        assertFalse(windows().contains(ScreenRecorderOverlay.overlayView));
    }

    @Test
    public void notificationRecordAgainWithinTenSecondsIsIgnoredAndLaterTaken() {
        ParentActivity activity = AppFlow.launch();
        record(activity);
        tapNotification(R.id.stop);
        // Timeline measured from this record tap: the recording runs after 5 s and is stopped. A
        // tap at 6 s creates no countdown window, while a tap at 11 s creates one, so taps within
        // 10 s of the last accepted one are ignored.
        tapNotification(R.id.record);
        AppFlow.advance(5);
        assertTrue(ParentActivity.recorder.isRecording());
        tapNotification(R.id.stop);
        AppFlow.advance(1);
        // 6 s after the first tap: ignored
        tapNotification(R.id.record);
        assertEquals(0, countdownWindows());
        // 11 s after it: taken
        AppFlow.advance(5);
        tapNotification(R.id.record);
        assertEquals(1, countdownWindows());
    }

    // ---- one recording per process ----

    @Test
    public void mainScreenRebuiltDuringARecordingPausesAndStopsIt() {
        // The activity is built through its own controller here, which recreate needs, instead of
        // through AppFlow.launch.
        AppFlow.freshProcess();
        ActivityController<ParentActivity> screen = Robolectric.buildActivity(ParentActivity.class).setup();
        ForegroundService service = record(screen.get());
        // a rotation builds the screen and its recorder object anew
        screen.recreate();
        ParentActivity rebuilt = screen.get();
        assertEquals(View.VISIBLE, rebuilt.binding.recordingPanel.getVisibility());
        assertEquals(View.GONE, rebuilt.binding.startButton.getVisibility());
        // the overlay's pause/resume acts on the recording the new screen shows
        ScreenRecorderOverlay.overlayView.findViewById(R.id.stopRecordButton).performClick();
        AppFlow.advance(0);
        assertTrue(ParentActivity.recorder.paused);
        rebuilt.binding.stopButton.performClick();
        AppFlow.advance(0);
        assertFalse(service.session.isRecording());
        assertEquals(R.layout.notification_idle, notificationLayout());
    }
}
