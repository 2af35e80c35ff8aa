/*
 * ButterKnife binder that points EditComboFoodActivity.mAnchor at the view with id
 * food_combo_edit_ly and clears it on unbind. The two-argument constructor searches a given root
 * view, and the one-argument form passes the window's decor view. Like the activity, each method
 * first offers the call to PatchProxy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditComboFoodActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
     */
    private EditComboFoodActivity target;

    @UiThread
    private EditComboFoodActivity_ViewBinding(EditComboFoodActivity editComboFoodActivity) {
        // Delegates to the two-argument constructor with the decor view, so the whole window is
        // searched for the id.
        this(editComboFoodActivity, editComboFoodActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editComboFoodActivity}, this, changeQuickRedirect, false, "499155617d6c26952e6f652b3198f47c", 6917529027641081856L, new Class[]{EditComboFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editComboFoodActivity}, this, changeQuickRedirect, false, "499155617d6c26952e6f652b3198f47c", new Class[]{EditComboFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditComboFoodActivity_ViewBinding(EditComboFoodActivity editComboFoodActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{editComboFoodActivity, view}, this, changeQuickRedirect, false, "ed472eb50ef93e5be852f6765e3e11ff", 6917529027641081856L, new Class[]{EditComboFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editComboFoodActivity, view}, this, changeQuickRedirect, false, "ed472eb50ef93e5be852f6765e3e11ff", new Class[]{EditComboFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = editComboFoodActivity;
        // findRequiredView throws an exception naming field mAnchor if the root lacks this id, so
        // a missing view fails at bind time instead of leaving the field null.
        editComboFoodActivity.mAnchor = Utils.findRequiredView(view, R.id.food_combo_edit_ly, "field 'mAnchor'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b1a5295945642e3be46a152eeab7e7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b1a5295945642e3be46a152eeab7e7d", new Class[0], Void.TYPE);
            return;
        }
        EditComboFoodActivity editComboFoodActivity = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (editComboFoodActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the field drops the activity's reference to the view once unbound.
        editComboFoodActivity.mAnchor = null;
    }
}
