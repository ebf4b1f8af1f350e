/*
 * Binding for the activity_trim layout with a single field, backButton, which the constructor sets
 * after LayoutBinding has taken the component and root view; any other view of the layout has to
 * be found through the root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

/**
 * The trim screen (activity_trim): Back above the trimmer widget, which TrimActivity finds by its
 * id.
 */
public abstract class TrimBinding extends LayoutBinding {

  // The layout this binding is for.
  public static final int bindingId = R.layout.activity_trim;

  @NonNull
  public final ConstraintLayout backButton;

  public TrimBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout backButton) {
    super(root, rootView);
    this.backButton = backButton;
  }
}
