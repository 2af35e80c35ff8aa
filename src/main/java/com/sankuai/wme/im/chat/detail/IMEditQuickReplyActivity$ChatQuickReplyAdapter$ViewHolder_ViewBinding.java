/*
 * Binds the row views of a quick-reply list item onto its view holder and later clears them. The
 * constructor looks up five required views in the inflated row and writes them into the holder's
 * public fields. unbind reverses this by nulling the same fields and dropping the held target. The
 * binding keeps the target between the two calls, so unbind must run after construction and at
 * most once.
 */
package com.sankuai.wme.im.chat.detail;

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
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;

public class IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding<T extends IMEditQuickReplyActivity.ChatQuickReplyAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
        // When the patch proxy reports that it supports this call, the call is dispatched through
        // it and returns before any view is bound, leaving target unset.
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2e17badd4109972e2bddc7e06ad4d01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2e17badd4109972e2bddc7e06ad4d01");
            return;
        }
        this.target = target;
        // Each lookup is required: Butter Knife's findRequiredViewAsType throws, naming the field,
        // if the id is absent from the row, so the layout must hold all five ids.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.tvQuickReplyMsg = Utils.findRequiredViewAsType(source, R.id.tv_quick_reply_msg, "field 'tvQuickReplyMsg'", TextView.class);
        target.mQuickDelete = Utils.findRequiredViewAsType(source, R.id.quick_delete, "field 'mQuickDelete'", TextView.class);
        target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = IMEditQuickReplyActivity$ChatQuickReplyAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a45b895e4c12cd1dff4e92c6fc67fbb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a45b895e4c12cd1dff4e92c6fc67fbb2");
            return;
        }
        // A second unbind finds target already null and falls through to the IllegalStateException
        // below.
        T target = this.target;
        if (target != null) {
            target.ivDelete = null;
            target.ivSort = null;
            target.tvQuickReplyMsg = null;
            target.mQuickDelete = null;
            target.mSwipeMenuLayout = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
