/*
 * Connects FoodLabelCategoryDialog's mRootLayout field to the label_category_layout view inside a
 * given root view, on top of whatever the base dialog binding sets up, and removes that link again
 * in unbind. The constructor binds after super has bound the base fields, and unbind clears this
 * class's field before calling super.unbind, so the two levels are set and cleared in mirror
 * order. When PatchProxy reports a patch for a method through patchRedirect, the patched body runs
 * in place of the code that follows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels.FoodCategorydynamicLayout;

import pnf.this_.object.does.not.Exist;

public class FoodLabelCategoryDialog_ViewBinding extends FoodLabelBaseDialog_ViewBinding {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    private FoodLabelCategoryDialog dialog;

    @UiThread
    private FoodLabelCategoryDialog_ViewBinding(FoodLabelCategoryDialog foodLabelCategoryDialog) {
        // Searches the dialog window's decor view, so the dialog's content must already be in its
        // window when this binding is made.
        this(foodLabelCategoryDialog, foodLabelCategoryDialog.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodLabelCategoryDialog}, this, patchRedirect, false, "9d59294c06cf20b7ccb15246118f3502", 6917529027641081856L, new Class[]{FoodLabelCategoryDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelCategoryDialog}, this, patchRedirect, false, "9d59294c06cf20b7ccb15246118f3502", new Class[]{FoodLabelCategoryDialog.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelCategoryDialog_ViewBinding(FoodLabelCategoryDialog foodLabelCategoryDialog, View view) {
        super(foodLabelCategoryDialog, view);
        if (PatchProxy.isSupport(new Object[]{foodLabelCategoryDialog, view}, this, patchRedirect, false, "4d98e8688a8483229784bfc69cf32537", 6917529027641081856L, new Class[]{FoodLabelCategoryDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelCategoryDialog, view}, this, patchRedirect, false, "4d98e8688a8483229784bfc69cf32537", new Class[]{FoodLabelCategoryDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.dialog = foodLabelCategoryDialog;
        // findRequiredViewAsType throws, naming field 'mRootLayout', when the id is absent or the
        // view is not a FoodCategorydynamicLayout, so a layout without this view cannot be bound.
        foodLabelCategoryDialog.mRootLayout = Utils.findRequiredViewAsType(view, R.id.label_category_layout, "field 'mRootLayout'", FoodCategorydynamicLayout.class);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelBaseDialog_ViewBinding
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3905e95605f9eaad5fafc30c77f90bfb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3905e95605f9eaad5fafc30c77f90bfb", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelCategoryDialog foodLabelCategoryDialog = this.dialog;
        if (foodLabelCategoryDialog == null) {
            // A second unbind on the same binding stops here, before super.unbind can run twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;
        foodLabelCategoryDialog.mRootLayout = null;
        super.unbind();
    }
}
