/*
 * Connects FoodLabelInputMultiSelectView's two bound fields to views found inside a source view,
 * then clears them on unbind. The constructor looks up each id with Utils.findRequiredViewAsType
 * and stores the result on the target. unbind nulls those fields and the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelInputMultiSelectView_ViewBinding<T extends FoodLabelInputMultiSelectView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until the first unbind; unbind tests it to tell whether the
     * bindings are still live.
     */
    protected T target;

    static {
        PaladinResolver.register("6d07c9d6c2fc4bcab2c8549292d9a15e");
    }

    @UiThread
    public FoodLabelInputMultiSelectView_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b83f90675a39fab5a6bec7379c43c7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b83f90675a39fab5a6bec7379c43c7c");
            return;
        }
        this.target = target;
        // Fails if the id is missing from source or the view has a different type, and the quoted
        // field name goes into that error message.
        target.multiSelectWidget = Utils.findRequiredViewAsType(source, R.id.multi_select_widget, "field 'multiSelectWidget'", MultiLabelSelectWidget.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "212b4af1b5cfb9a92b50013a71a8c999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "212b4af1b5cfb9a92b50013a71a8c999");
            return;
        }
        // The target is read into a local so the fields can be cleared before the reference itself
        // is dropped.
        T t = this.target;
        if (t != null) {
            t.multiSelectWidget = null;
            t.tvTitle = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
