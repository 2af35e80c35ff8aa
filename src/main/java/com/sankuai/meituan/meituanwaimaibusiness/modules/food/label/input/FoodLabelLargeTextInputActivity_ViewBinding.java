/*
 * Binds and unbinds the two views of FoodLabelLargeTextInputActivity. The constructor looks up the
 * required views under a root view and stores them in the activity's input and count fields.
 * unbind clears those fields along with its own reference. The one-argument constructor uses the
 * window's decor view as the root, and a second call to unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelLargeTextInputActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private FoodLabelLargeTextInputActivity target;
    /**
     * Hot-fix redirect checked by each PatchProxy call below; while it is null, the normal bodies
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//热修复Redirect接口

    @UiThread
    private FoodLabelLargeTextInputActivity_ViewBinding(FoodLabelLargeTextInputActivity target) {
        // Uses the whole window's decor view as the root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "54b6cd8e210c9ebd47e3dee5991604b3", 6917529027641081856L, new Class[]{FoodLabelLargeTextInputActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "54b6cd8e210c9ebd47e3dee5991604b3", new Class[]{FoodLabelLargeTextInputActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelLargeTextInputActivity_ViewBinding(FoodLabelLargeTextInputActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "df6f143267d65f2cd55a51ede1b5c68c", 6917529027641081856L, new Class[]{FoodLabelLargeTextInputActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "df6f143267d65f2cd55a51ede1b5c68c", new Class[]{FoodLabelLargeTextInputActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails at once if the view is missing or has another type, naming
        // the field in its message.
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ec0d8bd0dfe95a0838a82309f7e6048", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ec0d8bd0dfe95a0838a82309f7e6048", new Class[0], Void.TYPE);
            return;
        }
        // Reads the field into a local before clearing it, so the activity's views can still be
        // nulled afterwards.
        FoodLabelLargeTextInputActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.input = null;
        target.count = null;
    }
}
