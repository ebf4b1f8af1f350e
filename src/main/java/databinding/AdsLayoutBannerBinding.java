/*
 * Binding with no include: the root takes slot 0, and ad_container, ad_holder and ad_frame take
 * slots 1 to 3. The constructor accepts those three views but passes only the root to
 * LayoutBinding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.demo.screenrecorder.R;

/**
 * Binding of ads_layout_banner, which DataBinderMapperImpl maps; no screen inflates it.
 */
public final class AdsLayoutBannerBinding extends LayoutBinding {

  // View ids mapped to their binding indices
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ad_container, 1);
    VIEW_IDS.put(R.id.ad_holder, 2);
    VIEW_IDS.put(R.id.ad_frame, 3);
  }

  public AdsLayoutBannerBinding(final DataBindingComponent root,
      final View view, final RelativeLayout adContainer, final LinearLayout adHolder,
      final FrameLayout adFrame) {
    super(root, view);
  }
}
