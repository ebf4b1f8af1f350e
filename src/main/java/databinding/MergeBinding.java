/*
 * Abstract base that stores the five views the concrete binding hands it, as public final fields
 * for the fragment to wire. It adds no logic beyond LayoutBinding's dirty flag.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The Edit tab (fragment_editfrag): Back, Trim, Merge, the videos and the note shown when there
 * are none (emptyView).
 */
public abstract class MergeBinding extends LayoutBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ConstraintLayout trimButton;

  @NonNull
  public final ConstraintLayout mergeButton;

  public MergeBinding(final DataBindingComponent root,
      @NonNull final View rootView, final RecyclerView recyclerView, final TextView emptyView,
      final ConstraintLayout trimButton, final ConstraintLayout backButton,
      final ConstraintLayout mergeButton) {
    // The root goes to LayoutBinding; the @NonNull marks are not enforced here, so each view is
    // stored exactly as passed.
    super(root, rootView);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.trimButton = trimButton;
    this.backButton = backButton;
    this.mergeButton = mergeButton;
  }
}
