/*
 * Connects a RelationFoodActivity to seven views of its layout and releases them again. The public
 * constructor finds each required view by id in the given source view and stores it in the
 * matching activity field. The private constructor uses the activity window's decor view as that
 * source. unbind nulls the same fields and the stored target, and a second call throws, so each
 * binding is released only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RelationFoodActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose view fields are filled; set to null by unbind.
     */
    private RelationFoodActivity target;

    @UiThread
    private RelationFoodActivity_ViewBinding(RelationFoodActivity target) {
        // Java requires the this(...) call to come first, so the patch check below runs only after
        // the other constructor has finished.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "7a5377bece1245384f3823793e33a363", 6917529027641081856L, new Class[]{RelationFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "7a5377bece1245384f3823793e33a363", new Class[]{RelationFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RelationFoodActivity_ViewBinding(RelationFoodActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "cdc0b45f4128c53fec2b4565739f69e2", 6917529027641081856L, new Class[]{RelationFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "cdc0b45f4128c53fec2b4565739f69e2", new Class[]{RelationFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if source has no view with that id, so a layout missing any of these
        // seven views fails here rather than later through a null field.
        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
        target.lvFood = Utils.findRequiredViewAsType(source, R.id.lv_food, "field 'lvFood'", ListView.class);
        target.tvNoChooseFood = Utils.findRequiredViewAsType(source, R.id.tv_no_choose_food, "field 'tvNoChooseFood'", TextView.class);
        target.tvConfirmFood = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food, "field 'tvConfirmFood'", TextView.class);
        target.refreshEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'refreshEmpty'", EmptyView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "93c04a41c26edb48cba96464b963039e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "93c04a41c26edb48cba96464b963039e", new Class[0], Void.TYPE);
            return;
        }
        RelationFoodActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so a repeated unbind reaches the exception
        // above.
        this.target = null;

        // Nulls all seven fields that the constructor set, so the activity no longer holds these
        // views.
        target.lvCategory = null;
        target.lvFood = null;
        target.tvNoChooseFood = null;
        target.tvConfirmFood = null;
        target.refreshEmpty = null;
        target.pullToRefreshView = null;
        target.tvCategoryName = null;
    }
}
