/*
 * Binds and releases the one picker view of a FoodMinPurchaseWindow. The constructor finds the
 * id_picker view in the source view, checks that it is a WheelListView, and stores it in the
 * target's mPurchasePicker field. unbind clears that field and the target reference. A binding can
 * be unbound only once. Both methods first pass their arguments to PatchProxy.isSupport; when that
 * returns true, the call goes to accessDispatch and the body is skipped.
 */
package com.sankuai.wme.wmproduct.food.edit.pro.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodMinPurchaseWindow_ViewBinding<T extends FoodMinPurchaseWindow> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ee10b77fe49f41c84ed7e971a9823038");
    }

    protected T target;

    @UiThread
    public FoodMinPurchaseWindow_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = FoodMinPurchaseWindow_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1abadc4c2ff34d461c2436c05282745a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1abadc4c2ff34d461c2436c05282745a");
            return;
        }
        // The target is stored first so that unbind can later clear the same object's field.
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the view is absent or has another type,
        // and the quoted field name appears in that error message.
        target.mPurchasePicker = Utils.findRequiredViewAsType(source, R.id.id_picker, "field 'mPurchasePicker'", WheelListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodMinPurchaseWindow_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d52fd39014ccc2b1e9f5c64daa4b803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d52fd39014ccc2b1e9f5c64daa4b803");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The picker field is cleared before the target reference, so the window keeps no view
        // from a released layout.
        target.mPurchasePicker = null;
        this.target = null;
    }
}
