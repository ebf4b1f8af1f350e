package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

/**
 * Holder for twenty-one views, all final and assigned exactly once in the constructor.
 */
public abstract class DetailFormBinding extends ViewDataBinding {

  public static final int NUM_BOUND_VIEWS = 0;

  // The layout this binding is for.
  public static final int BINDING_ID = R.layout.fragment_settingfrag;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final ConstraintLayout levelPanel;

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
  public final TextView valueLabel;

  @NonNull
  public final ConstraintLayout typePanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout iconPanel;

  @NonNull
  public final ConstraintLayout sortPanel;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final ConstraintLayout unitPanel;

  @NonNull
  public final ConstraintLayout valuePanel;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final ConstraintLayout bodyPanel;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Positional list of eleven ConstraintLayouts, four Spinners, five TextViews and one ImageView.
   * Swapping same-typed neighbours such as headerPanel and bodyPanel compiles but binds the wrong
   * view.
   */
  public DetailFormBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout rootLayout, final Spinner typeSpinner,
      final TextView typeLabel, final ConstraintLayout typePanel, final Spinner unitSpinner,
      final TextView unitLabel, final ConstraintLayout unitPanel,
      final ConstraintLayout modePanel, final Spinner modeSpinner,
      final ConstraintLayout sortPanel, final TextView sortLabel,
      final ConstraintLayout levelPanel, final ConstraintLayout headerPanel,
      final ConstraintLayout bodyPanel, final ConstraintLayout footerPanel,
      final TextView titleLabel, final Spinner sortSpinner, final TextView valueLabel,
      final ConstraintLayout valuePanel, final ImageView iconImage, final ConstraintLayout iconPanel) {
    // The 0 equals NUM_BOUND_VIEWS. @NonNull on these fields is not enforced at runtime, so a null
    // argument is kept as given.
    super(root, rootView, 0);
    this.rootLayout = rootLayout;
    this.typeSpinner = typeSpinner;
    this.typeLabel = typeLabel;
    this.typePanel = typePanel;
    this.unitSpinner = unitSpinner;
    this.unitLabel = unitLabel;
    this.unitPanel = unitPanel;
    this.modePanel = modePanel;
    this.modeSpinner = modeSpinner;
    this.sortPanel = sortPanel;
    this.sortLabel = sortLabel;
    this.levelPanel = levelPanel;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.footerPanel = footerPanel;
    this.titleLabel = titleLabel;
    this.sortSpinner = sortSpinner;
    this.valueLabel = valueLabel;
    this.valuePanel = valuePanel;
    this.iconImage = iconImage;
    this.iconPanel = iconPanel;
  }
}
