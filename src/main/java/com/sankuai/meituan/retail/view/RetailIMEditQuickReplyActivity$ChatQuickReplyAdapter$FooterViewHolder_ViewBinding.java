/*
 * Binds the footer row of the quick-reply adapter: the two LinearLayouts with the add-message and
 * delete-notice ids are looked up under the row view and stored on the holder. unbind nulls them
 * again. Unlike the activity bindings, there is only the two-argument constructor, so the caller
 * supplies the root view.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailIMEditQuickReplyActivity$ChatQuickReplyAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder target;

    @UiThread
    public RetailIMEditQuickReplyActivity$ChatQuickReplyAdapter$FooterViewHolder_ViewBinding(RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder footerViewHolder, View view) {
        Object[] objArr = {footerViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported redirect hands the call to accessDispatch and returns early, leaving target
        // null and both holder fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "accf6ac0a89b690ead38b9792131e00b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "accf6ac0a89b690ead38b9792131e00b");
            return;
        }
        this.target = footerViewHolder;
        // Both lookups are required: a missing id or a non-LinearLayout view throws, and the
        // quoted field name appears in the error.
        footerViewHolder.llAddMsg = Utils.findRequiredViewAsType(view, R.id.ll_add_msg, "field 'llAddMsg'", LinearLayout.class);
        footerViewHolder.llDeleteNotice = Utils.findRequiredViewAsType(view, R.id.ll_delete_notice, "field 'llDeleteNotice'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.FooterViewHolder footerViewHolder = this.target;
        // Nulling target first makes unbind usable once per binding; any further call throws.
        if (footerViewHolder != null) {
            this.target = null;
            footerViewHolder.llAddMsg = null;
            footerViewHolder.llDeleteNotice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
