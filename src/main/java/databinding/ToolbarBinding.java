package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar layout included at the top of the activities: the container, the toolbar and the
 * title shown in it.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView titleBar;

  public ToolbarBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout toolbarContainer,
      final Toolbar toolbarView, final TextView titleBar) {
    super(root, rootView, 0);
    this.toolbarContainer = toolbarContainer;
    this.toolbarView = toolbarView;
    this.titleBar = titleBar;
  }
}
