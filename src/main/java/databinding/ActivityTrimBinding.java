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

  // Set by the mapper right after construction; touched only under synchronized (this).
  public long dirtyFlags;

  public ActivityTrimBinding(final DataBindingComponent root,
      final View view, final ConstraintLayout backButton) {
    super(root, view, backButton);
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
