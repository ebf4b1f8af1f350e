/*
 * Concrete binding for DetailFormBinding that keeps a single dirty flag and binds no variables.
 * invalidateAll sets the flag and asks for a rebind. hasPendingBindings reports the flag, and
 * executeBindings clears it without touching any view, because the layout has nothing to bind. For
 * example, invalidateAll stores 1, hasPendingBindings then returns true, executeBindings stores 0,
 * and hasPendingBindings returns false. VIEW_IDS gives each listed view id a fixed index.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

public final class DetailFormBindingImpl extends DetailFormBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // Indices run from 1 to 35 with no gaps, one for each put. If two R.id constants shared a
    // value, the later put would overwrite the earlier index.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.header, 1);
    VIEW_IDS.put(R.id.label, 2);
    VIEW_IDS.put(R.id.settings_title, 3);
    VIEW_IDS.put(R.id.settings_scroll, 4);
    VIEW_IDS.put(R.id.countdown_row, 5);
    VIEW_IDS.put(R.id.countdown_caption, 6);
    VIEW_IDS.put(R.id.value_one, 7);
    VIEW_IDS.put(R.id.countdown_icon, 8);
    VIEW_IDS.put(R.id.audio_row, 9);
    VIEW_IDS.put(R.id.audio_caption, 10);
    VIEW_IDS.put(R.id.mic_icon, 11);
    VIEW_IDS.put(R.id.row_one, 12);
    VIEW_IDS.put(R.id.source_caption, 13);
    VIEW_IDS.put(R.id.source_value, 14);
    VIEW_IDS.put(R.id.spinner_one, 15);
    VIEW_IDS.put(R.id.resolution_row, 16);
    VIEW_IDS.put(R.id.item_one, 17);
    VIEW_IDS.put(R.id.resolution_value, 18);
    VIEW_IDS.put(R.id.spinner_three, 19);
    VIEW_IDS.put(R.id.fps_row, 20);
    VIEW_IDS.put(R.id.fps_caption, 21);
    VIEW_IDS.put(R.id.fps_value, 22);
    VIEW_IDS.put(R.id.spinner_two, 23);
    VIEW_IDS.put(R.id.bitrate_row, 24);
    VIEW_IDS.put(R.id.bitrate_caption, 25);
    VIEW_IDS.put(R.id.bitrate_value, 26);
    VIEW_IDS.put(R.id.bitrate_spinner, 27);
    VIEW_IDS.put(R.id.about_row, 28);
    VIEW_IDS.put(R.id.about_caption, 29);
    VIEW_IDS.put(R.id.share_app_row, 30);
    VIEW_IDS.put(R.id.share_app_caption, 31);
    VIEW_IDS.put(R.id.rate_row, 32);
    VIEW_IDS.put(R.id.rate_caption, 33);
    VIEW_IDS.put(R.id.version_row, 34);
    VIEW_IDS.put(R.id.version_caption, 35);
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
    // Forwards all 23 arguments unchanged and in the same positional order as the superclass
    // constructor, so the order of the two lists must stay aligned.
    super(root, view, audioSourcePanel, audioSourceSpinner, audioSourceLabel, bitratePanel,
        bitrateSpinner, bitrateLabel, aboutPanel, countdownPanel, fpsSpinner, fpsPanel, fpsLabel,
        versionPanel, ratePanel, recordAudioPanel, resolutionPanel, countdownLabel,
        resolutionSpinner, resolutionLabel, shareAppPanel, micIcon, backButton);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only resets the flag; no view is written, since the layout has no variables or observed
      // fields.
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from an invalidateAll until the next executeBindings; false on a new instance, whose
      // long field starts at 0.
      if (mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void invalidateAll() {
    // Uses the same monitor as the other two methods, so a flag set here is seen by
    // hasPendingBindings on another thread.
    synchronized (this) {
      // Always stores 1, so repeated calls leave the flag unchanged instead of building up.
      mDirtyFlags = 1L;
    }
    // requestRebind is invoked after the lock is released.
    requestRebind();
  }

  // This layout has no variables.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returning false tells ViewDataBinding that the variableId was not accepted, whatever value
    // is passed.
    return false;
  }

  // This layout observes no fields.
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False reports that the change needs no rebind, so no field change can mark this binding
    // dirty.
    return false;
  }
}
