/*
 * Abstract base for the main screen's binding. It stores twelve views plus the included toolbar
 * binding as public final fields and adds no logic, so screen code reaches each view directly. The
 * id table in ActivityParentBinding, together with the mapper's argument order, decides which view
 * arrives in which parameter.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

/**
 * The main screen (activity_parent). Each tab is a button that opens its screen and a background
 * that shows it is selected (settingsTab Settings, recordingsTab Videos, galleryTab Gallery,
 * mergeTab Edit, audioTab Audio), and startButton is shown while not recording. recordingPanel
 * holds the recording dot (recordingDot, shown while recording), the timer, pausePlayButton and
 * stopButton, which stops the recording.
 */
public abstract class ParentBinding extends LayoutBinding {

  // The layout this binding is for.
  public static final int bindingId = R.layout.activity_parent;

  @NonNull
  public final RelativeLayout banner;

  /**
   * An included layout, so this field holds the child binding rather than a view; the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout startButton;

  @NonNull
  public final ConstraintLayout recordingPanel;

  @NonNull
  public final ImageView recordingDot;

  @NonNull
  public final ImageView pausePlayButton;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView countdownText;

  /**
   * The five tab fields come from ids tab_gallery, tab_audio, tab_edit, tab_videos and
   * f1filteritem in ActivityParentBinding; which id feeds which field is set by the argument order
   * the mapper uses.
   */
  @NonNull
  public final ConstraintLayout settingsTab;

  @NonNull
  public final ConstraintLayout recordingsTab;

  @NonNull
  public final ConstraintLayout galleryTab;

  @NonNull
  public final ConstraintLayout mergeTab;

  @NonNull
  public final ConstraintLayout audioTab;

  /**
   * Parameters in the order DataBinderMapperImpl passes them.
   */
  public ParentBinding(final DataBindingComponent root,
      @NonNull final View rootView, final RelativeLayout banner, final ConstraintLayout audioTab,
      final ConstraintLayout recordingsTab, final ImageView recordingDot,
      final ConstraintLayout settingsTab, final TextView countdownText,
      final ImageView pausePlayButton, final ConstraintLayout recordingPanel,
      final ToolbarBinding toolbar, final ConstraintLayout startButton,
      final ConstraintLayout galleryTab, final ImageView stopButton,
      final ConstraintLayout mergeTab) {
    // Every parameter is assigned unchanged. Because the signature is positional and several
    // parameters share a type (seven ConstraintLayouts, three ImageViews), swapped arguments still
    // compile and put views in the wrong fields.
    super(root, rootView);
    this.banner = banner;
    this.audioTab = audioTab;
    this.recordingsTab = recordingsTab;
    this.recordingDot = recordingDot;
    this.settingsTab = settingsTab;
    this.countdownText = countdownText;
    this.pausePlayButton = pausePlayButton;
    this.recordingPanel = recordingPanel;
    this.toolbar = toolbar;
    this.startButton = startButton;
    this.galleryTab = galleryTab;
    this.stopButton = stopButton;
    this.mergeTab = mergeTab;
  }
}
