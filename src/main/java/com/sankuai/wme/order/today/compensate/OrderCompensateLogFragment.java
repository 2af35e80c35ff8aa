/*
 * Shows the paged list of compensation orders in a fragment built on OrderListFragment. onStart
 * and refresh both ask the paging loader to reload, and the PagingCallback from createPagingLoader
 * forwards each load to loadPage. loadPage puts a loading message in the footer and sends the
 * request with a new OrderCompensateLogFragment$2 as its callback. That callback fills the shared
 * adapter, reports back to the paging loader, and writes emptyText or an error into footerText.
 * Every overridden method first lets an installed Robust patch run in its place.
 */
package com.sankuai.wme.order.today.compensate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCompensateBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderCompensateUtil;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;

public class OrderCompensateLogFragment extends OrderListFragment<BaseRecycleViewBinder, Order> implements FragmentVisibilityCallback {
    /**
     * Robust hot-patch redirect.
     */
    public static ChangeQuickRedirect patchRedirect;
    static {
        PaladinResolver.register("56f25189651671a43d161bb76c8dc572");
    }

    /**
     * Set in showEmptyView and read by the response callback when a page comes back empty, so it
     * is null until onCreateView has run.
     */
    protected String emptyText;

    /**
     * Static helpers let the separate callback class write the footer. Both set footerText the
     * same way, so an error looks like any other message.
     */
    public static void showMessage(OrderCompensateLogFragment fragment, String text) {
        fragment.footerText.setText(text);
    }

    public static void showErrorMessage(OrderCompensateLogFragment fragment, String text) {
        fragment.footerText.setText(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "a794861cfcf366ae6d7161b852ea7d86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "a794861cfcf366ae6d7161b852ea7d86");
            return;
        }
        super.onCreate(savedInstanceState);
        // Lets the fragment contribute items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "dc3e0367e5a1464dadf61bef378e482d", 4611686018427387904L)) {
            // A patched onCreateView returns its own view, and showEmptyView is then not called.
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "dc3e0367e5a1464dadf61bef378e482d");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, since showEmptyView uses refreshView, recyclerView and
        // emptyView from the superclass.
        showEmptyView();
        return view;
    }

    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ada8866d1ce8dc9d235d7c0130a79c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ada8866d1ce8dc9d235d7c0130a79c9");
            return;
        }

        // Retail POI accounts get the goods wording and others the general one. The same text
        // feeds both the empty view and the empty-result footer.
        emptyText = getString(AccountHelper.isRetailPoi() ? R.string.empty_good_compensate_log_order : R.string.empty_compensate_log_order);
        refreshView.setFooterRefreshale(true);
        setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_order_empty_six), emptyText);
        recyclerView.setEmptyCallback(emptyView);
    }

    @Override
    public final PagingCallback createPagingLoader() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e6c1ce3ee27e94ee46a6445260bcdb71", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e6c1ce3ee27e94ee46a6445260bcdb71");
        }

        // Each load from the paging loader becomes one loadPage request plus one logged event.
        return new PagingCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onLoad(int page, PagingLoader.PagingLoadType loadType, boolean strictMode) {
                if (PatchProxy.isSupport(new Object[]{new Integer(page), loadType, new Byte(strictMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "809a87de2ec4da8db419645540e435e9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(page), loadType, new Byte(strictMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "809a87de2ec4da8db419645540e435e9");
                    return;
                }

                // The request is sent before the event is saved: LOAD_MORE records one event id,
                // and every other load type records the other.
                OrderCompensateLogFragment.this.loadPage(page, loadType);
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    SeedManager.getInstance().getSeedStore().saveLog("30000178", "load_more_order_compenstae");
                } else {
                    SeedManager.getInstance().getSeedStore().saveLog("30000179", "sync_order_compenstae");
                }
            }
        };
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ba0adfb79a19328db4c5839661eb27c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ba0adfb79a19328db4c5839661eb27c6");
            return;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3f4391183227a679ae2154a031e9d84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3f4391183227a679ae2154a031e9d84");
            return;
        }
        super.onStart();
        // Reloads each time the fragment becomes started, so the list is fetched again when the
        // user returns to the screen.
        getPagingLoader().reload();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2628678c1fb4662e09ba45fb49adc0ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2628678c1fb4662e09ba45fb49adc0ed");
            return;
        }
        super.onStop();
    }

    public final ResponseCallback<BaseResponse<OrderCompensateBean>> createCallback(String tag, int page, PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{tag, new Integer(page), loadType}, this, patchRedirect, false, "427c452d7ca75337cbaf928721d348b5", 4611686018427387904L)) {
            return (ResponseCallback) PatchProxy.accessDispatch(new Object[]{tag, new Integer(page), loadType}, this, patchRedirect, false, "427c452d7ca75337cbaf928721d348b5");
        }
        // The loading text is shown before the request goes out, so the response's message or
        // error later replaces it.
        footerText.setText(getString(R.string.loading_data));
        // A new callback per request keeps page and loadType tied to that request, and its result
        // fields start unset.
        return new OrderCompensateLogFragment$2(this, page, loadType);
    }

    public void loadPage(int page, PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), loadType}, this, patchRedirect, false, "dd63df3bacc575e24122f014fdceeacb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), loadType}, this, patchRedirect, false, "dd63df3bacc575e24122f014fdceeacb");
            return;
        }
        String netWorkTag = getNetWorkTag();
        ResponseCallback<BaseResponse<OrderCompensateBean>> callback = createCallback(getClass().getSimpleName(), page, loadType);
        // Asks OrderCompensateUtil for 20 orders per page, passing the page number, the fragment's
        // network tag and the callback; the leading 1 is passed through as is.
        OrderCompensateUtil.requestCompensateOrders(1, page, 20, netWorkTag, callback);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "24723dc631ed09214445ceaa63c92589", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "24723dc631ed09214445ceaa63c92589");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4b9479ded112e246fa056806054d6a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4b9479ded112e246fa056806054d6a7");
            return;
        }
        // Same reload as in onStart, so an explicit refresh also fetches the list again.
        getPagingLoader().reload();
    }
}
