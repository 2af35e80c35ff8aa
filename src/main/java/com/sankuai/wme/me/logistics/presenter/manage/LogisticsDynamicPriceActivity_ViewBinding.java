/*
 * Binds LogisticsDynamicPriceActivity's close button from the given source view and clears it
 * again in unbind; each binder can be unbound only once.
 */
package com.sankuai.wme.me.logistics.presenter.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsDynamicPriceActivity_ViewBinding<T extends LogisticsDynamicPriceActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null value marks the binder as already used.
     */
    protected T target;

    static {
        b.a("c2192bc72ab53d1746a32241825dcbe4");
    }

    @UiThread
    public LogisticsDynamicPriceActivity_ViewBinding(T target, View source) {
        // When PatchProxy reports a replacement, the constructor returns early and leaves target
        // unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6cbb1f909335c1296ae85354c9aa1ade", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6cbb1f909335c1296ae85354c9aa1ade");
            return;
        }
        this.target = target;
        // Throws IllegalStateException if the layout lacks this id or holds something other than a
        // Button there, so the layout must contain one.
        target.btnCloseDynamicPrice = Utils.findRequiredViewAsType(source, R.id.btn_close_dynamic_price, "field 'btnCloseDynamicPrice'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "401c0ed43a2ee6878965347a31db339b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "401c0ed43a2ee6878965347a31db339b");
            return;
        }
        T target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field stops the activity from holding the old view after unbinding.
        target.btnCloseDynamicPrice = null;
        this.target = null;
    }
}
