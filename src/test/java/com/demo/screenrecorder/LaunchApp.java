/*
 * Opens the main screen without resetting statics or the clock and saves a picture of it; the test
 * passes as long as the PNG is written.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.demo.screenrecorder.Activity.ParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in Robolectric: launches ParentActivity as the launcher would and writes a PNG of its window
 * to the path in the system property app.screenshot (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void start() throws Exception {
        ParentActivity activity = Robolectric.buildActivity(ParentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The qualifiers give 360 x 640 dp at xhdpi (density 2), a 720 x 1280 px screen, and
        // native graphics mode makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Making the path absolute gives getParentFile a folder even when the property names a
        // bare file.
        File out = new File(System.getProperty("app.screenshot", "target/screen.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so quality 100 has no effect; compress returns false on failure,
            // which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("[app] main screen written to " + out);
    }
}
