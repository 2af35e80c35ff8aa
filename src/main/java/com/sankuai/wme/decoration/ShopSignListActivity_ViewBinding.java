/*
 * Binds the views of a shop-sign list layout into fields of the given ShopSignListActivity and
 * wires two clickable views to its jumperUpdatePicActivity and jumperNiceCaseActivity methods. The
 * constructor does every lookup at once against one root view, and unbind later reverses it. The
 * two clickable views are also kept in private fields here, because unbind must reach them to
 * detach their listeners after the activity's own fields are nulled. Each method first offers its
 * call to PatchProxy and skips its own body when PatchProxy takes it.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.baseui.widget.CommonActionBar;

/**
 * Generic over the activity type so the same binding serves a subclass of ShopSignListActivity;
 * target is non-null from construction until unbind, and that is what lets a second unbind be
 * detected.
 */
public class ShopSignListActivity_ViewBinding<T extends ShopSignListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind can remove the click listener, since the activity has no field for this
     * view.
     */
    private View updatePicView;
    private View niceCaseView;

    static {
        Paladin.record("b44be786ebc8258e94ae9a0fe9e16d54");
    }

    @UiThread
    public ShopSignListActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "948ac608fd2606e1349ac327e1a9f8cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "948ac608fd2606e1349ac327e1a9f8cf");
            return;
        }
        // Stored before the lookups so unbind later clears the same activity instance.
        this.target = t;
        // Every lookup is required: ButterKnife's Utils throws an IllegalStateException quoting
        // the description string when the id is missing under view, and the AsType form also fails
        // when the view has a different class, so a layout change that drops or retypes an id
        // breaks construction instead of leaving a null field.
        t.mShop_background_image = Utils.findRequiredViewAsType(view, R.id.shop_background_image, "field 'mShop_background_image'", ImageView.class);
        t.mShopImg = Utils.findRequiredViewAsType(view, R.id.shop_img, "field 'mShopImg'", ImageView.class);
        t.mShopTitle = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        t.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.id_shop_sign_list_nodata_layout, "field 'mNoDataLayout'", ScrollView.class);
        t.mLightActionBAr = Utils.findRequiredViewAsType(view, R.id.light_actionbar, "field 'mLightActionBAr'", CommonActionBar.class);
        t.mBannerView = Utils.findRequiredViewAsType(view, R.id.shop_banner, "field 'mBannerView'", BannerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_update_pic, "method 'jumperUpdatePicActivity'");
        this.updatePicView = findRequiredView;
        // A debouncing listener lets through only one click per frame across all such listeners,
        // so a tap landing in the same frame as the previous one does not open the target screen a
        // second time.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8c7b8617408be6716d34063fff37cdd9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8c7b8617408be6716d34063fff37cdd9");
                } else {
                    // t is the constructor parameter captured by this listener, so the click
                    // reaches the bound activity directly rather than through target.
                    t.jumperUpdatePicActivity();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_nice_case, "method 'jumperNiceCaseActivity'");
        this.niceCaseView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "292069f2624202cdf6907c7991dd211e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "292069f2624202cdf6907c7991dd211e");
                } else {
                    t.jumperNiceCaseActivity();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8732c7a043efb5043144ea738e0139e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8732c7a043efb5043144ea738e0139e0");
            return;
        }
        // Reading target and checking it for null makes unbind one-shot: target is cleared in the
        // last step, so a second call throws.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mShop_background_image = null;
        t.mShopImg = null;
        t.mShopTitle = null;
        t.mNoDataLayout = null;
        t.mLightActionBAr = null;
        t.mBannerView = null;
        // Listeners come off before the references are dropped; each anonymous listener still
        // holds the activity through its captured t, so leaving one attached would keep the
        // activity reachable from the view.
        this.updatePicView.setOnClickListener(null);
        this.updatePicView = null;
        this.niceCaseView.setOnClickListener(null);
        this.niceCaseView = null;
        this.target = null;
    }
}
