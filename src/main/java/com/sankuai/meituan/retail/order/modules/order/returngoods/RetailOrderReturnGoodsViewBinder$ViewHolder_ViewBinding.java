/*
 * Binds the five view fields of the return-goods ViewHolder to children of its item view, and
 * later clears them. The constructor looks up each child by id and stores it on the holder. unbind
 * nulls those same fields and drops the target, so both methods must list the same fields, and
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderReturnGoodsViewBinder$ViewHolder_ViewBinding<T extends RetailOrderReturnGoodsViewBinder.ViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder whose fields are bound. It is null once unbind has run, which is how a second unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public RetailOrderReturnGoodsViewBinder$ViewHolder_ViewBinding(T t, View view) {
        // When PatchProxy.isSupport reports a replacement through patchRedirect, the arguments go
        // to accessDispatch and no view is bound here.
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "0bd9f352a31ae39f8bc9b5d9b5d68a20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "0bd9f352a31ae39f8bc9b5d9b5d68a20");
        } else {
            this.target = t;
            // findRequiredViewAsType throws if the id is missing or the view is not of the given
            // class. The quoted field name only appears in that error message.
            t.mTitleTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_title, "field 'mTitleTV'", TextView.class);
            t.mExpandTV = Utils.findRequiredViewAsType(view, R.id.retail_order_tv_expand, "field 'mExpandTV'", TextView.class);
            t.mContentRV = Utils.findRequiredViewAsType(view, R.id.retail_order_rv_content, "field 'mContentRV'", RecyclerView.class);
            t.mReturnGoodsItem = Utils.findRequiredViewAsType(view, R.id.retail_return_goods_item, "field 'mReturnGoodsItem'", LinearLayout.class);
            t.mExpandTitleLL = Utils.findRequiredViewAsType(view, R.id.retail_order_ll_expand, "field 'mExpandTitleLL'", LinearLayout.class);
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b021d02e87fe7c4d64d95b0c2838ff5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b021d02e87fe7c4d64d95b0c2838ff5");
            return;
        }
        T t = this.target;
        // A second call ends up here because the first call set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTitleTV = null;
        t.mExpandTV = null;
        t.mContentRV = null;
        t.mReturnGoodsItem = null;
        t.mExpandTitleLL = null;
        this.target = null;
    }
}
