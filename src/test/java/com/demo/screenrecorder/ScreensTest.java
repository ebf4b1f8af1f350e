/*
 * Robolectric tests that launch the app through AppFlow.launch and drive its screens by clicks:
 * the tab bar that swaps fragments in the container, the recordings list built from .mp4 files,
 * the screenshot grid, and the share and image activities opened from them. Each test writes real
 * files into the recordings or screenshots folder with place. Place pushes each file on the
 * created deque, which is handed to AppFlow before the test and back to AppFlow.removeCreated
 * after it. Clicks go through tap, which runs queued main-looper work so a fragment swap is
 * visible before the assertions. Started activities are read one at a time with nextStarted and,
 * where needed, built from that same intent with Robolectric.buildActivity.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.MediaController;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.Activity.ShowImageActivity;

import app.gallery.VideoViewHolder;
import app.merge.AudioSettingsFragment;
import app.merge.GalleryFragment;
import app.merge.MergeListFragment;
import app.merge.RecordingsFragment;
import app.merge.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;

/** The tabs, the recordings list, the gallery, and the video and image screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Folder the recordings list reads; files here ending in .mp4 become rows, and other names
     * such as notes.txt do not.
     */
    private static final String RECORDINGS = "/storage/emulated/0/Movies/screenrecorder";
    /**
     * Folder the gallery reads; .png, .jpg and .jpeg files become grid cells, and a .txt file does
     * not.
     */
    private static final String SCREENSHOTS = "/storage/emulated/0/Pictures/ScreenshotCapture";
    /**
     * Every file a test creates, newest on top; place pushes each one and the gallery test also
     * pushes the MediaStore copy, so all of them reach the after-test cleanup.
     */
    private final Deque<File> created = new ArrayDeque<>();

    /**
     * Runs before each test, so storage is set up and linked to the created deque before any file
     * is placed.
     */
    @Before
    public void storage() {
        AppFlow.useDeviceStorage(created);
    }

    /**
     * Runs after every test, passing or failing, so one test's files do not show up in the next
     * test's lists; the empty-state test places nothing and expects both lists empty.
     */
    @After
    public void removeFiles() {
        AppFlow.removeCreated(created);
    }

    /**
     * Creates the file in dir, making the folder first if needed, and sets its modified time,
     * which the recordings rows read for their date, day and time labels.
     */
    private File place(String dir, String name, long modified) throws Exception {
        new File(dir).mkdirs();
        File file = new File(dir, name);
        // Image names get a real 64 by 48 picture so the gallery and the image screen have
        // something to decode; .png is written as PNG, while both .jpg and .jpeg are written as
        // JPEG.
        if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", file);
        } else {
            // Any other name, .mp4 included, gets a four-byte body, so the file exists and is not
            // empty.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24});
            }
        }
        // Set after the content is written, because writing would otherwise leave the time of the
        // write.
        file.setLastModified(modified);
        created.push(file);
        return file;
    }

    /**
     * Clicks, then drains the main looper, because fragment transactions started by the click are
     * committed later on the looper; without this the container would still hold the old screen.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(ParentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's root view must be a direct child of the container and visible, so a
        // fragment that is added but hidden or detached fails here.
        assertSame(activity.findViewById(R.id.fragment_container), fragment.requireView().getParent());
        assertTrue(fragment.requireView().isShown());
        return fragment;
    }

    private static int background(View tab) {
        // Returns the drawable resource the tab's background was created from, which tells the on
        // and off tab images apart.
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    private static void assertTabs(ParentActivity a, int videos, int gallery, int edit, int audio) {
        assertEquals(videos, background(a.binding.recordingsTab));
        assertEquals(gallery, background(a.binding.galleryTab));
        assertEquals(edit, background(a.binding.mergeTab));
        assertEquals(audio, background(a.binding.audioTab));
    }

    /**
     * Only rows currently laid out as children are searched, so the wanted file must be on screen;
     * a name that is not found fails the test, with that name in the message.
     */
    private static VideoViewHolder row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            VideoViewHolder holder = (VideoViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.titleText.getText().toString().equals(name)) {
                return holder;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static RecordingsFragment recordingsTab(ParentActivity activity) {
        tap(activity.binding.recordingsTab);
        return (RecordingsFragment) shown(activity);
    }

    /**
     * Takes the next intent from the activity's started-activity queue, which removes it, so two
     * calls see two different starts; the target class must equal expected.
     */
    private static Intent nextStarted(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Each tab button shows its screen in the container and lights its tab; the open tab is not rebuilt.
    @Test
    public void tabButtonsShowTheirScreens() {
        // Right after launch, before any tap, the container holds the settings screen.
        ParentActivity a = AppFlow.launch();
        Fragment settings = shown(a);
        assertTrue(settings instanceof SettingsFragment);
        tap(a.binding.settingsTab);
        assertSame(settings, shown(a));

        tap(a.binding.recordingsTab);
        Fragment recordings = shown(a);
        assertTrue(recordings instanceof RecordingsFragment);
        // Only the videos tab uses its on image; the other three stay off.
        assertTabs(a, R.drawable.tab_videos_on, R.drawable.tab_gallery_off, R.drawable.tab_edit_off, R.drawable.tab_audio_off);
        tap(a.binding.recordingsTab);
        assertSame(recordings, shown(a));

        tap(a.binding.galleryTab);
        assertTrue(shown(a) instanceof GalleryFragment);
        assertTabs(a, R.drawable.tab_videos_off, R.drawable.tab_gallery_on, R.drawable.tab_edit_off, R.drawable.tab_audio_off);

        tap(a.binding.mergeTab);
        assertTrue(shown(a) instanceof MergeListFragment);
        assertTabs(a, R.drawable.tab_videos_off, R.drawable.tab_gallery_off, R.drawable.tab_edit_on, R.drawable.tab_audio_off);
        // The view with id controler is hidden on the edit tab and shown again on the audio tab.
        assertEquals(View.GONE, a.findViewById(R.id.controler).getVisibility());

        tap(a.binding.audioTab);
        assertTrue(shown(a) instanceof AudioSettingsFragment);
        assertTabs(a, R.drawable.tab_videos_off, R.drawable.tab_gallery_off, R.drawable.tab_edit_off, R.drawable.tab_audio_on);
        assertEquals(View.VISIBLE, a.findViewById(R.id.controler).getVisibility());

        tap(a.binding.settingsTab);
        assertTrue(shown(a) instanceof SettingsFragment);
        // The settings screen has no lit tab: all four backgrounds are off.
        assertTabs(a, R.drawable.tab_videos_off, R.drawable.tab_gallery_off, R.drawable.tab_edit_off, R.drawable.tab_audio_off);
    }

    // Every .mp4 is a row with name, date, day and time; a tap opens it; the menu deletes or shares it.
    @Test
    public void recordingsListOpensDeletesAndShares() throws Exception {
        // A fixed local time at 14:07 on a Tuesday gives the first row known labels for its date,
        // weekday and 24-hour time.
        long march5 = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7).getTimeInMillis();
        File first = place(RECORDINGS, "screenrecorder_a.mp4", march5);
        // 86,400,000 ms is one day, so the second row's date label is one day after the first
        // row's.
        File second = place(RECORDINGS, "screenrecorder_b.mp4", march5 + 86_400_000L);
        // Not an .mp4, so it adds no row, and the count below is 2.
        place(RECORDINGS, "notes.txt", march5);
        ParentActivity a = AppFlow.launch();
        RecyclerView list = recordingsTab(a).binding.recyclerList;

        assertEquals(2, list.getAdapter().getItemCount());
        VideoViewHolder row = row(list, first.getName());
        assertEquals("05 Mar", row.dateText.getText().toString());
        assertEquals("Tuesday", row.dayText.getText().toString());
        assertEquals("14:07", row.timeText.getText().toString());
        assertEquals("06 Mar", row(list, second.getName()).dateText.getText().toString());

        // Tapping the row body opens ShareActivity with the file's full path in the path extra.
        row.itemLayout.performClick();
        assertEquals(first.getPath(), nextStarted(a, ShareActivity.class).getStringExtra("path"));

        // The row's menu button opens a popup; the test then calls its item listener directly with
        // the share item, rather than clicking a menu entry.
        row(list, second.getName()).menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share));
        assertEquals(second.getPath(), nextStarted(a, ShareActivity.class).getStringExtra("path"));

        // Deleting through the first row's menu removes the file from disk and the row from the
        // list, leaving only the second row.
        row.menuButton.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // Runs pending main-looper work, so the list has been laid out again before its child
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        row(list, second.getName());
    }

    // No files gives the empty-state icon and texts instead of the list; the panel is back.
    @Test
    public void emptyFoldersShowTheEmptyState() {
        ParentActivity a = AppFlow.launch();
        // With no files placed, the recordings screen hides its list and shows the icon, title and
        // subtitle instead.
        databinding.VideoListBinding videos = recordingsTab(a).binding;
        assertEquals(View.GONE, videos.recyclerList.getVisibility());
        assertTrue(videos.imageIcon.isShown() && videos.titleText.isShown() && videos.subtitleText.isShown());
        // This back button opens a dialog holding an ll_cancel view; it is dismissed before the
        // test moves to the gallery.
        tap(videos.backButton);
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.ll_cancel) != null);
        exit.dismiss();

        // The gallery screen shows the same empty state when the screenshots folder has no images.
        tap(a.binding.galleryTab);
        databinding.RecyclerListBinding shots = ((GalleryFragment) shown(a)).binding;
        assertEquals(View.GONE, shots.recyclerList.getVisibility());
        assertTrue(shots.imageIcon.isShown() && shots.titleText.isShown() && shots.subtitleText.isShown());
    }

    // The row's video plays; share shows the toast while nothing takes a video, else a chooser with a
    // content Uri; delete removes the file and closes.
    @Test
    public void shareScreenPlaysSharesAndDeletes() throws Exception {
        // The current time will do here, since this test checks only the file's name and path.
        File video = place(RECORDINGS, "screenrecorder_c.mp4", System.currentTimeMillis());
        ParentActivity a = AppFlow.launch();
        row(recordingsTab(a).binding.recyclerList, video.getName()).itemLayout.performClick();
        // Builds the activity from the very intent the row tap started, so it receives the same
        // path extra.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, nextStarted(a, ShareActivity.class)).setup().get();

        ShadowVideoView player = shadowOf(share.binding.videoView);
        // The video view is given the plain file path, and playback has been started.
        assertEquals(video.getPath(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        MediaPlayer mp = new MediaPlayer();
        // Firing the prepared callback by hand lets the activity register a size-change listener
        // on mp; the test reads it back from MediaPlayer's private field and fires it with 320 by
        // 240.
        player.getOnPreparedListener().onPrepared(mp);
        MediaPlayer.OnVideoSizeChangedListener sizes = ReflectionHelpers.getField(mp, "mOnVideoSizeChangedListener");
        sizes.onVideoSizeChanged(mp, 320, 240);
        // Once the size is reported, the video view has a media controller attached.
        assertTrue(ReflectionHelpers.getField(share.binding.videoView, "mMediaController") instanceof MediaController);

        // With no app able to receive a video, share shows the no_app_to_share toast and starts
        // nothing.
        share.binding.shareButton.performClick();
        assertEquals(share.getString(R.string.no_app_to_share), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        // Registers an activity that accepts ACTION_SEND of video/mp4 in the default category, so
        // share now finds a receiver.
        IntentFilter sendVideo = new IntentFilter(Intent.ACTION_SEND, "video/mp4");
        sendVideo.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailer = new ComponentName("org.example.mail", "org.example.mail.Send");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(mailer);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(mailer, sendVideo);
        share.binding.shareButton.performClick();
        // Share wraps an ACTION_SEND in a chooser; its stream is a content Uri under the app's
        // authority ending in the file name, not the file path.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.parse("content://com.demo.screenrecorder/movies/screenrecorder/" + video.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing leaves the file in place; only the delete button removes it, and the activity
        // then finishes.
        assertTrue(video.exists());

        share.binding.deleteButton.performClick();
        assertFalse(video.exists());
        assertTrue(share.isFinishing());
    }

    // Screenshots in a grid; a tap shows the image; share goes through MediaStore; delete closes.
    @Test
    public void galleryOpensImageThatSharesAndDeletes() throws Exception {
        long now = System.currentTimeMillis();
        // Three images with three different extensions plus one text file, all with the same time;
        // only the images count, so the grid has 3.
        File png = place(SCREENSHOTS, "ScreenCapture083a.png", now);
        place(SCREENSHOTS, "ScreenCapture083b.jpg", now);
        place(SCREENSHOTS, "ScreenCapture083c.jpeg", now);
        place(SCREENSHOTS, "notes.txt", now);
        ParentActivity a = AppFlow.launch();
        tap(a.binding.galleryTab);
        RecyclerView grid = ((GalleryFragment) shown(a)).binding.recyclerList;
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid lays out two cells per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // All the files share one timestamp, so the png's position is found by scanning the static
        // screenshots list for the item whose first path is the png.
        int pos = 0;
        while (!png.getPath().equals(((model.ScreenshotItem) GalleryFragment.screenshots.get(pos)).paths.get(0))) {
            pos++;
        }
        // Tapping the image inside that cell opens ShowImageActivity with the path in the image
        // extra and the list position in pos.
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.image).performClick();
        Intent open = nextStarted(a, ShowImageActivity.class);
        assertEquals(png.getPath(), open.getStringExtra("image"));
        assertEquals(pos, open.getIntExtra("pos", -1));

        ShowImageActivity image = Robolectric.buildActivity(ShowImageActivity.class, open).setup().get();
        // The image screen has a drawable set on its ImageView.
        assertNotNull(image.binding.imageView.getDrawable());

        // Robolectric's media store (FakeMediaProvider) takes the copy that share inserts.
        image.binding.shareButton.performClick();
        Intent chooser = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The stream Uri points at a MediaStore row: the copy is stored as image/jpeg, and its
        // DATA column names a non-empty file, which is pushed on created so cleanup removes it.
        Uri copy = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor row = image.getContentResolver().query(copy, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            File copied = new File(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            created.push(copied);
            assertTrue(copied.length() > 0);
        }
        // Sharing works on a copy, so the original png stays.
        assertTrue(png.exists());

        // A second instance built from the same intent tests back on its own: back finishes it.
        ShowImageActivity again = Robolectric.buildActivity(ShowImageActivity.class, open).setup().get();
        again.binding.backButton.performClick();
        assertTrue(again.isFinishing());

        // Delete on the first instance removes the png and finishes that screen.
        image.binding.deleteButton.performClick();
        assertFalse(png.exists());
        assertTrue(image.isFinishing());
    }
}
