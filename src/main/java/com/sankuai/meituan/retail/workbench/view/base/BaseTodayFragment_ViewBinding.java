/*
 * Binds the views of a BaseTodayFragment's layout to its fields and wires one click handler, then
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * stores it on the target; the pre-order description text also gets a debounced click that opens
 * the pre-order list. unbind reverses all of this and may run only once per binding, because a
 * second call finds target null and throws.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class BaseTodayFragment_ViewBinding<T extends BaseTodayFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which marks this binding
     * as cleared.
     */
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener it set on this view.
     */
    private View preOrderDescView;

    static {
        PaladinResolver.record("8fdfbfb79b21cbe53fdf3ee78e27a966");
    }

    @UiThread
    public BaseTodayFragment_ViewBinding(final T target, View view) {
        Object[] params = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "580310a48a1316339425200d99accb2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "580310a48a1316339425200d99accb2c");
            return;
        }
        this.target = target;
        // ButterKnife's required lookups fail with an error naming the quoted field when the id is
        // missing under view or the view has another type, so a layout lacking any of these ids
        // stops binding here.
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mPageTab = Utils.findRequiredViewAsType(view, R.id.header, "field 'mPageTab'", PageTab.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
        // Found as a plain View first, so the same reference serves both the typed field and the
        // click listener below.
        View descView = Utils.findRequiredView(view, R.id.txt_pre_order_desc, "field 'mTxtPreOrderDesc' and method 'intentToPreOrderList'");
        target.mTxtPreOrderDesc = Utils.castView(descView, R.id.txt_pre_order_desc, "field 'mTxtPreOrderDesc'", TextView.class);
        this.preOrderDescView = descView;
        // DebouncingOnClickListener ignores taps that arrive right after a handled one, so a quick
        // double tap opens the pre-order list only once.
        descView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] clickParams = {view2};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickParams, this, clickRedirect, false, "94d88dadc02b82724bb2d2c29790da54", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickParams, this, clickRedirect, false, "94d88dadc02b82724bb2d2c29790da54");
                } else {
                    target.intentToPreOrderList();
                }
            }
        });
        // These three views are bound after the click wiring; the order does not matter, since
        // each lookup depends only on view.
        target.mImgPreOrder = Utils.findRequiredViewAsType(view, R.id.img_pre_order, "field 'mImgPreOrder'", ImageView.class);
        target.mImgPreOrderClose = Utils.findRequiredViewAsType(view, R.id.img_order_status_close, "field 'mImgPreOrderClose'", ImageView.class);
        target.mHslLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'mHslLayout'", HorizontalScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "02d90d7f37fc286d0952b3c7ade038bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "02d90d7f37fc286d0952b3c7ade038bc");
            return;
        }
        T target = this.target;
        // A second unbind on the same binding arrives here with target already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields lets the fragment drop its view references, and the animator
        // listeners then skip work because mLayoutContainer is null.
        target.mViewPager = null;
        target.mPageTab = null;
        target.mLayoutContainer = null;
        target.mTxtPreOrderDesc = null;
        target.mImgPreOrder = null;
        target.mImgPreOrderClose = null;
        target.mHslLayout = null;
        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener that captures the target fragment.
        this.preOrderDescView.setOnClickListener(null);
        this.preOrderDescView = null;
        this.target = null;
    }
}
