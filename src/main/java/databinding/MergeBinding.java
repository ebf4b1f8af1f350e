package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The Edit tab (fragment_editfrag): Back (actionButton), Trim (firstOptionButton), Merge
 * (secondOptionButton), the videos and the note shown when there are none (emptyView).
 */
public abstract class MergeBinding extends LayoutBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final ConstraintLayout firstOptionButton;

  @NonNull
  public final ConstraintLayout secondOptionButton;

  public MergeBinding(final DataBindingComponent root,
      @NonNull final View rootView, final RecyclerView recyclerView, final TextView emptyView,
      final ConstraintLayout firstOptionButton, final ConstraintLayout actionButton,
      final ConstraintLayout secondOptionButton) {
    super(root, rootView);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.firstOptionButton = firstOptionButton;
    this.actionButton = actionButton;
    this.secondOptionButton = secondOptionButton;
  }
}
