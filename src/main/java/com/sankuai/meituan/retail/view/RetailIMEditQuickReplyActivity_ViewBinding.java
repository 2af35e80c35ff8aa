/*
 * Binds the quick-reply editing screen's list, an EmptyRecyclerView from the baseui widget
 * package, plus the TextView and LinearLayout used for adding a message, into
 * RetailIMEditQuickReplyActivity. The public constructor takes an explicit root view, and the
 * private one passes the window's decor view. unbind nulls the three fields once and throws on any
 * later call.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RetailIMEditQuickReplyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind, which uses a null value to detect a repeated call.
     */
    public RetailIMEditQuickReplyActivity target;

    static {
        Paladin.record(-4239269052555572416L);
    }

    @UiThread
    private RetailIMEditQuickReplyActivity_ViewBinding(RetailIMEditQuickReplyActivity retailIMEditQuickReplyActivity) {
        // Delegation must be the first statement, so the three fields are bound before this
        // constructor's redirect check runs; nothing follows that check here.
        this(retailIMEditQuickReplyActivity, retailIMEditQuickReplyActivity.getWindow().getDecorView());
        Object[] objArr = {retailIMEditQuickReplyActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e4a19a9154a060097a9a83991009e0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e4a19a9154a060097a9a83991009e0e");
        }
    }

    @UiThread
    public RetailIMEditQuickReplyActivity_ViewBinding(RetailIMEditQuickReplyActivity retailIMEditQuickReplyActivity, View view) {
        Object[] objArr = {retailIMEditQuickReplyActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a supported redirect, the call is handed to accessDispatch and the method returns
        // before target or any view field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7abc6a8116ff86527340108c2f99dcb9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7abc6a8116ff86527340108c2f99dcb9");
            return;
        }
        this.target = retailIMEditQuickReplyActivity;
        // The class literal must match the view actually inflated for this id, or the required
        // lookup throws with the quoted field name in its message.
        retailIMEditQuickReplyActivity.rvQuickReplyList = Utils.findRequiredViewAsType(view, R.id.rv_quick_reply_list, "field 'rvQuickReplyList'", EmptyRecyclerView.class);
        retailIMEditQuickReplyActivity.tvAddQuickMsg = Utils.findRequiredViewAsType(view, R.id.tv_add_quick_msg, "field 'tvAddQuickMsg'", TextView.class);
        retailIMEditQuickReplyActivity.llAddQuickMsg = Utils.findRequiredViewAsType(view, R.id.ll_add_quick_msg, "field 'llAddQuickMsg'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailIMEditQuickReplyActivity retailIMEditQuickReplyActivity = this.target;
        // A null target means the constructor returned early or unbind already ran; either way the
        // throw below is reached.
        if (retailIMEditQuickReplyActivity != null) {
            this.target = null;
            retailIMEditQuickReplyActivity.rvQuickReplyList = null;
            retailIMEditQuickReplyActivity.tvAddQuickMsg = null;
            retailIMEditQuickReplyActivity.llAddQuickMsg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
