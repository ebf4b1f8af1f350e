/*
 * Gathers the views of the activity_show_image layout into public final fields, set once by the
 * constructor after LayoutBinding has taken the component and root view. Besides the buttons it
 * keeps the icon inside each, and toolbar is a nested ToolbarBinding for the included toolbar
 * layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

/**
 * The screen that shows a screenshot (activity_show_image): Back, the image, and the button bar
 * with Share and Delete and their icons.
 */
public abstract class ShowImageBinding extends LayoutBinding {

  // The layout this binding is for.
  public static final int bindingId = R.layout.activity_show_image;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final ConstraintLayout shareButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout deleteButton;

  @NonNull
  public final ImageView deleteIcon;

  public ShowImageBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout buttonBar,
      final ConstraintLayout deleteButton, final ImageView deleteIcon, final ImageView shareIcon,
      final ImageView imageView, final ToolbarBinding toolbar,
      final ConstraintLayout shareButton, final ConstraintLayout backButton) {
    // Three ImageView parameters sit side by side (deleteIcon, shareIcon, imageView) and four are
    // ConstraintLayouts, so swapping same-typed arguments compiles but puts the wrong view in a
    // field.
    super(root, rootView);
    this.buttonBar = buttonBar;
    this.deleteButton = deleteButton;
    this.deleteIcon = deleteIcon;
    this.shareIcon = shareIcon;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.backButton = backButton;
  }
}
