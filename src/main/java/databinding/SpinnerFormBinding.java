/*
 * Declares typed references to five ConstraintLayout panels, four Spinners, six TextViews and one
 * SeekBar for a form layout, each in a final field set once by the constructor.
 * SpinnerFormBindingImpl passes its own arguments through in the same order and adds dirty-flag
 * handling. No observable fields are tracked, so callers read these fields and fill the views
 * themselves.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {

  /**
   * Matches the 0 passed to the super constructor below.
   */
  public static final int NUM_BOUND_VIEWS = 0;

  @NonNull
  public final ConstraintLayout storagePanel;

  /**
   * The only SeekBar field; its range and progress are not set here.
   */
  @NonNull
  public final SeekBar storageBar;

  @NonNull
  public final TextView totalStorageLabel;

  @NonNull
  public final ConstraintLayout fpsPanel;

  @NonNull
  public final Spinner fpsSpinner;

  @NonNull
  public final ConstraintLayout resolutionPanel;

  @NonNull
  public final Spinner audioSourceSpinner;

  @NonNull
  public final TextView audioSourceLabel;

  @NonNull
  public final TextView resolutionLabel;

  @NonNull
  public final TextView freeStorageLabel;

  @NonNull
  public final ConstraintLayout faceCamPanel;

  @NonNull
  public final TextView fpsLabel;

  @NonNull
  public final ConstraintLayout audioSourcePanel;

  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final TextView faceCamLabel;

  @NonNull
  public final Spinner faceCamSpinner;

  public SpinnerFormBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout fpsPanel,
      final Spinner fpsSpinner, final TextView totalStorageLabel, final TextView freeStorageLabel,
      final ConstraintLayout resolutionPanel, final TextView fpsLabel, final Spinner resolutionSpinner,
      final ConstraintLayout audioSourcePanel, final Spinner audioSourceSpinner, final TextView audioSourceLabel,
      final ConstraintLayout faceCamPanel, final TextView faceCamLabel, final Spinner faceCamSpinner,
      final ConstraintLayout storagePanel, final SeekBar storageBar, final TextView resolutionLabel) {
    // Passes 0 as ViewDataBinding's local field count, so no observable fields are registered for
    // this binding.
    super(root, rootView, 0);
    // Arguments are positional and several neighbours share a type, such as totalStorageLabel and
    // freeStorageLabel. Swapping them compiles but binds the wrong view. Every one of the 16 final
    // fields must be assigned here.
    this.fpsPanel = fpsPanel;
    this.fpsSpinner = fpsSpinner;
    this.totalStorageLabel = totalStorageLabel;
    this.freeStorageLabel = freeStorageLabel;
    this.resolutionPanel = resolutionPanel;
    this.fpsLabel = fpsLabel;
    this.resolutionSpinner = resolutionSpinner;
    this.audioSourcePanel = audioSourcePanel;
    this.audioSourceSpinner = audioSourceSpinner;
    this.audioSourceLabel = audioSourceLabel;
    this.faceCamPanel = faceCamPanel;
    this.faceCamLabel = faceCamLabel;
    this.faceCamSpinner = faceCamSpinner;
    this.storagePanel = storagePanel;
    this.storageBar = storageBar;
    this.resolutionLabel = resolutionLabel;
  }
}
