/*
 * Finds the cell's scroll view and tab container in a view tree and assigns them to its public
 * fields, following ButterKnife's Unbinder contract. The two-argument constructor does the lookup,
 * and unbind drops the target and both fields. Utils.findRequiredViewAsType throws when a view
 * with the given id is absent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodlabelTabCell_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private FoodlabelTabCell target;

    @UiThread
    private FoodlabelTabCell_ViewBinding(FoodlabelTabCell foodlabelTabCell) {
        // Uses the cell itself as the root to search for the two views.
        this(foodlabelTabCell, foodlabelTabCell);
        if (PatchProxy.isSupport(new Object[]{foodlabelTabCell}, this, changeQuickRedirect, false, "23b2e5f86c415ec57b8f26624530951d", 6917529027641081856L, new Class[]{FoodlabelTabCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodlabelTabCell}, this, changeQuickRedirect, false, "23b2e5f86c415ec57b8f26624530951d", new Class[]{FoodlabelTabCell.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodlabelTabCell_ViewBinding(FoodlabelTabCell foodlabelTabCell, View view) {
        // An installed redirect handles construction, and the lookups below are then skipped.
        if (PatchProxy.isSupport(new Object[]{foodlabelTabCell, view}, this, changeQuickRedirect, false, "968151d713470389f51cf07b842cbf31", 6917529027641081856L, new Class[]{FoodlabelTabCell.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodlabelTabCell, view}, this, changeQuickRedirect, false, "968151d713470389f51cf07b842cbf31", new Class[]{FoodlabelTabCell.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodlabelTabCell;
        // Ids label_bar and tab_content_layout must both exist under the given view, or
        // construction throws.
        foodlabelTabCell.mScrollView = Utils.findRequiredViewAsType(view, R.id.label_bar, "field 'mScrollView'", HorizontalScrollView.class);
        foodlabelTabCell.mTabContent = Utils.findRequiredViewAsType(view, R.id.tab_content_layout, "field 'mTabContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd2de2baee855f12b18cc0469210ae8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd2de2baee855f12b18cc0469210ae8b", new Class[0], Void.TYPE);
            return;
        }
        FoodlabelTabCell foodlabelTabCell = this.target;
        // The first call nulls the fields. A second call finds target null and throws
        // IllegalStateException.
        if (foodlabelTabCell != null) {
            this.target = null;
            foodlabelTabCell.mScrollView = null;
            foodlabelTabCell.mTabContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
