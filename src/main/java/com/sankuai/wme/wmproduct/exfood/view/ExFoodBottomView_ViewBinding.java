/*
 * Binds ExFoodBottomView's fields to views found by id in source. The constructor assigns fourteen
 * fields and gives five clickable containers debouncing listeners that call
 * intentFoodCategoryEdit, startPrice, manuNewFood, scanNewFood and intentVideo. Those five views
 * are kept so unbind can remove their listeners. unbind then nulls the same fourteen fields and
 * the target. It may run once per binding; a second call throws IllegalStateException.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ExFoodBottomView_ViewBinding<T extends ExFoodBottomView> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared last by unbind; a null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * The five views that carry click listeners, kept so unbind can detach each one. Views bound
     * only as fields are not stored here.
     */
    private View categoryManagerView;
    private View foodPriceView;
    private View foodManuView;
    private View foodScanView;
    private View foodVideoView;

    static {
        b.a("5b5959e469c8e417587b3b670eeafbb2");
    }

    @UiThread
    public ExFoodBottomView_ViewBinding(final T target, View source) {
        // If a patch takes over construction, no field is bound and target stays null, so unbind
        // would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e215ca412abb2e2c86815550e88523cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e215ca412abb2e2c86815550e88523cc");
            return;
        }


        // Lookups run in order, and a missing required id throws at that point. Fields assigned
        // before it stay set, and the ones after stay null.
        this.target = target;

        target.tvFoodCategoryManager = Utils.findRequiredViewAsType(source, R.id.tv_food_category_manager, "field 'tvFoodCategoryManager'", TextView.class);
        // One lookup serves both as the llFoodCategoryManager field and as the click source. The
        // description string names both, for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_food_category_manager, "field 'llFoodCategoryManager' and method 'intentFoodCategoryEdit'");
        target.llFoodCategoryManager = Utils.castView(view, R.id.ll_food_category_manager, "field 'llFoodCategoryManager'", LinearLayout.class);
        categoryManagerView = view;
        // Debouncing drops a rapid second tap, so intentFoodCategoryEdit runs once per burst of
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d787363e0eb2f44f8ed0a16f21e231d6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d787363e0eb2f44f8ed0a16f21e231d6");
                    return;
                }
                // Forwards without the view; intentFoodCategoryEdit takes no arguments.
                target.intentFoodCategoryEdit();

            }
        });
        target.tvFoodManu = Utils.findRequiredViewAsType(source, R.id.tv_food_manu, "field 'tvFoodManu'", TextView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.rlBottomActionbtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_actionbtn, "field 'rlBottomActionbtn'", RelativeLayout.class);
        // The fl_food_sort view is cast to RelativeLayout, so the layout must declare a
        // RelativeLayout or a subclass there, or castView throws. No listener is attached.
        target.flFoodSort = Utils.findRequiredViewAsType(source, R.id.fl_food_sort, "field 'flFoodSort'", RelativeLayout.class);
        target.tvFoodSort = Utils.findRequiredViewAsType(source, R.id.tv_food_sort, "field 'tvFoodSort'", TextView.class);
        // The price container is both a field and a click target that calls startPrice.
        view = Utils.findRequiredView(source, R.id.fl_food_price, "field 'mFlFoodPrice' and method 'startPrice'");
        target.mFlFoodPrice = Utils.castView(view, R.id.fl_food_price, "field 'mFlFoodPrice'", FrameLayout.class);
        foodPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "34f675f2192a372ed21773adeef5da8e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "34f675f2192a372ed21773adeef5da8e");
                    return;
                }
                target.startPrice();

            }
        });
        // mTvFoodPrice is a separate TextView with no listener; clicks reach startPrice only
        // through mFlFoodPrice.
        target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'mTvFoodPrice'", TextView.class);
        // Same pattern: the view becomes mFlFoodManu and its clicks call manuNewFood.
        view = Utils.findRequiredView(source, R.id.fl_food_manu, "field 'mFlFoodManu' and method 'manuNewFood'");
        target.mFlFoodManu = Utils.castView(view, R.id.fl_food_manu, "field 'mFlFoodManu'", FrameLayout.class);
        foodManuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b065944e304a417af5fad9a693581e5d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b065944e304a417af5fad9a693581e5d");
                    return;
                }
                target.manuNewFood();

            }
        });
        // The scan container's clicks call scanNewFood. No text view is paired with it here,
        // unlike price and video.
        view = Utils.findRequiredView(source, R.id.fl_food_scan, "field 'mFlFoodScan' and method 'scanNewFood'");
        target.mFlFoodScan = Utils.castView(view, R.id.fl_food_scan, "field 'mFlFoodScan'", FrameLayout.class);
        foodScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b73541c7abd88d080f0b0bdb821f093e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b73541c7abd88d080f0b0bdb821f093e");
                    return;
                }
                target.scanNewFood();

            }
        });
        // Bound before its container below, so a missing fl_food_video id leaves this field set
        // but mFlFoodVideo and mImgdot null.
        target.mTvFoodVideo = Utils.findRequiredViewAsType(source, R.id.tv_food_video, "field 'mTvFoodVideo'", TextView.class);
        // The video container's clicks call intentVideo, and it is the fifth and last view kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.fl_food_video, "field 'mFlFoodVideo' and method 'intentVideo'");
        target.mFlFoodVideo = Utils.castView(view, R.id.fl_food_video, "field 'mFlFoodVideo'", FrameLayout.class);
        foodVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8e2bf12e7ca437c178aad888a4341443", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8e2bf12e7ca437c178aad888a4341443");
                    return;
                }
                target.intentVideo();

            }
        });
        // The field name differs from its id, img_top_dot, so the error message quotes the field
        // name.
        target.mImgdot = Utils.findRequiredViewAsType(source, R.id.img_top_dot, "field 'mImgdot'", ImageView.class);
    }

    /**
     * Must run on a live binding; it reverses every assignment and listener the constructor made.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "403692989d5f002f2d7ae7802a0c61e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "403692989d5f002f2d7ae7802a0c61e1");
            return;
        }

        T target = this.target;
        // A second unbind stops here, before touching the click views it already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The same fourteen fields the constructor assigned are nulled, so the target holds no
        // views after unbinding.
        target.tvFoodCategoryManager = null;
        target.llFoodCategoryManager = null;
        target.tvFoodManu = null;
        target.llBottomBtn = null;
        target.rlBottomActionbtn = null;
        target.flFoodSort = null;
        target.tvFoodSort = null;
        target.mFlFoodPrice = null;
        target.mTvFoodPrice = null;
        target.mFlFoodManu = null;
        target.mFlFoodScan = null;
        target.mTvFoodVideo = null;
        target.mFlFoodVideo = null;
        target.mImgdot = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, and leaving them on would keep it reachable from the views.
        categoryManagerView.setOnClickListener(null);
        categoryManagerView = null;
        foodPriceView.setOnClickListener(null);
        foodPriceView = null;
        foodManuView.setOnClickListener(null);
        foodManuView = null;
        foodScanView.setOnClickListener(null);
        foodScanView = null;
        foodVideoView.setOnClickListener(null);
        foodVideoView = null;

        // Cleared last so any repeated unbind fails at the null check.
        this.target = null;
    }
}
