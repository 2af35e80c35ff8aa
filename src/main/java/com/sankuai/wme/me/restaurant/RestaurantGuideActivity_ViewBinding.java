/*
 * Binds a RestaurantGuideActivity to its inflated layout. The constructor finds pre_img and
 * back_open_restaurant under the root view and stores the image in the activity's mPreImg. It
 * routes taps on these two views to onNextImg and backOpenRestaurant. The binder keeps both views
 * so that unbind can later remove their click listeners and clear every reference, which it does
 * exactly once.
 */
package com.sankuai.wme.me.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantGuideActivity_ViewBinding<T extends RestaurantGuideActivity> implements Unbinder {
    /**
     * When PatchProxy.isSupport reports a redirect for a call, each method passes its arguments to
     * accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept only so unbind can remove the click listener; the activity reaches the same view
     * through mPreImg.
     */
    private View preImgView;
    private View backOpenRestaurantView;

    static {
        com.meituan.android.paladin.b.a("c596502332b8efdc255c9f402f52e9dc");
    }

    @UiThread
    public RestaurantGuideActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the body is skipped, so target and both view fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "342b846050b4ff2837cafe7bd947ae11", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "342b846050b4ff2837cafe7bd947ae11");
            return;
        }
        this.target = t;
        // findRequiredView throws an exception carrying this description if the layout lacks the
        // id, so a missing view fails at bind time rather than on the first tap.
        View findRequiredView = Utils.findRequiredView(view, R.id.pre_img, "field 'mPreImg' and method 'onNextImg'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // activity.
        t.mPreImg = Utils.castView(findRequiredView, R.id.pre_img, "field 'mPreImg'", ImageView.class);
        this.preImgView = findRequiredView;
        // DebouncingOnClickListener drops quick repeat taps, so a burst of taps calls onNextImg
        // once rather than once per tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d5f8f7ecee16e6e0192205fec50bf872", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d5f8f7ecee16e6e0192205fec50bf872");
                    return;
                }
                t.onNextImg();
            }
        });
        // This view has no field in the activity; only its click handler is bound.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.back_open_restaurant, "method 'backOpenRestaurant'");
        this.backOpenRestaurantView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c9660013d92f512815f60ef645d4f550", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c9660013d92f512815f60ef645d4f550");
                    return;
                }
                t.backOpenRestaurant();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "691f7d5af938119ab217ea442f19acf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "691f7d5af938119ab217ea442f19acf6");
            return;
        }
        // target is null once unbind has run, so a second call falls through to the
        // IllegalStateException below.
        T t = this.target;
        if (t != null) {
            t.mPreImg = null;
            this.preImgView.setOnClickListener(null);
            this.preImgView = null;
            this.backOpenRestaurantView.setOnClickListener(null);
            this.backOpenRestaurantView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
