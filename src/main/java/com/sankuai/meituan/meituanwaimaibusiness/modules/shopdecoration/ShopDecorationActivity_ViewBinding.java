/*
 * Binds five views of ShopDecorationActivity's layout into its fields in one pass and releases
 * them in unbind: the banner, the bottom description text, the special-switch checkbox, the
 * RelativeLayout mLlSwitch and the decoration RecyclerView. Binding is single-use; unbind throws
 * IllegalStateException if called after target has already been cleared.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.decoration.ShopDecorationActivity;

public class ShopDecorationActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShopDecorationActivity target;

    /**
     * Uses the activity's window decor view as the search root; since Java requires this(...) as
     * the first statement, the two-argument constructor binds every view before the redirect check
     * below runs.
     */
    @UiThread
    private ShopDecorationActivity_ViewBinding(ShopDecorationActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "78cf9dc1817fc6dc9e27b90235ae164f", 6917529027641081856L, new Class[]{ShopDecorationActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "78cf9dc1817fc6dc9e27b90235ae164f", new Class[]{ShopDecorationActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ShopDecorationActivity_ViewBinding(ShopDecorationActivity target, View source) {
        // A reported redirect sends the call to accessDispatch and returns before any field of
        // target is assigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "59644d9b3d30c862e55c138162e79430", 6917529027641081856L, new Class[]{ShopDecorationActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "59644d9b3d30c862e55c138162e79430", new Class[]{ShopDecorationActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws IllegalStateException naming the field if its id is missing under
        // source or the view has another type, so a layout lacking any one of these views fails
        // here rather than later.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        target.mShopDecorationBottomDescView = Utils.findRequiredViewAsType(source, R.id.shop_decoration_bottom_desc, "field 'mShopDecorationBottomDescView'", TextView.class);
        target.mCbSpecialSwitch = Utils.findRequiredViewAsType(source, R.id.cb_special_switch, "field 'mCbSpecialSwitch'", CheckBox.class);
        target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_decoration_list, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be3eb69193f3a5305f29383d19e0dda8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be3eb69193f3a5305f29383d19e0dda8", new Class[0], Void.TYPE);
            return;
        }
        ShopDecorationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a second unbind fail; nulling the five fields leaves the
            // activity holding no reference to these views.
            this.target = null;
            target.mBannerView = null;
            target.mShopDecorationBottomDescView = null;
            target.mCbSpecialSwitch = null;
            target.mLlSwitch = null;
            target.mRecycleView = null;
        }
    }
}
