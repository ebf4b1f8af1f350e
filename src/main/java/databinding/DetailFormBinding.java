/*
 * Declares typed references to the views of the layout named by BINDING_ID, held in final fields
 * that the constructor sets once from its arguments. DetailFormBindingImpl subclasses it, passes
 * its own arguments straight through in the same order, and adds the dirty-flag and variable
 * handling. Callers reach the views through the public fields. The binding tracks no observable
 * fields, so nothing here updates views by itself.
 */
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

public abstract class DetailFormBinding extends ViewDataBinding {

  /**
   * Zero observable fields, the same count the super call passes, and DetailFormBindingImpl's
   * onFieldChange always returns false.
   */
  public static final int NUM_BOUND_VIEWS = 0;

  // The layout this binding is for.
  public static final int BINDING_ID = R.layout.fragment_settingfrag;

  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final ConstraintLayout versionPanel;

  @NonNull
  public final ConstraintLayout countdownPanel;

  @NonNull
  public final Spinner fpsSpinner;

  @NonNull
  public final ConstraintLayout audioSourcePanel;

  @NonNull
  public final Spinner audioSourceSpinner;

  @NonNull
  public final TextView audioSourceLabel;

  @NonNull
  public final TextView resolutionLabel;

  @NonNull
  public final ConstraintLayout bitratePanel;

  /**
   * The only ImageView field; each of the others is a ConstraintLayout, Spinner or TextView.
   */
  @NonNull
  public final ImageView micIcon;

  /**
   * A ConstraintLayout, not a button widget, and it is the last constructor argument.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ConstraintLayout fpsPanel;

  @NonNull
  public final TextView fpsLabel;

  @NonNull
  public final Spinner bitrateSpinner;

  @NonNull
  public final TextView bitrateLabel;

  @NonNull
  public final ConstraintLayout aboutPanel;

  @NonNull
  public final ConstraintLayout shareAppPanel;

  @NonNull
  public final ConstraintLayout ratePanel;

  @NonNull
  public final ConstraintLayout recordAudioPanel;

  @NonNull
  public final ConstraintLayout resolutionPanel;

  @NonNull
  public final TextView countdownLabel;

  /**
   * Positional list of eleven ConstraintLayouts, four Spinners, five TextViews and one ImageView.
   * Swapping same-typed neighbours such as ratePanel and recordAudioPanel compiles but binds the wrong
   * view.
   */
  public DetailFormBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout audioSourcePanel, final Spinner audioSourceSpinner,
      final TextView audioSourceLabel, final ConstraintLayout bitratePanel, final Spinner bitrateSpinner,
      final TextView bitrateLabel, final ConstraintLayout aboutPanel,
      final ConstraintLayout countdownPanel, final Spinner fpsSpinner,
      final ConstraintLayout fpsPanel, final TextView fpsLabel,
      final ConstraintLayout versionPanel, final ConstraintLayout ratePanel,
      final ConstraintLayout recordAudioPanel, final ConstraintLayout resolutionPanel,
      final TextView countdownLabel, final Spinner resolutionSpinner, final TextView resolutionLabel,
      final ConstraintLayout shareAppPanel, final ImageView micIcon, final ConstraintLayout backButton) {
    // Passes 0 as ViewDataBinding's local field count, matching NUM_BOUND_VIEWS, so no observable
    // fields are registered.
    super(root, rootView, 0);
    // Assignments follow the parameter order, not the field declaration order. All 21 fields are
    // final, so leaving any of them out of this list stops the class compiling.
    this.audioSourcePanel = audioSourcePanel;
    this.audioSourceSpinner = audioSourceSpinner;
    this.audioSourceLabel = audioSourceLabel;
    this.bitratePanel = bitratePanel;
    this.bitrateSpinner = bitrateSpinner;
    this.bitrateLabel = bitrateLabel;
    this.aboutPanel = aboutPanel;
    this.countdownPanel = countdownPanel;
    this.fpsSpinner = fpsSpinner;
    this.fpsPanel = fpsPanel;
    this.fpsLabel = fpsLabel;
    this.versionPanel = versionPanel;
    this.ratePanel = ratePanel;
    this.recordAudioPanel = recordAudioPanel;
    this.resolutionPanel = resolutionPanel;
    this.countdownLabel = countdownLabel;
    this.resolutionSpinner = resolutionSpinner;
    this.resolutionLabel = resolutionLabel;
    this.shareAppPanel = shareAppPanel;
    this.micIcon = micIcon;
    this.backButton = backButton;
  }
}
