/*
 * Extends the parent view binding to attach the two column containers of FoodLabelMultiSelectView.
 * Construction first lets the superclass bind its own fields, then looks up llLeft and llRight
 * under the source view. unbind clears these two fields and the stored target before handing off
 * to the superclass's unbind, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelMultiSelectView_ViewBinding extends AbstractFoodLabelView_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held apart from whatever the superclass stores, so this class can clear its own fields and
     * detect a repeated unbind.
     */
    private FoodLabelMultiSelectView target;

    @UiThread
    private FoodLabelMultiSelectView_ViewBinding(FoodLabelMultiSelectView foodLabelMultiSelectView) {
        // Searches within the view's own hierarchy. The patch check runs after this delegation and
        // has no early return.
        this(foodLabelMultiSelectView, foodLabelMultiSelectView);
        if (PatchProxy.isSupport(new Object[]{foodLabelMultiSelectView}, this, patchRedirect, false, "703b6a261f4b4dd13f0abf87a0c2b88e", 6917529027641081856L, new Class[]{FoodLabelMultiSelectView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelMultiSelectView}, this, patchRedirect, false, "703b6a261f4b4dd13f0abf87a0c2b88e", new Class[]{FoodLabelMultiSelectView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelMultiSelectView_ViewBinding(FoodLabelMultiSelectView foodLabelMultiSelectView, View view) {
        // The superclass binds first, so its fields are set even if a patch skips the rest of this
        // constructor.
        super(foodLabelMultiSelectView, view);
        if (PatchProxy.isSupport(new Object[]{foodLabelMultiSelectView, view}, this, patchRedirect, false, "d5e406c82226809a1b5ecfcb645ef01a", 6917529027641081856L, new Class[]{FoodLabelMultiSelectView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelMultiSelectView, view}, this, patchRedirect, false, "d5e406c82226809a1b5ecfcb645ef01a", new Class[]{FoodLabelMultiSelectView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelMultiSelectView;
        // Each lookup throws if the id is missing or the view is not a LinearLayout.
        foodLabelMultiSelectView.llLeft = Utils.findRequiredViewAsType(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        foodLabelMultiSelectView.llRight = Utils.findRequiredViewAsType(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fab8c31369de66d713474b5f178b867f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fab8c31369de66d713474b5f178b867f", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelMultiSelectView foodLabelMultiSelectView = this.target;
        // A second unbind throws here before the superclass is reached.
        if (foodLabelMultiSelectView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodLabelMultiSelectView.llLeft = null;
        foodLabelMultiSelectView.llRight = null;
        // The superclass is unbound last, after this class's fields are already null.
        super.unbind();
    }
}
