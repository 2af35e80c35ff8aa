/*
 * Binds three views from a layout into fields of an IMEditQuickReplyActivity, and later clears
 * them. The constructor finds each required view by id inside the given root view and casts it to
 * the field's type. unbind nulls those fields and drops the target, so a binding can be cleared
 * only once. Both methods first let PatchProxy run a replacement registered on
 * changeQuickRedirect, and skip their own body when it does.
 */
package com.sankuai.wme.im.chat.detail;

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

public class IMEditQuickReplyActivity_ViewBinding<T extends com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; a null value afterwards marks the binding as
     * already cleared.
     */
    public T target;

    static {
        Paladin.record(-6742360603923886973L);
    }

    @UiThread
    public IMEditQuickReplyActivity_ViewBinding(T target, View view) {
        Object[] params = new Object[]{target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, that replacement runs
        // instead and no views are bound here, so target stays null.
        if (PatchProxy.isSupport(params, this, redirect, false, "b3884eec30486ecb90a6f129ecd008f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "b3884eec30486ecb90a6f129ecd008f4");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from view or the found view is not
        // of the given class; the quoted field name is used in that error message.
        target.rvQuickReplyList = Utils.findRequiredViewAsType(view, R.id.rv_quick_reply_list, "field 'rvQuickReplyList'", EmptyRecyclerView.class);
        target.tvAddQuickMsg = Utils.findRequiredViewAsType(view, R.id.tv_add_quick_msg, "field 'tvAddQuickMsg'", TextView.class);
        target.llAddQuickMsg = Utils.findRequiredViewAsType(view, R.id.ll_add_quick_msg, "field 'llAddQuickMsg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "7579ef100f9ebc47e709fe8f70be2b96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7579ef100f9ebc47e709fe8f70be2b96");
            return;
        }
        T target = this.target;
        // A second unbind, or one after the patched constructor path left target null, fails
        // loudly here instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.rvQuickReplyList = null;
        target.tvAddQuickMsg = null;
        target.llAddQuickMsg = null;
        // Dropping the reference releases the activity and arms the guard above for any later
        // call.
        this.target = null;
    }
}
