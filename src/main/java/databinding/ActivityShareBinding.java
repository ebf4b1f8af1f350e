/*
 * Binding for activity_share: the root is at 0, the top bar at 1, the included toolbar at 2, and
 * twelve id'd views at 3 to 14. The constructor passes the buttons, toolbar and video view up to
 * ShareBinding and keeps the top bar itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

public final class ActivityShareBinding extends ShareBinding {

  // The toolbar layout is included in slot 2, inside the top bar (slot 1, tag "binding_1").
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {2},
        new int[] {R.layout.toolbar});
    // Several of these ids also appear in ActivityShowImageBinding at other indices, so each table
    // is valid only for its own layout.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.share_body, 3);
    VIEW_IDS.put(R.id.back_button, 4);
    VIEW_IDS.put(R.id.player, 5);
    VIEW_IDS.put(R.id.video_card, 6);
    VIEW_IDS.put(R.id.video_view, 7);
    VIEW_IDS.put(R.id.button_bar, 8);
    VIEW_IDS.put(R.id.share_button, 9);
    VIEW_IDS.put(R.id.share_icon, 10);
    VIEW_IDS.put(R.id.share_label, 11);
    VIEW_IDS.put(R.id.delete_button, 12);
    VIEW_IDS.put(R.id.delete_icon, 13);
    VIEW_IDS.put(R.id.delete_label, 14);
  }

  // The top bar, bound through its tag; the mapper clears that tag.
  public final RelativeLayout boundLayout;

  public ActivityShareBinding(final DataBindingComponent root,
      final View view, final ConstraintLayout buttonBar, final RelativeLayout boundLayout,
      final ConstraintLayout deleteButton, final FrameLayout player, final ToolbarBinding toolbar,
      final ConstraintLayout shareButton, final ConstraintLayout backButton,
      final VideoView videoView) {
    // The arguments keep their relative order; boundLayout and player are left out of the call to
    // ShareBinding.
    super(root, view, buttonBar, deleteButton, toolbar, shareButton, backButton, videoView);
    this.boundLayout = boundLayout;
  }
}
