package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.demo.screenrecorder.R;

/**
 * Binding of ads_layout_banner, which DataBinderMapperImpl maps; no screen inflates it.
 */
public final class AdsLayoutBannerBinding extends ViewDataBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ad_container, 1);
    VIEW_IDS.put(R.id.ad_holder, 2);
    VIEW_IDS.put(R.id.ad_frame, 3);
  }

  // Set by the mapper right after construction; touched only under synchronized (this).
  public long dirtyFlags;

  public AdsLayoutBannerBinding(final DataBindingComponent root,
      final View view, final RelativeLayout adContainer, final LinearLayout adHolder,
      final FrameLayout adFrame) {
    super(root, view, 0);
  }

  // Clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  // Reports whether any binding is dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  // Marks all bindings dirty
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  // This layout has no variables.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  // This layout observes no fields.
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
