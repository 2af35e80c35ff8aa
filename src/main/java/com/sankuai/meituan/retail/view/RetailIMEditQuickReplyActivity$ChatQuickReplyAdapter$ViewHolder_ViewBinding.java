/*
 * Binds one quick-reply list row: two ImageViews for the delete and sort icons and a TextView for
 * the message are looked up under the row view and stored on the holder. unbind nulls the three
 * fields. A PatchProxy redirect check runs before the lookups.
 */
package com.sankuai.meituan.retail.view;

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

public class RetailIMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder target;

    @UiThread
    public RetailIMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding(RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is supported, the lookups are skipped, target stays null, and unbind on
        // this binding throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adaf88863ed1f95d7d8652f8dfb094f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "adaf88863ed1f95d7d8652f8dfb094f0");
            return;
        }
        this.target = viewHolder;
        // Each required lookup throws when its id is absent under the row or the view is not the
        // expected type, so the row layout must hold all three ids.
        viewHolder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewHolder.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        viewHolder.tvQuickReplyMsg = Utils.findRequiredViewAsType(view, R.id.tv_quick_reply_msg, "field 'tvQuickReplyMsg'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailIMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder viewHolder = this.target;
        // Clearing target before the holder fields lets the null check catch a repeated unbind.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivDelete = null;
            viewHolder.ivSort = null;
            viewHolder.tvQuickReplyMsg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
