/*
 * Robolectric tests for the audio tab's share and rate panels and for the dialog a back press
 * opens on the main screen. nextStarted reads every started intent from the application's shadow
 * queue, so starts from any context are seen in order. Rating uses the store app's market link
 * first. With activity checks on and only an https viewer registered, it falls back to the web
 * page. In the exit dialog, the rate button starts the web page even with checks off, and the exit
 * button is checked through its listener's fields.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;

import com.demo.screenrecorder.Activity.ParentActivity;

import app.merge.AudioSettingsFragment;
import app.recorder.listeners.ActionClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Sharing and rating the app, and the exit dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsShareExitTest {
    /**
     * The application id that every store and web link must end with.
     */
    static final String PKG = "com.demo.screenrecorder";

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void audioTabSharesTheStoreLinkAndRatesOnTheStoreWithWebFallback() {
        ParentActivity activity = AppFlow.launch();
        AudioSettingsFragment tab = SettingsTabsTest.audioTab(activity);

        tab.binding.shareAppPanel.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the web store link for this package.
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));

        tab.binding.ratePanel.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());

        // no store app, only a browser: the web page instead
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With activity checks on, starting an intent that no activity resolves fails, so the
        // market link can no longer be started.
        app.checkActivities(true);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Only VIEW intents with the https scheme in the default category now resolve, to the
        // registered browser.
        pm.addIntentFilterForActivity(browser, web);
        tab.binding.ratePanel.performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, page.getDataString());
    }

    static Dialog pressBack(ParentActivity activity) {
        // Sends a full press, down then up; the exit dialog must be showing and the activity must
        // not be finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backOpensExitDialogWhoseButtonsCancelRateAndExit() {
        ParentActivity activity = AppFlow.launch();

        Dialog dialog = pressBack(activity);
        // Cancel only dismisses the dialog; the activity keeps running.
        dialog.findViewById(R.id.ll_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBack(activity);
        // With activity checks off, rate in this dialog still starts the https page rather than
        // the market link.
        dialog.findViewById(R.id.ll_rateus).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, page.getDataString());

        // The exit button ends in System.exit(0), which a test may not run: its wiring is checked instead
        // (ActionClickListener mode 0 on this dialog and this activity: dismiss, finish, exit).
        View exit = dialog.findViewById(R.id.ll_moreapps);
        ActionClickListener listener = (ActionClickListener) shadowOf(exit).getOnClickListener();
        assertEquals(0, listener.action);
        assertSame(dialog, listener.arg);
        assertSame(activity, listener.manager);
    }
}
