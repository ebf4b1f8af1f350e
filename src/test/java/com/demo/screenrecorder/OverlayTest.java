/*
 * Runs the app as a user would, from launch through a recording start, then checks the floating
 * overlay, its screenshot and record buttons, and the face cam window. Windows are read from
 * Robolectric's window manager shadow, the overlay object is reached through the click listener on
 * its handle, and ScreenFrameReader hands the app's ImageReader a frame the test builds. Each test
 * starts with the static overlayView cleared and its storage folders noted in created, which the
 * @After step empties.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.Image;
import android.media.ImageReader;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Services.CameraViewService;
import com.demo.screenrecorder.Services.ForegroundService;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import app.merge.GalleryFragment;
import app.recorder.ScreenRecorderOverlay;
import app.recorder.ScreenshotClickListener;
import app.recorder.ToggleClickListener;
import model.ScreenshotItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javax.imageio.ImageIO;

/** The floating overlay, the screenshot and record buttons on it, and the face cam. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OverlayTest.ScreenFrameReader.class)
public class OverlayTest {
    /**
     * One of AppFlow.FOLDERS, so it is noted for removal when the test creates it.
     */
    private static final String SHOTS = "/storage/emulated/0/Pictures/ScreenshotCapture";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by AppFlow.useDeviceStorage and by tests that push new files; emptied in removeFiles.
     */
    private final Deque<File> created = new ArrayDeque<>();

    /**
     * The host's screen: Robolectric's ImageReader gets no pixels from a virtual display, so the frame the
     * screen would post is one the test makes.
     */
    @Implements(value = ImageReader.class, isInAndroidSdk = false)
    public static class ScreenFrameReader extends ShadowImageReader {
        /**
         * Static so the test and the shadow instance Robolectric makes for the app's reader share
         * it; set just before a frame is posted and reset to null right after.
         */
        static Image frame;

        @Implementation
        protected Image acquireLatestImage() {
            return frame;
        }
    }

    @Before
    public void storage() {
        // The field is static and would otherwise still hold the previous test's window.
        ScreenRecorderOverlay.overlayView = null;
        AppFlow.useDeviceStorage(created);
    }

    @After
    public void removeFiles() {
        AppFlow.removeCreated(created);
    }

    // ---- the app's start up to the overlay ----

    private List<View> windows() {
        // getViews lists the views added to the window manager and not yet removed, so membership
        // tells whether a window is on screen.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    /** Launch, record (permissions, overlay permission, consent), then ForegroundService from its start intent. */
    private ParentActivity recordFromStart() {
        ParentActivity activity = AppFlow.launch();
        AppFlow.startRecording(activity);
        AppFlow.startedForegroundService();
        return activity;
    }

    private static ScreenRecorderOverlay overlay() {
        View handle = ScreenRecorderOverlay.overlayView.findViewById(R.id.control_panel);
        // The ToggleClickListener on the handle holds the ScreenRecorderOverlay, which is how the
        // tests reach the overlay object; the cast fails if another listener is set.
        return ((ToggleClickListener) shadowOf(handle).getOnClickListener()).overlay;
    }

    private static void click(View view) {
        view.performClick();
        // advance(0) runs what the click posted without moving the clock.
        AppFlow.advance(0);
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was loaded from, compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal, and with no offset the event's raw coordinates equal x
        // and y, which is what the drag handling reads.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float dx, float dy) {
        // The finger goes down at (10, 10), so moving and lifting at (10 + dx, 10 + dy) makes a
        // travel of exactly (dx, dy); drag(view, 0, 0) is a tap.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
        AppFlow.advance(0);
    }

    /** Where the window system has put the window (ViewRootImpl's copy of its attributes). */
    private static WindowManager.LayoutParams placed(View window) {
        // updateViewLayout changes these attributes, so they show where a drag left the window.
        return ReflectionHelpers.getField(window.getViewRootImpl(), "mWindowAttributes");
    }

    private int notificationLayout() {
        // Id 1 is the id ServiceCompat.startTimerForeground posts under; the RemoteViews layout id
        // tells the idle notification from the recording one.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).contentView.getLayoutId();
    }

    // ---- floating overlay ----

    @Test
    public void foregroundServiceStartPutsTheOverlayWithItsControlsOnScreen() {
        recordFromStart();
        View root = ScreenRecorderOverlay.overlayView;
        assertTrue(windows().contains(root));
        assertEquals(R.id.hiddenPanel, root.getId());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        // The window type that draws over other apps, which is why startRecording grants overlay
        // permission first.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertTrue(root.isShown());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[]{R.id.stopRecordButton, R.id.pauseRecordButton, R.id.capture_screenshot, R.id.playRecordButton}) {
            View button = root.findViewById(id);
            assertTrue(button.isShown());
            // The same rule as ViewSizer.setSize with a 120 x 120 design size; on a 720 x 1280
            // screen each button is 80 x 80, and the 180 handle below is 120 wide.
            assertEquals(width * 120 / 1080, button.getLayoutParams().width);
            assertEquals(height * 120 / 1920, button.getLayoutParams().height);
        }
        assertTrue(root.findViewById(R.id.display).isShown());
        assertEquals(width * 180 / 1080, root.findViewById(R.id.control_panel).getLayoutParams().width);

        // the system restarts the sticky service with no intent: the overlay is put up again
        ForegroundService restarted = Robolectric.buildService(ForegroundService.class).create().get();
        // Called directly instead of through the controller so the intent can be null, as on a
        // sticky restart; start id 2 follows the first start's 1.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        // overlayView is read again, as the restart may have put a new view in it.
        assertTrue(windows().contains(ScreenRecorderOverlay.overlayView));
    }

    @Test
    public void overlayPauseResumesAndItsStopEndsTheRecording() {
        recordFromStart();
        // In this layout the view with id stopRecordButton is the pause/resume toggle and
        // pauseRecordButton stops, as the checks below show.
        ImageView pauseResume = ScreenRecorderOverlay.overlayView.findViewById(R.id.stopRecordButton);
        click(pauseResume);
        assertTrue(ParentActivity.recorder.paused);
        assertEquals(R.drawable.overlay_stopp, icon(pauseResume));
        // the stop button: recorder stopped, STOP sent (notification idle, overlay toggle back to "running")
        click(ScreenRecorderOverlay.overlayView.findViewById(R.id.pauseRecordButton));
        assertFalse(ParentActivity.recorder.isRecording());
        assertEquals(R.layout.notification_idle, notificationLayout());
        assertEquals(R.drawable.overlay_pause, icon(pauseResume));
        // After a stop the overlay's isRunning flag is true again, matching the pause icon.
        assertTrue(overlay().isRunning);
        // nothing recording: pause/resume only says so
        click(pauseResume);
        assertEquals("Screen recorder is off", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.overlay_pause, icon(pauseResume));
    }

    @Test
    public void menuCollapsesAfterFourSecondsTapTogglesItDragMovesTheWindow() {
        recordFromStart();
        View root = ScreenRecorderOverlay.overlayView;
        View menu = root.findViewById(R.id.menuPanel);
        View handle = root.findViewById(R.id.control_panel);
        // 3900 + 100 ms makes 4000 ms counted from the end of recordFromStart's idling, so the
        // collapse falls due at 4 s and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.VISIBLE, menu.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(handle.isShown());

        // a tap (no movement) opens the menu, a second one closes it
        drag(handle, 0, 0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A travel of (3, 2) still counts as a tap, yet it also moves the window by (3, 2), which
        // the position check below includes.
        drag(handle, 3, 2);
        assertEquals(View.GONE, menu.getVisibility());

        // a drag moves the window by the finger's travel, twice in a row, and is no tap
        drag(handle, 60, 100);
        assertEquals(View.GONE, menu.getVisibility());
        drag(handle, -20, 30);
        WindowManager.LayoutParams params = placed(root);
        // The window started at (0, 0) and each drag adds its travel: x = 3 + 60 - 20 = 43 and y =
        // 2 + 100 + 30 = 132; the tap at (0, 0) added nothing.
        assertEquals(3 + 60 - 20, params.x);
        assertEquals(2 + 100 + 30, params.y);
        assertEquals(View.GONE, menu.getVisibility());
    }

    // ---- screenshot ----

    /** The host's part of the consent: the data Intent carries the projection token (calls are recorded). */
    private static List<String> grantProjection(Intent consent) throws Exception {
        List<String> calls = new ArrayList<>();
        // IMediaProjection is not in the public SDK, so it is loaded by name and implemented with
        // a dynamic proxy.
        Class<?> type = Class.forName("android.media.projection.IMediaProjection");
        Binder token = new Binder();
        Object projection = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Every call's method name is recorded, so a test can see whether the app started or
            // stopped the projection.
            calls.add(m.getName());
            Class<?> r = m.getReturnType();
            // asBinder returns the token, boolean methods true, int methods 0, and every other
            // method null, which also covers void ones.
            return m.getName().equals("asBinder") ? token : r == boolean.class ? (Object) true : r == int.class ? (Object) 0 : null;
        });
        // Attached under the interface's name, the proxy is what the Binder's queryLocalInterface
        // returns, so turning the token back into an IMediaProjection gives the proxy in-process
        // with no remote call.
        token.attachInterface((IInterface) projection, type.getName());
        // The platform reads the projection token from this extra when the app turns the consent
        // data into a MediaProjection.
        consent.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return calls;
    }

    /** One RGBA plane whose rows carry `padding` extra pixels, as a device's ImageReader hands them out. */
    private static Image frame(int width, int height, int padding, boolean[] closed) {
        // Bytes per row with padding: width 3 and padding 1 give 16 bytes per row and 32 bytes for
        // 2 rows.
        int rowStride = (width + padding) * 4;
        ByteBuffer pixels = ByteBuffer.allocateDirect(rowStride * height);
        // picture opaque white, row padding transparent (bytes that read the same in any channel order)
        for (int i = 0; i < (width + padding) * height; i++) {
            // Pixel i is picture when its column i % (width + padding) is below width; with width
            // 3 and padding 1, pixels 3 and 7 are padding.
            byte b = (byte) (i % (width + padding) < width ? 0xff : 0);
            pixels.put(b).put(b).put(b).put(b);
        }
        // rewind moves the position back to 0 after the puts, so the reader starts at the first
        // byte.
        pixels.rewind();
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 4; }
            @Override public ByteBuffer getBuffer() { return pixels; }
        };
        return new Image() {
            @Override public int getFormat() { return 1; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return new Image.Plane[]{plane}; }
            // A one-element array lets the anonymous class set a flag the caller reads.
            @Override public void close() { closed[0] = true; }
        };
    }

    @Test
    public void screenshotButtonCapturesTheScreenIntoAPictureTheGalleryLists() throws Exception {
        ParentActivity activity = recordFromStart();
        // The token goes into the consent Intent the app kept when recording started, which the
        // screenshot builds its projection from.
        List<String> projectionCalls = grantProjection(ParentActivity.captureIntent);
        ImageView button = ScreenRecorderOverlay.overlayView.findViewById(R.id.capture_screenshot);
        ScreenshotClickListener listener = (ScreenshotClickListener) shadowOf(button).getOnClickListener();
        ScreenRecorderOverlay overlay = listener.overlay;
        click(button);
        // the screen is mirrored into the overlay's ImageReader
        assertEquals("screenshot", listener.virtualDisplay.getDisplay().getName());
        // The virtual display renders into the reader's surface, the same object the test posts to
        // below.
        assertSame(overlay.imageReader.getSurface(), listener.virtualDisplay.getSurface());
        assertEquals(overlay.screenWidth, overlay.imageReader.getWidth());

        // the screen posts a frame (the test's own: 3 px wide rows padded to 4)
        String[] before = new File(SHOTS).list();
        boolean[] closed = {false};
        ScreenFrameReader.frame = frame(3, 2, 1, closed);
        Surface surface = overlay.imageReader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        // Posting a canvas to the reader's surface makes the reader report an image, and acquiring
        // it returns the test frame.
        surface.unlockCanvasAndPost(canvas);
        AppFlow.advance(0);
        ScreenFrameReader.frame = null;

        assertTrue(closed[0]);
        // the recording runs on the same projection: the screenshot must not stop it
        assertFalse(projectionCalls.contains("stop"));
        List<String> added = new ArrayList<>(Arrays.asList(new File(SHOTS).list()));
        added.removeAll(before == null ? List.of() : Arrays.asList(before));
        // Exactly one new file, the screenshot; any other new file fails this.
        assertEquals(1, added.size());
        File shot = new File(SHOTS, added.get(0));
        // push puts the file at the head of created, so removeCreated deletes it before its
        // folder.
        created.push(shot);
        // PNG data under a .png name
        assertTrue(shot.getName(), shot.getName().matches("ScreenCapture083\\d{8}_\\d{6}\\.png"));
        // ImageIO decodes it only if the contents really are PNG data, not just a .png name.
        BufferedImage saved = ImageIO.read(shot);
        // the frame's own width: the row padding is not kept
        assertEquals(3, saved.getWidth());
        assertEquals(2, saved.getHeight());
        // (2, 1) is the last picture pixel of the bottom row, next to where the padding was;
        // opaque white reads back as 0xffffffff.
        assertEquals(0xffffffff, saved.getRGB(2, 1));

        // the gallery tab lists it
        click(activity.binding.galleryTab);
        boolean listed = false;
        for (Object item : GalleryFragment.screenshots) {
            // paths.get(0) holds each item's file path, and |= keeps listed true once any item
            // matches.
            listed |= shot.getPath().equals(((ScreenshotItem) item).paths.get(0));
        }
        assertTrue(listed);
    }

    @Test
    public void screenshotButtonWhileIdleCountsDownOnTheOverlayThenRecordsWithTheKeptConsent() throws Exception {
        ParentActivity activity = recordFromStart();
        List<String> projectionCalls = grantProjection(ParentActivity.captureIntent);
        // Stopping through the overlay leaves the app idle while the consent stays kept, the case
        // this test covers.
        click(ScreenRecorderOverlay.overlayView.findViewById(R.id.pauseRecordButton));
        assertFalse(ParentActivity.recorder.isRecording());

        click(ScreenRecorderOverlay.overlayView.findViewById(R.id.capture_screenshot));
        View countdown = overlay().countdownView;
        // The countdown is a window of its own in the window manager.
        assertTrue(windows().contains(countdown));
        // one number a second; the recording starts as 0 shows ("+" marks a running recorder)
        List<String> shown = new ArrayList<>();
        // Each step advances one second and records the number then shown, with "+" once the
        // recorder runs; four steps cover 3, 2, 1 and 0.
        for (int i = 0; i < 4; i++) {
            AppFlow.advance(1);
            shown.add(((TextView) countdown.findViewById(R.id.tv_count)).getText()
                    + (ParentActivity.recorder.isRecording() ? "+" : ""));
        }
        assertEquals(Arrays.asList("3", "2", "1", "0+"), shown);
        assertFalse(windows().contains(countdown));
        assertNull(overlay().countdownView);
        // the recorder got the kept consent with RESULT_OK: the system hands it the projection
        assertTrue(projectionCalls.contains("start"));
        assertTrue(ParentActivity.recorder.fileName.matches("screenrecorder_\\d{8}_\\d{6}_\\d{1,3}"));
        assertEquals("/storage/emulated/0/Movies/screenrecorder", ParentActivity.recorder.outputDir);
        // STOP(false): the service shows the recording notification and counts from 00:00
        assertEquals(R.layout.notification_recording, notificationLayout());
        AppFlow.advance(2);
        assertEquals("00:02", activity.timerView.getText().toString());
        // The overlay's countdown field is back at 3, the first number shown, ready for the next
        // start.
        assertEquals(3, overlay().countdown);
    }

    // ---- face cam ----

    private Intent nextStarted(Class<?> service) {
        // Unlike getNextStartedService, getAllStartedServices consumes nothing, so the same start
        // is found on every call until clearStartedServices.
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private View faceCamWindow() {
        View window = null;
        for (View v : windows()) {
            // The last window holding a cameraView wins; the result is null when no window has
            // one.
            window = v.findViewById(R.id.cameraView) != null ? v : window;
        }
        return window;
    }

    @Test
    public void faceCamSavedOnStartsTheCameraWindowThatFlipsMovesAndCloses() {
        // Saved before launch, so the start flow reads it and starts CameraViewService along with
        // the recording.
        app.getSharedPreferences("AUDIO", 0).edit().putBoolean("facecamb", true).commit();
        AppFlow.startRecording(AppFlow.launch());
        Intent start = nextStarted(CameraViewService.class);
        assertNotNull(start);
        // Only created, never given a start command, and the window is already up.
        CameraViewService service = Robolectric.buildService(CameraViewService.class, start).create().get();
        View window = faceCamWindow();
        assertTrue(window.isShown());
        CameraView camera = window.findViewById(R.id.cameraView);
        assertTrue(window.findViewById(R.id.clearButton).isShown());
        // a small window of the layout's size (120 x 160 dp), the front camera first
        float density = app.getResources().getDisplayMetrics().density;
        // Pixel size is the layout's dp size times density: 120 x 160 dp at density 2 gives 240 x
        // 320 px.
        assertEquals(Math.round(120 * density), window.getWidth());
        assertEquals(Math.round(160 * density), window.getHeight());

        assertEquals(Facing.FRONT, camera.getFacing());
        // Each flip toggles the facing, so two flips bring the front camera back.
        click(window.findViewById(R.id.btn_flipCamera));
        assertEquals(Facing.BACK, camera.getFacing());
        click(window.findViewById(R.id.btn_flipCamera));
        assertEquals(Facing.FRONT, camera.getFacing());

        // The drag goes to the camera view; the window, starting at (0, 0), moves by the travel
        // (50, 70).
        drag(camera, 50, 70);
        WindowManager.LayoutParams params = placed(window);
        assertEquals(50, params.x);
        assertEquals(70, params.y);

        click(window.findViewById(R.id.clearButton));
        // The clear button has CameraViewService stop itself, which Robolectric records as a
        // stopped service.
        assertEquals(CameraViewService.class.getName(), shadowOf(service).getNextStoppedService().getComponent().getClassName());
        assertFalse(windows().contains(window));
    }

    @Test
    public void faceCamServiceStoppedFromOutsideTakesItsWindowWithIt() {
        app.getSharedPreferences("AUDIO", 0).edit().putBoolean("facecamb", true).commit();
        AppFlow.startRecording(AppFlow.launch());
        ServiceController<CameraViewService> controller =
                Robolectric.buildService(CameraViewService.class, nextStarted(CameraViewService.class)).create();
        View window = faceCamWindow();
        // destroy runs the service's onDestroy with no tap on the clear button, and the window
        // still leaves the window manager.
        controller.destroy();
        assertFalse(windows().contains(window));
    }

    @Test
    public void overlayFaceCamButtonStartsTheCameraServiceOnlyWhenItIsNotRunning() {
        recordFromStart();
        View faceCam = ScreenRecorderOverlay.overlayView.findViewById(R.id.playRecordButton);
        click(faceCam);
        assertNotNull(nextStarted(CameraViewService.class));

        // the system now lists it as running: a second tap starts nothing
        shadowOf(app).clearStartedServices();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CameraViewService.class);
        // The activity manager shadow now lists CameraViewService as running, so the second tap
        // sees the service already up.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        click(faceCam);
        assertNull(nextStarted(CameraViewService.class));
    }
}
