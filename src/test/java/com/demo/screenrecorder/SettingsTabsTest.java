/*
 * Robolectric tests for the two forms that set up recording: the settings tab shown at launch and
 * the audio tab opened by its button. Each spinner pick runs the main looper and must update the
 * static ParentActivity.recorder, the label beside the spinner, the AUDIO preferences that hold
 * values and positions, the MyPrefs positions, and the single check mark in the spinner's rows.
 * The settings tab also shows storage figures, which bytes turns back into numbers for comparison.
 * Both tabs write the same keys and recorder fields, so a choice made on one tab shows on the
 * other.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;

import app.merge.AudioSettingsFragment;
import app.merge.SettingsFragment;
import config.RecordConfig;
import databinding.DetailFormBinding;
import databinding.SpinnerFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** The settings tab (shown at start) and the audio tab save the recording settings and set the shared recorder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    /**
     * Runs queued main-looper work, which is where spinner selection callbacks are delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A Spinner reports a selection only when position differs from the current one, so each
     * sequence starts from a row other than the saved one.
     */
    static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** The row of the spinner's list that carries the check mark (PositionAdapter), -1 if none. */
    static int checkedRow(Spinner spinner) {
        // Each row is built fresh through the adapter with no recycled view, so its check view
        // reflects the adapter's current state; a second visible check fails with the message
        // shown.
        int checked = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (row.findViewById(R.id.check).getVisibility() == View.VISIBLE) {
                assertEquals("one check mark only", -1, checked);
                checked = i;
            }
        }
        return checked;
    }

    static SettingsFragment settingsTab(ParentActivity activity) {
        // Reads whatever fragment the container holds without tapping anything, which is the
        // settings tab right after launch or after the audio tab's back button.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static AudioSettingsFragment audioTab(ParentActivity activity) {
        activity.binding.audioTab.performClick();
        idle();
        return (AudioSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** "12.34 GB" -> bytes. */
    static double bytes(TextView label) {
        // Splits the number from its unit at the space; the unit's index is the power of 1024, so
        // "1.5 MB" gives 1.5 × 1024² = 1,572,864 bytes.
        String[] parts = label.getText().toString().split(" ");
        int power = Arrays.asList("byte", "KB", "MB", "GB", "TB").indexOf(parts[1]);
        // An unknown unit gives -1 and fails, with the label text as the message.
        assertTrue(label.getText().toString(), power >= 0);
        return Double.parseDouble(parts[0]) * Math.pow(1024, power);
    }

    @Test
    public void settingsTabSavesFaceCamSourceFpsResolutionAndShowsStorage() {
        ParentActivity activity = AppFlow.launch();
        SettingsFragment tab = settingsTab(activity);
        SpinnerFormBinding b = tab.binding;
        assertTrue(b.getRoot().isShown());

        pick(b.faceCamSpinner, 0);   // face cam on
        pick(b.audioSourceSpinner, 2);   // audio source mic
        pick(b.fpsSpinner, 4);   // 25 fps
        pick(b.resolutionSpinner, 1);   // 360p

        RecordConfig recorder = ParentActivity.recorder;
        // Resolution row 1 sets 480 by 360, fps row 4 sets 25, and source row 2 sets MIC.
        assertEquals(480, recorder.videoWidth);
        assertEquals(360, recorder.videoHeight);
        assertEquals(25, recorder.fps);
        assertEquals("MIC", recorder.audioSource);
        assertEquals("on", b.faceCamLabel.getText().toString());
        assertEquals("mic", b.audioSourceLabel.getText().toString());
        assertEquals("25 FPS", b.fpsLabel.getText().toString());
        assertEquals("360p", b.resolutionLabel.getText().toString());
        // AUDIO holds the chosen values and their positions; the face cam choice is stored both as
        // a flag and as row 0.
        SharedPreferences audio = activity.getSharedPreferences("AUDIO", 0);
        assertTrue(audio.getBoolean("facecamb", false));
        assertEquals(0, audio.getInt("facecam", -1));
        assertEquals("mic", audio.getString("audio", null));
        assertEquals(2, audio.getInt("pos", -1));
        assertEquals(4, audio.getInt("fpspos", -1));
        assertEquals(1, audio.getInt("respos", -1));
        // MyPrefs keeps the same rows under its own key names, for example selected_position for
        // the resolution.
        SharedPreferences marks = activity.getSharedPreferences("MyPrefs", 0);
        assertEquals(0, marks.getInt("facecam", -1));
        assertEquals(2, marks.getInt("audiopos", -1));
        assertEquals(4, marks.getInt("fpspos", -1));
        assertEquals(1, marks.getInt("selected_position", -1));
        assertEquals(0, checkedRow(b.faceCamSpinner));
        assertEquals(2, checkedRow(b.audioSourceSpinner));
        assertEquals(4, checkedRow(b.fpsSpinner));
        assertEquals(1, checkedRow(b.resolutionSpinner));

        // storage: this device's total and free space of the app's files dir, the bar at the free share
        File dir = activity.getFilesDir();
        double total = dir.getTotalSpace(), free = dir.getFreeSpace();
        // The labels are rounded, so each may be off the real figure by up to 0.5% of the total.
        assertEquals(total, bytes(b.totalStorageLabel), total * 0.005);
        assertEquals(free, bytes(b.freeStorageLabel), total * 0.005);
        SeekBar bar = b.storageBar;
        // Progress is the free share in percent, rounded: 40 GB free of 100 GB gives 40, and one
        // off either way is accepted.
        assertEquals(Math.round(free / total * 100), bar.getProgress(), 1);
        // the bar is read-only: a drag across it leaves the figure
        int before = bar.getProgress();
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down near the left edge, a move to the middle, then up near the right edge: a drag that
        // would move an ordinary seek bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
        assertEquals(before, bar.getProgress());

        // the audio tab shows the same saved choices
        DetailFormBinding audioTab = audioTab(activity).binding;
        assertEquals("360p", audioTab.resolutionLabel.getText().toString());
        assertEquals("25 FPS", audioTab.fpsLabel.getText().toString());
        // The audio tab shows the source capitalised as Mic, where the settings tab shows mic.
        assertEquals("Mic", audioTab.audioSourceLabel.getText().toString());
    }

    @Test
    public void audioTabSavesBitrateFpsSourceResolutionAndTogglesMicrophone() {
        ParentActivity activity = AppFlow.launch();
        AudioSettingsFragment tab = audioTab(activity);
        DetailFormBinding b = tab.binding;
        assertTrue(b.getRoot().isShown());
        RecordConfig recorder = ParentActivity.recorder;
        SharedPreferences audio = activity.getSharedPreferences("AUDIO", 0);
        SharedPreferences marks = activity.getSharedPreferences("MyPrefs", 0);

        // Row i maps to bitrates[i] on the recorder and labels[i] on screen; row 2, for example,
        // gives 10000 and "2 Mbps".
        int[] bitrates = {2500, 5000, 10000, 12000, 16000};
        String[] labels = {"1 Mbps", "1.5 Mbps", "2 Mbps", "4 Mbps", "5 Mbps"};
        for (int i = 0; i < 5; i++) {   // saved default is row 4: row 0 first fires, row 4 last
            pick(b.bitrateSpinner, i);
            assertEquals(bitrates[i], recorder.bitrate);
            assertEquals(labels[i], b.bitrateLabel.getText().toString());
            assertEquals(i, audio.getInt("bitrate", -1));
            assertEquals(i, marks.getInt("bitrate", -1));
            assertEquals(i, checkedRow(b.bitrateSpinner));
        }
        pick(b.fpsSpinner, 2);
        pick(b.audioSourceSpinner, 1);
        pick(b.resolutionSpinner, 3);
        // Fps row 2 is 48, source row 1 is CAMCORDER (saved as camcorder), and resolution row 3 is
        // 1280 by 720.
        assertEquals(48, recorder.fps);
        assertEquals("CAMCORDER", recorder.audioSource);
        assertEquals(1280, recorder.videoWidth);
        assertEquals(720, recorder.videoHeight);
        assertEquals("48 FPS", b.fpsLabel.getText().toString());
        assertEquals("Camcorder", b.audioSourceLabel.getText().toString());
        assertEquals("720p", b.resolutionLabel.getText().toString());
        assertEquals(2, audio.getInt("fpspos", -1));
        assertEquals(1, audio.getInt("pos", -1));
        assertEquals("camcorder", audio.getString("audio", null));
        assertEquals(3, audio.getInt("respos", -1));
        assertEquals(2, marks.getInt("fpspos", -1));
        assertEquals(1, marks.getInt("audiopos", -1));
        assertEquals(3, marks.getInt("selected_position", -1));
        assertEquals(2, checkedRow(b.fpsSpinner));
        assertEquals(1, checkedRow(b.audioSourceSpinner));
        assertEquals(3, checkedRow(b.resolutionSpinner));

        // microphone panel: off, then on again
        assertTrue(recorder.audioEnabled);
        b.recordAudioPanel.performClick();
        assertEquals(false, recorder.audioEnabled);
        assertEquals(R.drawable.mic_off, shadowOf(b.micIcon.getDrawable()).getCreatedFromResId());
        assertEquals(false, audio.getBoolean("audioonoff", true));
        b.recordAudioPanel.performClick();
        assertTrue(recorder.audioEnabled);
        assertEquals(R.drawable.mic_on, shadowOf(b.micIcon.getDrawable()).getCreatedFromResId());
        assertTrue(audio.getBoolean("audioonoff", false));

        // the settings panel opens the settings tab, which shows the choices made here
        b.backButton.performClick();
        // Idle, so the fragment swap is committed before the container is read.
        idle();
        SettingsFragment settings = settingsTab(activity);
        assertTrue(settings.binding.getRoot().isShown());
        assertEquals("720p", settings.binding.resolutionLabel.getText().toString());
        assertEquals("48 FPS", settings.binding.fpsLabel.getText().toString());
        assertEquals("camcorder", settings.binding.audioSourceLabel.getText().toString());
        // The audio tab button is back on its off image.
        assertEquals(R.drawable.tab_audio_off, shadowOf(activity.binding.audioTab.getBackground()).getCreatedFromResId());
        // and the audio tab's button opens the audio tab again
        assertTrue(audioTab(activity).binding.getRoot().isShown());
    }

    @Test
    public void fpsRowsMapToFramesPerSecondOnBothTabs() {
        ParentActivity activity = AppFlow.launch();
        // Row i gives fps[i]: row 0 is 60 and row 5 is 24.
        int[] fps = {60, 50, 48, 30, 25, 24};
        // The audio tab's spinner and label are filled in on the second pass, only after its
        // button has built that tab.
        Spinner[] spinners = {settingsTab(activity).binding.fpsSpinner, null};
        TextView[] labels = {settingsTab(activity).binding.fpsLabel, null};
        for (int tab = 0; tab < 2; tab++) {
            if (tab == 1) {
                DetailFormBinding b = audioTab(activity).binding;
                spinners[1] = b.fpsSpinner;
                labels[1] = b.fpsLabel;
            }
            for (int i = 5; i >= 0; i--) {   // the saved row is 0 (60 fps): go down to it
                pick(spinners[tab], i);
                assertEquals(fps[i], ParentActivity.recorder.fps);
                assertEquals(fps[i] + " FPS", labels[tab].getText().toString());
                // Both tabs write the row to the same fpspos key.
                assertEquals(i, activity.getSharedPreferences("AUDIO", 0).getInt("fpspos", -1));
            }
        }
    }

    @Test
    public void resolutionRowsMapToVideoSizeOnBothTabs() {
        ParentActivity activity = AppFlow.launch();
        // Row i gives sizes[i] as width and height: row 0 is 320 by 240 and row 4 is 1920 by 1080.
        int[][] sizes = {{320, 240}, {480, 360}, {640, 480}, {1280, 720}, {1920, 1080}};
        String[] names = {"240p", "360p", "480p", "720p", "1080p"};
        Spinner[] spinners = {settingsTab(activity).binding.resolutionSpinner, null};
        TextView[] labels = {settingsTab(activity).binding.resolutionLabel, null};
        for (int tab = 0; tab < 2; tab++) {
            if (tab == 1) {
                DetailFormBinding b = audioTab(activity).binding;
                spinners[1] = b.resolutionSpinner;
                labels[1] = b.resolutionLabel;
            }
            for (int i = 0; i < 5; i++) {   // the saved row is 4 (1080p): go up to it
                pick(spinners[tab], i);
                assertEquals(sizes[i][0], ParentActivity.recorder.videoWidth);
                assertEquals(sizes[i][1], ParentActivity.recorder.videoHeight);
                assertEquals(names[i], labels[tab].getText().toString());
                // Both tabs write the row to the same respos key.
                assertEquals(i, activity.getSharedPreferences("AUDIO", 0).getInt("respos", -1));
            }
        }
    }
}
