package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import Y.b_2;

public final class RecyclerListBindingImpl extends RecyclerListBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Indices 1 to 6 leave 0 free, so a SparseIntArray.get miss (default 0) never matches a listed
    // view. An id shared with another binding can map to a different index there.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131297005, 1);
    VIEW_IDS.put(2131296977, 2);
    VIEW_IDS.put(2131296830, 3);
    VIEW_IDS.put(2131296774, 4);
    VIEW_IDS.put(2131296995, 5);
    VIEW_IDS.put(2131296996, 6);
  }

  /**
   * Read and written only under synchronized (this) in B, E and G.
   */
  public long mDirtyFlags;

  public RecyclerListBindingImpl(final b_2 root,
      final View view, final ImageView imageIcon, final TextView titleText,
      final TextView subtitleText, final ConstraintLayout contentPanel,
      final RecyclerView recyclerList) {
    super(root, view, imageIcon, titleText, subtitleText, contentPanel, recyclerList);
  }

  // Clears the dirty flags
  @Override
  public final void B() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean E() {
    synchronized (this) {
      if (mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void G() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // J is called outside the synchronized block.
    J();
  }
}
