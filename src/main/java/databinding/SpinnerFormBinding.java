package databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fixed view holder for one layout. Every field is final and set once in the constructor, so a
 * view cannot be swapped after construction.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {

  public static final int NUM_BOUND_VIEWS = 0;

  @NonNull
  public final ConstraintLayout levelPanel;

  @NonNull
  public final SeekBar levelSeekBar;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final ConstraintLayout modePanel;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ConstraintLayout typePanel;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final ConstraintLayout sortPanel;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * The parameter order differs from the field order, and many parameters share a type (six
   * TextViews, four Spinners). Arguments are passed by position, so a swap still compiles but
   * wires the wrong view.
   */
  public SpinnerFormBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout modePanel,
      final Spinner modeSpinner, final TextView helpLabel, final TextView valueLabel,
      final ConstraintLayout rootLayout, final TextView sortLabel, final Spinner sortSpinner,
      final ConstraintLayout sortPanel, final Spinner typeSpinner, final TextView typeLabel,
      final ConstraintLayout typePanel, final TextView unitLabel, final Spinner unitSpinner,
      final ConstraintLayout levelPanel, final SeekBar levelSeekBar, final TextView levelLabel) {
    // The 0 passed here is the same value as NUM_BOUND_VIEWS.
    super(root, rootView, 0);
    this.modePanel = modePanel;
    this.modeSpinner = modeSpinner;
    this.helpLabel = helpLabel;
    this.valueLabel = valueLabel;
    this.rootLayout = rootLayout;
    this.sortLabel = sortLabel;
    this.sortSpinner = sortSpinner;
    this.sortPanel = sortPanel;
    this.typeSpinner = typeSpinner;
    this.typeLabel = typeLabel;
    this.typePanel = typePanel;
    this.unitLabel = unitLabel;
    this.unitSpinner = unitSpinner;
    this.levelPanel = levelPanel;
    this.levelSeekBar = levelSeekBar;
    this.levelLabel = levelLabel;
  }
}
