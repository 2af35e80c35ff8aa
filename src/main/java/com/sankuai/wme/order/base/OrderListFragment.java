/*
 * Base fragment for order list pages built on RefreshListFragment, whose adapter, recyclerView,
 * refreshView, pagingLoader and listeners fields it uses. onCreateView runs initLoader, builds the
 * base view, attaches an optional footer and card dividers, and registers a local time-change
 * receiver plus an IM observer. onDestroyView removes those registrations and then calls
 * releaseLoader. Network results for a page reach the adapter through PagingResponseCallback,
 * which replaces or appends rows and tells pagingLoader whether more pages may follow;
 * OrderResponseCallback wraps it for requests that take a ResponseCallback. createPagingCallback
 * picks the paging listener from five subclass hooks in a fixed order.
 */
package com.sankuai.wme.order.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.fragment.LifecycleAware;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoadListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * OrderListFragment
 * 用于刷新订单列表的基类处理，可以根据需求扩展成其他业务功能
 */
public abstract class OrderListFragment<VH extends DelegateManager, D extends Order> extends RefreshListFragment<VH, D> implements DismissListener {
    /**
     * Static, so one value serves every instance; each method below passes it to
     * PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created and registered in startHeaderRefreshIfIdle and kept so finishHeaderRefresh can
     * unregister that same instance.
     */
    public BroadcastReceiver timeChangeReceiver;
    /**
     * Held so that removeObserver in finishHeaderRefresh gets the exact object that addObserver
     * was given.
     */
    public Observer imObserver;

    /**
     * Set by syncOrders and unsubscribed in onStop; unsubscribing also runs the doOnUnsubscribe
     * action, which calls finishRefresh.
     */
    @Nullable
    public Subscription syncSubscription;

    /**
     * Full class name of the concrete subclass, so log lines written by this shared code can be
     * told apart per page.
     */
    public String logTag3;

    /** The page shows the whole list at once: the load ends with no further pages. */
    public final void completeLoad(PagingLoader.PagingLoadType type) {
        pagingLoader.onLoadFinished(type, false);
    }

    /** The list's data was reset elsewhere (e.g. the day's orders were cleared). */
    public void onDataReset() {
    }

    /** A dialog opened from the list closed: fetch the list again from the first page. */
    @Override
    public void onDismiss() {
        pagingLoader.reload();
    }

    /** Set-up of the page's loaders; runs before the base view is built, so they hear ON_CREATE_VIEW. */
    public void initLoader() {
    }

    /** Undoes initLoader when the view goes. */
    public void releaseLoader() {
    }

    /** Registers a loader for the lifecycle events it names. */
    public final void bindDataLoader(LifecycleAware loader) {
        listeners.add(loader);
    }

    /** Footer row under the list; null for none. */
    public View createFooterView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** List type the page's adapter renders (0 by default). */
    public int getListType() {
        return 0;
    }

    /** Type of order page this fragment stands for (0 by default); pages give their own. */
    public int getPageType() {
        return 0;
    }

    public OrderListFragment() {
        // When isSupport reports a redirect, accessDispatch runs instead and the else branch is
        // skipped, so logTag3 is left null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d02a62fc0147cb4cf8e1296e4f99e6c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d02a62fc0147cb4cf8e1296e4f99e6c");
        } else {
            // getClass gives the runtime subclass, so a page class com.x.FooFragment gets the tag
            // "com.x.FooFragment".
            this.logTag3 = getClass().getName();
        }
    }

    /**
     * Returns whatever logTag3 holds, null included; a null fragment argument throws
     * NullPointerException.
     */
    public static String getLogTag(OrderListFragment fragment) {
        return fragment.logTag3;
    }

    @Override
    public int getLayoutId() {
        // With every guarded method below, a redirected call returns accessDispatch's result, cast
        // to the method's type, and the rest of the body never runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a22b5f8e2f1d25200825f8757651329", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a22b5f8e2f1d25200825f8757651329");
        }
        return Paladin.trace(R.layout.fragment_list_v5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d8cc221ed0a2461aebb951d482a226fa", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d8cc221ed0a2461aebb951d482a226fa");
        }
        initLoader();
        // The adapter and recyclerView fields are read only after this call returns, so the steps
        // below depend on the base view being built first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View footer = createFooterView(inflater, container);
        if (footer != null) {
            // A null header leaves only the footer row.
            adapter.setHeaderAndFooterView(null, footer);
        }
        // Registers the time-change receiver and IM observer. It runs once per view creation and
        // is paired with finishHeaderRefresh in onDestroyView.
        startHeaderRefreshIfIdle();

        // A vertical divider drawn from the order card shape goes between rows. A fresh decoration
        // is added each time a view is created.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(TextResources.getDrawable3(Paladin.trace(R.drawable.order_card_divider_shape)));
        recyclerView.addItemDecoration(decoration);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24c33e68c91ed068b9a8c68797769f20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24c33e68c91ed068b9a8c68797769f20");
            return;
        }
        // Registrations are removed before releaseLoader and before the base class tears the view
        // down.
        finishHeaderRefresh();
        releaseLoader();
        super.onDestroyView();
    }

    private boolean startHeaderRefresh() {
        return false;
    }

    /** Key of the page's order list: the page's class name. */
    public String getListCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708f2173dd87886d6fa35a87af8dab4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708f2173dd87886d6fa35a87af8dab4c");
        }
        // The simple name, for example "FooFragment", differs from logTag3, which holds the
        // package-qualified name.
        return getClass().getSimpleName();
    }

    @Override
    public HeaderFooterAdapter<VH, D> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aa8b007acc9fef245b10aa2fdc8e487", 4611686018427387904L)) {
            return (HeaderFooterAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aa8b007acc9fef245b10aa2fdc8e487");
        }
        // Subclasses change the adapter's key and type by overriding getListCategory and
        // getListType rather than this method.
        return new OrderListAdapter(getActivity(), getListCategory(), getListType(), this);
    }

    private void startHeaderRefreshIfIdle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff8330ac2e30eac2fcdaab97f18f668a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff8330ac2e30eac2fcdaab97f18f668a");
            return;
        }
        FragmentActivity activity = getActivity();
        // Without an activity nothing is registered, and both fields keep their previous values.
        if (activity == null) {
            return;
        }
        // The receiver holds the fragment only through a WeakReference, so the registration does
        // not keep the fragment reachable.
        this.timeChangeReceiver = new OrderListBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED");
        // Only in-process broadcasts sent through LocalBroadcastManager with this exact action
        // reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(timeChangeReceiver, filter);

        this.imObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                // Null updates are dropped; any other value is compared by its toString form.
                if (o == null) {
                    return;
                }
                String updateContent = o.toString();
                String action = "com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message";
                // Only the new-message action, and only when the adapter is an OrderAdapter,
                // redraws all rows. Other updates are ignored.
                if (action.equals(updateContent) && adapter instanceof OrderAdapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // The observer joins IMProvider's shared observable, so it stays attached until
        // finishHeaderRefresh removes it.
        IMProvider.getIM().addObserver(imObserver);
    }

    private void finishHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec2c00c5e27c8518d316584b11f0f389", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec2c00c5e27c8518d316584b11f0f389");
            return;
        }
        FragmentActivity activity = getActivity();
        // With no activity there is no LocalBroadcastManager to unregister through here, so only
        // the field is cleared.
        if (activity == null) {
            timeChangeReceiver = null;
            return;
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(timeChangeReceiver);
        timeChangeReceiver = null;
        // imObserver keeps its reference after removal; the next startHeaderRefreshIfIdle replaces
        // it.
        if (imObserver != null) {
            IMProvider.getIM().removeObserver(imObserver);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea153af58d48395ba4780fb9cbfceb3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea153af58d48395ba4780fb9cbfceb3e");
            return;
        }
        super.onStop();
        // The isUnsubscribed check skips a subscription that has already ended, whether it
        // completed, failed or was stopped earlier.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    private void syncOrders(final PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{loadType}, this, changeQuickRedirect, false, "c6fbe892192f0835c5fa48b7e081a252", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadType}, this, changeQuickRedirect, false, "c6fbe892192f0835c5fa48b7e081a252");
            return;
        }
        // Without an activity no request is made and syncSubscription keeps its previous value.
        if (getActivity() == null) return;

        AppLogger.logInfo(logTag3, "syncOrder");
        // The request uses default builder settings. onTerminateDetach drops the links between
        // source and subscriber once the stream ends or is unsubscribed, and doOnUnsubscribe ends
        // the refresh indicator on that path.
        syncSubscription = OrderRequest.builder()
                .build()
                .createObservable()
                .onTerminateDetach()
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        finishRefresh();
                        AppLogger.logInfo(logTag3, "syncOrder stopLoading");
                    }
                })
                .subscribe(new Subscriber<SyncOrderSummary>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logInfo(logTag3, "syncOrder complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logInfo(logTag3, "syncOrder error" + e);
                        // A failed sync ends this load with no further pages.
                        pagingLoader.onLoadFinished(loadType, false);
                    }

                    @Override
                    public void onNext(SyncOrderSummary summary) {
                        handleSyncSummary(summary);
                    }

                    private void handleSyncSummary(SyncOrderSummary summary) {
                        // A null summary counts as unchanged. For example, changeCount 0 and
                        // newCount 2 count as changed, while 0 and 0 do not.
                        boolean changed = summary != null && (summary.changeCount > 0 || summary.newCount > 0);
                        // The no-more-data toast shows only on a pull-to-refresh that changed
                        // nothing; other load types stay silent.
                        if (loadType == PagingLoader.PagingLoadType.REFRESH && !changed) {
                            ToastUtils2.showToastRes(R.string.order_no_more_data);
                        }
                        // Reports true whether or not anything changed, so paging stays open after
                        // a successful sync.
                        pagingLoader.onLoadFinished(loadType, true);
                    }
                });
    }

    private int getAdapterItemCount() {
        return 0;
    }

    private void requestLoadMore() {

    }

    /**
     * 订单列表请求的 callback，处理订单列表的刷新或者加载更多
     */
    public class PagingResponseCallback<T extends AbsOrderListResponseInfo> extends ResponseSubscriber<BaseResponse<T>> {
        /**
         * Decides in onSuccess whether rows replace the list or are appended to it, and is passed
         * back to pagingLoader.
         */
        public PagingLoader.PagingLoadType loadType;

        /**
         * Uses ResponseSubscriber's no-argument constructor; OrderResponseCallback builds its
         * delegate through this one.
         */
        private PagingResponseCallback(PagingLoader.PagingLoadType loadType) {
            if (PatchProxy.isSupport(new Object[]{OrderListFragment.this, loadType}, this, changeQuickRedirect, false, "76f7965fb0e50a60403364deb1351b84", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderListFragment.this, loadType}, this, changeQuickRedirect, false, "76f7965fb0e50a60403364deb1351b84");
            } else {
                this.loadType = loadType;
            }
        }

        public PagingResponseCallback(NetworkErrorAlertType errorAlertType, PagingLoader.PagingLoadType loadType) {
            // The alert type goes to ResponseSubscriber, which applies it in its own error
            // handling.
            super(errorAlertType);
            if (PatchProxy.isSupport(new Object[]{OrderListFragment.this, errorAlertType, loadType}, this, changeQuickRedirect, false, "0df63f5ec5fa91db4fb22c2b9d6bb6c1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{OrderListFragment.this, errorAlertType, loadType}, this, changeQuickRedirect, false, "0df63f5ec5fa91db4fb22c2b9d6bb6c1");
            } else {
                this.loadType = loadType;
            }
        }

        @Override
        public void onSuccess(BaseResponse<T> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "70f2f4b890f7e1739004a269118582ab", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "70f2f4b890f7e1739004a269118582ab");
                return;
            }
            // Missing data yields a null list; the cast to ArrayList is unchecked against D.
            ArrayList<D> infoList = response.data == null ? null : (ArrayList<D>) response.data.getOrders();
            // REFRESH and every type other than LOAD_MORE replace the whole list, even with null,
            // which empties it.
            if (loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
                adapter.setData(infoList);
            } else if (infoList != null && infoList.size() > 0) {
                // New rows are appended to the adapter's own list object, or to a new list when it
                // has none. For example, 20 shown rows plus a page of 10 give 30.
                List<D> orgList = adapter.data;
                if (orgList == null) {
                    orgList = new ArrayList<D>();
                }
                orgList.addAll(infoList);

                adapter.setData(orgList);
            }
            // A non-empty page keeps paging open; a null or empty page tells the loader no more
            // pages follow.
            pagingLoader.onLoadFinished(loadType, infoList != null && infoList.size() > 0);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
            if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "64f02df40a30779dac66b0e9dda63a65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "64f02df40a30779dac66b0e9dda63a65");
                return;
            }
            // Default error handling runs first, then the load is ended with no further pages.
            super.handleError(wrapper);
            pagingLoader.onLoadFinished(loadType, false);
        }
    }

    /**
     * Paging callback for requests that take a ResponseCallback. A subclass claims a failing code
     * through isErrorHandled, which skips the default message, and handles it in onErrorResponse.
     */
    public class OrderResponseCallback<T extends AbsOrderListResponseInfo> extends ResponseCallback<BaseResponse<T>> {
        public final PagingLoader.PagingLoadType loadType;
        /**
         * Built with the same loadType, so successful responses follow PagingResponseCallback's
         * replace-or-append rules.
         */
        private final PagingResponseCallback<T> paging;

        public OrderResponseCallback(PagingLoader.PagingLoadType loadType) {
            this.loadType = loadType;
            this.paging = new PagingResponseCallback<T>(loadType);
        }

        @Override
        public void onSuccess(BaseResponse<T> response) {
            paging.onSuccess(response);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
            BaseResponse<T> response = wrapper.response;
            // A failure with no response body gets default handling and ends the load directly,
            // bypassing isErrorHandled and onErrorResponse.
            if (response == null) {
                super.handleError(wrapper);
                pagingLoader.onLoadFinished(loadType, false);
                return;
            }
            // A response claimed by isErrorHandled skips the default handling, but onErrorResponse
            // still runs either way.
            if (!isErrorHandled(response)) {
                super.handleError(wrapper);
            }
            onErrorResponse(response);
        }

        /** A failed page: the loader is told the load ended without data. */
        public void onErrorResponse(BaseResponse<T> response) {
            // An override that skips super must call pagingLoader.onLoadFinished itself, because
            // nothing else on this path does.
            pagingLoader.onLoadFinished(loadType, false);
        }

        /** True when the subclass handles this failing response itself. */
        public boolean isErrorHandled(BaseResponse<T> response) {
            return false;
        }
    }

    /** Turns loading the next page by pulling up the list's footer on or off. */
    public void setLoadMoreEnabled(boolean enabled) {
        // Before the view exists refreshView is null and the call does nothing.
        if (refreshView != null) {
            refreshView.setFooterRefreshale(enabled);
        }
    }

    /** Loads the list again from its first page. */
    public void reloadOrders() {
        // Delegates to RefreshListFragment's refresh, which starts from the first page.
        refresh();
    }

    /**
     * Keep stops code shrinking from removing or renaming this class, whose subclasses are filled
     * from network responses.
     */
    @Keep
    public static abstract class AbsOrderListResponseInfo<D> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A null return is tolerated: onSuccess treats it like a missing page.
         */
        public abstract ArrayList<D> getOrders();
    }

    /**
     * 监听时间变化广播的 receiver
     */
    private static class OrderListBroadcastReceiver<T extends OrderListFragment> extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak hold, so a fragment that is no longer in use can be collected while the receiver
         * is still registered.
         */
        public WeakReference<T> fragmentRef;

        public OrderListBroadcastReceiver(T fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "a5a1c285fb7a236163a15044022900c2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "a5a1c285fb7a236163a15044022900c2");
            } else {
                this.fragmentRef = new WeakReference<>(fragment);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "e2e7d6089fcd175ace2d615d9e73dd1f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "e2e7d6089fcd175ace2d615d9e73dd1f");
                return;
            }
            String action = intent.getAction();
            // Once the fragment has been collected, get returns null and the broadcast is ignored.
            T fragment = fragmentRef.get();
            if (fragment != null) {
                // 只比较 action，结果未被使用
                "com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(action);
            }
        }
    }
    /**
     * The paging hook of RefreshListFragment, under the names the order lists implement it by:
     * the first of them that gives a listener is used; none gives no paging.
     */
    @Nullable
    @Override
    public PagingResultListener createPagingCallback() {
        // For example, a subclass that overrides only getPageLoader gets that listener, because
        // the two hooks checked before it return null here.
        PagingResultListener listener = createPagingListener();
        if (listener == null) {
            listener = getPagingListener();
        }
        if (listener == null) {
            listener = getPageLoader();
        }
        if (listener == null) {
            listener = createPagingLoader();
        }
        if (listener == null) {
            listener = getPagingLoadListener();
        }
        return listener;
    }

    /**
     * All five hooks return null by default, so a page with no override has no paging listener.
     */
    @Nullable
    public PagingListener createPagingListener() {
        return null;
    }

    @Nullable
    public PagingListener getPagingListener() {
        return null;
    }

    @Nullable
    public PagingListener getPageLoader() {
        return null;
    }

    @Nullable
    public PagingCallback createPagingLoader() {
        return null;
    }

    @Nullable
    public PagingLoadListener getPagingLoadListener() {
        return null;
    }
}
