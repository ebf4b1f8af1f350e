/*
 * A minimal binding lifecycle built on one long that holds the whole dirty state. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 * Nothing is bound, so a rebind only resets the flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that have no variables and observe no fields: only the dirty
 * flags, which the mapper sets right after construction.
 */
public abstract class LayoutBinding extends ViewDataBinding {

  // Set by the mapper right after construction; touched only under synchronized (this).
  public long dirtyFlags;

  public LayoutBinding(final DataBindingComponent root, final View view) {
    // 0 tells ViewDataBinding there are no observable local fields to track.
    super(root, view, 0);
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
    // Called outside the lock, so scheduling the rebind does not hold this binding's monitor.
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
