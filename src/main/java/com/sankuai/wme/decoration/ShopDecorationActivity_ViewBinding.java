/*
 * Binds five views of a ShopDecorationActivity layout to the activity's fields, then clears them
 * again on unbind. The constructor looks up each view by id in the given root and casts it to the
 * field's type. unbind nulls those fields and the target, so it can succeed only once per binding.
 * Both methods defer to a PatchProxy patch when one exists.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.BannerView;

public class ShopDecorationActivity_ViewBinding<T extends ShopDecorationActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled; it stays non-null from construction until the first
     * unbind.
     */
    protected T target;

    static {
        PaladinResolver.record("2a889479e8458396922cde875dc77a01");
    }

    @UiThread
    public ShopDecorationActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is present, the constructor returns before target or any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c8f189aa751c2f3ddc93413b0e9270e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c8f189aa751c2f3ddc93413b0e9270e");
            return;
        }
        this.target = t;
        // A missing view or one of the wrong type makes the lookup throw, and the quoted field
        // name appears in the message.
        t.mBannerView = Utils.findRequiredViewAsType(view, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        t.mShopDecorationBottomDescView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_bottom_desc, "field 'mShopDecorationBottomDescView'", TextView.class);
        t.mCbSpecialSwitch = Utils.findRequiredViewAsType(view, R.id.cb_special_switch, "field 'mCbSpecialSwitch'", CheckBox.class);
        t.mLlSwitch = Utils.findRequiredViewAsType(view, R.id.ll_switch, "field 'mLlSwitch'", RelativeLayout.class);
        t.mRecycleView = Utils.findRequiredViewAsType(view, R.id.shop_decoration_list, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d266ac5f370c20fe11953dd395eec13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d266ac5f370c20fe11953dd395eec13");
            return;
        }
        T t = this.target;
        // Nulling the fields drops the activity's references to the views, so the views can be
        // collected once the activity goes away.
        if (t != null) {
            t.mBannerView = null;
            t.mShopDecorationBottomDescView = null;
            t.mCbSpecialSwitch = null;
            t.mLlSwitch = null;
            t.mRecycleView = null;
            this.target = null;
            return;
        }
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
