/*
 * Binding for a layout with no include: the root is at slot 0, and trim_header, back_button and
 * timeLine are at 1 to 3. TrimBinding receives backButton alone.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

public final class ActivityTrimBinding extends TrimBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.trim_header, 1);
    VIEW_IDS.put(R.id.back_button, 2);
    VIEW_IDS.put(R.id.timeLine, 3);
  }

  public ActivityTrimBinding(final DataBindingComponent root,
      final View view, final ConstraintLayout backButton) {
    super(root, view, backButton);
  }
}
