package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class SpinnerFormBindingImpl extends SpinnerFormBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Indices run from 1 to 26 and 0 is never used. SparseIntArray.get returns 0 for an absent
    // key, so 0 always means the id is not listed here.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131296976, 1);
    VIEW_IDS.put(2131296467, 2);
    VIEW_IDS.put(2131296835, 3);
    VIEW_IDS.put(2131296978, 4);
    VIEW_IDS.put(2131296842, 5);
    VIEW_IDS.put(2131296843, 6);
    VIEW_IDS.put(2131296577, 7);
    VIEW_IDS.put(2131296580, 8);
    VIEW_IDS.put(2131296579, 9);
    VIEW_IDS.put(2131296578, 10);
    VIEW_IDS.put(2131296386, 11);
    VIEW_IDS.put(2131296390, 12);
    VIEW_IDS.put(2131296388, 13);
    VIEW_IDS.put(2131296387, 14);
    VIEW_IDS.put(2131296550, 15);
    VIEW_IDS.put(2131296553, 16);
    VIEW_IDS.put(2131296551, 17);
    VIEW_IDS.put(2131296552, 18);
    VIEW_IDS.put(2131296934, 19);
    VIEW_IDS.put(2131296936, 20);
    VIEW_IDS.put(2131296935, 21);
    VIEW_IDS.put(2131296979, 22);
    VIEW_IDS.put(2131296398, 23);
    VIEW_IDS.put(2131296980, 24);
    VIEW_IDS.put(2131297015, 25);
    VIEW_IDS.put(2131296783, 26);
  }

  /**
   * executeBindings, hasPendingBindings and invalidateAll touch this only inside synchronized
   * (this). Any other access should hold the same monitor. Only 0 or 1 is ever stored.
   */
  public long mDirtyFlags;

  public SpinnerFormBindingImpl(final DataBindingComponent root,
      final View view, final ConstraintLayout fpsPanel, final Spinner fpsSpinner,
      final TextView totalStorageLabel, final TextView freeStorageLabel, final ConstraintLayout resolutionPanel,
      final TextView fpsLabel, final Spinner resolutionSpinner, final ConstraintLayout audioSourcePanel,
      final Spinner audioSourceSpinner, final TextView audioSourceLabel, final ConstraintLayout faceCamPanel,
      final TextView faceCamLabel, final Spinner faceCamSpinner, final ConstraintLayout storagePanel,
      final SeekBar storageBar, final TextView resolutionLabel) {
    // Arguments are forwarded in SpinnerFormBinding's exact parameter order. With so many
    // same-typed views, a reordering compiles without complaint.
    super(root, view, fpsPanel, fpsSpinner, totalStorageLabel, freeStorageLabel, resolutionPanel,
        fpsLabel, resolutionSpinner, audioSourcePanel, audioSourceSpinner, audioSourceLabel,
        faceCamPanel, faceCamLabel, faceCamSpinner, storagePanel, storageBar, resolutionLabel);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // requestRebind runs after the monitor is released, so it is never called while holding this
    // object's lock.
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
