/*
 * Wires the activity's mRoot field to the protect_date_root view and later clears it: the
 * constructor stores the target and looks the view up in the given source, and unbind nulls the
 * field and the stored target. Because the cleared target doubles as a marker, unbind can succeed
 * only once per binding.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantProtectDateActivity_ViewBinding<T extends RestaurantProtectDateActivity> implements Unbinder {
    static {
        PaladinResolver.register("7b8ca9d181be2b1efee4975f993425f0");
    }


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind; unbind uses that null to detect a second call.
     */
    protected T target;

    @UiThread
    public RestaurantProtectDateActivity_ViewBinding(T target, View source) {

        // If a patch redirect is reported, the constructor returns before setting target or mRoot.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3812914f12520514c100d12a9f24f933", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3812914f12520514c100d12a9f24f933");
            return;
        }
        this.target = target;


        // findRequiredView fails with an error naming "field 'mRoot'" when the source has no view
        // with this id.
        target.mRoot =
                Utils.findRequiredView(source, R.id.protect_date_root, "field 'mRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7fbc2949cd812a453440ed8b6a0ed78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7fbc2949cd812a453440ed8b6a0ed78");
            return;
        }
        T target = this.target;
        // A second unbind reaches here with a null target and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mRoot = null;

        this.target = null;
    }
}
