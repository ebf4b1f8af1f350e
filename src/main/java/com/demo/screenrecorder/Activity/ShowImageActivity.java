/*
 * Shows the picture named by the "image" extra and wires share and delete taps to
 * ImageActionListener with codes 1 and 0. The "pos" extra, 0 when absent, is kept in position and
 * is only logged here. A result for request 114 toasts success or failure, and on RESULT_OK it
 * also closes the screen.
 */
package com.demo.screenrecorder.Activity;

import androidx.databinding.DataBindingUtil;

import app.recorder.listeners.ActionClickListener;

import app.recorder.listeners.ImageActionListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.demo.screenrecorder.R;

import app.ui.LocalizedActivity;

import databinding.ShowImageBinding;

import helpers.ToolbarHelper;

import utils.ViewSizer;

import java.util.ArrayList;

public class ShowImageActivity extends LocalizedActivity {
    public ShowImageBinding binding;
    public ArrayList imageList;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_show_image, null, false);
        setContentView(binding.getRoot());
        ToolbarHelper.setupWindow(this);

        ToolbarHelper.setupToolbar(this,
                binding.toolbar.titleBar,
                binding.toolbar.toolbarView,
                binding.toolbar.toolbarContainer);
        ViewSizer.init(getApplicationContext());
        ViewSizer.setSize(binding.backButton, 200, 100);
        // The image area is set to 950 x 1450 in ViewSizer units; the back button is sized twice
        // with the same values.
        ViewSizer.setSize(binding.imageView, 950 , 1450);
        ViewSizer.setSize(binding.backButton, 200, 100);
        ViewSizer.setSize(binding.buttonBar,980 , 200);
        ViewSizer.setSize(binding.shareIcon, 74,74);
        ViewSizer.setSize(binding.deleteIcon, 74,74);


        binding.backButton.setOnClickListener
                (
                new ActionClickListener(this, 5)
        );

        // The caller must supply "image": Uri.parse throws on null, and the listeners below get
        // the same raw string.
        String path = getIntent().getStringExtra("image");
        position = getIntent().getIntExtra("pos", 0);
        imageList = new ArrayList();
        Log.d("TAG", path + " " + position);
        // setImageURI decodes the picture on the main thread as the screen is created.
        binding.imageView.setImageURI(Uri.parse(path));

        binding.shareButton.setOnClickListener(
                new ImageActionListener(this, path, 1)
        );
        binding.deleteButton.setOnClickListener(
                new ImageActionListener(this, path, 0)
        );
    }

    @Override
    public void onBackPressed() {
        // Closes directly, without going through super.onBackPressed.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                finish();
                // finish runs first, but the toast still shows because it outlives the activity.
                Toast.makeText(ShowImageActivity.this, getString(R.string.image_deleated), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ShowImageActivity.this, getString(R.string.image_not_deleated), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
