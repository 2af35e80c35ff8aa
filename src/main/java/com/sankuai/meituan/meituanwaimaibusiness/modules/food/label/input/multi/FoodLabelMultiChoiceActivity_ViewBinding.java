/*
 * Links a FoodLabelMultiChoiceActivity's container field to the RecyclerView with id container,
 * and unbind clears that link again. The public constructor searches any given source view, while
 * the private one searches the activity window's decor view. Each binding is single-use, because
 * unbind nulls its target first and a second call then finds null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelMultiChoiceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind, which treats null here as a repeated call.
     */
    private FoodLabelMultiChoiceActivity target;

    @UiThread
    private FoodLabelMultiChoiceActivity_ViewBinding(final FoodLabelMultiChoiceActivity target) {
        // Delegating runs the public constructor, lookup included, before the patch check below.
        // That check has no return, so nothing after it is skipped.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "324aa5cd87e044bc5a13d2ef1c7bb767", 6917529027641081856L, new Class[]{FoodLabelMultiChoiceActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "324aa5cd87e044bc5a13d2ef1c7bb767", new Class[]{FoodLabelMultiChoiceActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelMultiChoiceActivity_ViewBinding(final FoodLabelMultiChoiceActivity target, final View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "fc625f141d4d09cf11c9676c856de40c", 6917529027641081856L, new Class[]{FoodLabelMultiChoiceActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "fc625f141d4d09cf11c9676c856de40c", new Class[]{FoodLabelMultiChoiceActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if source holds no view with this id or the view is not a
        // RecyclerView, so binding stops here for such a layout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f8f1edfb08542ee188da35349b85289", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f8f1edfb08542ee188da35349b85289", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelMultiChoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.container = null;
    }
}
