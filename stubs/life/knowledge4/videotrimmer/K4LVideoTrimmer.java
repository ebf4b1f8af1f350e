// Replaces the video trimmer widget of life.knowledge4 k4l-video-trimmer (JCenter only): start/end bars and a Save button, cut with Jni.FFmpegCmd.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import Jni.FFmpegCmd;
import Jni.OnEditorListener;

import trimming.TrimListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class K4LVideoTrimmer extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private final TextView rangeText;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private Uri videoUri;
    private String destinationPath;
    private int maxDurationMs;
    private TrimListener listener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        rangeText = new TextView(context);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        Button save = new Button(context);
        save.setText("Save");
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        save.setOnClickListener(this);
        column.addView(rangeText);
        column.addView(startBar);
        column.addView(endBar);
        column.addView(save);
        addView(column);
    }

    /** The source video; its length (ms) bounds both bars, the whole video is chosen at first. */
    public void setVideoURI(Uri uri) {
        videoUri = uri;
        int durationMs = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), uri);
            durationMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
        } catch (Exception e) {
            // If the duration cannot be read, both bars keep a maximum of 0, so the range shows
            // 00:00.0 - 00:00.0 and Save cuts a zero-length clip.
            Log.e("K4LVideoTrimmer", "no duration for " + uri, e);
        }
        startBar.setMax(durationMs);
        endBar.setMax(durationMs);
        startBar.setProgress(0);
        endBar.setProgress(durationMs);
        update();
    }

    /** Path prefix of the trimmed file: the file is destinationPath + "_" + timestamp + ".mp4". */
    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    /** Longest cut, in seconds. */
    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000;
        update();
    }

    public void setOnTrimVideoListener(TrimListener listener) {
        this.listener = listener;
    }

    /** Keeps start <= end <= start + max duration and shows the range. */
    private void update() {
        int start = startBar.getProgress();
        int end = Math.max(endBar.getProgress(), start);
        if (maxDurationMs > 0) {
            end = Math.min(end, start + maxDurationMs);
        }
        if (end != endBar.getProgress()) {
            endBar.setProgress(end);
        }
        rangeText.setText(time(start) + " - " + time(end));
    }

    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        update();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Save: cuts the chosen range (re-encoded, so it starts exactly at start) and reports the new file. */
    @Override
    public void onClick(View view) {
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        final File out = new File(destinationPath + "_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4");
        String[] cmd = {"ffmpeg", "-y", "-ss", String.format(Locale.US, "%.3f", start / 1000f),
                "-i", videoUri.getPath(), "-t", String.format(Locale.US, "%.3f", (end - start) / 1000f),
                "-preset", "ultrafast", out.getAbsolutePath()};
        FFmpegCmd.exec(cmd, (end - start) * 1000L, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // A plain path Uri: TrimActivity passes uri.toString() on as a file path.
                listener.getResult(Uri.parse(out.getPath()));
            }

            @Override
            public void onFailure() {
                // A failed cut is only logged: the TrimListener gets no call, so the caller is
                // never told that no file was written.
                Log.e("K4LVideoTrimmer", "trim failed: " + out);
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }
}
