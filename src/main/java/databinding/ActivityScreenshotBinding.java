/*
 * Binding for activity_screenshot: the root is at 0, the top bar at 1, the toolbar include at 2,
 * and the message and list views at 3 and 4. Only the top bar and the toolbar binding are kept as
 * fields; the base class receives just the root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

/**
 * Binding of activity_screenshot, which DataBinderMapperImpl maps; no screen inflates it.
 */
public final class ActivityScreenshotBinding extends LayoutBinding {

  // The toolbar layout is included in slot 2, inside the top bar (slot 1, tag "binding_1").
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // 5 slots, one more than the highest index used, which is 4.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {2},
        new int[] {R.layout.toolbar});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.screenshot_message, 3);
    VIEW_IDS.put(R.id.screenshot_list, 4);
  }

  // The top bar, bound through its tag; the mapper clears that tag.
  public final RelativeLayout boundLayout;

  public final ToolbarBinding toolbar;

  public ActivityScreenshotBinding(final DataBindingComponent root,
      final View view, final RelativeLayout boundLayout, final ToolbarBinding toolbar) {
    super(root, view);
    this.boundLayout = boundLayout;
    this.toolbar = toolbar;
  }
}
