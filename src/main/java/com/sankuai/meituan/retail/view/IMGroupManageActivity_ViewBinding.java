/*
 * Binds an IMGroupManageActivity to its layout. The public constructor looks up each required view
 * under a root view, stores it into the activity's fields, and attaches click listeners that
 * forward to the activity's click, closeTip and back methods. It keeps references to the three
 * clickable views on this object so unbind can detach their listeners later. unbind may run only
 * once per binding, and it clears the activity's view fields and the listeners in one pass.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.tab.PageTab;

public class IMGroupManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMGroupManageActivity target;
    /**
     * These clickable views are held only so unbind can remove their listeners; backView has no
     * matching field on the activity.
     */
    public View retailTipCloseView;
    public View groupEditView;
    public View backView;

    static {
        Paladin.record(-7961498871360366717L);
    }

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    private IMGroupManageActivity_ViewBinding(IMGroupManageActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c3ba573dbcdb5b04e8b44d4079bf8896", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c3ba573dbcdb5b04e8b44d4079bf8896");
            return;
        }
    }

    @UiThread
    public IMGroupManageActivity_ViewBinding(final IMGroupManageActivity target, View source) {
        // When a patch is registered through changeQuickRedirect, PatchProxy routes the call to it
        // and the binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "77ae65490ef220ade1ec4c6d3b7c33d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "77ae65490ef220ade1ec4c6d3b7c33d7");
            return;
        }
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mPageTab = Utils.findRequiredViewAsType(source, R.id.customtab, "field 'mPageTab'", PageTab.class);
        View view;
        // The description string only labels the error thrown when the id is missing from the
        // layout; this one view serves both a field and the click handler.
        view = Utils.findRequiredView(source, R.id.retail_im_group_manage_edit, "field 'groupEdit' and method 'click'");
        target.groupEdit = Utils.castView(view, R.id.retail_im_group_manage_edit, "field 'groupEdit'", TextView.class);
        groupEditView = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has moved on, so a quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.click();
            }
        });
        target.retailTipLayout = Utils.findRequiredViewAsType(source, R.id.retail_im_manage_top_tip, "field 'retailTipLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.retail_im_manage_top_tip_close, "field 'retailTipClose' and method 'closeTip'");
        target.retailTipClose = Utils.castView(view, R.id.retail_im_manage_top_tip_close, "field 'retailTipClose'", ImageView.class);
        retailTipCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.closeTip();
            }
        });
        // The back view is looked up only for its listener; nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.retail_im_group_manage_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMGroupManageActivity target = this.target;
        // Because target is cleared first, a second unbind call fails here rather than reaching
        // the view fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mPageTab = null;
        target.groupEdit = null;
        target.retailTipLayout = null;
        target.retailTipClose = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // keep through the captured target.
        groupEditView.setOnClickListener(null);
        groupEditView = null;
        retailTipCloseView.setOnClickListener(null);
        retailTipCloseView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
