/*
 * Binding for fragment_editfrag with no include: the root is at 0 and ten id'd views are at 1 to
 * 10. MergeBinding receives the list, the empty note and three buttons.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.screenrecorder.R;

public final class FragmentEditfragBinding extends MergeBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    // For example, merge_button is stored at 5 and edit_list at 9; the constructor's views must
    // come from those same indices.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.edit_header, 1);
    VIEW_IDS.put(R.id.edit_back, 2);
    VIEW_IDS.put(R.id.edit_options, 3);
    VIEW_IDS.put(R.id.edit_title, 4);
    VIEW_IDS.put(R.id.merge_button, 5);
    VIEW_IDS.put(R.id.merge_label, 6);
    VIEW_IDS.put(R.id.trim_button, 7);
    VIEW_IDS.put(R.id.trim_label, 8);
    VIEW_IDS.put(R.id.edit_list, 9);
    VIEW_IDS.put(R.id.edit_empty, 10);
  }

  public FragmentEditfragBinding(final DataBindingComponent root,
      final View view, final RecyclerView recyclerView, final TextView emptyView,
      final ConstraintLayout trimButton, final ConstraintLayout backButton,
      final ConstraintLayout mergeButton) {
    super(root, view, recyclerView, emptyView, trimButton, backButton, mergeButton);
  }
}
