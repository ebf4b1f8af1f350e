/*
 * Declares typed references to one image, two text views, a ConstraintLayout and a RecyclerView
 * for a list layout, each set once by the constructor. A subclass supplies the binding logic and
 * passes its arguments through in the constructor's order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public static final int NUM_BOUND_VIEWS = 0;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RecyclerListBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ImageView imageIcon, final TextView titleText,
      final TextView subtitleText, final ConstraintLayout backButton,
      final RecyclerView recyclerList) {
    // Registers 0 observable fields with ViewDataBinding, matching NUM_BOUND_VIEWS.
    super(root, rootView, 0);
    // The parameter order is imageIcon, titleText, subtitleText, backButton, recyclerList.
    // titleText and subtitleText are adjacent TextViews, so swapping them compiles but binds the
    // wrong view.
    this.imageIcon = imageIcon;
    this.recyclerList = recyclerList;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
