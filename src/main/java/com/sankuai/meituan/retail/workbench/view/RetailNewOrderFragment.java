/*
 * Drives an order screen that, whenever the presenter reports no orders, shows a business-stream
 * list in place of the order view, and hides that list again once orders arrive. The stream is
 * fetched through businessStreamHelper. Its callback filters the loaded items, hands them to
 * businessStreamAdapter and keeps them in businessItems. The stream is loaded again on resume,
 * reload, refresh, unregisterReceiver2 and when the order list turns empty. poiChanged ties
 * handleIntent to the next load: it starts true after onCreate, a changePoi extra sets it and
 * empties the shown items, and onDataLoaded clears it. The accept status view is shown only while
 * the order list is empty and auto-accept is enabled or pending, and autoAcceptListener is
 * registered with AutoAcceptManager only between onStart and onStop.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.workbench.presenter.RetailNewOrderContract;
import com.sankuai.meituan.retail.workbench.presenter.RetailNewOrderPresenter;
import com.sankuai.meituan.retail.workbench.presenter.RetailNewOrderPresenter$4;
import com.sankuai.meituan.retail.workbench2.usecase.AutoAcceptUseCase;
import com.sankuai.meituan.retail.workbench.view.base.AutoAcceptListener;
import com.sankuai.wme.fragment.FragmentAdapterFactory;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.auto.AcceptStatusView;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.today.increase.ads.BusinessStreamAdapter;
import com.sankuai.wme.order.today.increase.ads.BusinessStreamHelper;
import com.sankuai.wme.order.today.increase.ads.EmptyOrderViewForBusinessStream;
import com.sankuai.wme.order.today.increase.ads.OpenWeightTypeItem;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RetailNewOrderFragment extends RetailOrderBaseFragment<RetailNewOrderPresenter> implements RetailNewOrderContract.OrderView {
    /**
     * Read by the PatchProxy.isSupport check at the top of most methods here. When that check
     * succeeds for a method's key, accessDispatch runs in its place, its result is returned for
     * non-void methods, and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the business stream. onOrdersLoaded switches its visibility against refreshView, and a
     * GONE value there means the previous order list was non-empty.
     */
    private ListView businessInfoList;
    /**
     * Inflated in setupListView and passed to the list as its header, so emptyOrderView sits above
     * the stream items.
     */
    private View headerView;
    public EmptyOrderViewForBusinessStream emptyOrderView;
    /**
     * Last stream items given to the adapter. onDataLoaded and a shop change replace this list
     * with a new one rather than editing it, and onInvisible scans it.
     */
    private ArrayList<Object> businessItems;
    public BusinessStreamHelper businessStreamHelper;
    /**
     * When true, the next resume or reload passes true to the stream load even if no type-9 item
     * is present. onCreate and a changePoi intent extra set it, and onDataLoaded clears it.
     */
    private boolean poiChanged;
    public BusinessStreamAdapter businessStreamAdapter;
    private AcceptStatusView acceptStatusView;
    private AutoAcceptListener autoAcceptListener;

    static {
        com.meituan.android.paladin.b.a("62568d1a0da0063cd8f9d7a304c5e550");
    }
    @Override
    public final String getPageName() {
        return "OrderNewFragment";
    }

    @Override
    public final int getItemType() {
        return 1;
    }

    /**
     * businessItems is created here, before onCreate and view setup, so setupListView can bind a
     * non-null list to the adapter.
     */
    public RetailNewOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee4a890963393ff5d4506d8b88428aeb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee4a890963393ff5d4506d8b88428aeb");
            return;
        }
        this.businessItems = new ArrayList<>();
    }

    /**
     * Called from initViews. The adapter must exist before FragmentAdapterFactory combines it with
     * the header, and emptyOrderView must be found before showEmptyText2 dereferences it.
     * businessStreamHelper comes from onCreate, which Android runs before the fragment's view is
     * created.
     */
    private void setupListView(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5cef2147a6b9d4f685663ed5377f5fa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5cef2147a6b9d4f685663ed5377f5fa7");
            return;
        }
        this.businessInfoList = (ListView) view.findViewById(R.id.business_info_list);
        ViewCompat.setNestedScrollingEnabled(this.businessInfoList, true);
        // The adapter's load-more requests go back through this fragment's businessStreamHelper.
        this.businessStreamAdapter = new BusinessStreamAdapter(getContext(), new RetailNewOrderLoadMoreListener(this));

        this.headerView = LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.retail_header_business_stream), null, false);
        this.emptyOrderView = (EmptyOrderViewForBusinessStream) this.headerView.findViewById(R.id.empty_view);
        // This text is replaced shortly after, when initViews calls showEmptyText.
        this.showEmptyText2(this.getString(R.string.retail_order_empty_new_order));
        this.businessInfoList.setHeaderDividersEnabled(false);
        // The ListView gets one combined adapter that holds both headerView and
        // businessStreamAdapter.
        this.businessInfoList.setAdapter(FragmentAdapterFactory.create(getClass().getSimpleName(), this.businessInfoList, this.headerView, null, this.businessStreamAdapter));
        this.businessStreamAdapter.setStreamHelper(this.businessStreamHelper);
        // Binds whatever businessItems already holds, so a recreated view shows the last loaded
        // stream before any new load finishes.
        this.businessStreamAdapter.setData(this.businessItems);
        this.businessStreamAdapter.notifyDataSetChanged();
    }

    @Override
    public final PresenterProvider2<RetailNewOrderPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "833c379f0e67646e785b8fe451bc2882", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "833c379f0e67646e785b8fe451bc2882");
        }
        // Each getPresenter call on this provider builds a new RetailNewOrderPresenter.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final RetailNewOrderPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d6c1b9db86127863866835943693195", 4611686018427387904L)) {
                    return (RetailNewOrderPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d6c1b9db86127863866835943693195");
                }
                return new RetailNewOrderPresenter();
            }
        };

    }
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "03f234faca9b37416b3767eac70e3340", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "03f234faca9b37416b3767eac70e3340");
            return;
        }
        super.onCreate(bundle);
        // Built here because setupListView hands this helper to the adapter, and the load methods
        // below skip loading while it is null.
        this.businessStreamHelper = new BusinessStreamHelper(getFragmentTag());
        this.businessStreamHelper.setCallback(new BusinessStreamHelper.Callback() {
            public static ChangeQuickRedirect patchRedirect;

            // Shops without the privilege do not get the new-merchant ranking privilege module
            private void filterPrivilegeItems(ArrayList<Object> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "4aeaf8c34a39cf8880f9063ca04b7116", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "4aeaf8c34a39cf8880f9063ca04b7116");
                } else
                    if (arrayList != null && !RestaurantManager.getRetailPoiInfo().isWMShopPrivilege()) {
                        // Removal goes through the Iterator so the list can change while it is
                        // walked; calling list.remove inside a for-each loop would throw
                        // ConcurrentModificationException. The list is changed in place, so the
                        // object later stored in businessItems is already filtered.
                        Iterator<Object> iterator = arrayList.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Items with a null module are kept. The constant string is the
                            // receiver of equals, so a null moduleName compares as false instead
                            // of throwing.
                            if (next instanceof OpenWeightTypeItem && ((OpenWeightTypeItem) next).module != null && "新商家排名特权".equals(((OpenWeightTypeItem) next).module.moduleName)) {
                                iterator.remove();

                            }
                        }

                    }
            }

            @Override
            public final void onLoadStarted() {

            }

            @Override
            public final void onLoadFailed() {

            }

            @Override
            public final void onDataLoaded(ArrayList<Object> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "0be9f35ba846575366aa4f662994f564", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "0be9f35ba846575366aa4f662994f564");
                    return;
                }
                // The order is: filter, show, tell the helper that loading has finished, then
                // clear poiChanged so later resumes force a load only when a type-9 item is
                // present. businessItems gets the filtered list last, and onInvisible reads it
                // from then on.
                filterPrivilegeItems(arrayList);
                businessStreamAdapter.setData(arrayList);
                businessStreamAdapter.notifyDataSetChanged();
                businessStreamHelper.finishLoading();
                poiChanged = false;
                businessItems = arrayList;
            }
        });
        // Set after the callback is attached, so the first onResume after creation passes true to
        // businessStreamHelper.load.
        this.poiChanged = true;
    }

    @Override
    public final int getLayoutResId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a6b4b228b411e80696d72ae7f1a0cb0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a6b4b228b411e80696d72ae7f1a0cb0")).intValue();
        }
        return com.meituan.android.paladin.b.a(R.layout.retail_fragment_order_new2);
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a2e1f08bed2b8c20c4a30cccd3236166", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a2e1f08bed2b8c20c4a30cccd3236166");
            return;
        }
        super.initViews(view);
        this.acceptStatusView = (AcceptStatusView) view.findViewById(R.id.accept_status_view);
        setupListView(view);
        // showEmptyText is overridden below, so this sets the text on both the base empty view and
        // emptyOrderView. It must run after setupListView, which assigns emptyOrderView.
        showEmptyText(getString(R.string.empty_new_order));
        // onStart adds this listener to AutoAcceptManager and onStop removes it.
        this.autoAcceptListener = new AutoAcceptListener(this);
    }

    @Override
    public final void observeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cf9b9638806b593b976694e75e0c47de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cf9b9638806b593b976694e75e0c47de");
        } else {
            super.observeLiveData();
            getPresenter().startObserving();
        }
    }

    @Override
    public final void onOrdersLoaded(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "9baa3535b74913bf38e3640327ea2ddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "9baa3535b74913bf38e3640327ea2ddb");
            return;
        }
        // A null or empty list shows the stream in place of refreshView. A non-empty list hides
        // the stream and shows the orders.
        if (CollectionUtils2.isEmpty(list)) {
            // The adapter is reset and the stream loaded with true only when the stream was
            // hidden, that is, when the screen goes from orders to no orders. If the stream was
            // already visible, its current items stay.
            if (this.businessInfoList.getVisibility() == View.GONE) {
                if (this.businessStreamAdapter != null) {
                    this.businessStreamAdapter.reset();
                }
                setStreamLoading(true);
            }
            this.businessInfoList.setVisibility(View.VISIBLE);
            this.refreshView.setVisibility(View.GONE);
        } else {
            this.businessInfoList.setVisibility(View.GONE);
            this.refreshView.setVisibility(View.VISIBLE);
        }
        // refreshAcceptStatus posts its check to the UI thread, so the check runs later rather
        // than inline here.
        refreshAcceptStatus();
        super.onOrdersLoaded(list);
        // The presenter may be null here, and then onOrdersShown is skipped.
        if (getPresenter() != null) {
            getPresenter().onOrdersShown();
        }
    }

    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "99286eed0170aa529ab8bc8deadac3d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "99286eed0170aa529ab8bc8deadac3d5");
            return;
        }
        super.refreshData();
        // After the base refresh the stream is always loaded with true, while onResume may pass
        // false.
        setStreamLoading(true);
    }

    /**
     * Passes the flag to businessStreamHelper.load. It does nothing while the helper is null,
     * which is the case before onCreate.
     */
    private void setStreamLoading(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d86c3e5663a82a48cafe8703e7b3fa94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d86c3e5663a82a48cafe8703e7b3fa94");
        } else if (this.businessStreamHelper != null) {
            this.businessStreamHelper.load(z);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c011676a531a80204fc13d8d362a6aa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c011676a531a80204fc13d8d362a6aa3");
            return;
        }
        super.onResume();
        reloadData();
        clearLoadingState();
        // The flag is true when businessItems holds a type-9 item, and poiChanged otherwise. For
        // example, once onDataLoaded has cleared poiChanged and no type-9 item is present,
        // load(false) is called.
        if (onInvisible()) {
            setStreamLoading(true);
        } else {
            setStreamLoading(this.poiChanged);
        }
        refreshAcceptStatus();
    }
    @Override
    public final void refreshAcceptStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f68dcd9006167606ce1a05c8b6b48aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f68dcd9006167606ce1a05c8b6b48aa");
        } else {
            // The check and the view changes it triggers run on the UI thread through
            // ThreadManager.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5508bf6b4d2aef6d36989d1542ef9d60", 4611686018427387904L)) {
                        // The status is shown when the presenter is null or its order list value
                        // is null or empty, and auto-accept is enabled or pending. A presenter
                        // holding two orders therefore always hides it.
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5508bf6b4d2aef6d36989d1542ef9d60");
                    } else if ((getPresenter() == null || CollectionUtils2.isEmpty((Collection) getPresenter().getOrderList().getValue())) && (AutoAcceptHelper.isAutoAcceptEnabled() || AutoAcceptHelper.isAutoAcceptPending())) {
                        // The accept status is shown only while there are no new orders
                        registerReceiver2();
                    } else {
                        hideAcceptStatus();
                    }
                }
            });
        }
    }

    @Override
    public final void registerReceiver2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe9f421d94c9b23f187e07c3bed6ec59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe9f421d94c9b23f187e07c3bed6ec59");
        } else if (this.acceptStatusView != null) {
            this.acceptStatusView.setVisibility(View.VISIBLE);
            this.acceptStatusView.refreshStatus();
        }
    }

    @Override
    public final void hideAcceptStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b6f968aa9b78e25d39a362b8ee218510", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b6f968aa9b78e25d39a362b8ee218510");
        } else if (this.acceptStatusView != null) {
            this.acceptStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void unregisterReceiver2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "72e06b733fcd07a5feffff509cb160eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "72e06b733fcd07a5feffff509cb160eb");
        } else {
            // The only effect is to load the business stream with true.
            setStreamLoading(true);
        }
    }

    /**
     * Depends on emptyOrderView, so it must not run before setupListView has found that view. The
     * image is always the same drawable that getEmptyImageRes returns; only the text changes.
     */
    private void showEmptyText2(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "884ab9f469e03ef801f41ffe386d3649", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "884ab9f469e03ef801f41ffe386d3649");
        } else {
            this.emptyOrderView.setEmptyTextImage(com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_one), str);
        }
    }

    @Override
    public final void showEmptyText(@Nullable String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "543d4ab93e2ab75b60df0cd187cd2760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "543d4ab93e2ab75b60df0cd187cd2760");
            return;
        }
        // Keeps the base empty view and the stream header's empty view showing the same text.
        super.showEmptyText(str);
        showEmptyText2(str);
    }

    @Override
    public final int getEmptyImageRes() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66bf0362cbba0a4504abe9c4209dc224", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66bf0362cbba0a4504abe9c4209dc224")).intValue();
        }
        return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_one);
    }

    @Override
    public final void onReload() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78e71601f04dfd05587d2749c2fb95cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78e71601f04dfd05587d2749c2fb95cc");
            return;
        }
        reloadData();
        // Chooses the stream flag the same way onResume does, then asks the presenter to load
        // orders with RELOAD before clearLoadingState and refreshAcceptStatus run.
        if (onInvisible()) {
            setStreamLoading(true);
        } else {
            setStreamLoading(this.poiChanged);
        }
        getPresenter().load(PagingLoader.PagingLoadType.RELOAD);
        clearLoadingState();
        refreshAcceptStatus();
    }

    @Override
    public final void cancelJob() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aac0fe00df4a911b0c4a6c94d4360dca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aac0fe00df4a911b0c4a6c94d4360dca");
        } else if (this.refreshController != null) {
            this.refreshController.onRefreshComplete();
        }
    }

    private void clearBusinessItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f47eac772a17450b29bbec3f7d3d172", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f47eac772a17450b29bbec3f7d3d172");
        } else if (this.businessStreamAdapter != null) {
            this.businessItems = new ArrayList<>();
            this.businessStreamAdapter.setData(this.businessItems);
            this.businessStreamAdapter.notifyDataSetChanged();
        }
    }

    // Whether the business stream holds an item of type 9
    private boolean onInvisible() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "80c4ef76d1d0b44f372169535c4a28bc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "80c4ef76d1d0b44f372169535c4a28bc")).booleanValue();
        }
        // A linear scan that returns at the first match. A null or empty list gives false, and
        // callers treat true as a reason to pass true to the stream load.
        if (this.businessItems != null) {
            for (int i = 0; i < this.businessItems.size(); i++) {
                if (this.businessItems.get(i) instanceof OpenWeightTypeItem) {
                    if (((OpenWeightTypeItem) this.businessItems.get(i)).type == 9) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ab58d45cd6409a2ea27c1cd2262d5ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ab58d45cd6409a2ea27c1cd2262d5ba0");
            return;
        }
        super.onStart();
        if (getPresenter() != null) {
            RetailNewOrderPresenter presenter = getPresenter();
            // Runs the presenter's own redirect check against
            // RetailNewOrderPresenter.patchRedirect. Otherwise it attaches an AutoAcceptUseCase,
            // built from the view's fragment tag, to presenter.state, with
            // RetailNewOrderPresenter$4 bound to the presenter as the callback.
            if (PatchProxy.isSupport(new Object[0], presenter, RetailNewOrderPresenter.patchRedirect, false, "caa1bffe1d0818d2f4eff55363eb53ed", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], presenter, RetailNewOrderPresenter.patchRedirect, false, "caa1bffe1d0818d2f4eff55363eb53ed");
            } else {
                presenter.state.attach(new AutoAcceptUseCase(((RetailNewOrderContract.OrderView) presenter.view).getFragmentTag()), new RetailNewOrderPresenter$4(presenter, presenter));
            }
        }
        // Paired with removeListener in onStop, so the listener is registered only while the
        // fragment is started.
        AutoAcceptManager.getInstance().addListener(this.autoAcceptListener);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f427aebcc014745f79ec33c8df44eb6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f427aebcc014745f79ec33c8df44eb6c");
            return;
        }
        super.onStop();
        AutoAcceptManager.getInstance().removeListener(this.autoAcceptListener);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a0f0110235e87cb29aa5af805da07ea3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a0f0110235e87cb29aa5af805da07ea3");
            return;
        }
        super.onDestroyView();
        // Runs after the base teardown. When the presenter exists, its pending requests are
        // cancelled and the view is detached; when it is null, nothing more happens.
        if (getPresenter() != null) {
            getPresenter().cancelRequests();
            getPresenter().detachView();
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, "d4b2297edd0fbae6db4f0dab56a9fcd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, "d4b2297edd0fbae6db4f0dab56a9fcd8");
            return;
        }
        // A missing changePoi extra reads as false and overwrites poiChanged. An intent without
        // the extra can therefore clear the true value left by onCreate, so the next resume no
        // longer forces a load.
        this.poiChanged = intent.getBooleanExtra("changePoi", false);
        if (this.poiChanged) {
            // Same body and patch key as clearBusinessItems. When the shop changed, the old stream items
            // are dropped at once instead of staying on screen until the next load.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f47eac772a17450b29bbec3f7d3d172", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f47eac772a17450b29bbec3f7d3d172");
            } else if (this.businessStreamAdapter != null) {
                this.businessItems = new ArrayList<>();
                this.businessStreamAdapter.setData(this.businessItems);
                this.businessStreamAdapter.notifyDataSetChanged();
            }
        }
    }

    @android.support.annotation.Nullable
    @Override
    public final String getPageId() {
        return "c_rstxapst";
    }
}
