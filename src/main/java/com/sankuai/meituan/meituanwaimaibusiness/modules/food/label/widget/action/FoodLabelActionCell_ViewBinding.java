/*
 * Connects FoodLabelActionCell to the three views of its inflated layout, and undoes that link.
 * The public constructor looks up each view by id, casts it and writes it into the cell's public
 * field. It also keeps the view locally and attaches a debouncing click listener that calls the
 * cell's matching on...Click method. unbind reverses this: it clears the cell's fields and the
 * stored views' listeners, and it rejects a second call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelActionCell_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * target is the cell being bound; unbind sets it to null, which also marks the binding as
     * cleared. The three views are kept only so that unbind can detach their listeners.
     */
    private FoodLabelActionCell target;
    private View previousView;
    private View nextView;
    private View completeView;

    /**
     * Uses the cell as both target and lookup root. This works because the cell is itself the view
     * its layout was inflated into.
     */
    @UiThread
    private FoodLabelActionCell_ViewBinding(FoodLabelActionCell foodLabelActionCell) {
        this(foodLabelActionCell, foodLabelActionCell);
        if (PatchProxy.isSupport(new Object[]{foodLabelActionCell}, this, patchRedirect, false, "43ab4080864683680148cd212682bf22", 6917529027641081856L, new Class[]{FoodLabelActionCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelActionCell}, this, patchRedirect, false, "43ab4080864683680148cd212682bf22", new Class[]{FoodLabelActionCell.class}, Void.TYPE);
        }
    }

    /**
     * ButterKnife.bind(this, view) in FoodLabelActionCell.initView reaches this constructor, with
     * view being the cell itself. It must run on the UI thread.
     */
    @UiThread
    public FoodLabelActionCell_ViewBinding(final FoodLabelActionCell foodLabelActionCell, View view) {
        if (PatchProxy.isSupport(new Object[]{foodLabelActionCell, view}, this, patchRedirect, false, "0e9e3984d9acb74bacd72dbd6699a897", 6917529027641081856L, new Class[]{FoodLabelActionCell.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelActionCell, view}, this, patchRedirect, false, "0e9e3984d9acb74bacd72dbd6699a897", new Class[]{FoodLabelActionCell.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelActionCell;
        // findRequiredView throws IllegalStateException, with this field-and-method text in the
        // message, when the id is missing from view. castView throws when the found view is not an
        // ImageView. Either exception stops the binding, so the later fields stay unset.
        View findRequiredView = Utils.findRequiredView(view, R.id.action_previous, "field 'mActionPreImg' and method 'onPreviousClick'");
        foodLabelActionCell.mActionPreImg = Utils.castView(findRequiredView, R.id.action_previous, "field 'mActionPreImg'", ImageView.class);
        this.previousView = findRequiredView;
        // DebouncingOnClickListener drops any click from any such listener that arrives before the
        // main thread has run the reset posted by the previous click. So a double tap, or quick
        // taps on two of these buttons, gets through only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override 
            public final void doClick(View view2) {
                Exist.consume(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "cc1919d41d7ee3ca30dc4e3c70b2107f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "cc1919d41d7ee3ca30dc4e3c70b2107f", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelActionCell.onPreviousClick();
                }
            }
        });
        // Same pattern as for previous, but the view must be a Button.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.action_next, "field 'mActionNext' and method 'onNextClick'");
        foodLabelActionCell.mActionNext = Utils.castView(findRequiredView2, R.id.action_next, "field 'mActionNext'", Button.class);
        this.nextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override 
            public final void doClick(View view2) {
                Exist.consume(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "fef2d949ca43d6e3d1b02701674c6d49", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "fef2d949ca43d6e3d1b02701674c6d49", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelActionCell.onNextClick();
                }
            }
        });
        // Same pattern again for complete, also required to be a Button.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.action_complete, "field 'mActionComplete' and method 'onCompleteClick'");
        foodLabelActionCell.mActionComplete = Utils.castView(findRequiredView3, R.id.action_complete, "field 'mActionComplete'", Button.class);
        this.completeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override 
            public final void doClick(View view2) {
                Exist.consume(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "50a2ef7fc3f9141dbfbd969a8fbe7620", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "50a2ef7fc3f9141dbfbd969a8fbe7620", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelActionCell.onCompleteClick();
                }
            }
        });
    }

    @Override
    // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0d0f8c37d41855614a8d51c17ca6ee5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0d0f8c37d41855614a8d51c17ca6ee5", new Class[0], Void.TYPE);
            return;
        }
        // The cell is read into a local and target is set to null first, so a second call throws
        // instead of clearing twice.
        FoodLabelActionCell foodLabelActionCell = this.target;
        if (foodLabelActionCell == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodLabelActionCell.mActionPreImg = null;
        foodLabelActionCell.mActionNext = null;
        foodLabelActionCell.mActionComplete = null;
        // Detaching the listeners drops the anonymous listeners, which capture the cell, so the
        // views no longer reference it.
        this.previousView.setOnClickListener(null);
        this.previousView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.completeView.setOnClickListener(null);
        this.completeView = null;
    }
}
