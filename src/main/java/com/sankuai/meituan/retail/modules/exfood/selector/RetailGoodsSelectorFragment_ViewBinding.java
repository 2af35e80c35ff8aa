/*
 * ButterKnife binder for RetailGoodsSelectorFragment: it assigns ten view fields on the fragment
 * from the given root and wires a click on layoutRightMenu to onClickSaleVolume. The clickable
 * view is also kept in rightMenuView, so unbind can still remove its listener after the fragment
 * fields are nulled. Binding happens in the constructor and teardown in unbind, which may run only
 * once. Every lookup is required, so a layout missing any of these ids makes construction throw.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailGoodsSelectorFragment_ViewBinding implements Unbinder {
    static {
        Paladin.record(9182703415015165164L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binder-owned handle to the right-menu view; it outlives the fragment's layoutRightMenu
     * reference during unbind.
     */
    public View rightMenuView;
    public RetailGoodsSelectorFragment target;

    @UiThread
    public RetailGoodsSelectorFragment_ViewBinding(final RetailGoodsSelectorFragment retailGoodsSelectorFragment, View view) {
        Object[] objArr = {retailGoodsSelectorFragment, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35a026619d479a924d09c5ac0fcaa84e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35a026619d479a924d09c5ac0fcaa84e");
            return;
        }
        this.target = retailGoodsSelectorFragment;
        retailGoodsSelectorFragment.tagRootView = Utils.findRequiredViewAsType(view, R.id.rl_first_tag_root_view, "field 'tagRootView'", ViewGroup.class);
        retailGoodsSelectorFragment.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", EmptyRecyclerView.class);
        retailGoodsSelectorFragment.mRefreshFood = Utils.findRequiredViewAsType(view, R.id.refresh_food, "field 'mRefreshFood'", PullToRefreshView.class);
        retailGoodsSelectorFragment.foodEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty, "field 'foodEmpty'", EmptyView.class);
        retailGoodsSelectorFragment.errorView = Utils.findRequiredViewAsType(view, R.id.error_view, "field 'errorView'", EmptyView.class);
        retailGoodsSelectorFragment.tvRightMenu = Utils.findRequiredViewAsType(view, R.id.tvRightMenu, "field 'tvRightMenu'", TextView.class);
        // The description names both the field and the handler method and is used only in the
        // exception message if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.layoutRightMenu, "field 'layoutRightMenu' and method 'onClickSaleVolume'");
        retailGoodsSelectorFragment.layoutRightMenu = findRequiredView;
        this.rightMenuView = findRequiredView;
        // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable post
        // has run, so rapid repeated taps trigger the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                // Calls through the captured fragment, which is why the constructor parameter is
                // final.
                retailGoodsSelectorFragment.onClickSaleVolume();
            }
        });
        // Bound as a plain View with no type check, unlike the typed lookups around it.
        retailGoodsSelectorFragment.layoutLeftMenu = Utils.findRequiredView(view, R.id.layoutLeftMenu, "field 'layoutLeftMenu'");
        retailGoodsSelectorFragment.ivRightMenu = Utils.findRequiredViewAsType(view, R.id.ivRightMenu, "field 'ivRightMenu'", ImageView.class);
        retailGoodsSelectorFragment.lineLeft = Utils.findRequiredView(view, R.id.lineLeft, "field 'lineLeft'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means this binder was already unbound; calling again throws instead of
        // silently succeeding.
        RetailGoodsSelectorFragment retailGoodsSelectorFragment = this.target;
        if (retailGoodsSelectorFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailGoodsSelectorFragment.tagRootView = null;
        retailGoodsSelectorFragment.listFood = null;
        retailGoodsSelectorFragment.mRefreshFood = null;
        retailGoodsSelectorFragment.foodEmpty = null;
        retailGoodsSelectorFragment.errorView = null;
        retailGoodsSelectorFragment.tvRightMenu = null;
        retailGoodsSelectorFragment.layoutRightMenu = null;
        retailGoodsSelectorFragment.layoutLeftMenu = null;
        retailGoodsSelectorFragment.ivRightMenu = null;
        retailGoodsSelectorFragment.lineLeft = null;
        // Uses the binder's own reference, because the fragment's layoutRightMenu was set to null
        // a few lines above; this drops the listener and its hold on the fragment.
        this.rightMenuView.setOnClickListener(null);
        this.rightMenuView = null;
    }
}
