package app.merge;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import Y.f_2;

import app.gallery.ImageAdapter;

import model.ScreenshotItem;

import com.demo.screenrecorder.Activity.ParentActivity;

import databinding.RecyclerListBinding;

import listener.ActionClickListener;

import e0.q_2;

import util.ViewSizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows screenshots from a fixed folder as a grid, with an empty-state icon and texts when none
 * are found.
 */
public class GalleryFragment extends q_2 {

    public RecyclerListBinding binding;

    public ImageAdapter adapter;
    public ArrayList paths;

    /**
     * Static, so all instances share it. Each A() call replaces it with a new list.
     */
    public static ArrayList screenshots;

    @Override
    public View v(LayoutInflater inflater, ViewGroup container) {
        binding = (RecyclerListBinding) f_2.F(inflater, 2131492943, container);


        ViewSizer.initScreen(i());
        ViewSizer.setSize(binding.contentPanel, 200, 100);
        ViewSizer.setSize(binding.imageIcon, 522, 396);

        int recordcount = ParentActivity.recordCount;

        binding.contentPanel.setOnClickListener(new ActionClickListener(this, 7));

        return binding.f;
    }

    @Override
    public void A() {
        C = true;


        Log.d("hgdjfhk", "called");

        screenshots = new ArrayList();
        screenshots.clear();
        // listFiles returns null when this folder is missing or unreadable. In that case the loop
        // is skipped and the empty state is shown.
        File dir = new File("/storage/emulated/0/Pictures/ScreenshotCapture");


        File[] files = dir.listFiles();
        if (files != null) {

            for (File file : files) {
                // The suffix check is case-sensitive, so "shot.PNG" is not listed. listFiles gives
                // no fixed order, so the grid order can vary.
                if (file.getPath().endsWith(".jpg") || file.getPath().endsWith(".jpeg") || file.getPath().endsWith(".png")) {

                    Log.d("name", "" + file.getName());
                    // get last modified date
                    long lastModified = file.lastModified();

                    Log.d("date", "" + new Date(lastModified));

                    // Each item gets its own one-element path list.
                    paths = new ArrayList();
                    paths.add(file.getPath());

                    ScreenshotItem screenshot = new ScreenshotItem();
                    screenshot.name = file.getName();
                    screenshot.paths = paths;

                    screenshots.add(screenshot);


                    // Runs once per matching file. Because screenshots is one shared list, the
                    // adapter attached on the last pass holds every item.
                    RecyclerView recyclerList = binding.recyclerList;
                    G();
                    recyclerList.setLayoutManager(new GridLayoutManager());


                    adapter = new ImageAdapter(i(), screenshots);
                    adapter.notifyDataSetChanged();

                    if (screenshots.isEmpty()) {
                        binding.recyclerList.setVisibility(View.GONE);
                    } else {
                        binding.recyclerList.setVisibility(View.VISIBLE);
                        adapter = new ImageAdapter(i(), screenshots);
                        Log.d("lisssst", "" + screenshots);
                        binding.recyclerList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }


        // The final visibility is decided here from the whole list.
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
