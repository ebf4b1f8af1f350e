/*
 * Lists the image files of one fixed screenshots folder as a two-column grid, and shows an
 * empty-state icon and texts in place of the grid when none are found. onCreateView inflates the
 * layout, sizes the back button and icon, and wires the back button. onResume rescans the folder
 * each time the fragment resumes. It builds one ScreenshotItem per .jpg, .jpeg or .png file into
 * the static screenshots list and hands that list to ImageAdapter. Visibility is settled last,
 * from whether the list ended up empty.
 */
package app.merge;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.gallery.ImageAdapter;

import model.ScreenshotItem;

import com.demo.screenrecorder.R;

import databinding.RecyclerListBinding;

import app.recorder.listeners.ActionClickListener;

import androidx.fragment.app.Fragment;

import utils.ViewSizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class GalleryFragment extends Fragment {

    public RecyclerListBinding binding;

    public ImageAdapter adapter;
    /**
     * Replaced for each matched file, so after a scan it holds only the last file's path. Each
     * ScreenshotItem keeps its own one-element list.
     */
    public ArrayList paths;

    /**
     * Static, so all instances share it. Each onResume() call replaces it with a new list.
     */
    public static ArrayList screenshots;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_screenshotfrag, container, false);


        ViewSizer.init(getContext());
        ViewSizer.setSize(binding.backButton, 200, 100);
        ViewSizer.setSize(binding.imageIcon, 522, 396);

        binding.backButton.setOnClickListener(new ActionClickListener(this, 7));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();


        Log.d("hgdjfhk", "called");

        screenshots = new ArrayList();
        screenshots.clear();
        // An absolute path. listFiles() returns null when the folder is missing or can't be
        // listed, and the null check below then leaves the list empty.
        File dir = new File("/storage/emulated/0/Pictures/ScreenshotCapture");


        File[] files = dir.listFiles();
        if (files != null) {

            for (File file : files) {
                // The suffix test is case-sensitive and applies to the whole path, so "shot.JPG"
                // or "shot.PNG" is skipped.
                if (file.getPath().endsWith(".jpg") || file.getPath().endsWith(".jpeg") || file.getPath().endsWith(".png")) {

                    Log.d("name", "" + file.getName());
                    // get last modified date
                    long lastModified = file.lastModified();

                    Log.d("date", "" + new Date(lastModified));

                    paths = new ArrayList();
                    paths.add(file.getPath());

                    ScreenshotItem screenshot = new ScreenshotItem();
                    screenshot.name = file.getName();
                    screenshot.paths = paths;

                    screenshots.add(screenshot);


                    // The layout manager and the adapter are set inside the loop, so they are
                    // rebuilt for each matched file. The RecyclerView ends up with the adapter
                    // built on the last file, created when the list already held every item found.
                    RecyclerView recyclerList = binding.recyclerList;
                    requireContext();
                    recyclerList.setLayoutManager(new GridLayoutManager(getContext(), 2));


                    adapter = new ImageAdapter(getContext(), screenshots);
                    adapter.notifyDataSetChanged();

                    // An item was added just above, so inside the loop the list is never empty and
                    // only the else branch runs.
                    if (screenshots.isEmpty()) {
                        binding.recyclerList.setVisibility(View.GONE);
                    } else {
                        binding.recyclerList.setVisibility(View.VISIBLE);
                        adapter = new ImageAdapter(getContext(), screenshots);
                        Log.d("lisssst", "" + screenshots);
                        binding.recyclerList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }


        // This also runs when listFiles() returned null. The list is then empty, and the icon,
        // title and subtitle take the grid's place.
        if (screenshots.isEmpty()) {
            binding.recyclerList.setVisibility(View.GONE);
            binding.imageIcon.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.imageIcon.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);
        }
    }

}
