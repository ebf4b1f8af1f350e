/*
 * The table maps image_body, image_view and the share and delete controls to slots 3 to 12, after
 * the root at 0, the top bar at 1 and the included toolbar at 2. The constructor passes buttons,
 * icons, the image view and the toolbar up to ShowImageBinding and keeps the top bar itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

public final class ActivityShowImageBinding extends ShowImageBinding {

  // The toolbar layout is included in slot 2, inside the top bar (slot 1, tag "binding_1").
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {2},
        new int[] {R.layout.toolbar});
    VIEW_IDS = new SparseIntArray();
    // The same ids sit at different indices than in ActivityShareBinding; for example,
    // share_button is 7 here and 9 there.
    VIEW_IDS.put(R.id.image_body, 3);
    VIEW_IDS.put(R.id.back_button, 4);
    VIEW_IDS.put(R.id.image_view, 5);
    VIEW_IDS.put(R.id.button_bar, 6);
    VIEW_IDS.put(R.id.share_button, 7);
    VIEW_IDS.put(R.id.share_icon, 8);
    VIEW_IDS.put(R.id.share_label, 9);
    VIEW_IDS.put(R.id.delete_button, 10);
    VIEW_IDS.put(R.id.delete_icon, 11);
    VIEW_IDS.put(R.id.delete_label, 12);
  }

  // The top bar, bound through its tag; the mapper clears that tag.
  public final RelativeLayout boundLayout;

  public ActivityShowImageBinding(final DataBindingComponent root,
      final View view, final ConstraintLayout buttonBar, final RelativeLayout boundLayout,
      final ConstraintLayout deleteButton, final ImageView deleteIcon, final ImageView shareIcon,
      final ImageView imageView, final ToolbarBinding toolbar,
      final ConstraintLayout shareButton, final ConstraintLayout backButton) {
    // The arguments keep their relative order; only boundLayout is held here instead of being
    // passed up.
    super(root, view, buttonBar, deleteButton, deleteIcon, shareIcon, imageView, toolbar,
        shareButton, backButton);
    this.boundLayout = boundLayout;
  }
}
