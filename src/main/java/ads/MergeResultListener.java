/*
 * Carries a merge's outcome from the thread that reports it over to the UI thread. onSuccess or
 * onFailure records the result in succeeded and posts this same object to the main looper. run()
 * then reads that flag to choose between refreshing the fragment and showing a toast.
 */
package ads;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.merge.MergeListFragment;

/**
 * Result of a merge started by MergeListFragment. On success the merged file at path is scanned
 * into the media store and the merge tab lists its folder again, so the file shows; on failure the
 * user is told. Either way run() does the screen part on the main thread.
 */
public final class MergeResultListener implements Runnable {
    public boolean succeeded;
    public final MergeListFragment fragment;
    public final String path;
    public final Context context;

    public MergeResultListener(boolean succeeded, MergeListFragment fragment, String path) {
        this.succeeded = succeeded;
        this.fragment = fragment;
        this.path = path;
        // The application context is taken here, while the fragment must be attached
        // (requireContext throws otherwise), so the toast and the media scan do not depend on the
        // fragment's own context later.
        this.context = fragment.requireContext().getApplicationContext();
    }

    public void onSuccess() {
        succeeded = true;
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void onFailure() {
        succeeded = false;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (succeeded) {
            fragment.onResume();
        } else {
            Toast.makeText(context, "Merging failed", Toast.LENGTH_SHORT).show();
        }
    }
}
