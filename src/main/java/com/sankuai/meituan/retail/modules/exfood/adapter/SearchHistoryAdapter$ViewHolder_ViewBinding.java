/*
 * Binds the single text view of a search-history row holder to its inflated layout and releases it
 * again. The constructor looks the view up by id in the given source view and remembers the
 * holder. unbind clears both, so it can run once per construction. Each method first asks
 * PatchProxy whether a replacement is registered for it; if one is, the call is handed to that
 * replacement and the method's own body is skipped.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder whose field was filled by the constructor; unbind sets it back to null, which is how
     * a second unbind is detected.
     */
    private SearchHistoryAdapter.ViewHolder holder;

    @UiThread
    public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "e3e5c3d039b90e93d0f48dc066da0709",
                6917529027641081856L, new Class[]{SearchHistoryAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "e3e5c3d039b90e93d0f48dc066da0709", new Class[]{SearchHistoryAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = target;
        // The required-view lookup fails with an exception, rather than leaving tvFoodName null,
        // when source has no view with this id or the view is not a TextView.
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e4e95e9807c39f29144989c2cb6a0b8a",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e4e95e9807c39f29144989c2cb6a0b8a", new Class[0], Void.TYPE);
            return;
        }
        SearchHistoryAdapter.ViewHolder target = this.holder;
        if (target == null) {
            // Reached when unbind runs a second time, because the first call already set holder to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.tvFoodName = null;
    }
}
