/*
 * Binds six views of a ShopShowActivity layout to the activity's fields and clears them on unbind.
 * The constructor resolves each view by id from the given root: five are cast to IconDescSwitch or
 * IconDescCheckbox, and the recommend container is kept as a plain View. unbind nulls every bound
 * field plus the target, so a second call throws. A PatchProxy patch, when present, replaces
 * either method.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.widget.IconDescCheckbox;
import com.sankuai.wme.decoration.widget.IconDescSwitch;

public class ShopShowActivity_ViewBinding<T extends ShopShowActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that receives the views; it is non-null only between construction and the first
     * unbind.
     */
    protected T target;

    static {
        PaladinResolver.record("a74f615f4fdf567f916a3228c364300e");
    }

    @UiThread
    public ShopShowActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch here means target and the view fields are never set by this constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b013074eeb4b7b1ad01dab938f2b7d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b013074eeb4b7b1ad01dab938f2b7d6");
            return;
        }
        this.target = t;
        // The three switches share one type; each lookup throws if its id is absent or the view is
        // not an IconDescSwitch.
        t.mShopHotSwitch = Utils.findRequiredViewAsType(view, R.id.shop_hot_switch, "field 'mShopHotSwitch'", IconDescSwitch.class);
        t.mShopOptimizationSwitch = Utils.findRequiredViewAsType(view, R.id.shop_optimization_switch, "field 'mShopOptimizationSwitch'", IconDescSwitch.class);
        t.mHotMustBuySwitch = Utils.findRequiredViewAsType(view, R.id.hot_must_buy_switch, "field 'mHotMustBuySwitch'", IconDescSwitch.class);
        // Both checkboxes are bound as IconDescCheckbox, so the layout must use that class for
        // these ids.
        t.mShopShowListCheckbox = Utils.findRequiredViewAsType(view, R.id.shop_show_list_checkbox, "field 'mShopShowListCheckbox'", IconDescCheckbox.class);
        t.mShopShowBigImageCheckbox = Utils.findRequiredViewAsType(view, R.id.shop_show_big_image_checkbox, "field 'mShopShowBigImageCheckbox'", IconDescCheckbox.class);
        // This lookup is untyped, so any View with this id is accepted.
        t.mShopShowRecommendContainer = Utils.findRequiredView(view, R.id.shop_show_recommnend_container, "field 'mShopShowRecommendContainer'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d62becf9067b127524017a11b42627f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d62becf9067b127524017a11b42627f");
            return;
        }
        T t = this.target;
        // Every field the constructor set is cleared here; a field added there also has to be
        // cleared here, or the activity would keep holding its view after unbind.
        if (t != null) {
            t.mShopHotSwitch = null;
            t.mShopOptimizationSwitch = null;
            t.mHotMustBuySwitch = null;
            t.mShopShowListCheckbox = null;
            t.mShopShowBigImageCheckbox = null;
            t.mShopShowRecommendContainer = null;
            this.target = null;
            return;
        }
        // Reached when unbind is called again after the bindings have already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
