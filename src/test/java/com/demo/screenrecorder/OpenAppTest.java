/*
 * Launches the main screen twice: once with a saved timer text and pause/play flag in the "AUDIO"
 * preferences, once with nothing saved, and checks what the screen shows each time.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;

import app.merge.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the main screen with the saved timer text and pause/play icon. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {
    @Test
    public void opensMainScreenWithSettingsTabAndSavedState() {
        // The statics are reset, but unlike AppFlow.launch the clock is not moved.
        AppFlow.freshProcess();
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both values are in place before the activity reads them
        // during setup; pplay true is expected to show the pause icon.
        context.getSharedPreferences("AUDIO", 0).edit()
                .putString("last_timer_value", "01:07").putBoolean("pplay", true).commit();

        ParentActivity activity = Robolectric.buildActivity(ParentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // isShown is true only when the view is attached and it and all its ancestors are visible.
        assertTrue(activity.binding.toolbar.getRoot().isShown());
        assertTrue(activity.binding.startButton.isShown());
        for (View tab : new View[]{activity.binding.settingsTab, activity.binding.recordingsTab,
                activity.binding.galleryTab, activity.binding.mergeTab, activity.binding.audioTab}) {
            assertTrue(tab.isShown());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SettingsFragment);
        assertTrue(activity.findViewById(R.id.fragment_container).isShown());
        assertEquals("01:07", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals(R.drawable.pause, shadowOf(activity.binding.pausePlayButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void freshInstallShowsZeroTimeAndPlay() {
        // Robolectric gives each test a fresh application, so the other test's preferences are
        // absent and the screen falls back to 00:00 and the play icon.
        ParentActivity activity = AppFlow.launch();
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals(R.drawable.play, shadowOf(activity.binding.pausePlayButton.getDrawable()).getCreatedFromResId());
    }
}
