/*
 * Shows the pick-up tab's order list on top of RetailOrderBaseFragment, supplying a
 * PickUpPresenter through a provider and setting the empty-state text, the empty image and footer
 * refresh. Every method except getPageId first asks the Robust PatchProxy whether a patch handles
 * the call. If it does, the call is forwarded and the local body is skipped. Otherwise the list
 * data is reloaded on resume and on reload, and the presenter is detached once the view is
 * destroyed.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.PickUpContract;
import com.sankuai.meituan.retail.workbench.presenter.PickUpPresenter;

/**
 * 待取货fragment
 */
public class RetailOrderPickUpFragment extends RetailOrderBaseFragment<PickUpPresenter>
        implements PickUpContract.View2 {
    /**
     * Static hook that each guarded method hands to PatchProxy.isSupport; when that call reports
     * support, the method's own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("80eea6f87c74de2b7d6a34a273c146ef");
    }

    @Override
    public final void initViews(@NonNull View root) {
        Object[] args = {root};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Patch guard: if PatchProxy reports support, the call is dispatched there and this method
        // returns before any of its own setup runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "73455822e7a9ca10c05c3f7ec6a661db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "73455822e7a9ca10c05c3f7ec6a661db");
            return;
        }
        // The base setup runs first, so the base views exist before the empty text and refreshView
        // are configured below.
        super.initViews(root);
        showEmptyText(getString(R.string.retail_order_empty_pick_up));
        // Turns on footer refresh on the inherited refreshView, so the list can load more when
        // scrolled to the bottom.
        refreshView.setFooterRefreshale(true);
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c75ec28d44e93b30e07d302c6824b0e8", 4611686018427387904L)) {
            // A patched method supplies the image id instead; its result is unboxed from the
            // dispatch return value.
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c75ec28d44e93b30e07d302c6824b0e8");
        }
        // The drawable id goes through the same static helper the other fragments use for their
        // resources, and that helper's result is returned as the empty-state image.
        return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_one);
    }

    @Override
    public final void reload() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d9cf51e1841ed0581ba58267e1f2d00a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d9cf51e1841ed0581ba58267e1f2d00a");
            return;
        }
        // Takes the same reload path as onResume, so an explicit reload and a return to the
        // foreground fetch data the same way.
        reloadData();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final PresenterProvider2<PickUpPresenter> createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d081583829c5e78579e0a108e867192c", 4611686018427387904L)) {
            return (PresenterProvider2<PickUpPresenter>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d081583829c5e78579e0a108e867192c");
        }
        // Each call to getPresenter on this provider builds a new PickUpPresenter. The provider
        // itself holds no presenter.
        return new PresenterProvider2<PickUpPresenter>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final PickUpPresenter getPresenter() {
                Object[] args = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cac381188903f9e56c967025037a5474", 4611686018427387904L)) {
                    return (PickUpPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cac381188903f9e56c967025037a5474");
                }
                return new PickUpPresenter();
            }
        };
    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "117dc57556908e560b365523962d8a04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "117dc57556908e560b365523962d8a04");
            return;
        }
        // super.onDestroyView runs before the presenter is detached. The null check covers a
        // presenter that was never created.
        super.onDestroyView();
        if (getPresenter() != null) {
            getPresenter().detach();
        }
    }

    @Nullable
    @Override
    public final String getPageId() {
        // Fixed page identifier, returned without a patch guard.
        return "c_ixvoza_online_e_eenj2rgl";
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7b81e24f8b81daba9a7f089217120222", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7b81e24f8b81daba9a7f089217120222");
            return;
        }
        super.onResume();
        // Reloads after super.onResume, so the pick-up list is fetched again each time the
        // fragment comes back to the foreground.
        reloadData();
    }
}
