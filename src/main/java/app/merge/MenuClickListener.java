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

import com.demo.screenrecorder.R;

import listener.ActionClickListener;

import e0.K_2;

/**
 * One listener type for several controls of AudioSettingsFragment. deliveryProfile picks the
 * action: 0 toggles the microphone, 1 and 3 share, 2 and 4 open the store page, 5 opens settings,
 * and any other value opens the countdown dialog.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int deliveryProfile;
    public final AudioSettingsFragment consumer;

    public MenuClickListener(AudioSettingsFragment consumer, int deliveryProfile) {
        this.deliveryProfile = deliveryProfile;
        this.consumer = consumer;
    }

    @Override
    public void onClick(View view) {
        switch (this.deliveryProfile) {
            case 0: {
                Log.d("bb", "" + consumer.audioEnabled);
                // Flips the flag. recorderConfig.f and the icon follow the new value, and
                // "audioonoff" saves it.
                consumer.audioEnabled = !consumer.audioEnabled;
                boolean z = consumer.audioEnabled;
                if (z) {
                    consumer.recorderConfig.f = true;
                    consumer.binding.audioIcon.setImageResource(R.drawable.mic_on);

                } else {
                    consumer.recorderConfig.f = false;
                    consumer.binding.audioIcon.setImageResource(R.drawable.mic_off);
                }
                consumer.prefsEditor.putBoolean("audioonoff", consumer.audioEnabled);
                consumer.prefsEditor.apply();
                break;
            }
            case 1: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the store link built from this app's package name.
                String shareMessage = "http://play.google.com/store/apps/details?id=" + consumer.i().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                consumer.K(Intent.createChooser(shareIntent, "Share using"));
                break;
            }
            case 2: {
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + consumer.i().getPackageName()));
                    consumer.K(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + consumer.i().getPackageName()));
                    consumer.K(intent);
                }
                break;
            }
            case 3: {
                // Same behaviour as profile 1.
                Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
                shareIntent1.setType("text/plain");
                String shareMessage1 = "http://play.google.com/store/apps/details?id=" + consumer.i().getPackageName();
                shareIntent1.putExtra(Intent.EXTRA_TEXT, shareMessage1);
                consumer.K(Intent.createChooser(shareIntent1, "Share using"));
                break;
            }
            case 4: {
                // Same behaviour as profile 2.
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + consumer.i().getPackageName()));
                    consumer.K(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + consumer.i().getPackageName()));
                    consumer.K(intent);
                }
                break;
            }
            case 5: {
                // A new SettingsFragment is built on every click.
                SettingsFragment fragment = new SettingsFragment();
                K_2 fragmentManager = consumer.g().getSupportFragmentManager();
                e0.a transaction = new e0.a(fragmentManager);
                transaction.h(fragment, "");
                transaction.d(false);

                View settings = consumer.g().findViewById(R.id.f1filteritem);
                settings.setBackgroundResource(R.drawable.ripple);
                break;
            }
            default: {
                // Dialog for entering the countdown. OK is handled by ButtonClickListener route 0
                // with the text field and the dialog. That route casts the dialog to i.g_2, so
                // alertbox.d() must return that type.
                J1.a alertbox = new J1.a(consumer.G());
                LayoutInflater inflaterss = LayoutInflater.from(consumer.G());
                View myView = inflaterss.inflate(R.layout.edittext_layout, null);
                ((i.d_2) alertbox.b).h = myView;
                final EditText edt = myView.findViewById(R.id.editText_name);
                final Dialog dialog = alertbox.d();
                dialog.show();

                Button okk = myView.findViewById(R.id.okk);
                okk.setOnClickListener(new ButtonClickListener(this, edt, dialog, 0));
                Button no = myView.findViewById(R.id.no);
                no.setOnClickListener(new ActionClickListener(dialog, 8));
                break;
            }
        }
    }
}
