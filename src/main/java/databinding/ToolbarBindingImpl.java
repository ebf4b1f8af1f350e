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
    VIEW_IDS.put(R.id.toolbar_view, 1);
    VIEW_IDS.put(R.id.title_bar, 2);
  }

  // Set by the mapper right after construction; touched only under synchronized (this).
  public long dirtyFlags;

  public ToolbarBindingImpl(final DataBindingComponent root,
      final View view, final ConstraintLayout toolbarContainer, final Toolbar toolbarView,
      final TextView titleBar) {
    super(root, view, toolbarContainer, toolbarView, titleBar);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  // This layout has no variables.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  // This layout observes no fields.
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
