/*
 * Binds an ExFoodBottomView to the widgets in its layout. Fourteen public fields are filled by id
 * lookups, and five of those widgets get click handlers that call the view's
 * intentFoodCategoryEdit, startPrice, manuNewFood, scanNewFood and intentVideo methods. The
 * constructor keeps each clickable widget in its own field, because unbind needs it to remove the
 * listener again. unbind clears every bound field, detaches the five listeners and nulls the
 * target, which turns any second unbind into an IllegalStateException. Both binding and unbinding
 * are marked for the UI thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodBottomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound view; set by the constructor and reset to null by unbind, which checks it to detect
     * repeated calls.
     */
    private ExFoodBottomView target;
    /**
     * One field per click binding; unbind calls setOnClickListener(null) on each, and the
     * constructor assigns each one right after its required lookup, so all five are set once
     * construction completes.
     */
    private View categoryManagerView;
    private View priceView;
    private View manuView;
    private View scanView;
    private View videoView;

    /**
     * Delegates with the view as its own lookup root; the patch check that follows runs only after
     * binding completes and never skips it.
     */
    @UiThread
    private ExFoodBottomView_ViewBinding(ExFoodBottomView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "9f4a8280042f9489da548d08512bc774", 6917529027641081856L, new Class[]{ExFoodBottomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "9f4a8280042f9489da548d08512bc774", new Class[]{ExFoodBottomView.class}, Void.TYPE);
        }
    }

    /**
     * Lookups run in the order written against source. An id missing from source throws partway
     * through, leaving the earlier fields already assigned on target.
     */
    @UiThread
    public ExFoodBottomView_ViewBinding(ExFoodBottomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c951576d9bbdd17fa1dae43a19145b47", 6917529027641081856L, new Class[]{ExFoodBottomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c951576d9bbdd17fa1dae43a19145b47", new Class[]{ExFoodBottomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The description string only feeds the exception message when the id is missing or the
        // cast fails.
        View view = Utils.findRequiredView(source, R.id.tv_food_category_manager, "field 'tvFoodCategoryManager' and method 'intentFoodCategoryEdit'");
        target.tvFoodCategoryManager = Utils.castView(view, R.id.tv_food_category_manager, "field 'tvFoodCategoryManager'", TextView.class);
        this.categoryManagerView = view;
        // Repeated taps that arrive before the debouncing listener re-enables itself produce one
        // call; the anonymous class captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "29535e21e94134f144a88d92a798e07b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "29535e21e94134f144a88d92a798e07b", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.intentFoodCategoryEdit();
                }
            }
        });
        // These seven widgets are bound for the view's own use and get no click handler here.
        target.llFoodCategoryManager = Utils.findRequiredViewAsType(source, R.id.ll_food_category_manager, "field 'llFoodCategoryManager'", LinearLayout.class);
        // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvFoodManu = Utils.findRequiredViewAsType(source, R.id.tv_food_manu, "field 'tvFoodManu'", TextView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.rlBottomActionbtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_actionbtn, "field 'rlBottomActionbtn'", RelativeLayout.class);
        target.flFoodSort = Utils.findRequiredViewAsType(source, R.id.fl_food_sort, "field 'flFoodSort'", FrameLayout.class);
        target.tvFoodSort = Utils.findRequiredViewAsType(source, R.id.tv_food_sort, "field 'tvFoodSort'", TextView.class);
        // The price frame, not its text, takes the click; mTvFoodPrice below is bound without a
        // handler.
        View view2 = Utils.findRequiredView(source, R.id.fl_food_price, "field 'mFlFoodPrice' and method 'startPrice'");
        target.mFlFoodPrice = Utils.castView(view2, R.id.fl_food_price, "field 'mFlFoodPrice'", FrameLayout.class);
        this.priceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "cae817b09ae9123a42559695d274b8ab", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "cae817b09ae9123a42559695d274b8ab", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.startPrice();
                }
            }
        });
        target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'mTvFoodPrice'", TextView.class);
        // manuNewFood and scanNewFood are wired the same way on two separate frames; the
        // tvFoodManu text bound earlier has no handler of its own.
        View view3 = Utils.findRequiredView(source, R.id.fl_food_manu, "field 'mFlFoodManu' and method 'manuNewFood'");
        target.mFlFoodManu = Utils.castView(view3, R.id.fl_food_manu, "field 'mFlFoodManu'", FrameLayout.class);
        this.manuView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b689358ba237a9b2a7a92d144d2cfab0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b689358ba237a9b2a7a92d144d2cfab0", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.manuNewFood();
                }
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.fl_food_scan, "field 'mFlFoodScan' and method 'scanNewFood'");
        target.mFlFoodScan = Utils.castView(view4, R.id.fl_food_scan, "field 'mFlFoodScan'", FrameLayout.class);
        this.scanView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "805d525a912b00dd5df89f00815c1756", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "805d525a912b00dd5df89f00815c1756", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.scanNewFood();
                }
            }
        });
        // The video text is bound before its frame, and only the frame routes clicks to
        // intentVideo.
        target.mTvFoodVideo = Utils.findRequiredViewAsType(source, R.id.tv_food_video, "field 'mTvFoodVideo'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.fl_food_video, "field 'mFlFoodVideo' and method 'intentVideo'");
        target.mFlFoodVideo = Utils.castView(view5, R.id.fl_food_video, "field 'mFlFoodVideo'", FrameLayout.class);
        this.videoView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "ef7476cd0b9201dc874fa880a156eb21", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "ef7476cd0b9201dc874fa880a156eb21", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.intentVideo();
                }
            }
        });
    }

    /**
     * The target check must come first, so a second call throws before it dereferences click views
     * that are already null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "84f29a8e196d37107031f34a21d072e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "84f29a8e196d37107031f34a21d072e1", new Class[0], Void.TYPE);
            return;
        }
        ExFoodBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All fourteen fields are nulled here, so code in the view that reads them after unbind
        // sees null.
        target.tvFoodCategoryManager = null;
        target.llFoodCategoryManager = null;
        target.viewDivider = null;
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
        // Each listener is removed before its field is cleared, because that field is the binder's
        // only handle on the widget.
        this.categoryManagerView.setOnClickListener(null);
        this.categoryManagerView = null;
        this.priceView.setOnClickListener(null);
        this.priceView = null;
        this.manuView.setOnClickListener(null);
        this.manuView = null;
        this.scanView.setOnClickListener(null);
        this.scanView = null;
        this.videoView.setOnClickListener(null);
        this.videoView = null;
    }
}
