/*
 * Concrete binding for activity_parent. Its static tables tell mapBindings which slot each view is
 * stored in. Its constructor hands the mapped views to ParentBinding in that class's parameter
 * order.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

public final class ActivityParentBinding extends ParentBinding {

  // The toolbar layout is included in slot 2, inside the banner (slot 1, tag "binding_1").
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // 16 slots: the root at 0, the banner at 1, the toolbar include at 2, and the 13 id'd views at
    // 3 to 15.
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {2},
        new int[] {R.layout.toolbar});
    VIEW_IDS = new SparseIntArray();
    // These indices are where mapBindings stores each view; the constructor's arguments must be
    // read from the same indices, or a view lands in the wrong field.
    VIEW_IDS.put(R.id.controler, 3);
    VIEW_IDS.put(R.id.tab_gallery, 4);
    VIEW_IDS.put(R.id.recording_panel, 5);
    VIEW_IDS.put(R.id.pause_play, 6);
    VIEW_IDS.put(R.id.stop_recording, 7);
    VIEW_IDS.put(R.id.time, 8);
    VIEW_IDS.put(R.id.countdown_text, 9);
    VIEW_IDS.put(R.id.tab_audio, 10);
    VIEW_IDS.put(R.id.tab_edit, 11);
    VIEW_IDS.put(R.id.start_button, 12);
    VIEW_IDS.put(R.id.recording_dot, 13);
    VIEW_IDS.put(R.id.tab_videos, 14);
    VIEW_IDS.put(R.id.f1filteritem, 15);
  }

  // The banner, bound through its tag; the mapper clears that tag.
  public final RelativeLayout boundLayout;

  public ActivityParentBinding(final DataBindingComponent root,
      final View view, final RelativeLayout banner, final ConstraintLayout audioTab,
      final ConstraintLayout recordingsTab, final ImageView recordingDot,
      final ConstraintLayout settingsTab, final TextView countdownText,
      final ImageView pausePlayButton, final ConstraintLayout recordingPanel,
      final ToolbarBinding toolbar, final ConstraintLayout startButton,
      final ConstraintLayout galleryTab, final ImageView stopButton,
      final ConstraintLayout mergeTab) {
    super(root, view, banner, audioTab, recordingsTab, recordingDot, settingsTab, countdownText,
        pausePlayButton, recordingPanel, toolbar, startButton, galleryTab, stopButton,
        mergeTab);
    // boundLayout and the inherited banner field hold the same RelativeLayout.
    this.boundLayout = banner;
  }
}
