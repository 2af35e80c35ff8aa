/*
 * ButterKnife binding for ProductListFragment: the constructor looks up the four annotated views
 * in the inflated root and assigns them to the fragment's fields, and unbind clears them again.
 * Every lookup is required, so a missing id or a view of the wrong class fails during binding. A
 * binding can be released only once.
 */
package com.sankuai.meituan.retail.product_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class ProductListFragment_ViewBinding implements Unbinder {

    public ProductListFragment target;

    @UiThread
    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0ee938426731b325a2efafcd8a55fb7d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0ee938426731b325a2efafcd8a55fb7d");
            return;
        }
        this.target = target;

        // The lookup fails with an exception naming the field when the id is absent, and also
        // checks the view is a LinearLayout.
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", LinearLayout.class);

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", PullToRefreshView.class);

        target.mProductListView = Utils.findRequiredViewAsType(source, R.id.productList, "field 'mProductListView'", EmptyRecyclerView.class);

        // No class check is needed, since mContentView is declared as plain View.
        target.mContentView = Utils.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    }

    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(4517764834693405380L);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListFragment target = this.target;
        // The first unbind clears target, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the bound views.
        target.mTopLayout = null;
        target.mRefreshView = null;
        target.mProductListView = null;
        target.mContentView = null;
    }
}
