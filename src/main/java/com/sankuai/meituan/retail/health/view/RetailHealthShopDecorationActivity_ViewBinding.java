/*
 * Binds three views from the shop decoration screen's layout into fields of
 * RetailHealthShopDecorationActivity and clears them again on unbind. The public constructor looks
 * each view up by id under the given root view and casts it, while the private one uses the
 * activity's window decor view as that root. A bind is expected to be followed by exactly one
 * unbind, because a second call throws. Both constructors first offer the call to an installed
 * patch redirect through PatchProxy.
 */
package com.sankuai.meituan.retail.health.view;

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

public class RetailHealthShopDecorationActivity_ViewBinding implements Unbinder {

    /**
     * When this is set and PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch handles
     * that call instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    public RetailHealthShopDecorationActivity target;

    static {
        Paladin.record(-1924717279186300616L);
    }

    @UiThread
    private RetailHealthShopDecorationActivity_ViewBinding(RetailHealthShopDecorationActivity retailHealthShopDecorationActivity) {
        // The bindings are already made by the two-argument constructor before the patch check
        // below runs, and this check does not return, so nothing here can skip them.
        this(retailHealthShopDecorationActivity, retailHealthShopDecorationActivity.getWindow().getDecorView());
        Object[] objArr = {retailHealthShopDecorationActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae5c08d8a1d3ae6039a7e09884a663a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae5c08d8a1d3ae6039a7e09884a663a0");
        }
    }

    @UiThread
    public RetailHealthShopDecorationActivity_ViewBinding(RetailHealthShopDecorationActivity retailHealthShopDecorationActivity, View view) {
        Object[] objArr = {retailHealthShopDecorationActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c107a9c17d3e9c45de7941f85b620f7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c107a9c17d3e9c45de7941f85b620f7f");
            return;
        }
        this.target = retailHealthShopDecorationActivity;
        // findRequiredViewAsType throws if the id is absent under the root or the view is not of
        // the given class; the quoted text names the field in that error.
        retailHealthShopDecorationActivity.mBannerView = Utils.findRequiredViewAsType(view, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        retailHealthShopDecorationActivity.mShopDecorationBottomDescView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_bottom_desc, "field 'mShopDecorationBottomDescView'", TextView.class);
        retailHealthShopDecorationActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_list, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthShopDecorationActivity retailHealthShopDecorationActivity = this.target;
        if (retailHealthShopDecorationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind on this object fails at the
        // null check above instead of clearing again.
        this.target = null;
        retailHealthShopDecorationActivity.mBannerView = null;
        retailHealthShopDecorationActivity.mShopDecorationBottomDescView = null;
        retailHealthShopDecorationActivity.mRecycleView = null;
    }
}
