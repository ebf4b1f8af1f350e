/*
 * Builds a floating recording-control overlay, adds it to the window manager, and wires its
 * buttons, broadcast receivers and drag handling to helper listener classes. The constructor does
 * all of the setup in one pass: it chooses window parameters, inflates and attaches the layout,
 * sizes the controls, reads the stored countdown, registers the receivers and attaches the
 * listeners. The listeners and receivers get this instance and read or change its public fields.
 * imageToBitmap turns a captured frame into a Bitmap, and saveScreenshot writes a bitmap as a PNG
 * and then closes the shared imageReader. reattachView puts the static overlay view back on screen
 * if it has been detached.
 */
package app.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.demo.screenrecorder.R;

import config.RecordConfig;
import receivers.ReceiverCompat;
import app.merge.ButtonClickListener;
import app.recorder.listeners.ActionClickListener;
import utils.ViewSizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
public final class ScreenRecorderOverlay {

    // Static, so every instance shares one overlay view; building a second instance replaces it,
    // and reattachView then works on the newest view.
    public static View overlayView;

    public MediaPlayer mediaPlayer;
    public View overlayChild;
    public View countdownView;
    public WindowManager.LayoutParams layoutParams;
    // All three panels come from the inflated record_overlay layout in the constructor. menuPanel
    // is looked up later than the others, after the preferences are read.
    public final ConstraintLayout controlPanel, hiddenPanel, menuPanel;
    // Both screen sizes are final and read once from the display metrics, so they keep the
    // construction-time size even if the display later changes orientation.
    public final int screenWidth, screenHeight, delayMs = 200;
    public long startTime = 0;
    public boolean isRunning = true;
    public ImageReader imageReader;
    public final ImageView screenshotButton;
    public ImageView thumbnailView;

    // finals
    public final Context context;
    public final WindowManager windowManager;
    public final LayoutInflater layoutInflater;
    public final SharedPreferences preferences;
    public final TextView timerText;
    public final int requestCode, resultCode;
    public final ImageView sideButton, stopButton;

    public MediaProjectionManager projectionManager;
    public MediaProjection mediaProjection;
    public Boolean isActive;
    public boolean isReady = true;
    // Only elapsedSeconds and tapCount are set explicitly. The others start at Java's default of
    // 0, except countdown, which the constructor fills from preferences.
    public int maxCount, countdown, initialX, elapsedSeconds = 0, initialY, dragOffset, tapCount = 0;

    // init
    public ScreenRecorderOverlay(Context context, RecordConfig config, int requestCode, int resultCode) {
        super();
        new Handler();
        // The second argument tells the three receivers apart. They are registered below for the
        // TIMER_UPDATE_ACTION, PAUSE_PLAY and STOP actions.
        OverlayReceiver pauseReceiver = new OverlayReceiver(this, 0);
        OverlayReceiver stopReceiver = new OverlayReceiver(this, 1);
        OverlayReceiver timerReceiver = new OverlayReceiver(this, 2);
        this.context = context;
        this.requestCode = requestCode;
        this.resultCode = resultCode;

        // created window parameters
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            // TYPE_APPLICATION_OVERLAY is new in O; before it the overlay is a TYPE_PHONE window.
            this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        // windowManager
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // These are pixel dimensions of the display that the context reports when the overlay is
        // built.
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        // With top-left gravity, any x and y later set on layoutParams are measured from the
        // screen's top-left corner.
        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // overlayView
        this.screenshotButton = (ImageView) (overlayView = this.layoutInflater.inflate(R.layout.record_overlay, null))
                .findViewById(R.id.capture_screenshot);
        // The view is attached right after inflation, so the overlay is already in the window
        // before its children are looked up and sized.
        this.windowManager.addView(overlayView, this.layoutParams); // windowManager call
        this.stopButton = (ImageView) overlayView.findViewById(R.id.stopRecordButton);
        // pause button
        View pauseButton;
        pauseButton = (ImageView) overlayView.findViewById(R.id.pauseRecordButton);
        // timerText
        this.timerText = (TextView) overlayView.findViewById(R.id.display);
        // start button
        View startButton = (ImageView) overlayView.findViewById(R.id.playRecordButton);
        // control panel
        this.controlPanel = (ConstraintLayout) overlayView.findViewById(R.id.control_panel);
        // hidden panel
        this.hiddenPanel = (ConstraintLayout) overlayView.findViewById(R.id.hiddenPanel);
        // side button
        this.sideButton = (ImageView) overlayView.findViewById(R.id.side_button);

        ViewSizer.init(this.context);
        ViewSizer.setSize(this.stopButton, 120, 120);
        ViewSizer.setSize(this.screenshotButton, 120, 120);
        ViewSizer.setSize(startButton, 120, 120);
        ViewSizer.setSize(pauseButton, 120, 120);
        ViewSizer.setSize(this.controlPanel, 180, 180);
        ViewSizer.setSize(this.sideButton, 140, 140);
        // countdown falls back to 3 when "count" was never stored.
        this.preferences = this.context.getSharedPreferences("AUDIO", Context.MODE_PRIVATE);
        this.preferences.edit();
        // The preferences file is named "AUDIO", and the countdown is stored there under the key
        // "count".
        this.countdown = this.preferences.getInt("count", 3);
        this.menuPanel = (ConstraintLayout) overlayView.findViewById(R.id.menuPanel);
        new GestureDetector(this.context, new GestureListener());
        // On API 33 and above, registration goes through ReceiverCompat. Older versions call
        // Context.registerReceiver directly with the same three filters.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerTimerReceiver(this.context, timerReceiver, new IntentFilter("com.demo.screenrecorder.TIMER_UPDATE_ACTION"));
            ReceiverCompat.registerPauseReceiver(this.context, pauseReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            ReceiverCompat.registerStopReceiver(this.context, stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
        } else {
            this.context.registerReceiver(timerReceiver, new IntentFilter("com.demo.screenrecorder.TIMER_UPDATE_ACTION"));
            this.context.registerReceiver(pauseReceiver, new IntentFilter("com.demo.screenrecorder.PAUSE_PLAY"));
            this.context.registerReceiver(stopReceiver, new IntentFilter("com.demo.screenrecorder.STOP"));
        }
        // Four seconds after construction, a DelayedActionRunnable with mode 1 runs on the hidden
        // panel's message queue.
        this.hiddenPanel.postDelayed(new DelayedActionRunnable(this, 1), 4000L);

        startButton.setOnClickListener(new ActionClickListener(this, 4, context));

        // The same ToggleClickListener class serves both the pause button (mode 0) and the control
        // panel (mode 1). The mode decides which behaviour it runs.
        pauseButton.setOnClickListener(new ToggleClickListener(this, 0));

        this.stopButton.setOnClickListener(new ButtonClickListener(this, config, context, 1));

        this.screenshotButton.setOnClickListener(new ScreenshotClickListener(this, config, context, resultCode));

        this.controlPanel.setOnClickListener(new ToggleClickListener(this, 1));

        // onTouch

        this.controlPanel.setOnTouchListener(new OverlayTouchListener(this, config));

    }

    // Expects one pixel plane. The image is closed here, so callers must not use it afterwards.
    // For example, width 1080, pixelStride 4 and rowStride 4352 give (4352 - 4320) / 4 = 8 padding
    // pixels, read with the row and then cut off, so the bitmap is 1080 wide.
    public static Bitmap imageToBitmap(Image image) {
        Image.Plane[] planes = image.getPlanes();
        // For an RGBA_8888 capture, the single plane holds 4 bytes per pixel, and each row may be
        // longer than width times pixelStride.
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowPadding = planes[0].getRowStride();
        // extra pixels per row caused by row stride padding
        rowPadding = (rowPadding - pixelStride * image.getWidth()) / pixelStride;
        // The padded width makes one bitmap row exactly rowStride bytes long. In the example,
        // (1080 + 8) * 4 = 4352, so copyPixelsFromBuffer lines rows up with the buffer.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth() + rowPadding, image.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        image.close();
        // The crop starts at x 0 and drops the rightmost rowPadding columns. When rowPadding is 0,
        // it still makes a copy of the full bitmap.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - rowPadding, bitmap.getHeight(), new Matrix(), true);
        return bitmap;
    }

    // Adds the static overlayView back only when it has neither a window token nor a parent, so a
    // view that is still attached is never added twice. Any exception is logged under "Error1" and
    // not rethrown, including the one raised when overlayView is null.
    public final void reattachView() {
        try {
            if (overlayView.getWindowToken() == null) {
                if (overlayView.getParent() == null) {
                    this.windowManager.addView(overlayView, this.layoutParams);
                }
            }

        } catch (Exception e) {
            Log.d("Error1", "" + e);
        }
    }

    public final void saveScreenshot(Bitmap screenshot) {
        Log.d("call"," call ho");
        // API 30 and above take the first branch. Q and below take the second, which also asks the
        // media scanner to index the new file. Otherwise both branches write the same file the
        // same way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenshotCapture");
            if (!directory.exists()) {
                // The result of mkdirs is not checked. If the directory still does not exist,
                // opening the stream throws an IOException, which is logged under "save".
                directory.mkdirs();
            }

            // The name has one-second resolution. Two saves within the same second build the same
            // path, and FileOutputStream overwrites the earlier file.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = "ScreenCapture083" + timeStamp + ".png";
            File screenshotFile = new File(directory, fileName);

            try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();

                context.getSharedPreferences("screenshot", Context.MODE_PRIVATE);

            } catch (IOException e) {
                Log.e("save", "" + e.getMessage());
            } finally {
                // The stream and the reader are closed whether or not the write succeeded.
                if (imageReader != null) {
                    imageReader.close();
                }
            }
        } else {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenshotCapture");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = "ScreenCapture083" + timeStamp + ".png";
            File screenshotFile = new File(directory, fileName);

            try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();

                String filePath = screenshotFile.getAbsolutePath();
                // The path is passed with a null MIME type and a null callback, so the scan runs
                // in the background and nothing is notified when it finishes.
                MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);

                context.getSharedPreferences("screenshot", Context.MODE_PRIVATE);

            } catch (IOException e) {
                Log.e("save", "" + e.getMessage());
            } finally {
                // This closes the same imageReader field as the first branch, whatever the outcome
                // of the write.
                if (imageReader != null) {
                    imageReader.close();
                }
            }
        }
    }
}
