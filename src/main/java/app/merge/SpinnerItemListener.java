/*
 * Handles item selection for three settings spinners, and the kind given at construction picks
 * which one. Kind 0 handles face cam, 1 frame rate, and any other value audio source. Each branch
 * stores the raw position through the spinner's PositionAdapter editor, marks it selected there
 * and refreshes it. It then maps the position onto SettingsFragment state, writes that through the
 * fragment's editor and updates the matching label.
 */
package app.merge;

import app.gallery.PositionAdapter;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Any value other than 0 or 1 falls to the audio-source branch.
     */
    public final int kind;
    public final SettingsFragment settingsFragment;

    public SpinnerItemListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.settingsFragment = settingsFragment;
    }

    private final void onFaceCamNothingSelected(AdapterView adapterView) {}

    private final void onFpsNothingSelected(AdapterView adapterView) {}

    private final void onAudioNothingSelected(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                SettingsFragment settingsFragment = this.settingsFragment;
                PositionAdapter positionAdapter = settingsFragment.faceCamAdapter;
                // The adapter editor stores the raw position, while the fragment editor below
                // stores faceCam under the same key. The two differ only when position is above 1,
                // because faceCamIndex then keeps its earlier value.
                positionAdapter.editor.putInt("facecam", position).apply();
                positionAdapter.selectedPosition = position;
                positionAdapter.notifyDataSetChanged();
                // Position 0 stores facecamb true and position 1 stores false; other positions
                // leave facecamb untouched.
                if (position == 0) {
                    settingsFragment.faceCamIndex = 0;
                    settingsFragment.editor.putBoolean("facecamb", true).apply();
                } else if (position == 1) {
                    settingsFragment.faceCamIndex = 1;
                    settingsFragment.editor.putBoolean("facecamb", false).apply();
                }
                settingsFragment.faceCam = settingsFragment.faceCamIndex;
                settingsFragment.editor.putInt("facecam", settingsFragment.faceCam).apply();
                // The label is looked up by faceCam, so faceCamNamesArray must have an entry at
                // every index faceCam can hold.
                settingsFragment.binding.faceCamLabel.setText(settingsFragment.faceCamNamesArray[settingsFragment.faceCam]);
                return;
            }
            case 1: {
                SettingsFragment settingsFragment = this.settingsFragment;
                PositionAdapter positionAdapter = settingsFragment.fpsAdapter;
                positionAdapter.editor.putInt("fpspos", position).apply();
                positionAdapter.selectedPosition = position;
                positionAdapter.notifyDataSetChanged();

                // Positions 0 to 5 map to 60, 50, 48, 30, 25 and 24 fps. Example: position 3 sets
                // fps 30 and fpsIndex 3. Any other position leaves both unchanged.
                if (position == 0) {
                    settingsFragment.fpsIndex = 0;
                    settingsFragment.recordConfig.fps = 60;
                } else if (position == 1) {
                    settingsFragment.recordConfig.fps = 50;
                    settingsFragment.fpsIndex = 1;
                } else if (position == 2) {
                    settingsFragment.recordConfig.fps = 48;
                    settingsFragment.fpsIndex = 2;
                } else if (position == 3) {
                    settingsFragment.recordConfig.fps = 30;
                    settingsFragment.fpsIndex = 3;
                } else if (position == 4) {
                    settingsFragment.recordConfig.fps = 25;
                    settingsFragment.fpsIndex = 4;
                } else if (position == 5) {
                    settingsFragment.recordConfig.fps = 24;
                    settingsFragment.fpsIndex = 5;
                }

                settingsFragment.fpsPosition = settingsFragment.fpsIndex;

                // The label and the saved "fpspos" both follow fpsPosition, which is the last
                // mapped index rather than the raw position.
                settingsFragment.binding.fpsLabel.setText(settingsFragment.fpsNamesArray[settingsFragment.fpsPosition]);
                settingsFragment.editor.putInt("fpspos", settingsFragment.fpsPosition).apply();

                return;
            }
            default: {
                SettingsFragment settingsFragment = this.settingsFragment;
                PositionAdapter positionAdapter = settingsFragment.sourceAdapter;
                positionAdapter.editor.putInt("audiopos", position).apply();
                positionAdapter.selectedPosition = position;
                positionAdapter.notifyDataSetChanged();
                String audioSource;
                String audioValue;
                // Positions 0, 1 and 2 map to DEFAULT, CAMCORDER and MIC. Any other position sets
                // an empty source and value but keeps the previous sourceIndex, so the label shows
                // the earlier choice.
                if (position == 0) {
                    settingsFragment.sourceIndex = 0;
                    audioSource = "DEFAULT";
                    audioValue = "default";
                } else if (position == 1) {
                    settingsFragment.sourceIndex = 1;
                    audioSource = "CAMCORDER";
                    audioValue = "camcorder";
                } else if (position == 2) {
                    settingsFragment.sourceIndex = 2;
                    audioSource = "MIC";
                    audioValue = "mic";
                } else {
                    audioSource = "";
                    audioValue = "";
                }
                settingsFragment.sourcePosition = settingsFragment.sourceIndex;
                settingsFragment.binding.audioSourceLabel.setText(settingsFragment.sourceNamesArray[settingsFragment.sourcePosition]);
                settingsFragment.recordConfig.audioSource = audioSource;
                // The two puts go through one editor and are committed together by the single
                // apply that follows.
                settingsFragment.editor.putString("audio", audioValue);
                settingsFragment.editor.putInt("pos", settingsFragment.sourceIndex);
                settingsFragment.editor.apply();
                return;
            }
        }
    }


    /**
     * Nothing changes on deselection, so every setting keeps its last selected value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
