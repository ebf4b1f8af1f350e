/*
 * Lists the .mp4 recordings in one fixed storage folder and rescans it on every onResume, so files
 * added or removed while the screen was away show up. Each file becomes a RecordingItem with its
 * name, a one-element paths list and its modified date, and the items feed a VideoAdapter on
 * recyclerList. When nothing is found, the icon and two texts take the list's place.
 */
package app.merge;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.screenrecorder.R;

import androidx.fragment.app.Fragment;

import databinding.VideoListBinding;

import utils.ViewSizer;

import androidx.databinding.DataBindingUtil;

import app.recorder.listeners.ActionClickListener;

import app.gallery.VideoAdapter;

import model.RecordingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class RecordingsFragment extends Fragment {
    public ArrayList<RecordingItem> recordings;

    public VideoAdapter recordingAdapter;


    public final ArrayList<String> list = new ArrayList<>();
    public VideoListBinding binding;
    public ArrayList<String> paths;

    public RecordingsFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout, sizes and back button are set here. The list is filled in onResume, so
        // it is rebuilt each time the fragment returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videofrag, container, false);
        ViewSizer.init(getContext());
        ViewSizer.setSize(binding.backButton, 200, 100);
        ViewSizer.setSize(binding.imageIcon, 522, 396);

        binding.backButton.setOnClickListener(new ActionClickListener(this, 9));
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("loop fragment", "looping");
        Log.d("hgdjfhk", "called");
        this.list.clear();
        // A fresh list on each resume keeps earlier scans from piling up.
        recordings = new ArrayList<RecordingItem>();
        recordings.clear();
        File dir = new File("/storage/emulated/0/Movies/screenrecorder");
        // listFiles returns null when the folder is missing or unreadable. The loop is then
        // skipped and the empty state is shown.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix match is case-sensitive, so a file named "CLIP.MP4" is left out.
                if (file.getPath().endsWith(".mp4")) {
                    Log.d("name", "" + file.getName());
                    // lastModified returns 0 when the time cannot be read, which gives a date at
                    // the epoch.
                    Date lastModified = new Date(file.lastModified());
                    Log.d("date", "" + lastModified);
                    // Each file gets a new paths list, so items never share one.
                    paths = new ArrayList<>();
                    paths.add(file.getPath());
                    RecordingItem item = new RecordingItem();
                    item.name = file.getName();
                    item.paths = paths;
                    item.date = lastModified;
                    recordings.add(item);
                    binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
                    recordingAdapter = new VideoAdapter(getContext(), recordings);
                    recordingAdapter.notifyDataSetChanged();


                    if (recordings.isEmpty()) {
                        binding.recyclerList.setVisibility(View.GONE);
                    } else {
                        binding.recyclerList.setVisibility(View.VISIBLE);
                        // The adapter is rebuilt after every match over the same growing list. The
                        // one left on recyclerList after the loop holds every file, in listFiles
                        // order, which is not sorted.
                        recordingAdapter = new VideoAdapter(getContext(), recordings);
                        Log.d("lisssst", "" + recordings);
                        binding.recyclerList.setAdapter(recordingAdapter);
                        recordingAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Sets the final visibility once the scan is done, overriding whatever the loop set.
        if (recordings.isEmpty()) {
            binding.imageIcon.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
        } else {
            binding.imageIcon.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);
        }

    }
}
