/*
 * Concrete toolbar binding: its constructor only forwards to ToolbarBinding, and its static table
 * gives the binding index of each child view id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

public final class ToolbarBindingImpl extends ToolbarBinding {

  // View ids mapped to their binding indices; index 0 is the root, toolbar_container.
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Only the two children are listed; get on any other id returns SparseIntArray's default of 0.
    VIEW_IDS.put(R.id.toolbar_view, 1);
    VIEW_IDS.put(R.id.title_bar, 2);
  }

  public ToolbarBindingImpl(final DataBindingComponent root,
      final View view, final ConstraintLayout toolbarContainer, final Toolbar toolbarView,
      final TextView titleBar) {
    super(root, view, toolbarContainer, toolbarView, titleBar);
  }
}
