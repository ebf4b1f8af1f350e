package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

public final class SpinnerFormBindingImpl extends SpinnerFormBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Indices run from 1 to 26 and 0 is never used. SparseIntArray.get returns 0 for an absent
    // key, so 0 always means the id is not listed here.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.home_title, 1);
    VIEW_IDS.put(R.id.home_header, 2);
    VIEW_IDS.put(R.id.item_one, 3);
    VIEW_IDS.put(R.id.facecam_caption, 4);
    VIEW_IDS.put(R.id.value_one, 5);
    VIEW_IDS.put(R.id.spinner_three, 6);
    VIEW_IDS.put(R.id.home_source_row, 7);
    VIEW_IDS.put(R.id.home_source_caption, 8);
    VIEW_IDS.put(R.id.home_source_value, 9);
    VIEW_IDS.put(R.id.spinner_two, 10);
    VIEW_IDS.put(R.id.row_one, 11);
    VIEW_IDS.put(R.id.home_fps_caption, 12);
    VIEW_IDS.put(R.id.storage_total, 13);
    VIEW_IDS.put(R.id.spinner_one, 14);
    VIEW_IDS.put(R.id.home_resolution_row, 15);
    VIEW_IDS.put(R.id.home_resolution_caption, 16);
    VIEW_IDS.put(R.id.home_fps_value, 17);
    VIEW_IDS.put(R.id.home_resolution_spinner, 18);
    VIEW_IDS.put(R.id.storage_row, 19);
    VIEW_IDS.put(R.id.storage_caption, 20);
    VIEW_IDS.put(R.id.storage_bar, 21);
    VIEW_IDS.put(R.id.total_caption, 22);
    VIEW_IDS.put(R.id.storage_free, 23);
    VIEW_IDS.put(R.id.free_caption, 24);
    VIEW_IDS.put(R.id.home_resolution_value, 25);
    VIEW_IDS.put(R.id.storage_note, 26);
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
