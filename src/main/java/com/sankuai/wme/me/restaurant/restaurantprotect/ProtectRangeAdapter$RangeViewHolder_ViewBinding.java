/*
 * Fills the icon and name fields of a ProtectRangeAdapter.RangeViewHolder from its item view and
 * clears them again when unbound. The constructor runs first, and unbind at most once after it. In
 * both methods, a patch that PatchProxy reports as supported takes over the call and the normal
 * body is skipped.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProtectRangeAdapter$RangeViewHolder_ViewBinding<T extends ProtectRangeAdapter.RangeViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder currently bound; it becomes null once unbind has run.
     */
    protected T target;

    @UiThread
    public ProtectRangeAdapter$RangeViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter$RangeViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "869d9a8be7f6d743d878b6b6d813e28e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "869d9a8be7f6d743d878b6b6d813e28e");
            return;
        }
        this.target = target;
        // Both lookups throw if the id is missing from source or the view has the wrong type, and
        // the message names the field, so the item layout must contain both ids.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.range_item_icon, "field 'mIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.range_item_name, "field 'mName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter$RangeViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "62d31eccae99982cbfea23c2ab3b0c8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "62d31eccae99982cbfea23c2ab3b0c8e");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and fails here rather than returning quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIcon = null;
        target.mName = null;
        this.target = null;
    }
}
