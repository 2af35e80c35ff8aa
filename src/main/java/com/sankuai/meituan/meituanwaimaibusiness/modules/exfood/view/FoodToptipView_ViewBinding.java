/*
 * Looks up the status text, the reject link and the container of a FoodToptipView by id and
 * assigns them to the view's public fields, and unbind nulls them again. No listeners are set, so
 * unbind only clears references and marks the binding as used. As in the other binding, each
 * method hands off to PatchProxy.accessDispatch and skips its body when a replacement is
 * registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodToptipView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodToptipView target;

    @UiThread
    private FoodToptipView_ViewBinding(FoodToptipView target) {
        // The view is its own source, so the ids are looked up among its own children.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "dae1f3bf6c94c8f2b18a57d452962e2a", 6917529027641081856L, new Class[]{FoodToptipView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "dae1f3bf6c94c8f2b18a57d452962e2a", new Class[]{FoodToptipView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodToptipView_ViewBinding(FoodToptipView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "f1a4a84d159036340c7aaee3e4e2795e", 6917529027641081856L, new Class[]{FoodToptipView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "f1a4a84d159036340c7aaee3e4e2795e", new Class[]{FoodToptipView.class, View.class}, Void.TYPE);
            return;
        }
        // Held for unbind; a null value means binding never ran or has already been cleared.
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the string names the field in that message.
        target.tvFoodToptip = Utils.findRequiredViewAsType(source, R.id.tv_food_toptip, "field 'tvFoodToptip'", TextView.class);
        target.txtReject = Utils.findRequiredViewAsType(source, R.id.txt_reject, "field 'txtReject'", TextView.class);
        target.llFoodToptip = Utils.findRequiredViewAsType(source, R.id.ll_food_toptip, "field 'llFoodToptip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "450ac740290ba537087aa3fc3e4cc538", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "450ac740290ba537087aa3fc3e4cc538", new Class[0], Void.TYPE);
            return;
        }
        FoodToptipView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even a failure partway through still leaves the
        // binding marked as unbound.
        this.target = null;
        target.tvFoodToptip = null;
        target.txtReject = null;
        target.llFoodToptip = null;
    }
}
