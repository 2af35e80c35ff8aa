/*
 * ButterKnife binder that connects the views of a RetailBottomWithImageDialogFragment to its
 * fields and routes clicks to its methods. The constructor looks up each view by id in source and
 * stores it in the matching target field. For the link, the three action views and the cancel
 * view, it also keeps the view in this binder and sets a DebouncingOnClickListener that calls the
 * matching target method. unbind undoes all of this: it clears every target field, removes each
 * click listener and forgets the target, so it can run only once for each binding.
 */
package com.sankuai.meituan.retail.common.widget.dialog.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBottomWithImageDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public RetailBottomWithImageDialogFragment target;

    /**
     * Kept only so that unbind can remove the click listeners; unbind clears the target's fields
     * separately.
     */
    public View linkView;
    public View action3View;
    public View action2View;
    public View action1View;
    public View cancelView;

    static {
        Paladin.record(2462322123674228858L);
    }

    @UiThread
    public RetailBottomWithImageDialogFragment_ViewBinding(final RetailBottomWithImageDialogFragment target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the patch redirect handles this constructor, PatchProxy.accessDispatch runs instead
        // and no views are bound here.
        if (PatchProxy.isSupport(args, this, redirect, false, "e68cc6b2480d28e0bcfa0d7dbd724b65",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e68cc6b2480d28e0bcfa0d7dbd724b65");
            return;
        }
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, and the message names the field. A layout change that drops or retypes
        // one of these ids therefore fails here at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // Clickable views are first looked up as plain Views and kept in this binder, then cast
        // for the target field. The description string names both the field and the click method
        // so that error messages point at both.
        View view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'clickLink'");
        target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
        linkView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap calls clickLink once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickLink();
            }
        });
        target.rvExampleList = Utils.findRequiredViewAsType(source, R.id.rv_example_list, "field 'rvExampleList'", RecyclerView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_action_3, "field 'tvAction3' and method 'clickAction3'");
        target.tvAction3 = Utils.castView(view, R.id.tv_action_3, "field 'tvAction3'", TextView.class);
        action3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickAction3();
            }
        });
        // Divider views are bound as plain View, with no type cast.
        target.vDivider3 = Utils.findRequiredView(source, R.id.iv_divider_3, "field 'vDivider3'");
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'clickAction2'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        action2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickAction2();
            }
        });
        target.vDivider2 = Utils.findRequiredView(source, R.id.iv_divider_2, "field 'vDivider2'");
        view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tvAction1' and method 'clickAction1'");
        target.tvAction1 = Utils.castView(view, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
        action1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickAction1();
            }
        });
        target.vDivider1 = Utils.findRequiredView(source, R.id.iv_divider_1, "field 'vDivider1'");
        view = Utils.findRequiredView(source, R.id.tv_action_cancel, "field 'tvActionCancel' and method 'clickCancel'");
        target.tvActionCancel = Utils.castView(view, R.id.tv_action_cancel, "field 'tvActionCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickCancel();
            }
        });
        target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailBottomWithImageDialogFragment target = this.target;
        // A second call throws here, because the first call set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the bound views.
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvLink = null;
        target.rvExampleList = null;
        target.clContent = null;
        target.tvAction3 = null;
        target.vDivider3 = null;
        target.tvAction2 = null;
        target.vDivider2 = null;
        target.tvAction1 = null;
        target.vDivider1 = null;
        target.tvActionCancel = null;
        target.llActions = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so afterwards the views no longer point back to the fragment through
        // them.
        linkView.setOnClickListener(null);
        linkView = null;
        action3View.setOnClickListener(null);
        action3View = null;
        action2View.setOnClickListener(null);
        action2View = null;
        action1View.setOnClickListener(null);
        action1View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
