/*
 * Builds the recorder settings screen. On view creation it reads the saved choices from the
 * private "AUDIO" preferences, shows them as labels and attaches a PositionAdapter to each of the
 * resolution, bitrate, fps and audio source spinners. The shared RecordConfig from
 * ParentActivity.recorder gets the audio on/off flag here and the video size from onItemSelected,
 * which after setup serves only the resolution spinner. Choices are saved back through
 * prefsEditor, so the next onCreateView starts from them.
 */
package app.merge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import androidx.fragment.app.Fragment;

import databinding.DetailFormBinding;

import utils.ViewSizer;

import androidx.databinding.DataBindingUtil;

import config.RecordConfig;

import app.gallery.PositionAdapter;

public class AudioSettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener {


    public PositionAdapter bitrateAdapter;

    /**
     * Last index mapped by onItemSelected. It starts at 0 and keeps its old value when a position
     * outside 0..4 arrives.
     */
    public int resolutionIndex;
    public int resolutionPosition;
    public int sourceIndexCache, fpsIndexCache, bitrateIndexCache;
    public PositionAdapter resolutionAdapter;
    public PositionAdapter fpsAdapter;

    public DetailFormBinding binding;
    public RecordConfig recorderConfig;
    public PositionAdapter sourceAdapter;


    public SharedPreferences.Editor prefsEditor;
    /**
     * The four label arrays are indexed directly by saved positions. Stored values must stay below
     * their lengths (3, 6, 5 and 5), or setText throws ArrayIndexOutOfBoundsException.
     */
    public final String[] sourceNamesArray = {"Default", "Camcorder", "Mic"};
    public final String[] fpsNamesArray = {"60 FPS", "50 FPS", "48 FPS", "30 FPS", "25 FPS", "24 FPS"};
    public final String[] resolutionNamesArray = {"240p", "360p", "480p", "720p", "1080p"};
    public final String[] bitrateNamesArray = {"1 Mbps", "1.5 Mbps", "2 Mbps", "4 Mbps", "5 Mbps"};
    public int bitratePosition, sourcePosition, fpsPosition;
    public boolean audioEnabled;

    public SharedPreferences prefs;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settingfrag, container, false);

        // All spinner positions, the countdown and the audio flag of this screen live in this one
        // file. The editor is kept for later writes.
        prefs = requireActivity().getSharedPreferences("AUDIO", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        ViewSizer.init(getContext());

        ViewSizer.setSize(binding.backButton, 200, 100);
        // Every panel row gets the same 950 by 180 size, passed to ViewSizer after init has taken
        // this fragment's context.
        ViewSizer.setSize(binding.countdownPanel, 950, 180);
        ViewSizer.setSize(binding.recordAudioPanel, 950, 180);
        ViewSizer.setSize(binding.audioSourcePanel, 950, 180);
        ViewSizer.setSize(binding.resolutionPanel, 950, 180);

        ViewSizer.setSize(binding.fpsPanel, 950, 180);

        ViewSizer.setSize(binding.bitratePanel, 950, 180);
        ViewSizer.setSize(binding.shareAppPanel, 950, 180);
        ViewSizer.setSize(binding.ratePanel, 950, 180);
        ViewSizer.setSize(binding.micIcon, 90, 45);
        ViewSizer.setSize(binding.aboutPanel, 950, 180);

        recorderConfig = ParentActivity.recorder;
        binding.aboutPanel.setOnClickListener(new SimpleClickListener(2));
        binding.shareAppPanel.setOnClickListener(new MenuClickListener(this, 3));
        binding.ratePanel.setOnClickListener(new MenuClickListener(this, 4));
        binding.versionPanel.setOnClickListener(new SimpleClickListener(3));
        binding.backButton.setOnClickListener(new MenuClickListener(this, 5));
        // Defaults when nothing is saved: respos 4 shows "1080p", bitrate 4 shows "5 Mbps", fpspos
        // 0 shows "60 FPS" and pos 0 shows "Default".
        resolutionPosition = prefs.getInt("respos", 4);
        binding.resolutionLabel.setText(resolutionNamesArray[resolutionPosition]);
        bitratePosition = prefs.getInt("bitrate", 4);
        binding.bitrateLabel.setText(bitrateNamesArray[bitratePosition]);
        fpsPosition = prefs.getInt("fpspos", 0);
        binding.fpsLabel.setText(fpsNamesArray[fpsPosition]);
        sourcePosition = prefs.getInt("pos", 0);
        binding.audioSourceLabel.setText(sourceNamesArray[sourcePosition]);
        // The countdown is stored as whole seconds; with no saved value the label reads "3s".
        binding.countdownLabel.setText(prefs.getInt("count", 3) + "s");

// resolution

        binding.resolutionSpinner.setEnabled(true);

        resolutionAdapter = new PositionAdapter(getContext(), resolutionNamesArray, 2);
        binding.resolutionSpinner.setAdapter(resolutionAdapter);
        binding.resolutionSpinner.setSelected(false);
        // The saved position is selected before this fragment registers as the listener.
        binding.resolutionSpinner.setSelection(resolutionPosition, true);
        binding.resolutionSpinner.setOnItemSelectedListener(this);

// bitrate
        binding.bitrateSpinner.setEnabled(true);
        Context context = getContext();
        // the bitrate adapter takes its saved selection from "MyPrefs"
        PositionAdapter adapter = new PositionAdapter(1);
        // Fields are filled by hand here. count 5 matches the length of bitrateNamesArray, and -1
        // stays the highlight when "MyPrefs" has no "bitrate" entry.
        adapter.selectedPosition = -1;
        adapter.labels = bitrateNamesArray;
        adapter.count = 5;
        adapter.inflater = LayoutInflater.from(context);
        SharedPreferences bitratePrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        adapter.editor = bitratePrefs.edit();
        // This highlight comes from "MyPrefs", while the selection and label use the "bitrate"
        // value from "AUDIO", so the two can differ.
        adapter.selectedPosition = bitratePrefs.getInt("bitrate", -1);
        bitrateAdapter = adapter;
        binding.bitrateSpinner.setAdapter(bitrateAdapter);
        binding.bitrateSpinner.setSelected(false);
        binding.bitrateSpinner.setSelection(bitratePosition, true);
        binding.bitrateSpinner.setOnItemSelectedListener(this);
        // A spinner keeps only the last item-selected listener, so bitrate changes reach
        // SpinnerSelectListener(this, 0), not onItemSelected.
        binding.bitrateSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));

// fps
        fpsAdapter = new PositionAdapter(getContext(), fpsNamesArray, 4);
        binding.fpsSpinner.setAdapter(fpsAdapter);
        binding.fpsSpinner.setSelected(false);
        binding.fpsSpinner.setSelection(fpsPosition, true);
        binding.fpsSpinner.setOnItemSelectedListener(this);
        // Replaces the listener set just above, so fps changes go only to
        // SpinnerSelectListener(this, 1).
        binding.fpsSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));

// source
        sourceAdapter = new PositionAdapter(getContext(), sourceNamesArray, 0);
        binding.audioSourceSpinner.setAdapter(sourceAdapter);
        binding.audioSourceSpinner.setSelected(false);
        binding.audioSourceSpinner.setSelection(sourcePosition, true);
        binding.audioSourceSpinner.setOnItemSelectedListener(this);
        // Replaces the listener set just above; after this, onItemSelected serves only resolutionSpinner
        // (resolution).
        binding.audioSourceSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 2));

        binding.countdownPanel.setOnClickListener(new MenuClickListener(this, 6));
        recorderConfig = ParentActivity.recorder;
        // Defaults to true, so audio is on until the user turns it off. The flag is copied into
        // the shared RecordConfig and mirrored by the mic icon.
        audioEnabled = prefs.getBoolean("audioonoff", true);
        if (audioEnabled) {
            recorderConfig.audioEnabled = true;
            binding.micIcon.setImageResource(R.drawable.mic_on);
        } else {
            recorderConfig.audioEnabled = false;
            binding.micIcon.setImageResource(R.drawable.mic_off);
        }
        binding.recordAudioPanel.setOnClickListener(new MenuClickListener(this, 0));
        binding.bitratePanel.setOnClickListener(new SimpleClickListener(1));
        // A view keeps only one click listener, so these two calls replace the ones set earlier on
        // shareAppPanel and ratePanel.
        binding.shareAppPanel.setOnClickListener(new MenuClickListener(this, 1));
        binding.ratePanel.setOnClickListener(new MenuClickListener(this, 2));
        return binding.getRoot();
    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Saves the tapped row in the adapter's own preferences and redraws the list so the
        // highlight follows the choice.
        SharedPreferences.Editor adapterEditor = resolutionAdapter.editor;
        adapterEditor.putInt("selected_position", position);
        adapterEditor.apply();
        resolutionAdapter.selectedPosition = position;
        resolutionAdapter.notifyDataSetChanged();
        // Maps the row to a frame size in the same order as resolutionNamesArray. For example,
        // position 3 gives 1280 by 720, resolutionIndex 3 and the label "720p".
        if (position == 0) {
            resolutionIndex = 0;
            recorderConfig.videoWidth = 320;
            recorderConfig.videoHeight = 240;
        } else if (position == 1) {
            resolutionIndex = 1;
            recorderConfig.videoWidth = 480;
            recorderConfig.videoHeight = 360;
        } else if (position == 2) {
            resolutionIndex = 2;
            recorderConfig.videoWidth = 640;
            recorderConfig.videoHeight = 480;
        } else if (position == 3) {
            resolutionIndex = 3;
            recorderConfig.videoWidth = 1280;
            recorderConfig.videoHeight = 720;
        } else if (position == 4) {
            resolutionIndex = 4;
            recorderConfig.videoWidth = 1920;
            recorderConfig.videoHeight = 1080;
        }

        // An out-of-range position leaves resolutionIndex unchanged, so the label and saved respos
        // repeat the previous choice and the config keeps its size.
        resolutionPosition = resolutionIndex;
        binding.resolutionLabel.setText(resolutionNamesArray[resolutionPosition]);
        // apply writes asynchronously; this respos is what the next onCreateView reads as the
        // starting selection.
        prefsEditor.putInt("respos", resolutionPosition);
        prefsEditor.apply();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
