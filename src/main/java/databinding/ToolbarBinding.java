/*
 * Base binding for the toolbar layout: the constructor hands the component and root view to
 * LayoutBinding, then stores the container, the toolbar and its title as fields the including
 * screens read.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * The toolbar layout included at the top of the activities: the container, the toolbar and the
 * title shown in it.
 */
public abstract class ToolbarBinding extends LayoutBinding {

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView titleBar;

  public ToolbarBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ConstraintLayout toolbarContainer,
      final Toolbar toolbarView, final TextView titleBar) {
    // The three views have three unrelated types, so an argument put in the wrong place fails to
    // compile instead of binding the wrong view.
    super(root, rootView);
    this.toolbarContainer = toolbarContainer;
    this.toolbarView = toolbarView;
    this.titleBar = titleBar;
  }
}
