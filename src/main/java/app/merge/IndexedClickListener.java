/*
 * Finds its fragment from the clicked view on every click instead of holding a reference, then
 * starts a single-video picker under the fragment's pickRequestCode.
 */
package app.merge;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * First option button of MergeListFragment (index 0): opens the video picker for one video.
 * MergeListFragment is found from the clicked view, so the result (request 100) comes back to its
 * onActivityResult, which opens the video in TrimActivity.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public IndexedClickListener(int index) {
    }

    @Override
    public void onClick(View view) {
        // The view must sit inside a MergeListFragment: findFragment throws if the view is in no
        // fragment.
        MergeListFragment fragment = FragmentManager.findFragment(view);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        fragment.startActivityForResult(intent, fragment.pickRequestCode);
    }
}
