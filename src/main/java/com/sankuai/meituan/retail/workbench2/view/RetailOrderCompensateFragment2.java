/*
 * Configures the shared order-list base fragment for the compensation tab, with
 * OrderListPresenter2 as its presenter. It supplies the empty-state icon and text, a fixed card
 * type, page identifiers and the already-compensated string resource. Its only action,
 * getCategoryId, logs a click and opens the order-history route.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

@PresenterProvider(OrderListPresenter2.class)
public class RetailOrderCompensateFragment2 extends RetailOrderBaseFragment2<OrderListPresenter2> implements PagedListView {
    /**
     * Read by every PatchProxy.isSupport check here to decide whether the method body runs or the
     * call goes to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5119543147327750117L);
    }

    @Override
    public final int getEmptyIconRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d05e852cb82fd3446a0853a770daeefb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d05e852cb82fd3446a0853a770daeefb")).intValue();
        }
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_three);
    }

    @Override
    public final void getCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c9dbbb3ac13565695d67c47030ac14a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c9dbbb3ac13565695d67c47030ac14a");
            return;
        }
        // Logged under the same page id that getPageName returns, and sent even when no activity
        // is attached.
        AnalyticsHelper.createBuilder("c_5clx34dn", "b_ixvoza_online_e_znecbfu2_mc").sendClick();
        // Navigation needs a host activity; when detached, only the analytics event above is sent.
        if (getActivity() != null) {
            // Opens the history page with from_page set to the int 2.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/history").withParam("from_page", 2).open(getActivity());
        }
    }

    @Override
    public final int getEmptyTextRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdea1a198cbb23f9c767166af09cd671", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdea1a198cbb23f9c767166af09cd671")).intValue();
        }
        return R.string.retail_order_empty_compensate;
    }

    @Override
    public final boolean hasMore() {
        // Always false, so this list reports no further page to load.
        return false;
    }

    @Override
    public final int getCardType() {
        // Card type 10, distinct from the 6 returned by the abnormal-logistics list.
        return 10;
    }

    @Override
    public final String getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc14c0ab254def76f4ac1fad3e13e30c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc14c0ab254def76f4ac1fad3e13e30c");
        }
        // Key string naming this tab, in the same form as the abnormal-logistics list's value.
        return "OrderCompensateFragment";
    }

    @Override
    public final int onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e76a634ce4b39e9c34b34e68bdea7f1f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e76a634ce4b39e9c34b34e68bdea7f1f")).intValue();
        }
        // Returns the string resource id for the already-compensated message.
        return R.string.retail_order_already_compensate;
    }

    @Nullable
    @Override
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ac04b8b2c9071676ae281b5e0d16f52", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ac04b8b2c9071676ae281b5e0d16f52");
        }
        // The same literal appears as the page id in getCategoryId's click event, so both must
        // change together.
        return "c_5clx34dn";
    }
}
