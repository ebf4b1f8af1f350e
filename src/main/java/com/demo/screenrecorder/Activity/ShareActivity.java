/*
 * Plays the video named by the "path" extra in the screen's VideoView. It sends share and delete
 * taps to ShareClickListener with codes 1 and 0, and the back button to ActionClickListener. A
 * result for request 114 shows a toast, and on RESULT_OK it also finishes the screen.
 */
package com.demo.screenrecorder.Activity;

import androidx.databinding.DataBindingUtil;

import app.recorder.listeners.ActionClickListener;

import app.recorder.listeners.ShareClickListener;
import app.recorder.listeners.VideoPreparedListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.demo.screenrecorder.R;

import app.ui.LocalizedActivity;

import databinding.ShareBinding;

import helpers.ToolbarHelper;

import utils.ViewSizer;

import java.util.ArrayList;

public class ShareActivity extends LocalizedActivity {
    public ShareBinding binding;
    public ArrayList pathList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_share, null, false);
        setContentView(binding.getRoot());
        ToolbarHelper.setupWindow(this);
        ToolbarHelper.setupToolbar(this,
                binding.toolbar.titleBar,
                binding.toolbar.toolbarView,
                binding.toolbar.toolbarContainer);
        ViewSizer.init(getApplicationContext());
        ViewSizer.setSize(binding.backButton, 200, 100);
        ViewSizer.setSize(binding.buttonBar,980 , 200);
        ViewSizer.setSize(binding.backButton, 200, 100);

        pathList = new ArrayList<>();
        // The caller must supply "path": Uri.parse throws on null. The raw string, not the Uri, is
        // what the click listeners receive.
        String path = getIntent().getStringExtra("path");
        Uri videoUri = Uri.parse(path);
        binding.backButton.setOnClickListener(
                new ActionClickListener(this, 4)
        );

        // The prepared listener is set before setVideoURI so that it is in place when preparation
        // finishes.
        binding.videoView.setOnPreparedListener(
                new VideoPreparedListener(this)
                 );

        binding.videoView.setVideoURI(videoUri);
        binding.videoView.requestFocus();
        // start right after setVideoURI is allowed; VideoView begins playback once the source is
        // prepared.
        binding.videoView.start();

        binding.shareButton.setOnClickListener(
                 new ShareClickListener(this, path, 1)
        );
        binding.deleteButton.setOnClickListener(
                new ShareClickListener(this, path, 0)
                );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // finish runs before the toast, but the toast still appears because it outlives the
        // activity.
        if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                finish();
                Toast.makeText(ShareActivity.this, "video deleted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShareActivity.this, "video not deleted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behavior already finishes the activity; the extra finish is harmless.
        super.onBackPressed();
        finish();
    }
}
