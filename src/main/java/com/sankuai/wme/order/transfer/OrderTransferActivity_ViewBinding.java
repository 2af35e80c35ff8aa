/*
 * Binds the activity's bottom tab view into its mTabs field when the binding is built, and clears
 * that field again in unbind. The binding remembers its target, so unbind succeeds only once and a
 * second call throws.
 */
package com.sankuai.wme.order.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class OrderTransferActivity_ViewBinding<T extends OrderTransferActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        b.a("e272bfc7be5b1b02b513b2221e70bbe3");
    }

    @UiThread
    public OrderTransferActivity_ViewBinding(T t, View view) {
        // If a patch redirect accepts this constructor, the patched body runs instead, and no view
        // is looked up or stored here.
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "60fa1a164eae31ee60879ad2009c5e01", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "60fa1a164eae31ee60879ad2009c5e01");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws instead of returning null when R.id.order_bottom_tab is
        // missing or is not a PageTab, so mTabs is non-null once this line completes.
        t.mTabs = Utils.findRequiredViewAsType(view, R.id.order_bottom_tab, "field 'mTabs'", PageTab.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07f32517d65aceebbf1044afd13c49d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07f32517d65aceebbf1044afd13c49d0");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTabs = null;
        // Nulling target releases the activity and arms the double-unbind check above.
        this.target = null;
    }
}
