/*
 * Drives the app's merge tab through its trim and merge flows under Robolectric, using real MP4
 * files that the host's ffmpeg generates and ffprobe measures, so ffmpeg and ffprobe must be on
 * the PATH. Two views of each input are kept in step: ProbedRetriever gives MediaMetadataRetriever
 * the duration ffprobe reads, and video() registers matching tracks with ShadowMediaExtractor.
 * Before each test, storage() hands the created stack to AppFlow and snapshots the Movies/trim
 * listing. Each test launches ParentActivity, opens the merge tab, taps a button and answers the
 * picker through pick(). newInTrim() then finds the outputs for the assertions, and removeFiles()
 * deletes them and the sources afterwards.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.Activity.TrimActivity;

import app.gallery.ShareImageAdapter;
import app.merge.MergeListFragment;
import model.ScreenshotItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/** Trim and merge from the merge tab, with real videos made and cut by Debian's ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrimMergeTest.ProbedRetriever.class)
public class TrimMergeTest {
    /**
     * Folder the generated input videos are written to; storage() creates it before every test.
     */
    private static final String SOURCES = "/storage/emulated/0/Download";
    /**
     * Folder the app writes trims and merges into; tests never empty it and only treat names
     * absent from trimBefore as their own.
     */
    private static final File TRIM = new File("/storage/emulated/0/Movies/trim");
    /**
     * Stack of files made by a test, given to AppFlow in storage() and again in removeFiles();
     * video() and mergeFailureTellsUser push every source they write.
     */
    private final Deque<File> created = new ArrayDeque<>();
    /**
     * Names present in TRIM when the test began; newInTrim() counts any other name as made by this
     * test.
     */
    private List<String> trimBefore;

    /** The host's metadata retriever: reports the duration the file really has (ffprobe). */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(Context context, Uri uri) {
            // ffprobe prints the container duration in seconds, for example "6.000000", which
            // becomes 6000 ms; for a Uri whose path is no readable file the probe exits non-zero,
            // run gives "", and no duration is added.
            String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", uri.getPath());
            if (!seconds.isEmpty()) {
                // Keyed by the Uri's string form, the same form the shadow uses for this data
                // source.
                addMetadata(uri.toString(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(Math.round(Double.parseDouble(seconds) * 1000)));
            }
            super.setDataSource(context, uri);
        }
    }

    /**
     * Merges stderr into stdout and reads the whole output before waitFor, so a chatty process
     * cannot stall on a full pipe. Trimmed output is returned only on exit code 0, otherwise "". A
     * failed command and one that printed nothing therefore look the same. A program that cannot
     * start, or an interrupted wait, becomes an AssertionError that fails the test.
     */
    private static String run(String... cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return process.waitFor() == 0 ? out : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void storage() {
        AppFlow.useDeviceStorage(created);
        new File(SOURCES).mkdirs();
        // list() is null when the trim folder does not exist yet, which counts as an empty
        // snapshot.
        String[] names = TRIM.list();
        trimBefore = names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    @After
    public void removeFiles() {
        // Outputs are removed first, then AppFlow.removeCreated gets the same stack storage()
        // registered.
        for (File made : newInTrim()) {
            made.delete();
        }
        AppFlow.removeCreated(created);
    }

    /**
     * Used both for assertions and cleanup. listFiles() is null when the folder is missing, giving
     * an empty list.
     */
    private List<File> newInTrim() {
        List<File> made = new ArrayList<>();
        File[] files = TRIM.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (!trimBefore.contains(file.getName())) {
                made.add(file);
            }
        }
        return made;
    }

    /** A real video (testsrc, with or without a sine track), and the tracks Robolectric's MediaExtractor reports for it. */
    private File video(String name, int seconds, boolean audio) {
        File file = new File(SOURCES, name);
        created.push(file);
        // testsrc at 160x120 and 25 fps for the given seconds. -y overwrites a leftover file
        // rather than waiting for an answer on stdin.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=25"));
        // With audio, a second lavfi input adds a sine track and -shortest ends the file with the
        // shorter stream; without audio, -an leaves the file with no sound.
        cmd.addAll(audio ? Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest") : Arrays.asList("-an"));
        cmd.add(file.getPath());
        run(cmd.toArray(new String[0]));
        // run's result is ignored here, so a failed ffmpeg shows up as a missing or empty file,
        // whose length is 0.
        assertTrue(file.length() > 0);
        // ShadowMediaExtractor never reads the file; it reports the tracks registered for this
        // path, video first and then audio. Durations are in microseconds, so 6 s becomes
        // 6_000_000. Sample data is empty.
        MediaFormat picture = MediaFormat.createVideoFormat("video/avc", 160, 120);
        picture.setLong(MediaFormat.KEY_DURATION, seconds * 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), picture, new byte[0]);
        if (audio) {
            MediaFormat sound = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
            sound.setLong(MediaFormat.KEY_DURATION, seconds * 1_000_000L);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), sound, new byte[0]);
        }
        return file;
    }

    /**
     * A failing probe gives "", which makes parseDouble throw and the test fail.
     */
    private static double seconds(File file) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()));
    }

    private static MergeListFragment mergeTab(ParentActivity activity) {
        activity.binding.mergeTab.performClick();
        // Idling runs the posted fragment transaction, so the container holds the merge fragment
        // before it is looked up; any other fragment there would fail the cast.
        shadowOf(Looper.getMainLooper()).idle();
        return (MergeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The system picker answers the request the tapped button started. */
    private static void pick(ParentActivity activity, Intent answer) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals("video/*", asked.intent.getType());
        // The picker request also sits in the plain started-activity queue; clearing it means a
        // later getNextStartedActivity sees only what the result handling starts.
        shadowOf(activity).clearNextStartedActivities();
        // answer may be null, as pickersAskForWhatIsMissing uses for a pick that returns no data.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent several(File... videos) {
        ClipData clip = ClipData.newRawUri("videos", Uri.fromFile(videos[0]));
        for (int i = 1; i < videos.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(videos[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        return answer;
    }

    /** Merge tab -> trim button -> the picker gives one video -> TrimActivity on it. */
    private TrimActivity trimScreen(File source) {
        ParentActivity a = AppFlow.launch();
        mergeTab(a).binding.trimButton.performClick();
        pick(a, new Intent().setData(Uri.fromFile(source)));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TrimActivity.class.getName(), open.getComponent().getClassName());
        // The app turns the picked file Uri back into the file path and passes it as the "path"
        // extra.
        assertEquals(source.getPath(), open.getStringExtra("path"));
        // The activity is built from the very intent the app started, so it sees the same extras.
        return Robolectric.buildActivity(TrimActivity.class, open).setup().get();
    }

    /** Chooses start and end (ms) on the trimmer's bars, as a drag would, then taps its save button. */
    private static void cut(TrimActivity trim, Integer start, Integer end) {
        // From the code: the trimmer's first child holds the bars, with start at index 1, end at
        // index 2 and the save button at index 3; progress values are milliseconds.
        ViewGroup bars = (ViewGroup) trim.trimmer.getChildAt(0);
        // With start null the bars keep their initial positions; end is unboxed only when start is
        // set, so it must be non-null then.
        if (start != null) {
            ((SeekBar) bars.getChildAt(1)).setProgress(start);
            ((SeekBar) bars.getChildAt(2)).setProgress(end);
        }
        ((Button) bars.getChildAt(3)).performClick();
        // Runs the work the save tap posted before the caller checks files, toasts and started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A chosen range is cut into Movies/trim and ShareActivity opens the shorter video.
    @Test
    public void trimCutsRangeAndOpensIt() {
        File source = video("trim_source.mp4", 6, true);
        TrimActivity trim = trimScreen(source);
        cut(trim, 1000, 4500);

        List<File> made = newInTrim();
        assertEquals(1, made.size());
        assertTrue(made.get(0).getName().startsWith("trim") && made.get(0).getName().endsWith(".mp4"));
        // 4500 - 1000 = 3500 ms, so the cut should last 3.5 s, within 0.2 s.
        assertEquals(3.5, seconds(made.get(0)), 0.2);
        Intent open = shadowOf(trim).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(made.get(0).getPath(), open.getStringExtra("path"));
        assertTrue(trim.isFinishing());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        assertEquals(made.get(0).getPath(), shadowOf(share.binding.videoView).getVideoURIString());
    }

    // A cut of 2 s or less, or one as long as the source, is refused with its toast and not kept.
    @Test
    public void trimRefusesTooShortAndUnchanged() {
        File source = video("trim_source.mp4", 6, true);
        TrimActivity trim = trimScreen(source);
        // Exactly 2000 ms is refused too, so the limit includes 2 s.
        cut(trim, 0, 2000);
        assertEquals("Trimmed video is very small", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trim).getNextStartedActivity());
        assertTrue(trim.isFinishing());
        // List equality compares elements, so an empty ArrayList equals List.of().
        assertEquals(List.of(), newInTrim());

        // A fresh ParentActivity and TrimActivity on the same source, since the first trim screen
        // has already finished.
        trim = trimScreen(source);
        // Untouched bars give a range as long as the source.
        cut(trim, null, null);
        assertEquals("Not saved, Video is same as original", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trim).getNextStartedActivity());
        assertTrue(trim.isFinishing());
        assertEquals(List.of(), newInTrim());
    }

    // A trim pick that returns no video asks to select one; a merge of one video is not offered,
    // nor one of a video and a Uri that resolves to no path; a download whose id is no number opens nothing.
    @Test
    public void pickersAskForWhatIsMissing() {
        ParentActivity a = AppFlow.launch();
        MergeListFragment tab = mergeTab(a);
        tab.binding.trimButton.performClick();
        // A null result intent carries no video.
        pick(a, null);
        assertEquals(a.getString(R.string.need_to_select), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The merge answer carries one Uri as data and no ClipData.
        tab.binding.mergeButton.performClick();
        File one = video("one.mp4", 2, true);
        pick(a, new Intent().setData(Uri.fromFile(one)));
        assertEquals(a.getString(R.string.will_be_enable), ShadowToast.getTextOfLatestToast());
        assertTrue(newInTrim().isEmpty());

        // Clears the previous toast, which has the same text, so the next assertion proves a new
        // one was shown.
        ShadowToast.reset();
        tab.binding.mergeButton.performClick();
        Intent answer = several(one);
        // A content Uri from an authority nothing resolves, so no file path comes from it.
        answer.getClipData().addItem(new ClipData.Item(Uri.parse("content://com.example.files/video/7")));
        pick(a, answer);
        assertEquals(a.getString(R.string.will_be_enable), ShadowToast.getTextOfLatestToast());
        assertTrue(newInTrim().isEmpty());

        // the Downloads provider of a current platform: document ids such as "msf:42"
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // DocumentsContract checks a Uri's authority against the providers resolved for
        // PROVIDER_INTERFACE, so this registration makes the built Uri count as a document Uri.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        tab.binding.trimButton.performClick();
        pick(a, new Intent().setData(DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:42")));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Two videos are concatenated by ffmpeg into trimmerged_video_<stamp>.mp4, which the merge tab lists and opens.
    @Test
    public void mergeJoinsVideosAndListsResult() {
        File first = video("first.mp4", 2, true);
        File second = video("second.mp4", 3, true);
        ParentActivity a = AppFlow.launch();
        MergeListFragment tab = mergeTab(a);
        tab.binding.mergeButton.performClick();
        // peek leaves the request queued for pick() and checks that multiple selection was asked
        // for.
        assertTrue(shadowOf(a).peekNextStartedActivityForResult().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        pick(a, several(first, second));

        List<File> made = newInTrim();
        assertEquals(1, made.size());
        File merged = made.get(0);
        // Name made of 8 digits, an underscore and 6 digits.
        assertTrue(merged.getName().matches("trimmerged_video_\\d{8}_\\d{6}\\.mp4"));
        // Inputs of 2 s and 3 s give 5 s, within 0.3 s.
        assertEquals(5.0, seconds(merged), 0.3);
        // csv output prints one line per audio stream, so exactly "audio" means the merge kept a
        // single audio track.
        assertEquals("audio", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", merged.getPath()));
        // The app handed the new file to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(merged.getPath()));
        assertTrue(ShadowLog.getLogsForTag("EpMediaF").stream().anyMatch(log -> log.msg.startsWith("23 progress")));

        RecyclerView list = tab.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // ShareImageAdapter.items is static, and its first entry's first path must be the merged
        // file.
        assertEquals(merged.getPath(), ((ScreenshotItem) ShareImageAdapter.items.get(0)).paths.get(0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(merged.getPath(), open.getStringExtra("path"));

        tab.binding.backButton.performClick();
        // The back button opens a dialog whose ll_cancel view is visible.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_cancel).isShown());
    }

    // One input without sound drops audio from the whole merge instead of failing.
    @Test
    public void mergeWithSilentInputDropsAudio() {
        File voiced = video("voiced.mp4", 2, true);
        File silent = video("silent.mp4", 2, false);
        ParentActivity a = AppFlow.launch();
        mergeTab(a).binding.mergeButton.performClick();
        pick(a, several(voiced, silent));

        List<File> made = newInTrim();
        assertEquals(1, made.size());
        // Two 2 s inputs give 4 s, within 0.3 s.
        assertEquals(4.0, seconds(made.get(0)), 0.3);
        // ffprobe prints nothing when no audio stream matches the selection.
        assertEquals("", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", made.get(0).getPath()));
    }

    // When ffmpeg fails (a broken input) the user is told and nothing is listed.
    @Test
    public void mergeFailureTellsUser() throws Exception {
        File good = video("good.mp4", 2, true);
        // Text bytes in an .mp4 file. No extractor tracks are registered for it and ffprobe finds
        // no duration, so ffmpeg fails on it during the merge.
        File broken = new File(SOURCES, "broken.mp4");
        created.push(broken);
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a video".getBytes(StandardCharsets.UTF_8));
        }
        ParentActivity a = AppFlow.launch();
        MergeListFragment tab = mergeTab(a);
        tab.binding.mergeButton.performClick();
        pick(a, several(good, broken));

        assertEquals("Merging failed", ShadowToast.getTextOfLatestToast());
        // The visible empty view shows that no merge result was listed.
        assertTrue(tab.binding.emptyView.isShown());
    }
}
