/*
 * Binds the category list and its empty-state view onto fields of FoodCategoryListEditActivity and
 * clears them on unbind. The two-argument constructor looks up both views under the given root,
 * and the one-argument form uses the activity window's decor view. No listeners are installed, so
 * unbind only nulls the stored target and the two fields. A repeated unbind throws
 * IllegalStateException. Every method can be taken over by a hot patch through PatchProxy before
 * its own body runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class FoodCategoryListEditActivity_ViewBinding implements Unbinder {
    // Hot-patch redirect; when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    private FoodCategoryListEditActivity target;

    @UiThread
    private FoodCategoryListEditActivity_ViewBinding(FoodCategoryListEditActivity target) {
        // Binding against the decor view completes first. The patch check below has no return, so
        // a patch dispatch would run after it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "9d4567fd4e0dac12e34db14797934578", 6917529027641081856L, new Class[]{FoodCategoryListEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "9d4567fd4e0dac12e34db14797934578", new Class[]{FoodCategoryListEditActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodCategoryListEditActivity_ViewBinding(FoodCategoryListEditActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "dbe01de242b55f08b128fe0bec2c6c0d", 6917529027641081856L, new Class[]{FoodCategoryListEditActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "dbe01de242b55f08b128fe0bec2c6c0d", new Class[]{FoodCategoryListEditActivity.class, View.class}, Void.TYPE);
            // With a patch present, neither this.target nor the two fields are assigned here.
            return;
        }
        this.target = target;
        // Each lookup throws if its id is missing under source or the view has another class, so
        // the layout must contain both views.
        target.listFoodCategoryEdit = Utils.findRequiredViewAsType(source, R.id.list_food_category_edit, "field 'listFoodCategoryEdit'", EmptyRecyclerView.class);
        target.foodEmptyCategoryEdit = Utils.findRequiredViewAsType(source, R.id.food_empty_category_edit, "field 'foodEmptyCategoryEdit'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42f474af8e87e86676916ae42e364122", 4611686018427387904L, new Class[0], Void.TYPE)) {
            FoodCategoryListEditActivity target = this.target;
            // target is nulled on the first unbind, so any later call throws here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.listFoodCategoryEdit = null;
            target.foodEmptyCategoryEdit = null;
            return;
        }
        // Only the patched path reaches this line; the clearing above is skipped.
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42f474af8e87e86676916ae42e364122", new Class[0], Void.TYPE);
    }
}
