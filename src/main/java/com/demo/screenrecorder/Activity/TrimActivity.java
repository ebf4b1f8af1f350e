/*
 * Trims a video passed in the "path" extra using K4LVideoTrimmer. onCreate records the source
 * length in whole seconds, makes sure a "trim" folder exists under the public Movies directory,
 * and points the trimmer at it with a limit of 60 and this activity as its listener. The trimmer
 * then calls getResult, which judges the output only by its whole-second length against the
 * source: it deletes and toasts too-short or unchanged cuts, and otherwise opens ShareActivity on
 * the new file. Every branch closes this screen.
 */
package com.demo.screenrecorder.Activity;

import trimming.TrimListener;

import androidx.databinding.DataBindingUtil;

import app.recorder.listeners.ActionClickListener;

import app.recorder.listeners.TrimToastTask;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.demo.screenrecorder.R;

import app.ui.LocalizedActivity;

import databinding.TrimBinding;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import utils.ViewSizer;

import java.io.File;
import java.io.IOException;

public class TrimActivity extends LocalizedActivity implements TrimListener {
    public TrimBinding binding;
    public K4LVideoTrimmer trimmer;
    public long videoDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_trim, null, false);
        setContentView(binding.getRoot());
        ViewSizer.setSize(binding.backButton, 200, 100);

        String videoPath = getIntent().getStringExtra("path");
        // Stored once here as the baseline getResult uses to spot an unchanged cut; 0 when the
        // source cannot be read.
        videoDuration = getDurationSeconds(Uri.parse(videoPath));

        File outputDirectory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "trim"
        );
        // If mkdirs fails the failure is only logged, and the trimmer is still set up with the
        // same destination.
        if (!outputDirectory.exists()) {
            boolean created = outputDirectory.mkdirs();
            if (!created) {
                Log.e("TrimActivity", "Failed to create directory: " + outputDirectory.getAbsolutePath());
            }
        }

        trimmer = findViewById(R.id.timeLine);
        trimmer.setVideoURI(Uri.parse(videoPath));
        // The destination is a "trim" path inside the folder made above, giving Movies/trim/trim.
        trimmer.setDestinationPath(outputDirectory.getAbsolutePath() + "/trim");
        trimmer.setMaxDuration(60);
        // With this activity as listener, getResult receives the Uri of each trimmed file.
        trimmer.setOnTrimVideoListener(this);

        binding.backButton.setOnClickListener(
                new ActionClickListener(this, 6)
        );
    }

    @Override
    public void getResult(final Uri uri) {
        long trimmedDuration = getDurationSeconds(uri);
        // Both durations are truncated, so a 2.9 s clip reads as 2 and is rejected. A 10.4 s trim
        // of a 10.9 s source reads 10 against 10 and counts as unchanged. An unreadable result
        // returns 0 and also lands here.
        // A refused cut is not kept.
        if (trimmedDuration <= 2) {
            // uri.getPath() is used as a plain file path, and the delete result is not checked.
            new File(uri.getPath()).delete();
            runOnUiThread(
                    new TrimToastTask(this, 0)

            );
            finish();
        } else if (trimmedDuration == videoDuration) {
            new File(uri.getPath()).delete();
            runOnUiThread(
                    new TrimToastTask(this, 1)
            );
            finish();
        } else {
            // The Uri is passed back as a string under "path", the key ShareActivity reads and
            // parses again.
            startActivity(
                    new Intent(TrimActivity.this, ShareActivity.class)
                            .putExtra("path", uri.toString())
            );
            finish();
        }
    }

    /**
     * Gets video duration in seconds, or 0 on error.
     */
    public long getDurationSeconds(Uri uri) {
        // The catch also covers extractMetadata returning null, because Long.parseLong throws on
        // null. Example: 12345 ms gives 12. The retriever is released on both paths.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            long timeMs = Long.parseLong(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            );
            // Integer division drops the remainder, so 59999 ms gives 59.
            return timeMs / 1_000L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
