/*
 * Finds the view with id img_pic in the source layout and stores it in the activity's mImgPic.
 * unbind clears that field and the target again.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodUploadActivity_ViewBinding<T extends FoodUploadActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.trace("a55a961d56eaec447865b39350197884");
    }

    @UiThread
    public FoodUploadActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e2262766d68af84751aebd8d4f0cacb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e2262766d68af84751aebd8d4f0cacb");
            return;
        }
        this.target = target;
        // Throws if img_pic is missing or is not an ImageView, so the layout must contain it.
        target.mImgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'mImgPic'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "113148570c8efb41c99bb84141faa8cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "113148570c8efb41c99bb84141faa8cb");
            return;
        }
        T t = this.target;
        // A second unbind call fails here, because target was set to null by the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the view field and target releases this binding's references to the activity's
        // views.
        t.mImgPic = null;
        this.target = null;
    }
}
