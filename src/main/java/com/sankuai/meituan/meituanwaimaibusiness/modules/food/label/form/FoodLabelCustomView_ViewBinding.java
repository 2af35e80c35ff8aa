/*
 * Binds and releases the two TextViews of FoodLabelCustomView in the ButterKnife style. The public
 * constructor looks both views up under the given source view and writes them into the target's
 * public fields, failing if either is absent or has the wrong type. unbind clears those fields and
 * the stored target, and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCustomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind. Null afterward marks the binding as cleared.
     */
    private FoodLabelCustomView target;

    @UiThread
    private FoodLabelCustomView_ViewBinding(FoodLabelCustomView foodLabelCustomView) {
        // Uses the view itself as the root to search. The patch check runs after this delegation
        // and has no early return.
        this(foodLabelCustomView, foodLabelCustomView);
        if (PatchProxy.isSupport(new Object[]{foodLabelCustomView}, this, patchRedirect, false, "cd5711cd2494eed3344a5f4d4a9bf22c", 6917529027641081856L, new Class[]{FoodLabelCustomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelCustomView}, this, patchRedirect, false, "cd5711cd2494eed3344a5f4d4a9bf22c", new Class[]{FoodLabelCustomView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelCustomView_ViewBinding(FoodLabelCustomView foodLabelCustomView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodLabelCustomView, view}, this, patchRedirect, false, "2f5e83558829e66b28d0c3dcae6a942b", 6917529027641081856L, new Class[]{FoodLabelCustomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelCustomView, view}, this, patchRedirect, false, "2f5e83558829e66b28d0c3dcae6a942b", new Class[]{FoodLabelCustomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelCustomView;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted field name goes into that error message.
        foodLabelCustomView.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        foodLabelCustomView.tvValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "085c861d30c52cb231872cd574a5647a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "085c861d30c52cb231872cd574a5647a", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelCustomView foodLabelCustomView = this.target;
        // A second unbind finds target null and throws, rather than doing nothing.
        if (foodLabelCustomView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means any later unbind on this binding fails at the check
        // above.
        this.target = null;
        foodLabelCustomView.tvName = null;
        foodLabelCustomView.tvValue = null;
    }
}
