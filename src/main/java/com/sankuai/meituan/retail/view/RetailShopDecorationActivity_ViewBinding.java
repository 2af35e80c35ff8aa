/*
 * Wires the three views of RetailShopDecorationActivity to its fields by resource id, and clears
 * them again. The two-argument constructor looks each view up under the given root with
 * Utils.findRequiredViewAsType. The one-argument constructor passes the activity window's decor
 * view as that root. unbind sets the target and all three fields to null, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.BannerView;

public class RetailShopDecorationActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind. unbind treats null as a sign that the bindings were
     * already cleared.
     */
    public RetailShopDecorationActivity target;

    static {
        Paladin.record(-2346457523114861890L);
    }

    @UiThread
    private RetailShopDecorationActivity_ViewBinding(RetailShopDecorationActivity retailShopDecorationActivity) {
        // The delegating call runs before the patch check below, so the views are already bound by
        // the time that check runs.
        this(retailShopDecorationActivity, retailShopDecorationActivity.getWindow().getDecorView());
        Object[] objArr = {retailShopDecorationActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e0c414b5c117ff5be64e9495ec42be6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e0c414b5c117ff5be64e9495ec42be6");
        }
    }

    @UiThread
    public RetailShopDecorationActivity_ViewBinding(RetailShopDecorationActivity retailShopDecorationActivity, View view) {
        Object[] objArr = {retailShopDecorationActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "636e57446c7825f7ac647c2027dd2790", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "636e57446c7825f7ac647c2027dd2790");
            return;
        }
        this.target = retailShopDecorationActivity;
        // The quoted field text names the field in the error raised when the id is missing or the
        // view has the wrong type.
        retailShopDecorationActivity.mBannerView = Utils.findRequiredViewAsType(view, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        retailShopDecorationActivity.mShopDecorationBottomDescView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_bottom_desc, "field 'mShopDecorationBottomDescView'", TextView.class);
        retailShopDecorationActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_list, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailShopDecorationActivity retailShopDecorationActivity = this.target;
        if (retailShopDecorationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;
        retailShopDecorationActivity.mBannerView = null;
        retailShopDecorationActivity.mShopDecorationBottomDescView = null;
        retailShopDecorationActivity.mRecycleView = null;
    }
}
