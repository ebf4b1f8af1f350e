package app.merge;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.gallery.PositionAdapter;

/**
 * Item listener for the bitrate (kind 0), frame-rate (1) and audio-source (any other value)
 * spinners of AudioSettingsFragment. Each branch saves the index through the adapter's editor,
 * updates the label and recorderConfig, then saves again through the fragment's editor.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final AudioSettingsFragment target;

    private final void onNothingSelectedFps(AdapterView<?> parent) {
        // nothing to do
    }

    private final void onNothingSelectedAudio(AdapterView<?> parent) {
        // nothing to do
    }

    public SpinnerSelectListener(AudioSettingsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onNothingSelectedBitrate(AdapterView<?> parent) {
        // nothing to do
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                PositionAdapter bitrateAdapter = this.target.bitrateAdapter;
                SharedPreferences.Editor bitrateEditor = bitrateAdapter.editor;
                bitrateEditor.putInt("bitrate", position);
                bitrateEditor.apply();
                bitrateAdapter.selectedPosition = position;
                bitrateAdapter.notifyDataSetChanged();
                // The position picks both the label here and the value stored in bitrate, so both must keep
                // the same order and length. For example, position = 2 shows "2 Mbps" and sets bitrate to
                // 10000.
                String[] bitrateOptions = {"1 Mbps", "1.5 Mbps", "2 Mbps", "4 Mbps", "5 Mbps"};
                // Values of position outside 0..4 leave bitrateIndexCache unchanged, so the previous
                // choice is shown and saved again.
                if (position == 0) {
                    this.target.bitrateIndexCache = 0;
                    this.target.recorderConfig.bitrate = 2500;
                } else if (position == 1) {
                    this.target.bitrateIndexCache = 1;
                    this.target.recorderConfig.bitrate = 5000;
                } else if (position == 2) {
                    this.target.bitrateIndexCache = 2;
                    this.target.recorderConfig.bitrate = 10000;
                } else if (position == 3) {
                    this.target.bitrateIndexCache = 3;
                    this.target.recorderConfig.bitrate = 12000;
                } else if (position == 4) {
                    this.target.bitrateIndexCache = 4;
                    this.target.recorderConfig.bitrate = 16000;
                }
                this.target.bitratePosition = this.target.bitrateIndexCache;
                this.target.binding.bitrateLabel.setText(bitrateOptions[this.target.bitratePosition]);
                this.target.prefsEditor.putInt("bitrate", this.target.bitratePosition);
                this.target.prefsEditor.apply();
                break;
            }
            case 1: {
                PositionAdapter fpsAdapter = this.target.fpsAdapter;
                SharedPreferences.Editor fpsEditor = fpsAdapter.editor;
                // "fpspos" is also the key SettingsFragment reads for its frame-rate label.
                fpsEditor.putInt("fpspos", position);
                fpsEditor.apply();
                fpsAdapter.selectedPosition = position;
                fpsAdapter.notifyDataSetChanged();
                // position runs 0..5 here, giving 60, 50, 48, 30, 25 and 24 fps in the same order as
                // SettingsFragment's frame-rate labels. An out-of-range position keeps the previous
                // cache.
                if (position == 0) {
                    this.target.fpsIndexCache = 0;
                    this.target.recorderConfig.fps = 60;
                } else if (position == 1) {
                    this.target.recorderConfig.fps = 50;
                    this.target.fpsIndexCache = 1;
                } else if (position == 2) {
                    this.target.recorderConfig.fps = 48;
                    this.target.fpsIndexCache = 2;
                } else if (position == 3) {
                    this.target.recorderConfig.fps = 30;
                    this.target.fpsIndexCache = 3;
                } else if (position == 4) {
                    this.target.recorderConfig.fps = 25;
                    this.target.fpsIndexCache = 4;
                } else if (position == 5) {
                    this.target.recorderConfig.fps = 24;
                    this.target.fpsIndexCache = 5;
                }
                this.target.fpsPosition = this.target.fpsIndexCache;
                this.target.binding.fpsLabel.setText(this.target.fpsNamesArray[this.target.fpsPosition]);
                this.target.prefsEditor.putInt("fpspos", this.target.fpsPosition);
                this.target.prefsEditor.apply();
                break;
            }
            default: {
                PositionAdapter audioAdapter = this.target.sourceAdapter;
                SharedPreferences.Editor audioEditor = audioAdapter.editor;
                // The adapter's editor gets "audiopos", but the fragment's editor saves "audio"
                // and "pos", the keys SettingsFragment reads at start.
                audioEditor.putInt("audiopos", position);
                audioEditor.apply();
                audioAdapter.selectedPosition = position;
                audioAdapter.notifyDataSetChanged();
                String sourceLabel = "";
                String sourceName = "";
                // recorderConfig.audioSource gets the upper-case label while the preferences get the
                // lower-case name. Index 1 gives "CAMCORDER" and "camcorder".
                if (position == 0) {
                    this.target.sourceIndexCache = 0;
                    sourceLabel = "DEFAULT";
                    sourceName = "default";
                } else if (position == 1) {
                    this.target.sourceIndexCache = 1;
                    sourceLabel = "CAMCORDER";
                    sourceName = "camcorder";
                } else if (position == 2) {
                    this.target.sourceIndexCache = 2;
                    sourceLabel = "MIC";
                    sourceName = "mic";
                }
                this.target.sourcePosition = this.target.sourceIndexCache;
                this.target.binding.audioSourceLabel.setText(this.target.sourceNamesArray[this.target.sourcePosition]);
                this.target.recorderConfig.audioSource = sourceLabel;
                this.target.prefsEditor.putString("audio", sourceName);
                this.target.prefsEditor.putInt("pos", this.target.sourceIndexCache);
                this.target.prefsEditor.apply();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No action for any mode.
    }
}
