/*
 * Hosts a paged view whose adapter is a RetailViewPageAdapter and sends refresh requests to
 * whichever page is current. createPageAdapter builds the adapter, gives it refreshHandler, the
 * base class's adapter params and pageListener, and keeps it in pageAdapter. refreshCurrentPage
 * later reads that adapter's primary item to decide how to refresh. Set the listeners before the
 * adapter is built, because they are handed over only at that moment.
 */
package com.sankuai.meituan.retail.workbench.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench.view.base.BaseTodayFragment;
import com.sankuai.meituan.retail.workbench.view.base.PagingController;
import com.sankuai.meituan.retail.workbench.view.base.VisibilityChecker;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

public class RetailOrderTodayFragment extends BaseTodayFragment {
    public static ChangeQuickRedirect patchRedirect;
    static {
        com.meituan.android.paladin.b.a("ae69e31c601be39d285660e1df14f0f7");
    }

    /**
     * Set only when an adapter is built; while it is null, refreshCurrentPage just reports
     * completion.
     */
    private RetailViewPageAdapter pageAdapter;

    public RefreshCompleteListener refreshHandler;
    public VisibilityChecker pageListener;

    /**
     * When PatchProxy supports the call, its dispatched result is returned and none of the setup
     * below runs, so pageAdapter keeps its previous value.
     */
    @Override
    public final ViewPageAdapter createPageAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a9d475a4c666365639e281e833f5cd5", 4611686018427387904L)) {
            return (RetailViewPageAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a9d475a4c666365639e281e833f5cd5");
        }
        pageAdapter = new RetailViewPageAdapter(getChildFragmentManager(), getContext());
        pageAdapter.setRefreshListener(refreshHandler);
        pageAdapter.setAdapterParams(getAdapterParams());
        pageAdapter.setVisibilityChecker(pageListener);
        return pageAdapter;
    }

    /**
     * Only stores the listener; an adapter that was already built keeps the listener it was given.
     */
    public void setRefreshHandler(RefreshCompleteListener pullRefreshListener) {
        refreshHandler = pullRefreshListener;
    }

    private void setPageListener(VisibilityChecker visibilityChecker) {
        pageListener = visibilityChecker;
    }

    /**
     * Builds, stores and returns an adapter configured the same way as the one from
     * createPageAdapter.
     */
    private RetailViewPageAdapter buildPageAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a9d475a4c666365639e281e833f5cd5", 4611686018427387904L)) {
            return (RetailViewPageAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a9d475a4c666365639e281e833f5cd5");
        }

        pageAdapter = new RetailViewPageAdapter(getChildFragmentManager(), getContext());
        pageAdapter.setRefreshListener(refreshHandler);
        pageAdapter.setAdapterParams(getAdapterParams());
        pageAdapter.setVisibilityChecker(pageListener);

        return pageAdapter;
    }

    /**
     * If there is no adapter, or the current page is neither an added RefreshListFragment nor a
     * PagingController, the refresh ends at once through refreshHandler, if one is set.
     */
    public final void refreshCurrentPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00bf69a89d391e7b9b76a9d8fd03fc42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "00bf69a89d391e7b9b76a9d8fd03fc42");
        } else if (pageAdapter == null) {
            if (refreshHandler != null) {
                refreshHandler.onRefreshComplete();
            }
        } else {
            Object primaryItem = pageAdapter.getPrimaryItem();
            // A RefreshListFragment that is not yet added is not refreshed here. It falls through
            // to the PagingController check and, if that fails, to completion.
            if (primaryItem instanceof RefreshListFragment && ((RefreshListFragment) primaryItem).isAdded()) {
                ((RefreshListFragment) primaryItem).refresh();
            } else if (primaryItem instanceof PagingController) {
                ((PagingController) primaryItem).refreshAll();
            } else {
                if (refreshHandler != null) {
                    refreshHandler.onRefreshComplete();
                }
            }
        }
    }
}
