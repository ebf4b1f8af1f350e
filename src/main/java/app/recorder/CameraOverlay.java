/*
 * A mutable holder with no behaviour of its own. Every field is public and stays null or false
 * until some other code assigns it.
 */
package app.recorder;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.otaliastudios.cameraview.CameraView;

/**
 * State of the floating face-cam window that CameraViewService builds: the window view, its
 * camera preview, its window parameters and the window manager that shows it.
 */
public final class CameraOverlay {
    public boolean active;
    public boolean mirrored;
    public Context context;
    public WindowManager.LayoutParams layoutParams;
    public View floatingView;
    public CameraView cameraView;
    public WindowManager windowManager;
}
