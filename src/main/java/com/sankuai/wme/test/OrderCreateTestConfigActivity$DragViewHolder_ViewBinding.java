/*
 * Binds a drag row holder's handle ImageView and CheckBox from its row view into the holder's
 * public fields, and clears them again on unbind. The constructor and unbind each first ask
 * PatchProxy.isSupport whether to redirect; if it returns true, accessDispatch handles the call
 * and the body is skipped.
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

public class OrderCreateTestConfigActivity$DragViewHolder_ViewBinding implements Unbinder
{
    /**
     * Shared by every instance and passed into each PatchProxy check; the bodies below run only
     * when isSupport returns false.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind is detected
     * and rejected.
     */
    private OrderCreateTestConfigActivity.DragViewHolder target;
    
    @UiThread
    public OrderCreateTestConfigActivity$DragViewHolder_ViewBinding(final OrderCreateTestConfigActivity.DragViewHolder target, final View view)
    {
        if (PatchProxy.isSupport(new Object[] {
                target, view
            }, this, quickRedirect, false, "5bc25e2869a7bd323b68325c5d4899f8", 6917529027641081856L, new Class[] {
                    OrderCreateTestConfigActivity.DragViewHolder.class, View.class
                }, void.class)) 
        {
            PatchProxy.accessDispatch(new Object[] {
                target, view
            }, this, quickRedirect, false, "5bc25e2869a7bd323b68325c5d4899f8", new Class[] {
                    OrderCreateTestConfigActivity.DragViewHolder.class, View.class
                }, void.class);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the view, naming the field in
        // its message, so a row layout without either id cannot be bound.
        target.dragItem = Utils.findRequiredViewAsType(view, R.id.drag_item, "field \'dragItem\'", ImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field \'checkBox\'", CheckBox.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f30ff20985353b5c88edb59a66afb6c1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f30ff20985353b5c88edb59a66afb6c1", new Class[0], void.class);
            return;
        }
        final OrderCreateTestConfigActivity.DragViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind throws at the check above.
        this.target = null;
        target.dragItem = null;
        target.checkBox = null;
    }
}
