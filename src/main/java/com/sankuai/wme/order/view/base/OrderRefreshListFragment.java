/*
 * Base for the order list pages: it builds a pull-to-refresh list with a divider, footer text and
 * an empty view, and turns pulls and taps into refresh and load-more events. Those events go
 * through a LoaderLifecycleObserver to the LifecycleAware objects that setupListeners registered,
 * which include the paging loader when a subclass supplies a paging callback. onCreateView has to
 * run first, because it sets the adapter, the empty view and the refresh view that the helpers
 * use. Its setupListeners call also hooks the observer to the fragment lifecycle. While the page
 * is visible it follows the repository's current tab and reports list statistics to the page-load
 * monitor. onDestroyView sends the destroy event, clears the listeners and dismisses the
 * dismissibles.
 */
package com.sankuai.wme.order.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseStatisticFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.fragment.LifecycleAware;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.fragment.LoaderLifecycleObserver;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.monitor.PageLoadMonitor;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public abstract class OrderRefreshListFragment<VH extends DelegateManager, D> extends BaseStatisticFragment {

    /**
     * Patch hook passed to every PatchProxy check in this class's own methods. A check that
     * succeeds hands the call to accessDispatch and skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView. The start and reset helpers check it for null, so before then they do
     * nothing.
     */
    public PullToRefreshView pullToRefreshView;

    public EmptyRecyclerView recyclerView;

    /**
     * Set by createAdapter in onCreateView. addHeaderView, removeHeaderView and getHeaderCount
     * assume that has happened, while reportStatistics checks it for null.
     */
    @NonNull
    public HeaderFooterAdapter<VH, D> adapter;

    /**
     * Rebuilt on each onCreateView, and holds the adapter when it implements Dismissible.
     * onDestroyView calls dismiss on each entry.
     */
    @Nullable
    public List<Dismissible> dismissibles;

    public TextView footView;

    /**
     * Receives every event that dispatchLifecycle sends and passes it to the listeners that
     * setupListeners added. It is also added as an observer of the fragment's own lifecycle.
     */
    public LoaderLifecycleObserver lifecycleObserver;
    public View rootView;
    public EmptyView emptyView;
    /** The empty view's action button; pages give it their own text and click. */
    public TextView emptyActionView;
    /**
     * Created once per fragment instance and kept across view recreations. markInitialized gives
     * it its result listener and its load-type action.
     */
    public PagingLoader pagingLoader;

    /**
     * A LinkedHashSet, so each LifecycleAware is kept once and registered in the order it was
     * added. Adding the same object a second time has no effect.
     */
    public Set<LifecycleAware> lifecycleAwares;
    /**
     * False until markInitialized first runs, which happens on the first onCreateView. Later views
     * skip that setup.
     */
    public boolean initialized;

    /**
     * Told when a REFRESH load finishes in a retail store. Only setRefreshCompleteListener sets
     * it, and while it is null no listener is told.
     */
    public RefreshCompleteListener refreshCompleteListener;
    /**
     * The tab stream subscription, made in onPageVisible and ended in onPageInvisible. It is null
     * until the page first becomes visible.
     */
    public Subscription subscription;

    public OrderRefreshListFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, accessDispatch runs it and the
        // field setup below is skipped. The same check opens most methods in this class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94e1f41d95fe241c0d16ebaec684f3e8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94e1f41d95fe241c0d16ebaec684f3e8");
            return;
        }
        this.lifecycleObserver = new LoaderLifecycleObserver();
        // getClass() is the concrete subclass, so each page's loader gets that page's name: a
        // subclass Foo in package a.b gives the name Foo.
        this.pagingLoader = new PagingLoader(getClass().getSimpleName());
        this.initialized = false;
        this.lifecycleAwares = new LinkedHashSet<>();
    }

    /**
     * Static entry used by the footer refresh listener. It sends ON_LOADMORE to the registered
     * listeners, including the paging loader when paging is on.
     */
    public static void requestLoadMore(OrderRefreshListFragment fragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, fragment, changeQuickRedirect2, false, "b8ad9cf3f5a3fb6a6cda485ce36a9194", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, fragment, changeQuickRedirect2, false, "b8ad9cf3f5a3fb6a6cda485ce36a9194");
        } else {
            fragment.dispatchLifecycle(LifecycleType.ON_LOADMORE);
        }
    }

    /**
     * Static entry that the tab subscription's callback uses to reach the private
     * reportStatistics.
     */
    public static void requestReportStatistics(OrderRefreshListFragment fragment) {
        fragment.reportStatistics();
    }

    /**
     * Static entry that the same callback uses to reach the private startMonitor.
     */
    public static void requestStartMonitor(OrderRefreshListFragment fragment) {
        fragment.startMonitor();
    }

    /**
     * The paging hook, under the names the order lists implement it by: the first of them that
     * gives a callback is used; none leaves paging off.
     */
    @Nullable
    private PagingResultListener getPagingResultListener() {
        PagingCallback callback = getPagingCallback();
        if (callback == null) {
            callback = createPagingCallback();
        }
        if (callback == null) {
            callback = createPagingListener();
        }
        // Returning a PagingCallback as a PagingResultListener compiles only because
        // PagingCallback is a subtype of it. Example: a page that overrides only
        // createPagingListener gets null from the first two hooks and its own listener from the
        // third.
        return callback;
    }

    @Nullable
    public PagingCallback getPagingCallback() {
        return null;
    }

    @Nullable
    public PagingCallback createPagingCallback() {
        return null;
    }

    @Nullable
    public PagingCallback createPagingListener() {
        return null;
    }

    /**
     * Called once in each onCreateView, before any other use of the adapter. A null result fails
     * at setHeaderAndFooterView right after.
     */
    @NonNull
    public abstract HeaderFooterAdapter<VH, D> createAdapter();

    /**
     * Private and always null, so onCreateView gives the adapter no header view.
     */
    private View createHeaderView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    /** The list's footer view; a page that has one gives it, null adds none. */
    public View createFooterView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    /** Called when the empty view is tapped, before the refresh it starts; pages may act on it. */
    public void onEmptyAction() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = new Object[]{layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "663471e7d9c12dc0d69d79fbd965b834", 4611686018427387904L)) {
            // A patched onCreateView returns the patch's view, and none of the wiring below
            // happens.
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "663471e7d9c12dc0d69d79fbd965b834");
        }
        ViewPreInflater viewPreInflater = ViewPreInflater.getInstance();
        FragmentActivity activity = getActivity();
        // A subclass may change the layout through getLayoutId. The new layout must still hold the
        // refresh, recycle_view, txt_order_footview and refresh_empty views looked up below, or
        // the casts and calls that follow fail.
        int layoutId = getLayoutId();
        this.rootView = viewPreInflater.inflate(activity, layoutId, null, false, null);
        this.pullToRefreshView = (PullToRefreshView) this.rootView.findViewById(R.id.refresh);
        this.recyclerView = (EmptyRecyclerView) this.rootView.findViewById(R.id.recycle_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager, so the divider drawable is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(TextResources.getDrawable(Paladin.trace(R.drawable.order_card_divider_shape)));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        this.footView = (TextView) this.rootView.findViewById(R.id.txt_order_footview);
        this.emptyView = (EmptyView) this.rootView.findViewById(R.id.refresh_empty);
        // emptyActionView is the empty view's own refresh button, not a copy of it.
        this.emptyActionView = this.emptyView.refreshButton;
        this.footView.setBackgroundResource(OrderDrawableRes.getFootViewBg());
        EmptyRecyclerView recycle = this.recyclerView;
        this.adapter = createAdapter();
        // The header and footer go to the adapter before it is attached to the list. A null from
        // createFooterView adds no footer.
        this.adapter.setHeaderAndFooterView(createHeaderView(layoutInflater, viewGroup), createFooterView(layoutInflater, viewGroup));
        this.recyclerView.setAdapter(this.adapter);
        // A new list for each view, so the dismiss loop in onDestroyView reaches only the adapter
        // of the view being destroyed.
        this.dismissibles = new ArrayList<>();
        if (this.adapter instanceof Dismissible) {
            this.dismissibles.add((Dismissible) this.adapter);
        }
        this.recyclerView.setEmptyCallback(this.emptyView);
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // The page's onEmptyAction runs first. A header refresh then starts only if none
                // is already running, so repeated taps do not restart it.
                OrderRefreshListFragment.this.onEmptyAction();
                OrderRefreshListFragment.this.startHeaderRefreshIfIdle();
            }
        });
        this.emptyView.setRefreshListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // The refresh button goes straight to refreshData, with no idle check and no call
                // to onEmptyAction.
                OrderRefreshListFragment.this.refreshData();
            }
        });
        // Both pulls are on: pulling the header calls refreshData, and pulling the footer sends
        // ON_LOADMORE.
        this.pullToRefreshView.setHeaderRefreshable(true);
        this.pullToRefreshView.setFooterRefreshale(true);
        this.pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                OrderRefreshListFragment.this.refreshData();
            }
        });
        this.pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                OrderRefreshListFragment.requestLoadMore(OrderRefreshListFragment.this);
            }
        });
        this.pullToRefreshView.setHeaderViewBackground(null);
        // setupListeners must come before the ON_CREATE_VIEW dispatch, because it registers the
        // listeners, the paging loader among them. Dispatching first would reach none of them.
        setupListeners();
        dispatchLifecycle(LifecycleType.ON_CREATE_VIEW);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Broadcasts whether the list is currently scrolling
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The broadcast needs a context, so it is skipped once the fragment has none.
                if (OrderRefreshListFragment.this.getContext() != null) {
                    boolean isDragging = false;
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging (1) and settling (2)
                    // both count as scrolling. A fling sends true on the drag, true again while
                    // settling, then false at idle.
                    if (newState != 0) {
                        isDragging = true;
                    }
                    Intent intent = new Intent("wmb_notify_scroll_state");
                    // The value travels as the string "true" or "false" under the extra key
                    // "data", not as a boolean extra.
                    intent.putExtra("data", String.valueOf(isDragging));
                    OrderRefreshListFragment.this.getContext().sendBroadcast(intent);
                }
            }
        });
        return this.rootView;
    }

    /** Name the list's adapter and logs know this page by; pages give their own. */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dea8aa820c484e101471c093cf62903", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4dea8aa820c484e101471c093cf62903")).intValue();
        }
        return Paladin.trace(R.layout.fragment_list);
    }

    /**
     * Called by the paging loader's load-type action after every load except RELOAD. It stops only
     * the indicators that are running, so calling it while idle does nothing.
     */
    public final void finishRefreshing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ba7c0ee6d7d7d1c187f2421a1c4a6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ba7c0ee6d7d7d1c187f2421a1c4a6fb");
            return;
        }
        resetHeaderIfRefreshing();
        resetFooterIfRefreshing();
    }

    /**
     * Like the other empty-view setters, this needs onCreateView to have set emptyView first.
     */
    public final void setEmptyText(String message) {
        Object[] objArr = new Object[]{message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b004424544e5ca9cd0513d42c6cf0806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b004424544e5ca9cd0513d42c6cf0806");
            return;
        }
        this.emptyView.setEmptyText(message);
    }

    public final void setEmptyView(int imageRes, String imageDescription) {
        Object[] objArr = new Object[]{Integer.valueOf(imageRes), imageDescription};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ed2d63957f0f27ce27bb7f1fca39d00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ed2d63957f0f27ce27bb7f1fca39d00");
            return;
        }
        this.emptyView.setEmptyTextImage(imageRes, imageDescription);
    }

    /**
     * Only a patchable wrapper around startHeaderRefreshIfIdleAgain, used by the empty view's tap.
     */
    private void startHeaderRefreshIfIdle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52e1493d2be19ac096079b5d6e5b04ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52e1493d2be19ac096079b5d6e5b04ba");
        } else {
            startHeaderRefreshIfIdleAgain();
        }
    }

    /**
     * Run by the header pull and by the empty view's refresh button. ON_REFRESH goes out before
     * onRefreshData, so the registered listeners, the paging loader among them, see the refresh
     * before the page's own reload hook runs.
     */
    public final void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6691b5d1249af7eee772ca0fe02837d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6691b5d1249af7eee772ca0fe02837d0");
            return;
        }
        dispatchLifecycle(LifecycleType.ON_REFRESH);
        onRefreshData();
    }

    /** Called on each refresh of the list, after the refresh event went out; pages reload here. */
    public void onRefreshData() {
    }

    /**
     * Does nothing before onCreateView, or while a header refresh is already running.
     */
    private void startHeaderRefreshIfIdleAgain() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffd39cf9a1b75e5911c9a31206b58db8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffd39cf9a1b75e5911c9a31206b58db8");
        } else if (this.pullToRefreshView != null && !this.pullToRefreshView.isHeaderRefreshing()) {
            this.pullToRefreshView.startHeaderRefresh();
        }
    }

    /**
     * Stops the header indicator only when it is running, which lets finishRefreshing be called
     * after any load.
     */
    private void resetHeaderIfRefreshing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "711aa6f709b528b3cd2fb0c967a26487", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "711aa6f709b528b3cd2fb0c967a26487");
        } else if (this.pullToRefreshView != null && this.pullToRefreshView.isHeaderRefreshing()) {
            this.pullToRefreshView.resetHeader();
        }
    }

    /**
     * Sends the same ON_LOADMORE event as requestLoadMore.
     */
    private void loadMore() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8ad9cf3f5a3fb6a6cda485ce36a9194", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8ad9cf3f5a3fb6a6cda485ce36a9194");
            return;
        }
        dispatchLifecycle(LifecycleType.ON_LOADMORE);
    }

    /**
     * Footer counterpart of resetHeaderIfRefreshing: it stops the footer indicator only when it is
     * running.
     */
    private void resetFooterIfRefreshing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "084c8347559a0f6327cba4e5d719a090", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "084c8347559a0f6327cba4e5d719a090");
        } else if (this.pullToRefreshView != null && this.pullToRefreshView.isFooterRefreshing()) {
            this.pullToRefreshView.resetFooter();
        }
    }

    private void setNetworkErrorEnabled(boolean enabled) {
        // PatchProxy receives the flag boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42904683c83408cbea4e89683e4972a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42904683c83408cbea4e89683e4972a9");
            return;
        }
        this.emptyView.setEnableNetworkErrorPage(enabled);
    }

    /**
     * The header helpers forward to the adapter, so they need onCreateView to have created it.
     */
    private void addHeaderView(View headerView) {
        Object[] objArr = new Object[]{headerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52a3971e36b4b5da56f94f5348028005", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52a3971e36b4b5da56f94f5348028005");
            return;
        }
        this.adapter.setHeaderView(headerView);
    }

    private void removeHeaderView(View headerView) {
        Object[] objArr = new Object[]{headerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72d31b3f187d0d749ff6b74f09b8fe8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72d31b3f187d0d749ff6b74f09b8fe8f");
            return;
        }
        this.adapter.removeHeaderView(headerView);
    }

    private int getHeaderCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b34cba3767869b242c075e21ed5270e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b34cba3767869b242c075e21ed5270e")).intValue();
        }
        return this.adapter.getHeaderCount();
    }

    /**
     * Runs inside every onCreateView. markInitialized may add the paging loader to
     * lifecycleAwares, so it has to come before the loop that copies the set into the observer.
     * After onDestroyView clears the listeners, the next view creation registers the same set
     * again.
     */
    private void setupListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15b2eeca3b34e6bc4914e3b0964d7ffe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15b2eeca3b34e6bc4914e3b0964d7ffe");
            return;
        }
        markInitialized();
        for (LifecycleAware lifecycleAware : this.lifecycleAwares) {
            this.lifecycleObserver.addListener(lifecycleAware);
        }
        // From here on, the observer also follows the fragment's own lifecycle.
        getLifecycle().addObserver(this.lifecycleObserver);
    }

    /**
     * The one-time step of setupListeners; the initialized flag stops it from running twice.
     */
    private void markInitialized() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9b1daac5e0a5c20286c618aced6996d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9b1daac5e0a5c20286c618aced6996d");
        } else if (!this.initialized) {
            this.initialized = true;
            // The result listener is chosen once, on the first view creation, and kept for later
            // views.
            this.pagingLoader.resultListener = getPagingResultListener();
            // A page with a paging callback loads on the pull to refresh and the footer's load of
            // more, and the end of each load stops the refresh indicators.
            if (this.pagingLoader.resultListener != null) {
                this.pagingLoader.loadTypeAction = new OrderRefreshListFragment$6(this);
                addLifecycleAware(this.pagingLoader);
            }
        }
    }

    /**
     * In this class only markInitialized calls this. An entry added after the loop in
     * setupListeners is not registered until the next view creation.
     */
    private void addLifecycleAware(@NonNull LifecycleAware lifecycle) {
        Object[] objArr = new Object[]{lifecycle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14d1e4596af4db4f5b7d6778e551a99a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14d1e4596af4db4f5b7d6778e551a99a");
            return;
        }
        this.lifecycleAwares.add(lifecycle);
    }

    @NonNull
    private Set<LifecycleAware> getLifecycleAwares() {
        return this.lifecycleAwares;
    }

    @NonNull
    public PagingLoader getPagingLoader() {
        return this.pagingLoader;
    }

    /**
     * Every event goes through the observer, so it reaches only the listeners registered at that
     * moment. Between onDestroyView and the next setupListeners there are none.
     */
    private void dispatchLifecycle(LifecycleType type) {
        Object[] objArr = new Object[]{type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b379b41bcef854e701fff4e33803b216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b379b41bcef854e701fff4e33803b216");
            return;
        }
        this.lifecycleObserver.dispatchEvent(type);
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "407aa3f576d60b841bd6c6e75cb84ef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "407aa3f576d60b841bd6c6e75cb84ef6");
            return;
        }
        super.onDestroyView();
        // ON_DESTROY_VIEW is sent while the listeners are still registered. Clearing them first
        // would keep the paging loader from ever seeing it.
        dispatchLifecycle(LifecycleType.ON_DESTROY_VIEW);
        this.lifecycleObserver.clearListeners();
        // dismissibles is null only if no view was ever created.
        if (this.dismissibles != null) {
            for (Dismissible dismiss : this.dismissibles) {
                dismiss.dismiss();
            }
        }
    }

    /**
     * Private setter. The listener it sets is read by the paging loader's load-type action.
     */
    private void setRefreshCompleteListener(RefreshCompleteListener listener) {
        this.refreshCompleteListener = listener;
    }

    @Override
    public final void onPageVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f927d806828c2884313707bc19d6bbf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f927d806828c2884313707bc19d6bbf9");
            return;
        }
        super.onPageVisible();
        // The timer starts right away, not only when the tab changes.
        startMonitor();
        OrderRepository repository = OrderRepository.getInstance();
        // The repository's tab-key stream: only the newest tab id is kept when the subscriber falls
        // behind, and a value passes only when the tab key changed.
        Observable<String> tabIdObservable = repository.rxGetCurrentTabObservable();
        // Report statistics and restart monitoring on each emitted value
        this.subscription = tabIdObservable.subscribe(new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String tabId) {
                // The tab id is not read. Each value reports the current counts and restarts the
                // page-load timer under this class's name.
                OrderRefreshListFragment.requestReportStatistics(OrderRefreshListFragment.this);
                OrderRefreshListFragment.requestStartMonitor(OrderRefreshListFragment.this);
            }
        });
    }

    private void startMonitor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37ee843aa893647d3e9e6fea23459580", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37ee843aa893647d3e9e6fea23459580");
            return;
        }
        // Keyed by the fully qualified class name, for example a.b.Foo, while the paging loader
        // uses the simple name Foo. reportStatistics uses the same key, so both calls refer to one
        // page.
        PageLoadMonitor.getInstance().startPage(getClass().getName());
    }

    @Override
    public final void onPageInvisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7299bdaaa64438a95ef2b00998b9433", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7299bdaaa64438a95ef2b00998b9433");
            return;
        }
        super.onPageInvisible();
        // The counts are reported before the subscription ends. The field keeps the ended
        // subscription until the next onPageVisible replaces it.
        reportStatistics();
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    private void reportStatistics() {
        // Stays 0 when there is no adapter yet.
        int i = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d1fa76b3a7ae9c8dea2a52c4f4412d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d1fa76b3a7ae9c8dea2a52c4f4412d8");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (this.adapter != null) {
            // fragmentCount is the number of items in this list's adapter, so 12 orders give 12.
            // allOrderCount comes from the shared repository, and isOrderFragment is always true.
            i = CollectionUtil.size(this.adapter.data);
        }
        params.put("allOrderCount", OrderRepository.getInstance().allOrderCount);
        params.put("fragmentCount", Integer.valueOf(i));
        params.put("isOrderFragment", Boolean.valueOf(true));
        PageLoadMonitor.getInstance().reportPage(getClass().getName(), params);
    }
}
