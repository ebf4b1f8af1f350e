/*
 * Lists the MP4 files of a fixed trim folder in a two-column grid, and turns picked videos into
 * either a trim launch or an FFmpeg merge. onResume rebuilds the static videoItems list that
 * ShareImageAdapter reads, and it uses binding, so onCreateView must have run first.
 * onActivityResult turns each returned Uri into a file path through getPathFromUri and
 * queryDataColumn. Request 100 hands that one path to TrimActivity. Request 206 collects paths
 * into the static selectedPaths; with two or more, it builds an ffmpeg argument array and a total
 * duration, and runs them through FFmpegCmd.exec with an EditorCallback around a
 * MergeResultListener.
 */
package app.merge;

import Jni.FFmpegCmd;

import ads.MergeResultListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.ShareImageAdapter;

import callbacks.EditorCallback;

import com.demo.screenrecorder.Activity.TrimActivity;
import com.demo.screenrecorder.R;

import databinding.MergeBinding;

import androidx.fragment.app.Fragment;

import model.ScreenshotItem;

import media.TrackUtils;

import utils.ViewSizer;

import video.MergeSource;
import video.SourceList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MergeListFragment extends Fragment {
    public TextView hintText;
    /**
     * Compared with the request code in onActivityResult to pick out the single-video pick that
     * leads to TrimActivity.
     */
    public final int pickRequestCode = 100;
    public AlertDialog dialog;
    public MergeBinding binding;
    /**
     * Resolves a Uri to a filesystem path by kind. Example: external-storage document id
     * "primary:Movies/a.mp4" gives the external storage directory + "/Movies/a.mp4", while a
     * non-primary volume gives null. A media document "video:42" queries the video table with
     * _id=42. Other content Uris query their own _data column, except the Photos authority, which
     * returns the last path segment. A file Uri returns its path, and any other scheme returns
     * null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Only a numeric download id is a row of public_downloads; current platforms also
                // give ids such as "msf:42" or "raw:/storage/...", which resolve to no path here.
                if (!DocumentsContract.getDocumentId(uri).matches("[0-9]+")) {
                    return null;
                }
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String type = parts[0];
                return queryDataColumn(context, "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?", new String[]{parts[1]});
            } else {
                return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        } else {
            return null;
        }
    }
    /**
     * Asks for the _data column only and returns the first row's value. It returns null when the
     * query gives no cursor or no rows. getColumnIndexOrThrow throws if the provider has no such
     * column. The finally block closes the cursor on every exit, including that throw.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ShareImageAdapter adapter;
    /**
     * Static list rebuilt on each onResume and assigned to the static ShareImageAdapter.items, so
     * the grid shows whatever this list holds.
     */
    public static ArrayList videoItems;
    /**
     * Static; the multi-select branch of onActivityResult clears and refills it on each pick.
     */
    public static final ArrayList selectedPaths = new ArrayList<>();
    public ArrayList<String> currentPaths;

    public final ArrayList pathList = new ArrayList<>();


    @Override
    public final void onResume() {
        super.onResume();
        pathList.clear();
        videoItems = new ArrayList();
        videoItems.clear();
        // Only files directly inside this folder are read, and the ".mp4" match below is
        // case-sensitive. listFiles returns null when the folder is missing or unreadable, and
        // then the list stays empty and the empty view is shown.
        File[] listFiles = new File("/storage/emulated/0/Movies/trim").listFiles();

        if (!(listFiles == null)) {
            for (File file : listFiles) {
                if (file.getPath().endsWith(".mp4")) {
                    Log.d("name", file.getName() + "");
                    Log.d("date", new Date(file.lastModified()) + "");
                    // Each item gets its own one-element path list, so items share no list.
                    currentPaths = new ArrayList<>();
                    currentPaths.add(file.getPath());
                    ScreenshotItem videoItem = new ScreenshotItem();
                    videoItem.paths = currentPaths;
                    videoItem.name = file.getName();
                    videoItems.add(videoItem);
                    Log.d("list", videoItems + "");
                    // The grid and adapter are set inside the loop, so they are set only when at
                    // least one MP4 exists; with none, the empty view below covers the screen.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    Context context = getContext();
                    ShareImageAdapter shareAdapter = new ShareImageAdapter();
                    shareAdapter.context = context;
                    ShareImageAdapter.items = videoItems;
                    adapter = shareAdapter;
                    binding.recyclerView.setAdapter(shareAdapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Exactly one of the grid and the empty view is visible after each resume.
        if (videoItems.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);

        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick does nothing for either request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode) {
                String path = null;
                if (data != null) {
                    try {

                        // A Uri that resolves to no path gives null, and then nothing is launched
                        // and no message is shown.
                        path = getPathFromUri(getContext(), data.getData());

                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    if (path != null) {
                        Intent intent = new Intent(requireActivity(), TrimActivity.class);
                        // TrimActivity receives the resolved path and the "act" marker "trimfrg".
                        intent.putExtra("path", path).putExtra("act", "trimfrg");
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getContext(), getString(R.string.need_to_select), Toast.LENGTH_SHORT).show();
                }

            }
            // Multi-select pick. Several videos arrive in ClipData and a single one arrives in
            // getData. selectedPaths is static and is cleared first, so only this pick's paths
            // remain; a Uri that resolves to no path is left out.
            if (requestCode == 206) {
                String outputPath = "";
                selectedPaths.clear();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        try {
                            String picked = getPathFromUri(getContext(), data.getClipData().getItemAt(i).getUri());
                            if (picked != null) selectedPaths.add(picked);
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }
                } else if (data.getData() != null) {
                    try {
                        String picked = getPathFromUri(getContext(), data.getData());
                        if (picked != null) selectedPaths.add(picked);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                }
                Log.d("tag", "" + selectedPaths);


                ArrayList<MergeSource> sources = new ArrayList<MergeSource>();
                // With fewer than two resolved paths, no merge is run and only a toast is shown.
                if (selectedPaths.size() >= 2) {
                    for (String selectedPath : (ArrayList<String>) selectedPaths) {
                        MergeSource source = new MergeSource();
                        source.path = selectedPath;
                        source.overlays = new ArrayList<>();
                        sources.add(source);
                    }

                    // The name is "merged_video_" plus a yyyyMMdd_HHmmss stamp in the default
                    // locale, and the "/trim" prefix below makes the file
                    // "trimmerged_video_<stamp>.mp4".
                    String fileName = "merged_video_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";

                    File directory = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_MOVIES), "trim");
                    // A failed mkdirs is only logged and the merge still goes ahead with the same
                    // output path.
                    if (!directory.exists()) {
                        if (!directory.mkdirs()) {
                            Log.e("TrimActivity", "Failed to create directory: " + directory.getAbsolutePath());
                        }
                    }
                    outputPath = directory.getAbsolutePath() + "/trim" + fileName;

                    // Created before the audio probe, so an input that cannot be opened can report
                    // failure through it.
                    MergeResultListener listener = new MergeResultListener(false, this, outputPath);


                    // If any input lacks an audio track, audio is dropped for the whole merge. The
                    // audio concat needs one audio stream from every input. An unreadable input
                    // aborts the merge, and the user is told it failed.
                    boolean noAudio = false;
                    // 判断是否有音轨
                    for (MergeSource source : sources) {
                        MediaExtractor videoExtractor = new MediaExtractor();
                        try {
                            videoExtractor.setDataSource(source.path);
                        } catch (IOException e) {
                            e.printStackTrace();
                            videoExtractor.release();
                            listener.onFailure();
                            return;
                        }
                        // The -1 test treats a file with no audio track as the trigger for the
                        // video-only filter below.
                        int audioTrackIndex = TrackUtils.selectAudioTrack(videoExtractor);
                        if (audioTrackIndex == -1) {
                            noAudio = true;
                            videoExtractor.release();
                            break;
                        }

                        videoExtractor.release();
                    }

                    if (sources.size() <= 1) {
                        throw new RuntimeException("Need more than one video");
                    }

                    // Every input is scaled to this fixed 720x1280 frame, so concat gets matching
                    // frame sizes.
                    int videoWidth = 720;
                    int videoHeight = 1280;
                    AbstractCollection cmdList = new SourceList();
                    cmdList.add("ffmpeg");
                    cmdList.add("-y");//覆盖输出文件

                    for (MergeSource source : sources) {
                        cmdList.add("-i");
                        cmdList.add(source.path);
                    }
                    for (MergeSource source : sources) {
                        if (source.overlays.size() > 0) {
                            for (Object overlay : source.overlays) {
                                throw new ClassCastException();

                            }
                        }
                    }
                    cmdList.add("-filter_complex");

                    String filter = "";

                    // With two inputs this gives
                    // "[0:v]scale=720:1280,setdar=720/1280[outv0];[1:v]scale=720:1280,setdar=720/1280[outv1];".
                    // The concat step below then adds "[outv0][outv1]concat=n=2:v=1:a=0[outv]",
                    // and with audio it adds ";[0:a][1:a]concat=n=2:v=0:a=1[outa]".
                    for (int i = 0; i < sources.size(); i++) {
                        filter += "[" + i + ":v]scale=" + (videoWidth) + ":" + (videoHeight) + ",setdar=" + (videoWidth) + "/" + (videoHeight) + "[outv" + i + "];";
                    }

                    int step = sources.size();

                    for (int i = 0; i < sources.size(); i++) {
                        MergeSource source = sources.get(i);
                        if (source.overlays.size() > 0) {
                            filter += "[" + (step) + ":0]";
                            source.overlays.get(0).getClass();

                            throw new ClassCastException();
                        }
                    }

                    for (int i = 0; i < sources.size(); i++) {
                        MergeSource source = sources.get(i);
                        if (source.overlays.size() > 0) {
                            filter += "[outv" + i + "][p" + i + "a0]overlay=";

                            source.overlays.get(0).getClass();

                            throw new ClassCastException();

                        }


                    }

                    for (int i = 0; i < sources.size(); i++) {
                        filter += "[outv" + i + "]";
                    }
                    filter += "concat=n=" + sources.size() + ":v=1:a=0[outv]";

                    if (!noAudio) {
                        filter += ";";
                        for (int i = 0; i < sources.size(); i++) {
                            filter += "[" + i + ":a]";
                        }
                        filter += "concat=n=" + sources.size() + ":v=0:a=1[outa]";
                    }


                    if (!filter.equals(""))
                        cmdList.add(filter);


                    // The output maps the labelled filter results, not the raw input streams;
                    // [outa] is mapped only when the audio concat was built.
                    cmdList.add("-map");
                    cmdList.add("[outv]");

                    if (!noAudio) {
                        cmdList.add("-map");
                        cmdList.add("[outa]");
                    }


                    // Splitting " -r 25 -b 10M" on spaces yields a leading empty token, which the
                    // check skips. The four tokens "-r", "25", "-b" and "10M" set the output frame
                    // rate and bitrate.
                    for (String s : (" " +
                            "-r 25" +
                            " " +
                            "-b 10M"
                    ).split(" ")) {
                        if (s.replace(" ", "").equals(""))
                            continue;
                        cmdList.add(s);
                    }

                    cmdList.add("-preset");
                    cmdList.add("superfast");

                    cmdList.add(outputPath);
                    String[] cmdArray = (String[]) cmdList.toArray(new String[cmdList.size()]);
                    // The pieces are joined with no separator, and the string is used only for the
                    // log.
                    String cmd = "";
                    for (String s : cmdArray) {
                        cmd += s;
                    }
                    Log.v("EpMediaF", "cmd:" + cmd);

                    // 计算合并后的总时长
                    long totalDurationUs = 0;
                    // Sums each input's durationUs, taken from its video track or, failing that,
                    // its audio track. Example: inputs of 10 s and 5 s give 15,000,000 µs. An
                    // input whose duration can't be read ends the loop, so the total covers only
                    // the inputs before it.
                    for (MergeSource source : sources) {
                        long duration;
                        MediaExtractor extractor = new MediaExtractor();
                        try {
                            extractor.setDataSource(source.path);
                            int trackIndex = TrackUtils.selectVideoTrack(extractor);
                            if (trackIndex == -1 && (trackIndex = TrackUtils.selectAudioTrack(extractor)) == -1) {
                                duration = 0;
                            } else {
                                MediaFormat format = extractor.getTrackFormat(trackIndex);
                                if (format.containsKey("durationUs")) {
                                    duration = format.getLong("durationUs");
                                } else {
                                    duration = 0;
                                }
                            }
                        } catch (Exception e) {
                            duration = 0;
                        } finally {
                            extractor.release();
                        }
                        if (duration == 0) {
                            // 如果无法获取某个视频的时长，则无法计算进度
                            break;
                        }
                        totalDurationUs += duration;
                    }


                    // Runs the argument array with the summed duration; the callback wraps the
                    // listener that knows outputPath.
                    FFmpegCmd.exec(cmdArray, totalDurationUs, new EditorCallback(listener, 23));

                } else {
                    Toast.makeText(getContext(), getString(R.string.will_be_enable), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewSizer.init must run before the setSize calls that follow, which pass each button a
        // width and height pair.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editfrag, container, false);
        ViewSizer.init(getContext());

        ViewSizer.setSize(binding.backButton, 200, 100);
        ViewSizer.setSize(binding.trimButton, 330, 150);
        ViewSizer.setSize(binding.mergeButton, 330, 150);

        // These ids are looked up in the host activity, so that activity's layout must contain
        // them or the calls throw.
        requireActivity().findViewById(R.id.controler).setVisibility(View.GONE);
        requireActivity().findViewById(R.id.select_type).setVisibility(View.GONE);

        // Back and merge share FragmentClickListener and differ only by the index 0 or 1; trim
        // uses IndexedClickListener instead.
        binding.backButton.setOnClickListener(new FragmentClickListener(this, 0));

        binding.trimButton.setOnClickListener(new IndexedClickListener(0));

        binding.mergeButton.setOnClickListener(new FragmentClickListener(this, 1));

        return binding.getRoot();
    }

}
