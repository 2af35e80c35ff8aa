/*
 * Attaches a DragViewHolder's drag handle and checkbox to the matching views inside an item view,
 * and detaches them again. The constructor looks both views up by id and remembers the holder as
 * target. unbind clears target and both fields, so it can run once per binding. Each method first
 * asks PatchProxy whether a replacement is registered in changeQuickRedirect. If one is, the call
 * is dispatched to it and the method returns without running its own body.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderMockActivity$DragViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderMockActivity.DragViewHolder target;

    @UiThread
    public OrderMockActivity$DragViewHolder_ViewBinding(OrderMockActivity.DragViewHolder dragViewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{dragViewHolder, view}, this, changeQuickRedirect, false, "1c3640e545cb6a2fa7d3d2e747de38a2", 6917529027641081856L, new Class[]{OrderMockActivity.DragViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dragViewHolder, view}, this, changeQuickRedirect, false, "1c3640e545cb6a2fa7d3d2e747de38a2", new Class[]{OrderMockActivity.DragViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = dragViewHolder;
        // The lookup is required: a missing id or a view of another type stops construction with
        // an exception rather than leaving the field null.
        dragViewHolder.dragItem = Utils.findRequiredViewAsType(view, R.id.drag_item, "field 'dragItem'", ImageView.class);
        dragViewHolder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c01e19dcd1b8a8c24292f9774cf0f3f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c01e19dcd1b8a8c24292f9774cf0f3f6", new Class[0], Void.TYPE);
            return;
        }
        OrderMockActivity.DragViewHolder dragViewHolder = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (dragViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dragViewHolder.dragItem = null;
        dragViewHolder.checkBox = null;
    }
}
