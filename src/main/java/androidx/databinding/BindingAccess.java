/*
 * Static forwarders that let the app's mapper build bindings by hand. They sit in
 * androidx.databinding so they can reach ViewDataBinding's protected members: mapBindings collects
 * the views, the caller constructs the binding from them, then setRootTag and setContainedBinding
 * wire it up.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * com.demo.screenrecorder.DataBinderMapperImpl builds the bindings itself (the generated binding
 * constructors were inlined into it), so it calls ViewDataBinding helpers that are protected and
 * reachable only from this package or from a binding: these pass the calls on.
 */
public final class BindingAccess {

    private BindingAccess() {
    }

    /** Fills numBindings slots: the root, the views whose ids viewsWithIds lists, the includes. */
    public static Object[] mapBindings(View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // A null binding component is passed; the returned array is indexed by the slot numbers
        // given in includes and viewsWithIds.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    /** Makes binding the containing binding of the included one. */
    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
