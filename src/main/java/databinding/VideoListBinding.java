/*
 * Base binding for the fragment_videofrag layout, built directly on ViewDataBinding rather than on
 * LayoutBinding. It holds five views as public final fields, set once by the constructor, and
 * leaves the binding lifecycle methods to VideoListBindingImpl.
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

import com.demo.screenrecorder.R;

public abstract class VideoListBinding extends ViewDataBinding {

  public static final int NUM_BOUND_VIEWS = 0;

  // The layout this binding is for.
  public static final int BINDING_ID = R.layout.fragment_videofrag;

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

  /**
   * Same parameter order as RecyclerListBinding. Fields are assigned in a different order, but
   * each takes its matching parameter, so the assignment order has no effect.
   */
  public VideoListBinding(final DataBindingComponent root,
      @NonNull final View rootView, final ImageView imageIcon, final TextView titleText,
      final TextView subtitleText, final ConstraintLayout backButton,
      final RecyclerView recyclerList) {
    // The third argument is the number of observable local fields, here 0, the same value as
    // NUM_BOUND_VIEWS; with none registered, there is no field whose change could reach
    // onFieldChange.
    super(root, rootView, 0);
    this.recyclerList = recyclerList;
    this.imageIcon = imageIcon;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
