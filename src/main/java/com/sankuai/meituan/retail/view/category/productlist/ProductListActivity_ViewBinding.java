/*
 * Connects ProductListActivity's annotated fields and its tvFunction click handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up four required views by id
 * and stores them in the activity's fields, then sets a debounced listener on tvFunction that
 * calls onClickUseCategory. unbind clears those fields and the listener and drops the activity
 * reference, and may run only once.
 */
package com.sankuai.meituan.retail.view.category.productlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class ProductListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductListActivity target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    public View viewFunction;

    static {
        Paladin.record(-8581794385306789224L);
    }

    @UiThread
    private ProductListActivity_ViewBinding(ProductListActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "745271405251a1148f1d9424793598e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "745271405251a1148f1d9424793598e1");
            return;
        }
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mRefreshView'", PullToRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvFunction, "method 'onClickUseCategory'");
        viewFunction = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // starts one attribute request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUseCategory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.tvCategory = null;

        viewFunction.setOnClickListener(null);
        viewFunction = null;
    }
}
