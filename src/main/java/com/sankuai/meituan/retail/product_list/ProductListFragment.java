/*
 * Abstract base screen for a pull-to-refresh product list driven by a ProductListPresenter.
 * initViews binds the layout's views with ButterKnife, adds the subclass's optional top view and
 * creates the empty view. initData then connects the RecyclerView to the presenter's listAdapter
 * and to the refresh listeners and empty callback that subclasses supply. The layout id and
 * lifecycle owner are fixed, and most methods first let PatchProxy take over the call.
 */
package com.sankuai.meituan.retail.product_list;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.RecyclerAnimationUtils;
import com.sankuai.meituan.retail.util.DividerUtils;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public abstract class ProductListFragment<P extends ProductListPresenter> extends RetailMVPFragment<P> implements
        ProductListContract.ProductListView {

    /**
     * Redirect holder read by every PatchProxy check in this class; when a check reports support,
     * the call is handed to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.topLayout)
    public LinearLayout mTopLayout;
    @BindView(R.id.refreshView)
    public PullToRefreshView mRefreshView;
    @BindView(R.id.productList)
    public EmptyRecyclerView mProductListView;
    @BindView(R.id.contentView)
    public View mContentView;
    /**
     * Set by dismissDialog during initViews, so it stays null before that.
     */
    public View emptyView;

    @Override
    public void initViews(@NonNull View root) {
        Object[] args = {root};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3fe922ccab23770fe6835475effdefa2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3fe922ccab23770fe6835475effdefa2");
            return;
        }
        super.initViews(root);
        // Binding has to come before getPageActivity, which adds into mTopLayout; in the other
        // order that field would still be null.
        ButterKnife.bind(this, root);
        getPageActivity();
        dismissDialog();
    }


    @Override
    public final void initData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "de7400cdb6262699390d1521684982e9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "de7400cdb6262699390d1521684982e9");
            return;
        }
        super.initData();
        // initData is final, so list setup always follows the superclass's data initialisation;
        // subclasses customise it only through the abstract getters.
        initListView();
    }

    public abstract View createTopView(Context context);

    // Adds the optional header view supplied by the subclass above the list.
    private void getPageActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a8469e3731c3d9316ce13871916556f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a8469e3731c3d9316ce13871916556f1");
            return;
        }
        View topView = createTopView(activity);
        // A null from createTopView means no header, and mTopLayout is left empty.
        if (topView != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the header spans the
            // row and takes its own height.
            mTopLayout.addView(topView, -1, -2);
        }
    }

    // Creates the empty-state view.
    private void dismissDialog() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ba908198fc1f48926b485dea4f376b6e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ba908198fc1f48926b485dea4f376b6e");
            return;
        }
        emptyView = createEmptyView();
    }


    public void initListView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "53e1b55006fe661d1b716743e220c2aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "53e1b55006fe661d1b716743e220c2aa");
            return;
        }
        RecyclerAnimationUtils.disableAnimation(mProductListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mProductListView.setLayoutManager(layoutManager);
        mProductListView.setEmptyCallback(getEmptyCallback());
        DividerUtils.addFoodLineDivider(mProductListView);
        // Takes the adapter the presenter built in attachView; it is null if attachView has not
        // run yet or createAdapter returned null.
        mProductListView.setAdapter(getPresenter().listAdapter);
        // Both pull directions are enabled before their listeners are attached; a header pull
        // calls getHeaderRefreshListener's listener and a footer pull the footer one.
        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnFooterRefreshListener(getFooterRefreshListener());
        mRefreshView.setOnHeaderRefreshListener(getHeaderRefreshListener());
    }

    public abstract PullToRefreshView.HeaderRefreshListener getHeaderRefreshListener();

    public abstract PullToRefreshView.FooterRefreshListener getFooterRefreshListener();

    public abstract EmptyRecyclerView.EmptyCallback getEmptyCallback();

    public View createEmptyView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "43fb514e3aa8a4c6a9101b41cfcc333b",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "43fb514e3aa8a4c6a9101b41cfcc333b");
        }
        // This local shadows the emptyView field; dismissDialog stores the returned view into that
        // field.
        EmptyView emptyView = new EmptyView(getContext(), null);
        // contentView is cast to ViewGroup, so it must be one or the cast throws; -1 for both
        // sizes makes the empty view fill it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        ((ViewGroup) contentView).addView(emptyView, layoutParams);
        return emptyView;
    }


    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The fragment itself is the owner, so anything observing through getLifecycleOwner
        // follows this fragment's lifecycle.
        return this;
    }

    @Override
    public final int getLayoutId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "de792aeaf1a110abb2e172bd20b52f5b",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "de792aeaf1a110abb2e172bd20b52f5b");
        }
        // final, so subclasses cannot swap out the layout whose ids the ButterKnife bindings look
        // up; the id goes through Paladin.trace before being returned.
        return Paladin.trace(R.layout.retail_product_list_fragment_layout);
    }
}
