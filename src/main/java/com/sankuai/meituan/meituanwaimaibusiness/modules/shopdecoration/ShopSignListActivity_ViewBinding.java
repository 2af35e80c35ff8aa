/*
 * Wires a ShopSignListActivity to its layout: six views are looked up and stored in the activity's
 * fields, and two further views get click listeners that call the activity's
 * jumperUpdatePicActivity and jumperNiceCaseActivity. The two listener views are kept in this
 * binding's own fields, because the activity holds no reference to them and unbind() needs them to
 * detach the listeners. Build the binding once on the UI thread, then call unbind() once; a second
 * call throws IllegalStateException without clearing anything.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.baseui.widget.CommonActionBar;

import pnf.this_.object.does.not.Exist;

public class ShopSignListActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook for the binding's own constructors and unbind(); each click listener below
     * declares its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShopSignListActivity target;
    /**
     * Views carrying the click listeners; both are set only by the two-argument constructor and
     * cleared in unbind().
     */
    private View updatePicView;
    private View niceCaseView;

    @UiThread
    private ShopSignListActivity_ViewBinding(ShopSignListActivity shopSignListActivity) {
        // Uses the window's decor view as root, so every id is searched across the whole activity;
        // the patch check afterwards cannot undo bindings already made.
        this(shopSignListActivity, shopSignListActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{shopSignListActivity}, this, changeQuickRedirect, false, "9143b388d9ec7b119f5cf744b95d9bc4", 6917529027641081856L, new Class[]{ShopSignListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopSignListActivity}, this, changeQuickRedirect, false, "9143b388d9ec7b119f5cf744b95d9bc4", new Class[]{ShopSignListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ShopSignListActivity_ViewBinding(final ShopSignListActivity shopSignListActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{shopSignListActivity, view}, this, changeQuickRedirect, false, "99effde5378bf7b7f708b31376d85c2f", 6917529027641081856L, new Class[]{ShopSignListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopSignListActivity, view}, this, changeQuickRedirect, false, "99effde5378bf7b7f708b31376d85c2f", new Class[]{ShopSignListActivity.class, View.class}, Void.TYPE);
            // Returning here leaves target and both listener views null, so unbind() would throw
            // at its null check.
            return;
        }
        this.target = shopSignListActivity;
        // Lookups run in order and each throws on a missing id or wrong type, so one failure
        // leaves all later fields and listeners unset.
        shopSignListActivity.mShop_background_image = Utils.findRequiredViewAsType(view, R.id.shop_background_image, "field 'mShop_background_image'", ImageView.class);
        shopSignListActivity.mShopImg = Utils.findRequiredViewAsType(view, R.id.shop_img, "field 'mShopImg'", ImageView.class);
        shopSignListActivity.mShopTitle = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        shopSignListActivity.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.id_shop_sign_list_nodata_layout, "field 'mNoDataLayout'", ScrollView.class);
        shopSignListActivity.mLightActionBAr = Utils.findRequiredViewAsType(view, R.id.light_actionbar, "field 'mLightActionBAr'", CommonActionBar.class);
        shopSignListActivity.mBannerView = Utils.findRequiredViewAsType(view, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        // The description names the activity method the click reaches; it appears in the error
        // when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_update_pic, "method 'jumperUpdatePicActivity'");
        this.updatePicView = findRequiredView;
        // DebouncingOnClickListener forwards a click to doClick and ignores rapid repeat clicks,
        // so a double tap opens only one screen.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6112444a574aae98da84f3b5b3adecab", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6112444a574aae98da84f3b5b3adecab", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Calls the activity through the captured constructor parameter rather than
                // target, so the listener itself keeps the activity reachable until it is removed
                // in unbind().
                shopSignListActivity.jumperUpdatePicActivity();
            }
        });
        // Same steps for the nice-case view; if this lookup throws, the update-picture listener is
        // already attached.
        findRequiredView = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_nice_case, "method 'jumperNiceCaseActivity'");
        this.niceCaseView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f3c3eeb0ae0a0483cc0ebd174e360eef", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f3c3eeb0ae0a0483cc0ebd174e360eef", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                shopSignListActivity.jumperNiceCaseActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f35f17d5cfadeb38f17c38de952c1aa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f35f17d5cfadeb38f17c38de952c1aa2", new Class[0], Void.TYPE);
            return;
        }
        ShopSignListActivity shopSignListActivity = this.target;
        // Null target marks bindings already cleared, or never completed when a patch skipped the
        // constructor body.
        if (shopSignListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shopSignListActivity.mShop_background_image = null;
        shopSignListActivity.mShopImg = null;
        shopSignListActivity.mShopTitle = null;
        shopSignListActivity.mNoDataLayout = null;
        shopSignListActivity.mLightActionBAr = null;
        shopSignListActivity.mBannerView = null;
        // Each listener is detached before its reference is dropped; otherwise the view would keep
        // the anonymous listener and, through its captured parameter, the activity.
        this.updatePicView.setOnClickListener(null);
        this.updatePicView = null;
        this.niceCaseView.setOnClickListener(null);
        this.niceCaseView = null;
    }
}
