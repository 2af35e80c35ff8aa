/*
 * Connects RelationFoodActivity's view fields to the views in its layout, and clears them again.
 * Binding looks up each view by id under a source view and writes it straight into the activity's
 * fields, and unbind nulls those fields once. Code in the activity that reads these fields must
 * run after a constructor here has finished and before unbind.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RelationFoodActivity_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity, set to null by unbind; that null is how a second unbind is detected.
     */
    public RelationFoodActivity activity;

    static {
        Paladin.record(-7289440870554869899L);
    }

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found. Java requires the this(...) call to come first, so binding happens before the
     * PatchProxy check below.
     */
    @UiThread
    private RelationFoodActivity_ViewBinding(RelationFoodActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "09209013c7e12f9a4fe86a39c3127776",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "09209013c7e12f9a4fe86a39c3127776");
        }
    }

    @UiThread
    public RelationFoodActivity_ViewBinding(RelationFoodActivity activity, View source) {
        // If PatchProxy.isSupport returns true, accessDispatch handles the call and the return
        // skips all binding, leaving the activity's fields untouched.
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "0670b1f449713f4143c8cb7cd438991a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "0670b1f449713f4143c8cb7cd438991a");
            return;
        }
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name is used in that error text.
        activity.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
        activity.lvFood = Utils.findRequiredViewAsType(source, R.id.lv_food, "field 'lvFood'", ListView.class);
        activity.tvNoChooseFood = Utils.findRequiredViewAsType(source, R.id.tv_no_choose_food, "field 'tvNoChooseFood'", TextView.class);
        activity.tvConfirmFood = Utils.findRequiredViewAsType(source, R.id.tv_confirm_food, "field 'tvConfirmFood'", TextView.class);
        activity.refreshEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'refreshEmpty'", EmptyView.class);
        activity.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'pullToRefreshView'", PullToRefreshView.class);
        activity.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelationFoodActivity activity = this.activity;
        // A second unbind finds activity already null and throws instead of clearing the fields
        // twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this first marks the binding as spent; the nulls below drop the activity's
            // references to its views.
            this.activity = null;
            activity.lvCategory = null;
            activity.lvFood = null;
            activity.tvNoChooseFood = null;
            activity.tvConfirmFood = null;
            activity.refreshEmpty = null;
            activity.pullToRefreshView = null;
            activity.tvCategoryName = null;
        }
    }
}
