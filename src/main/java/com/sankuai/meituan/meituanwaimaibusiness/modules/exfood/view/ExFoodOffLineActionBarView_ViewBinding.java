/*
 * Holds the ButterKnife bindings for ExFoodOffLineActionBarView. The two-argument constructor
 * looks up the title, search icon and feedback container inside a given root view and writes them
 * into the target's public fields, and unbind sets them back to null. Each binding object can
 * unbind once; target doubles as the flag showing whether the fields are still bound.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodOffLineActionBarView_ViewBinding implements Unbinder {
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class, shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it has already
     * run.
     */
    private ExFoodOffLineActionBarView target;

    @UiThread
    private ExFoodOffLineActionBarView_ViewBinding(ExFoodOffLineActionBarView exFoodOffLineActionBarView) {
        this(exFoodOffLineActionBarView, exFoodOffLineActionBarView);
        if (PatchProxy.isSupport(new Object[]{exFoodOffLineActionBarView}, this, changeQuickRedirect, false, "4ddaf88202cd4752d70f56fa28351375", 6917529027641081856L, new Class[]{ExFoodOffLineActionBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodOffLineActionBarView}, this, changeQuickRedirect, false, "4ddaf88202cd4752d70f56fa28351375", new Class[]{ExFoodOffLineActionBarView.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodOffLineActionBarView_ViewBinding(ExFoodOffLineActionBarView exFoodOffLineActionBarView, View view) {
        if (PatchProxy.isSupport(new Object[]{exFoodOffLineActionBarView, view}, this, changeQuickRedirect, false, "2e23935d621457ea17e6c0da399f8a28", 6917529027641081856L, new Class[]{ExFoodOffLineActionBarView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodOffLineActionBarView, view}, this, changeQuickRedirect, false, "2e23935d621457ea17e6c0da399f8a28", new Class[]{ExFoodOffLineActionBarView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = exFoodOffLineActionBarView;
        // findRequiredViewAsType throws if the id is absent from the root or has the wrong type;
        // the quoted field name is used in that error message.
        exFoodOffLineActionBarView.txtActionbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        exFoodOffLineActionBarView.imgSearch = Utils.findRequiredViewAsType(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
        exFoodOffLineActionBarView.flMyFeedback = Utils.findRequiredViewAsType(view, R.id.fl_my_feedback, "field 'flMyFeedback'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce641aa6d39a83699a5ac8a3d8a09e45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce641aa6d39a83699a5ac8a3d8a09e45", new Class[0], Void.TYPE);
            return;
        }
        ExFoodOffLineActionBarView exFoodOffLineActionBarView = this.target;
        if (exFoodOffLineActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any repeat call fails at the null check above.
        this.target = null;
        // After this, getTitleView returns null and the view's own code can no longer reach these
        // children.
        exFoodOffLineActionBarView.txtActionbarTitle = null;
        exFoodOffLineActionBarView.imgSearch = null;
        exFoodOffLineActionBarView.flMyFeedback = null;
    }
}
