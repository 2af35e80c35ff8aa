/*
 * ButterKnife binding for the activity's ViewHolder. The constructor finds the required CheckBox
 * by id in the row view and stores it on the holder, and unbind clears that field again. It keeps
 * the holder in target so unbind can reach it, and unbind is meant to run only once after
 * construction.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.wme.test.OrderUITestActivity.ViewHolder;

public class OrderUITestActivity$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private ViewHolder target;

    @UiThread
    public OrderUITestActivity$ViewHolder_ViewBinding(ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, patchRedirect, false, "3fff52c08d39b09a382efd4f475e3667", 6917529027641081856L, new Class[]{ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, patchRedirect, false, "3fff52c08d39b09a382efd4f475e3667", new Class[]{ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType fails with an error naming the checkBox field if the view has no
        // such child or the child is not a CheckBox.
        viewHolder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f0b2001477c6817100c189f3986a24b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f0b2001477c6817100c189f3986a24b6", new Class[0], Void.TYPE);
            return;
        }
        ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a second unbind call hits the null check above and
        // throws.
        this.target = null;
        viewHolder.checkBox = null;
    }
}
