/*
 * Robolectric tests for the countdown dialog opened from the audio tab's countdown panel. A whole
 * number up to 50 is saved under count in the AUDIO preferences, copied into the static
 * ParentActivity.countdown and shown as the label; anything else keeps the dialog open and shows a
 * toast. The answer helper fills the dialog's field and presses its ok view. The first test then
 * starts a recording to watch the saved value count down, and because ParentActivity.recorder is
 * static and outlives a test, it is stopped afterwards.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.demo.screenrecorder.Activity.ParentActivity;

import app.merge.AudioSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The countdown length, set in the audio tab's countdown dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCountdownTest {
    @After
    public void stopRecorder() {
        if (ParentActivity.recorder != null && ParentActivity.recorder.isRecording()) {
            ParentActivity.recorder.stop();
        }
    }

    /** Taps the countdown panel and answers the dialog with the text; returns the dialog. */
    static Dialog answer(AudioSettingsFragment tab, String text) {
        // The dialog is taken as the latest one shown, so this click must be what opens it; the
        // dialog is returned so callers can check whether ok closed it.
        tab.binding.countdownPanel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText_name)).setText(text);
        dialog.findViewById(R.id.okk).performClick();
        return dialog;
    }

    @Test
    public void savedCountdownIsShownAndUsedByTheNextRecording() {
        ParentActivity activity = AppFlow.launch();
        AudioSettingsFragment tab = SettingsTabsTest.audioTab(activity);
        // With nothing saved, the countdown is 3 seconds.
        assertEquals("3s", tab.binding.countdownLabel.getText().toString());

        Dialog dialog = answer(tab, "7");
        assertFalse(dialog.isShowing());
        assertEquals("7s", tab.binding.countdownLabel.getText().toString());
        assertEquals(7, activity.getSharedPreferences("AUDIO", 0).getInt("count", -1));
        assertEquals(7, ParentActivity.countdown);

        // Records each new text of the activity's countdown view, one entry per change.
        List<String> shown = new ArrayList<>();
        activity.binding.countdownText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        AppFlow.startRecording(activity);
        // A count of 7 shows eight values, from 7 down to 0 inclusive, and after that the recorder
        // is running.
        assertEquals(Arrays.asList("7", "6", "5", "4", "3", "2", "1", "0"), shown);
        assertTrue(ParentActivity.recorder.isRecording());
    }

    @Test
    public void emptyNotWholeOrAboveFiftyIsRefusedWithItsToastAndNoCloses() {
        ParentActivity activity = AppFlow.launch();
        AudioSettingsFragment tab = SettingsTabsTest.audioTab(activity);
        SharedPreferences audio = activity.getSharedPreferences("AUDIO", 0);

        Dialog dialog = answer(tab, "");
        assertEquals(activity.getString(R.string.screen_duration), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // no whole number (a pasted decimal): asked again, as for an empty field
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.editText_name)).setText("1.");
        dialog.findViewById(R.id.okk).performClick();
        assertEquals(activity.getString(R.string.screen_duration), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // the field keeps two digits of a long number: 99, above the limit
        EditText field = dialog.findViewById(R.id.editText_name);
        field.setText("99999999999");
        assertEquals("99", field.getText().toString());
        dialog.findViewById(R.id.okk).performClick();
        // 99 is a whole number but above the limit, so the toast is record_label instead of
        // screen_duration.
        assertEquals(activity.getString(R.string.record_label), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A refused value changes nothing: there is no count key, the countdown is still 3 and the
        // label still reads 3s.
        assertFalse(audio.contains("count"));
        assertEquals(3, ParentActivity.countdown);
        assertEquals("3s", tab.binding.countdownLabel.getText().toString());

        ((EditText) dialog.findViewById(R.id.editText_name)).setText("50");   // the limit itself is taken
        dialog.findViewById(R.id.okk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(50, audio.getInt("count", -1));
        assertEquals("50s", tab.binding.countdownLabel.getText().toString());

        tab.binding.countdownPanel.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.editText_name)).setText("9");
        // The no button closes the dialog without saving the 9 typed into the field.
        again.findViewById(R.id.no).performClick();
        assertFalse(again.isShowing());
        assertEquals(50, audio.getInt("count", -1));
        assertEquals("50s", tab.binding.countdownLabel.getText().toString());
    }
}
