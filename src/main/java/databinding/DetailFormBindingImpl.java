package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class DetailFormBindingImpl extends DetailFormBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Thirty-five ids map to indices 1 to 35, which is more entries than the twenty-one fields.
    // Index 0 stays unused, matching SparseIntArray.get's default for a missing key. Each key
    // appears once; a repeated put would overwrite the earlier index.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131297005, 1);
    VIEW_IDS.put(2131296977, 2);
    VIEW_IDS.put(2131296981, 3);
    VIEW_IDS.put(2131296866, 4);
    VIEW_IDS.put(2131296475, 5);
    VIEW_IDS.put(2131296273, 6);
    VIEW_IDS.put(2131296842, 7);
    VIEW_IDS.put(2131296627, 8);
    VIEW_IDS.put(2131296827, 9);
    VIEW_IDS.put(2131296825, 10);
    VIEW_IDS.put(2131296944, 11);
    VIEW_IDS.put(2131296386, 12);
    VIEW_IDS.put(2131296391, 13);
    VIEW_IDS.put(2131296389, 14);
    VIEW_IDS.put(2131296387, 15);
    VIEW_IDS.put(2131296841, 16);
    VIEW_IDS.put(2131296835, 17);
    VIEW_IDS.put(2131296845, 18);
    VIEW_IDS.put(2131296843, 19);
    VIEW_IDS.put(2131296584, 20);
    VIEW_IDS.put(2131296582, 21);
    VIEW_IDS.put(2131296585, 22);
    VIEW_IDS.put(2131296578, 23);
    VIEW_IDS.put(2131296411, 24);
    VIEW_IDS.put(2131296410, 25);
    VIEW_IDS.put(2131296413, 26);
    VIEW_IDS.put(2131296412, 27);
    VIEW_IDS.put(2131296429, 28);
    VIEW_IDS.put(2131296653, 29);
    VIEW_IDS.put(2131296888, 30);
    VIEW_IDS.put(2131296887, 31);
    VIEW_IDS.put(2131296822, 32);
    VIEW_IDS.put(2131296823, 33);
    VIEW_IDS.put(2131296815, 34);
    VIEW_IDS.put(2131296816, 35);
  }

  /**
   * Touched only inside synchronized (this) by executeBindings, hasPendingBindings and
   * invalidateAll. Only 0 or 1 is ever stored, so hasPendingBindings' nonzero test is a plain
   * on/off check.
   */
  public long mDirtyFlags;

  public DetailFormBindingImpl(final DataBindingComponent root,
      final View view, final ConstraintLayout audioSourcePanel, final Spinner audioSourceSpinner,
      final TextView audioSourceLabel, final ConstraintLayout bitratePanel, final Spinner bitrateSpinner,
      final TextView bitrateLabel, final ConstraintLayout aboutPanel,
      final ConstraintLayout countdownPanel, final Spinner fpsSpinner,
      final ConstraintLayout fpsPanel, final TextView fpsLabel,
      final ConstraintLayout versionPanel, final ConstraintLayout ratePanel,
      final ConstraintLayout recordAudioPanel, final ConstraintLayout resolutionPanel,
      final TextView countdownLabel, final Spinner resolutionSpinner, final TextView resolutionLabel,
      final ConstraintLayout shareAppPanel, final ImageView micIcon, final ConstraintLayout backButton) {
    // Order must follow DetailFormBinding's parameters exactly. Positional passing of same-typed
    // views means a mistake still compiles.
    super(root, view, audioSourcePanel, audioSourceSpinner, audioSourceLabel, bitratePanel,
        bitrateSpinner, bitrateLabel, aboutPanel, countdownPanel, fpsSpinner, fpsPanel, fpsLabel,
        versionPanel, ratePanel, recordAudioPanel, resolutionPanel, countdownLabel,
        resolutionSpinner, resolutionLabel, shareAppPanel, micIcon, backButton);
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
    // requestRebind is invoked after the lock is released.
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
