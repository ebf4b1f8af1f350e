/*
 * Acts as both the capture button's click handler and the frame listener for its own ImageReader,
 * sharing the overlay's projection fields and screen size. During a recording, a click builds a
 * projection from the kept consent, an RGBA reader sized to the screen, and a mirroring virtual
 * display that draws into it. The first frame then reaches onImageAvailable, which saves it and
 * releases the display. When nothing is recording, a click shows the countdown window instead and
 * schedules the countdown task one second later.
 */
package app.recorder;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;

import ads.TaskRunner;
import config.RecordConfig;

/**
 * The overlay's capture button. While a recording runs it takes a screenshot: the kept capture
 * consent mirrors the screen into an ImageReader once, and the first frame goes to
 * ScreenRecorderOverlay.saveScreenshot. Otherwise it shows the countdown window and posts
 * TaskRunner kind 22, which counts down and then starts a recording.
 */
public final class ScreenshotClickListener implements View.OnClickListener, ImageReader.OnImageAvailableListener {
    public final ScreenRecorderOverlay overlay;
    public final RecordConfig recorder;
    public final Context context;
    public final int resultCode;
    public VirtualDisplay virtualDisplay;

    public ScreenshotClickListener(ScreenRecorderOverlay overlay, RecordConfig recorder, Context context, int resultCode) {
        this.overlay = overlay;
        this.recorder = recorder;
        this.context = context;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(View view) {
        if (recorder.isRecording()) {
            overlay.projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // The resultCode given at construction and ParentActivity.captureIntent must both come
            // from the same earlier capture consent.
            overlay.mediaProjection = overlay.projectionManager.getMediaProjection(resultCode, ParentActivity.captureIntent);
            // Two buffers let acquireLatestImage skip ahead to the newest frame instead of the
            // oldest.
            overlay.imageReader = ImageReader.newInstance(overlay.screenWidth, overlay.screenHeight, PixelFormat.RGBA_8888, 2);
            // new Handler() binds to the looper of the thread handling the click, so the frame
            // callback runs on that same thread.
            overlay.imageReader.setOnImageAvailableListener(this, new Handler());
            // From Android 14 (target 34) a projection needs a callback before it makes a display.
            overlay.mediaProjection.registerCallback(new MediaProjection.Callback() {
            }, null);
            // AUTO_MIRROR makes the virtual display show the device screen; it keeps feeding
            // frames into the reader's surface until it is released.
            virtualDisplay = overlay.mediaProjection.createVirtualDisplay("screenshot", overlay.screenWidth, overlay.screenHeight,
                    context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    overlay.imageReader.getSurface(), null, null);
            return;
        }
        // Same centred, non-focusable window as the notification's countdown.
        overlay.countdownView = overlay.layoutInflater.inflate(R.layout.record_countdown, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        overlay.windowManager.addView(overlay.countdownView, params);
        // Posted with a 1000 ms delay on the calling thread's looper, so the countdown starts one
        // second after its window appears.
        new Handler().postDelayed(new TaskRunner(22, this, overlay.countdownView.findViewById(R.id.tv_count), false), 1000L);
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // Only the first frame is kept; saveScreenshot closes the reader.
        reader.setOnImageAvailableListener(null, null);
        overlay.saveScreenshot(ScreenRecorderOverlay.imageToBitmap(reader.acquireLatestImage()));
        // Only the display goes: the projection is the recording's too (same consent), stop() would end it.
        virtualDisplay.release();
    }
}
