/*
 * Concrete binding for fragment_videofrag. It keeps a dirty flag under the instance's own lock:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view, since the layout has no variables or observed fields to
 * apply.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

public final class VideoListBindingImpl extends VideoListBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Indices are per class. For example, R.id.header maps to 2 here but to 1 in
    // RecyclerListBindingImpl. Index 0 is unused, matching SparseIntArray.get's default for a
    // missing key.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.video_list, 1);
    VIEW_IDS.put(R.id.header, 2);
    VIEW_IDS.put(R.id.label, 3);
    VIEW_IDS.put(R.id.empty_image, 4);
    VIEW_IDS.put(R.id.empty_title, 5);
    VIEW_IDS.put(R.id.empty_text, 6);
  }

  /**
   * Accessed only under synchronized (this) in executeBindings, hasPendingBindings and
   * invalidateAll.
   */
  public long mDirtyFlags;

  public VideoListBindingImpl(final DataBindingComponent root,
      final View view, final ImageView imageIcon, final TextView titleText,
      final TextView subtitleText, final ConstraintLayout backButton,
      final RecyclerView recyclerList) {
    super(root, view, imageIcon, titleText, subtitleText, backButton, recyclerList);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to apply, clearing the flag is the whole binding pass; from here
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value counts as pending; invalidateAll stores 1.
      if (mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A plain store of 1 is enough because there is a single flag, with no other bits to
      // preserve.
      mDirtyFlags = 1L;
    }
    // requestRebind runs after the monitor is released.
    requestRebind();
  }

  // This layout has no variables.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returning false for every id tells the caller the variable was not taken, so this method
    // stores nothing.
    return false;
  }

  // This layout observes no fields.
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
