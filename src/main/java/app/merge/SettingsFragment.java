/*
 * Shows and edits recording settings: resolution, frame rate, audio source and face cam, plus a
 * storage panel for the volume holding the app's files directory. onCreateView reads saved
 * positions from the "AUDIO" preferences, sets the labels, builds one PositionAdapter per spinner
 * and attaches listeners. Resolution choices reach onItemSelected, which writes the chosen size
 * into the RecordConfig shared through ParentActivity.recorder and saves its index under "respos".
 * formatBytes renders byte counts with two decimals and units that step by 1024.
 */
package app.merge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import config.RecordConfig;
import touch.ProgressTouchBlocker;
import app.gallery.PositionAdapter;
import databinding.SpinnerFormBinding;
import utils.ViewSizer;

import java.io.File;
import java.util.Locale;

public class SettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    public SpinnerFormBinding binding;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public PositionAdapter resolutionAdapter, fpsAdapter, sourceAdapter, faceCamAdapter;
    /**
     * Each names array is indexed directly by a saved position, so its order must match the stored
     * indices. A stored value past the end throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    public final String[] sourceNamesArray = {"default", "camcorder", "mic"};
    public RecordConfig recordConfig;
    /**
     * resolutionIndex starts at 0 and keeps the last resolution choice in 0..4 between selections.
     * onItemSelected falls back on it for other positions.
     */
    public int resolutionPosition, resolutionIndex = 0, faceCamIndex, faceCam = 0, fpsIndex, sourceIndex, fpsPosition, sourcePosition;
    public final String[] fpsNamesArray = {"60 FPS", "50 FPS" ,"48 FPS","30 FPS", "25 FPS", "24 FPS"};
    public final String[] resolutionNamesArray = {"240p","360p","480p","720p", "1080p"};
    public final String[] faceCamNamesArray = {"on", "off"};

    public SettingsFragment() {
        new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homefrag, container, false);

        ViewSizer.init(getContext());
        ViewSizer.setSize(binding.audioSourcePanel, 950, 180);
        ViewSizer.setSize(binding.faceCamPanel, 950, 180);
        ViewSizer.setSize(binding.resolutionPanel, 950, 180);
        ViewSizer.setSize(binding.fpsPanel, 950, 180);
        ViewSizer.setSize(binding.storagePanel, 950, 220);
        ViewSizer.setSize(binding.storageBar, 800, 15);
        ViewSizer.setSize(binding.resolutionSpinner, 90, 100);
        ViewSizer.setSize(binding.fpsSpinner, 90, 100);
        ViewSizer.setSize(binding.audioSourceSpinner, 90, 100);

        // The same object that ParentActivity.recorder refers to, so the sizes set in
        // onItemSelected are seen through that static field too.
        recordConfig = ParentActivity.recorder;

        prefs = requireActivity().getSharedPreferences("AUDIO", Context.MODE_PRIVATE);
        editor = prefs.edit();
        String from = prefs.getString("audio", "default");
        int count = prefs.getInt("count", 3);
        // Default 4 picks "1080p", the last entry, when no resolution was saved yet.
        int respos = prefs.getInt("respos", 4);
        resolutionPosition = respos;
        binding.resolutionLabel.setText(resolutionNamesArray[respos]);
        fpsPosition = prefs.getInt("fpspos", 0);
        binding.fpsLabel.setText(fpsNamesArray[fpsPosition]);
        sourcePosition = prefs.getInt("pos", 0);
        binding.audioSourceLabel.setText(sourceNamesArray[sourcePosition]);
        // Default 1 shows "off". The same value also becomes the face cam spinner's initial
        // selection below.
        int savedFaceCam = prefs.getInt("facecam", 1);
        faceCam = savedFaceCam;
        binding.faceCamLabel.setText(faceCamNamesArray[savedFaceCam]);
        // Both values are in bytes, read from the volume holding the files directory and held as
        // doubles for the ratio below.
        double totalSize = new File(requireActivity().getFilesDir().getAbsoluteFile().toString()).getTotalSpace();
        double freeSpace = new File(requireActivity().getFilesDir().getAbsoluteFile().toString()).getFreeSpace();
        double usedSpace = totalSize - freeSpace;


        binding.totalStorageLabel.setText(formatBytes(Math.round(totalSize)));


        binding.freeStorageLabel.setText(formatBytes(Math.round(freeSpace)));

        // share of free space in percent
        double progress = Math.round(
                (totalSize - usedSpace) / totalSize * 100
        );
        // totalSize minus usedSpace equals freeSpace, so the bar shows free space over total times
        // 100, rounded. For example, 32 GB total with 8 GB free gives 25. A total of 0 makes the
        // ratio NaN, which Math.round turns into 0.
        binding.storageBar.setProgress((int) progress);
        binding.storageBar.setOnTouchListener(new ProgressTouchBlocker(1));

        // face cam adapter keeps its selection in the "MyPrefs" preferences
        Context context = getContext();
        // Unlike the other three adapters, this one is filled field by field. Its highlighted
        // position comes from "facecam" in "MyPrefs" (default -1), while the label and spinner
        // selection come from "facecam" in "AUDIO". The two stores are separate and can hold
        // different values.
        faceCamAdapter = new PositionAdapter(3);
        faceCamAdapter.selectedPosition = -1;
        faceCamAdapter.labels = faceCamNamesArray;
        faceCamAdapter.count = 2;
        faceCamAdapter.inflater = LayoutInflater.from(context);
        SharedPreferences faceCamPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        faceCamAdapter.editor = faceCamPrefs.edit();
        faceCamAdapter.selectedPosition = faceCamPrefs.getInt("facecam", -1);
        binding.faceCamSpinner.setAdapter(faceCamAdapter);
        binding.faceCamSpinner.setSelected(false);
        binding.faceCamSpinner.setSelection(faceCam, true);
        binding.faceCamSpinner.setOnItemSelectedListener(this);
        // A spinner keeps only one item-selected listener, so this call replaces the fragment set
        // just before it. The same happens for fpsSpinner and audioSourceSpinner, which leaves
        // resolutionSpinner as the only spinner with this fragment as its listener.
        binding.faceCamSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
        // Unlike the face cam adapter, the resolution, fps and source adapters are built through
        // the constructor with their names array.
        binding.resolutionSpinner.setEnabled(true);
        resolutionAdapter = new PositionAdapter(getContext(), resolutionNamesArray, 2);
        binding.resolutionSpinner.setAdapter(resolutionAdapter);
        binding.resolutionSpinner.setSelected(false);
        binding.resolutionSpinner.setSelection(resolutionPosition, true);
        binding.resolutionSpinner.setOnItemSelectedListener(this);
        fpsAdapter = new PositionAdapter(getContext(), fpsNamesArray, 4);
        binding.fpsSpinner.setAdapter(fpsAdapter);
        binding.fpsSpinner.setSelected(false);
        binding.fpsSpinner.setSelection(fpsPosition, true);
        binding.fpsSpinner.setOnItemSelectedListener(this);
        binding.fpsSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));
        sourceAdapter = new PositionAdapter(getContext(), sourceNamesArray, 0);
        binding.audioSourceSpinner.setAdapter(sourceAdapter);
        binding.audioSourceSpinner.setSelected(false);
        binding.audioSourceSpinner.setSelection(sourcePosition, true);
        binding.audioSourceSpinner.setOnItemSelectedListener(this);
        binding.audioSourceSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is saved twice: under "selected_position" through the adapter's editor, and
        // under "respos" through the fragment's "AUDIO" editor, which onCreateView reads back.
        SharedPreferences.Editor adapterEditor = resolutionAdapter.editor;
        adapterEditor.putInt("selected_position", position);
        adapterEditor.apply();
        resolutionAdapter.selectedPosition = position;
        resolutionAdapter.notifyDataSetChanged();


        // Indices outside 0..4 leave resolutionIndex unchanged, so the previous valid choice is saved
        // again.
        if (position == 0) {
            // Width and height are set as a pair with the label index. For example, position 3
            // gives 1280 by 720 and the label "720p".
            resolutionIndex = 0;
            recordConfig.videoWidth = 320;
            recordConfig.videoHeight = 240;
        } else if (position == 1) {
            resolutionIndex = 1;
            recordConfig.videoWidth = 480;
            recordConfig.videoHeight = 360;
        } else if (position == 2) {
            resolutionIndex = 2;
            recordConfig.videoWidth = 640;
            recordConfig.videoHeight = 480;
        } else if (position == 3) {
            resolutionIndex = 3;
            recordConfig.videoWidth = 1280;
            recordConfig.videoHeight = 720;
        } else if (position == 4) {
            resolutionIndex = 4;
            recordConfig.videoWidth = 1920;
            recordConfig.videoHeight = 1080;
        }
        // Taken from resolutionIndex, not from position, so the label and the saved value always
        // name an entry that exists in resolutionNamesArray.
        resolutionPosition = resolutionIndex;
        binding.resolutionLabel.setText(resolutionNamesArray[resolutionPosition]);
        editor.putInt("respos", resolutionPosition);
        editor.apply();

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale. For example, 1.5
     * gives "1.50".
     */
    public static String formatTwoDecimals(double number) {
        return String.format(Locale.US, "%.2f", number);
    }


    /**
     * Each branch divides by the largest power of 1024 not above the count. For example, 1536
     * gives "1.50 KB" and 3221225472 gives "3.00 GB". Products up to 1024 cubed fit in an int;
     * larger limits use 1024L so they don't overflow. A negative count takes the first branch.
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return formatTwoDecimals(bytes) + " byte";
        } else if (bytes >= 1024 && bytes < 1024 * 1024) {
            return formatTwoDecimals((double) bytes / 1024) + " KB";
        } else if (bytes >= 1024 * 1024 && bytes < 1024 * 1024 * 1024) {
            return formatTwoDecimals((double) bytes / (1024 * 1024)) + " MB";
        } else if (bytes >= 1024 * 1024 * 1024 && bytes < 1024L * 1024 * 1024 * 1024) {
            return formatTwoDecimals((double) bytes / (1024 * 1024 * 1024)) + " GB";
        } else if (bytes >= 1024L * 1024 * 1024 * 1024 && bytes < 1024L * 1024 * 1024 * 1024 * 1024) {
            return formatTwoDecimals((double) bytes / (1024L * 1024 * 1024 * 1024)) + " TB";
        } else if (bytes >= 1024L * 1024 * 1024 * 1024 * 1024 && bytes < 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
            return formatTwoDecimals((double) bytes / (1024L * 1024 * 1024 * 1024 * 1024)) + " Pb";
        } else if (bytes >= 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
            return formatTwoDecimals((double) bytes / (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) + " Eb";
        } else {
            return "0";
        }
    }

}
