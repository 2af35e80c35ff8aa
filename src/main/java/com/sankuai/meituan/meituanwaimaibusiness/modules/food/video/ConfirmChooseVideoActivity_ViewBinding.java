/*
 * Connects ConfirmChooseVideoActivity's four public view fields to views found in a root view, and
 * clears them again on unbind. The two-argument constructor does the lookups. The one-argument
 * form passes the activity's window decor view as that root, so it works only after the content
 * view is set. unbind nulls every field and the back-reference to the activity, and a second
 * unbind throws because that reference is already gone.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;

public class ConfirmChooseVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills; becoming null marks the binding as cleared.
     */
    private ConfirmChooseVideoActivity boundActivity;

    @UiThread
    private ConfirmChooseVideoActivity_ViewBinding(ConfirmChooseVideoActivity confirmChooseVideoActivity) {
        // The this(...) call must come first in a Java constructor, so the patch check runs only
        // after the views are already bound.
        this(confirmChooseVideoActivity, confirmChooseVideoActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{confirmChooseVideoActivity}, this, changeQuickRedirect, false, "220b7c988a4e2a078e17dae284fc3975", 6917529027641081856L, new Class[]{ConfirmChooseVideoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmChooseVideoActivity}, this, changeQuickRedirect, false, "220b7c988a4e2a078e17dae284fc3975", new Class[]{ConfirmChooseVideoActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ConfirmChooseVideoActivity_ViewBinding(ConfirmChooseVideoActivity confirmChooseVideoActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{confirmChooseVideoActivity, view}, this, changeQuickRedirect, false, "7f990ba274befd535517b8f2ab8bd6fe", 6917529027641081856L, new Class[]{ConfirmChooseVideoActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmChooseVideoActivity, view}, this, changeQuickRedirect, false, "7f990ba274befd535517b8f2ab8bd6fe", new Class[]{ConfirmChooseVideoActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.boundActivity = confirmChooseVideoActivity;
        // findRequiredViewAsType throws when a view id is missing or has the wrong type, and its
        // message names the field given in the string. A layout without any of these ids therefore
        // fails at bind time, not later with a null field.
        confirmChooseVideoActivity.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmChooseVideoActivity.tvRelationFoods = Utils.findRequiredViewAsType(view, R.id.tv_relation_foods, "field 'tvRelationFoods'", TextView.class);
        confirmChooseVideoActivity.llLimitFoodNotice = Utils.findRequiredViewAsType(view, R.id.ll_limit_food_notice, "field 'llLimitFoodNotice'", LinearLayout.class);
        confirmChooseVideoActivity.vvVideo = Utils.findRequiredViewAsType(view, R.id.vv_video, "field 'vvVideo'", WMBaseVideoViewWrapper.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4129aa40b8d32717034a8112464f3d7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4129aa40b8d32717034a8112464f3d7c", new Class[0], Void.TYPE);
            return;
        }
        ConfirmChooseVideoActivity confirmChooseVideoActivity = this.boundActivity;
        // Guards against a double unbind: the first call nulls boundActivity, so a second call
        // reaches this throw.
        if (confirmChooseVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundActivity = null;
        // Nulling the fields drops the activity's references to the views, so any code that
        // touches them after unbind sees null.
        confirmChooseVideoActivity.tvConfirm = null;
        confirmChooseVideoActivity.tvRelationFoods = null;
        confirmChooseVideoActivity.llLimitFoodNotice = null;
        confirmChooseVideoActivity.vvVideo = null;
    }
}
