/*
 * One instance per button, with mode fixed when the fragment wires it up. onClick only dispatches
 * on mode and keeps no state of its own.
 */
package app.merge;

import android.content.Intent;
import android.view.View;

/**
 * Buttons of MergeListFragment. mode 0 is the back button: it acts as the device's back key. Any
 * other mode opens the video picker with multiple choice; MergeListFragment.onActivityResult merges
 * the picked videos (request 206).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final MergeListFragment fragment;

    public FragmentClickListener(MergeListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                fragment.requireActivity().onBackPressed();
                break;
            default:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                // EXTRA_ALLOW_MULTIPLE asks the picker to allow several videos in one result
                // rather than a single data URI.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // Started from the fragment rather than the activity, so the result is delivered
                // to the fragment's own onActivityResult.
                fragment.startActivityForResult(intent, 206);
        }
    }
}
