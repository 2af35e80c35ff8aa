/*
 * Looks up the activity's views in the given root, assigns them to its bound fields, and routes
 * clicks on the empty-view button to onClickButton. unbind reverses this by clearing those fields
 * and the click listener. Because target is null after the first unbind, a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class BoughtTemplateListActivity_ViewBinding<T extends BoughtTemplateListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    protected T target;
    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View emptyViewButton;

    static {
        PaladinResolver.register("a59ea75b17359516e6ced08fa468eab7");
    }

    @UiThread
    public BoughtTemplateListActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3888ed3ad41b1ca2e2c91d554e3699ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3888ed3ad41b1ca2e2c91d554e3699ce");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and names the field in its message.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.id_bought_template_pull_view, "field 'refreshView'", PullToRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.poster_theme_recycle, "field 'recyclerView'", EmptyRecyclerView.class);
        target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.id_bought_template_empty_group, "field 'emptyGroup'", Group.class);
        View view;
        // The description names the method the click reaches, for use in the error thrown when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.id_bought_template_empty_view_button, "method 'onClickButton'");
        emptyViewButton = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes
        // one of them to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View clicked) {
				if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, "2d63741e3800b9571bf797150de18c26", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, "2d63741e3800b9571bf797150de18c26");
					return;
				}
                target.onClickButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4295a053d4b3127c1f660bfeeb1164c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4295a053d4b3127c1f660bfeeb1164c7");
            return;
        }
        T target = this.target;
        // Guards against unbinding twice, since target is cleared at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.recyclerView = null;
        target.emptyGroup = null;

        // Removing the listener drops its reference to target, so the button no longer keeps the
        // activity reachable.
        emptyViewButton.setOnClickListener(null);
        emptyViewButton = null;

        this.target = null;
    }
}
