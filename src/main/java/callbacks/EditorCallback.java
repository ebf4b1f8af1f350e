/*
 * Adapts the runner's listener interface to a MergeResultListener. Success and failure are
 * forwarded unchanged, so the thread switch happens in that listener. Progress is only logged,
 * under tag EpMediaF with kind as a prefix.
 */
package callbacks;

import android.util.Log;

import Jni.OnEditorListener;

import ads.MergeResultListener;

/**
 * What the ffmpeg runner reports to: progress while it runs, then success or failure, which are
 * passed on to the merge's result listener. kind names the operation (23 is MergeListFragment's
 * merge) and tags the progress log.
 */
public final class EditorCallback implements OnEditorListener {
    public final MergeResultListener listener;
    public final int kind;

    public EditorCallback(MergeResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onFailure() {
        listener.onFailure();
    }

    /**
     * progress runs from 0 to 1 over the total duration given to the runner.
     */
    @Override
    public void onProgress(float progress) {
        // For example, kind 23 at the halfway point logs "23 progress 0.5".
        Log.d("EpMediaF", kind + " progress " + progress);
    }
}
