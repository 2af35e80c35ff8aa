/*
 * Binds the tip view holder's two views from a root view and later clears them, following
 * ButterKnife's Unbinder contract. The constructor looks up both views by id. unbind() nulls them
 * and target, so a second unbind() throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PhfOrderTipViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhfOrderTipViewBinder.ViewHolder target;

    @UiThread
    public PhfOrderTipViewBinder$ViewHolder_ViewBinding(PhfOrderTipViewBinder.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call goes to the patch and no
        // views are bound here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab1052ec68db37ef52b0bb8533bb6313", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab1052ec68db37ef52b0bb8533bb6313");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails if the id is absent or the view has the wrong type, and its
        // error message uses the quoted field name.
        viewHolder.mSerNosLayout = Utils.findRequiredViewAsType(view, R.id.phf_order_serno_layout, "field 'mSerNosLayout'", ViewGroup.class);
        viewHolder.mPhfOrderTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_phf_order_title, "field 'mPhfOrderTitleTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PhfOrderTipViewBinder.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind() hit the null check above.
        this.target = null;
        viewHolder.mSerNosLayout = null;
        viewHolder.mPhfOrderTitleTv = null;
    }
}
