// Replaces the screen-recording library (JitPack only): records the screen with Android's MediaProjection and MediaRecorder.
package config;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordConfig {
    /** What the recorder reports (names that do not clash with an Activity's lifecycle methods). */
    public interface Listener {
        void onRecordStart();

        void onRecordComplete();

        void onRecordError(int errorCode, String reason);

        void onRecordPause();

        void onRecordResume();
    }

    /** Video size in pixels; the display's size unless set. */
    public int videoHeight, videoWidth;
    /** Frames per second; video bit rate in kbit/s. */
    public int fps = 30, bitrate = 8000;
    public boolean audioEnabled;
    /** The running recording is the process's, as in the library: every RecordConfig sees, pauses and stops it. */
    public static boolean paused;
    /** The recording is written to outputDir/fileName.mp4. */
    public String outputDir, fileName;
    /** "DEFAULT", "MIC" or "CAMCORDER", in any case. */
    public String audioSource = "DEFAULT";
    /** "H264", or anything else for the device's default encoder. */
    public String videoEncoder;

    private final Context context;
    private final Listener listener;
    private static MediaRecorder mediaRecorder;
    private static MediaProjection projection;
    private static VirtualDisplay display;

    public RecordConfig(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        videoWidth = metrics.widthPixels;
        videoHeight = metrics.heightPixels;
        outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    /** Starts recording the screen granted by the capture consent (data, resultCode). */
    public void start(Intent data, int resultCode) {
        MediaRecorder recorder = new MediaRecorder();
        try {
            new File(outputDir).mkdirs();
            String name = fileName != null ? fileName
                    : new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            if (audioEnabled) {
                recorder.setAudioSource("MIC".equalsIgnoreCase(audioSource) ? MediaRecorder.AudioSource.MIC
                        : "CAMCORDER".equalsIgnoreCase(audioSource) ? MediaRecorder.AudioSource.CAMCORDER
                        : MediaRecorder.AudioSource.DEFAULT);
            }
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(new File(outputDir, name + ".mp4").getAbsolutePath());
            recorder.setVideoSize(videoWidth, videoHeight);
            recorder.setVideoEncoder("H264".equalsIgnoreCase(videoEncoder) ? MediaRecorder.VideoEncoder.H264
                    : MediaRecorder.VideoEncoder.DEFAULT);
            if (audioEnabled) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setVideoEncodingBitRate(bitrate * 1000);
            recorder.setVideoFrameRate(fps);
            recorder.prepare();
            // The capture itself is the device's; without a granted projection nothing is drawn.
            MediaProjectionManager manager =
                    (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager == null ? null : manager.getMediaProjection(resultCode, data);
            if (projection != null) {
                // Since Android 14 a callback must be registered before the virtual display is made.
                projection.registerCallback(new MediaProjection.Callback() {
                }, null);
                display = projection.createVirtualDisplay("RecordConfig", videoWidth, videoHeight,
                        context.getResources().getDisplayMetrics().densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            }
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            release();
            listener.onRecordError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, String.valueOf(e));
            return;
        }
        mediaRecorder = recorder;
        paused = false;
        listener.onRecordStart();
    }

    public void pause() {
        if (mediaRecorder != null) {
            mediaRecorder.pause();
            paused = true;
            listener.onRecordPause();
        }
    }

    public void resume() {
        if (mediaRecorder != null) {
            mediaRecorder.resume();
            paused = false;
            listener.onRecordResume();
        }
    }

    /** Stops and finishes the file; reports onRecordComplete, or an error when nothing was recorded. */
    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        String error = null;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            error = String.valueOf(e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        paused = false;
        release();
        if (error == null) {
            listener.onRecordComplete();
        } else {
            listener.onRecordError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, error);
        }
    }

    private void release() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
