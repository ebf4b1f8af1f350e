/*
 * Gathers the views of the activity_share layout into public final fields, so the screen's code
 * reaches each view through this binding. The constructor hands the component and root view to
 * LayoutBinding, then stores the six views, which are not reassigned after that. toolbar is itself
 * a binding, a ToolbarBinding for the included toolbar layout.
 */
package databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

/**
 * The screen that plays a recording (activity_share): Back, the video, and the button bar
 * with Share and Delete.
 */
public abstract class ShareBinding extends LayoutBinding {

  // The layout this binding is for.
  public static final int bindingId = R.layout.activity_share;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final ConstraintLayout shareButton;

  @NonNull
  public final ConstraintLayout deleteButton;

  public ShareBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout buttonBar,
      final ConstraintLayout deleteButton, final ToolbarBinding toolbar,
      final ConstraintLayout shareButton, final ConstraintLayout backButton,
      final VideoView videoView) {
    // The parameters come in a different order from the fields, and four of them are
    // ConstraintLayouts, so swapping two of those still compiles but binds each field to the wrong
    // view.
    super(root, rootView);
    this.buttonBar = buttonBar;
    this.deleteButton = deleteButton;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.videoView = videoView;
  }
}
