/*
 * Binds the six view fields of a ShopShowActivity to views found under a root view, and clears
 * them again on unbind. The two-argument constructor looks up each view by id, checks its type and
 * stores it directly in the activity's fields. The one-argument constructor uses the activity
 * window's decor view as that root. unbind() is meant to run once after construction: it nulls
 * target and every field it set, and a repeat call throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.widget.IconDescCheckbox;
import com.sankuai.wme.decoration.widget.IconDescSwitch;

import pnf.this_.object.does.not.Exist;

public class ShopShowActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook read at the start of the methods below: when PatchProxy.isSupport reports a
     * patch, PatchProxy.accessDispatch runs it instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; it is non-null from a completed two-argument construction
     * until unbind(), which treats null as "already cleared".
     */
    private ShopShowActivity target;

    @UiThread
    private ShopShowActivity_ViewBinding(final ShopShowActivity shopShowActivity) {
        // Delegates to the two-argument constructor with the decor view as root, so the lookups
        // search the whole window; the patch check that follows has no return, so the bindings are
        // already made whether or not a patch runs.
        this(shopShowActivity, shopShowActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{shopShowActivity}, this, changeQuickRedirect, false, "20ee83eb9657b1fdea4e1a74cd1ddab2", 6917529027641081856L, new Class[]{ShopShowActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopShowActivity}, this, changeQuickRedirect, false, "20ee83eb9657b1fdea4e1a74cd1ddab2", new Class[]{ShopShowActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ShopShowActivity_ViewBinding(final ShopShowActivity shopShowActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{shopShowActivity, view}, this, changeQuickRedirect, false, "4f5ea74c04c7215e29821912ddd219c1", 6917529027641081856L, new Class[]{ShopShowActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopShowActivity, view}, this, changeQuickRedirect, false, "4f5ea74c04c7215e29821912ddd219c1", new Class[]{ShopShowActivity.class, View.class}, Void.TYPE);
            // A patched constructor returns before target is set, so a later unbind() throws at
            // its null check.
            return;
        }
        this.target = shopShowActivity;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error, and a failure leaves the fields after it
        // unset.
        shopShowActivity.mShopHotSwitch = Utils.findRequiredViewAsType(view, R.id.shop_hot_switch, "field 'mShopHotSwitch'", IconDescSwitch.class);
        shopShowActivity.mShopOptimizationSwitch = Utils.findRequiredViewAsType(view, R.id.shop_optimization_switch, "field 'mShopOptimizationSwitch'", IconDescSwitch.class);
        shopShowActivity.mHotMustBuySwitch = Utils.findRequiredViewAsType(view, R.id.hot_must_buy_switch, "field 'mHotMustBuySwitch'", IconDescSwitch.class);
        shopShowActivity.mShopShowListCheckbox = Utils.findRequiredViewAsType(view, R.id.shop_show_list_checkbox, "field 'mShopShowListCheckbox'", IconDescCheckbox.class);
        shopShowActivity.mShopShowBigImageCheckbox = Utils.findRequiredViewAsType(view, R.id.shop_show_big_image_checkbox, "field 'mShopShowBigImageCheckbox'", IconDescCheckbox.class);
        // Kept as a plain View, so only a missing id can fail here, not a type mismatch.
        shopShowActivity.mShopShowRecommendContainer = Utils.findRequiredView(view, R.id.shop_show_recommnend_container, "field 'mShopShowRecommendContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a43b62a72d49f998d36370489b17ae7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a43b62a72d49f998d36370489b17ae7", new Class[0], Void.TYPE);
            return;
        }
        ShopShowActivity shopShowActivity = this.target;
        // Null target means unbind already ran or binding never completed, so a second call fails
        // loudly instead of doing nothing.
        if (shopShowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Dropping these references lets the activity release its views once the binding is
        // undone.
        shopShowActivity.mShopHotSwitch = null;
        shopShowActivity.mShopOptimizationSwitch = null;
        shopShowActivity.mHotMustBuySwitch = null;
        shopShowActivity.mShopShowListCheckbox = null;
        shopShowActivity.mShopShowBigImageCheckbox = null;
        shopShowActivity.mShopShowRecommendContainer = null;
    }
}
