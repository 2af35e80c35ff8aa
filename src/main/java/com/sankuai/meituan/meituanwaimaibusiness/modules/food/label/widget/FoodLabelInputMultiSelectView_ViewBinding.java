/*
 * Binds the two view fields of FoodLabelInputMultiSelectView to children of a source view by id,
 * and clears them again on unbind. The constructor looks up multi_select_widget and tv_title and
 * casts each one to its field's type. unbind sets both fields back to null and forgets the target,
 * so it may run only once for each binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelInputMultiSelectView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private FoodLabelInputMultiSelectView target;

    @UiThread
    private FoodLabelInputMultiSelectView_ViewBinding(FoodLabelInputMultiSelectView view) {
        // Uses the view as both the target and the root for the lookups; this delegation runs
        // before the redirect check below.
        this(view, view);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "24edb7a4b453fad994a136af7c4ad431", 6917529027641081856L, new Class[]{FoodLabelInputMultiSelectView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "24edb7a4b453fad994a136af7c4ad431", new Class[]{FoodLabelInputMultiSelectView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelInputMultiSelectView_ViewBinding(FoodLabelInputMultiSelectView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e5c9cd4b44948429a74d6a97c34b862f", 6917529027641081856L, new Class[]{FoodLabelInputMultiSelectView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e5c9cd4b44948429a74d6a97c34b862f", new Class[]{FoodLabelInputMultiSelectView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The quoted field name is used in the error raised when the id cannot be found or cast to
        // the field's type.
        target.multiSelectWidget = Utils.findRequiredViewAsType(source, R.id.multi_select_widget, "field 'multiSelectWidget'", MultiLabelSelectWidget.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fde3a768346fac8f6177e13c05e640a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fde3a768346fac8f6177e13c05e640a", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelInputMultiSelectView target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null drops the view references the target held.
        target.multiSelectWidget = null;
        target.tvTitle = null;
    }
}
