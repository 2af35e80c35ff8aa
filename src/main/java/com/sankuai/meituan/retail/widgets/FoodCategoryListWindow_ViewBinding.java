/*
 * Connects the three view fields of FoodCategoryListWindow to the views with ids firstLevel,
 * secondLevel and category_empty in an inflated layout, and later disconnects them. The
 * constructor does the lookups, and unbind may run only once afterwards.
 */
package com.sankuai.meituan.retail.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class FoodCategoryListWindow_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    public FoodCategoryListWindow target;

    static {
        Paladin.record(5820184196211984408L);
    }

    @UiThread
    public FoodCategoryListWindow_ViewBinding(FoodCategoryListWindow target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "fb4e2a27ccb30cdce11f3603ca647d99", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "fb4e2a27ccb30cdce11f3603ca647d99");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from the view or the view has another type, so a
        // layout mismatch fails here at binding time.
        target.mFirstLevel = Utils.findRequiredViewAsType(view, R.id.firstLevel, "field 'mFirstLevel'", RecyclerView.class);
        target.mSecondLevel = Utils.findRequiredViewAsType(view, R.id.secondLevel, "field 'mSecondLevel'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(view, R.id.category_empty, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared first; a second call then finds null and
        // throws.
        FoodCategoryListWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the window's fields drops its view references. Window methods that touch them
        // afterwards will see null.
        target.mFirstLevel = null;
        target.mSecondLevel = null;
        target.mEmptyView = null;
    }
}
