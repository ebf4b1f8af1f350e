/*
 * Each click reads and writes AudioSettingsFragment state directly. The microphone toggle updates
 * the fragment's flag, its recorder config, the icon and a saved preference. The share and store
 * actions build intents from the app's package name. The settings action swaps the fragment
 * container and updates the host activity's tab state. The countdown dialog passes this listener
 * to ButtonClickListener channel 0, which reaches the fragment through the fragment field.
 */
package app.merge;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import app.recorder.listeners.ActionClickListener;

/**
 * One listener type for several controls of AudioSettingsFragment. action picks the
 * action: 0 toggles the microphone, 1 and 3 share, 2 and 4 open the store page, 5 opens settings,
 * and any other value opens the countdown dialog.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int action;
    /**
     * Must be attached when a click arrives: requireContext() and requireActivity() throw
     * otherwise, and getContext() returns null.
     */
    public final AudioSettingsFragment fragment;

    public MenuClickListener(AudioSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                Log.d("bb", "" + fragment.audioEnabled);
                // Flips the flag. recorderConfig.audioEnabled and the icon follow the new value, and
                // "audioonoff" saves it.
                fragment.audioEnabled = !fragment.audioEnabled;
                if (fragment.audioEnabled) {
                    fragment.recorderConfig.audioEnabled = true;
                    fragment.binding.micIcon.setImageResource(R.drawable.mic_on);

                } else {
                    fragment.recorderConfig.audioEnabled = false;
                    fragment.binding.micIcon.setImageResource(R.drawable.mic_off);
                }
                // apply() writes to disk asynchronously, but later reads of the same preferences
                // see the new value at once.
                fragment.prefsEditor.putBoolean("audioonoff", fragment.audioEnabled);
                fragment.prefsEditor.apply();
                break;
            }
            case 1: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text is the store web link for this package. Ending the chooser
                // without a pick does nothing.
                String shareMessage = "http://play.google.com/store/apps/details?id=" + fragment.getContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                fragment.startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
            }
            case 2: {
                Intent intent;
                try {
                    // The market: link is tried first. If no app handles it, the https store page
                    // is opened instead. If nothing handles that either, the second exception
                    // leaves the click handler.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getContext().getPackageName()));
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getContext().getPackageName()));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 3: {
                // Same behaviour as action 1.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareMessage = "http://play.google.com/store/apps/details?id=" + fragment.getContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                fragment.startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
            }
            case 4: {
                // Same behaviour as action 2.
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getContext().getPackageName()));
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getContext().getPackageName()));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 5: {
                SettingsFragment settingsFragment = new SettingsFragment();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace() removes whatever sits in fragment_container, including this fragment.
                // commit() only schedules the change, so the lookups below still run against the
                // current layout.
                transaction.replace(R.id.fragment_container, settingsFragment, "");
                transaction.commit();

                // Looked up on the activity, not on the fragment's view. A null result would throw
                // on the next line.
                View settings = fragment.requireActivity().findViewById(R.id.f1filteritem);
                settings.setBackgroundResource(R.drawable.ripple);
                // The settings tab is the one shown now: its stage, and the audio tab no longer marked.
                ParentActivity host = (ParentActivity) fragment.requireActivity();
                // The cast throws ClassCastException if the hosting activity is not a
                // ParentActivity.
                host.selectedTab = 1;
                host.binding.audioTab.setBackgroundResource(R.drawable.tab_audio_off);
                break;
            }
            default: {
                // Dialog for entering the countdown. OK is handled by ButtonClickListener channel 0
                // with the text field and the dialog. That channel casts the dialog to AlertDialog,
                // the type alertbox.create() returns.
                MaterialAlertDialogBuilder alertbox = new MaterialAlertDialogBuilder(fragment.requireContext());
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                // Inflated with no parent, so the root's layout attributes are ignored. The okk
                // and no buttons are found in this view below.
                View dialogView = inflater.inflate(R.layout.edittext_layout, null);
                alertbox.setView(dialogView);
                final EditText countdownField = dialogView.findViewById(R.id.editText_name);
                // The buttons belong to the custom view, not to the dialog's own buttons, so
                // clicking them never dismisses it by itself. The listeners are attached after
                // show().
                final Dialog dialog = alertbox.create();
                dialog.show();

                Button okButton = dialogView.findViewById(R.id.okk);
                // The argument order fills ownerComponent, subject and payload in that order. The
                // dialog stays open until that channel accepts a count of 0 to 50.
                okButton.setOnClickListener(new ButtonClickListener(this, countdownField, dialog, 0));
                Button cancelButton = dialogView.findViewById(R.id.no);
                cancelButton.setOnClickListener(new ActionClickListener(dialog, 8));
                break;
            }
        }
    }
}
