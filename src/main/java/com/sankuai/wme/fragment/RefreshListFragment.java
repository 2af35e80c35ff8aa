/*
 * Base for list screens that show a RecyclerView inside a pull-to-refresh view, with an empty
 * view. onCreateView inflates the layout, installs the subclass adapter, wires header pulls and
 * empty-view taps to refresh and footer pulls to load-more, then starts paging. Each user action
 * becomes a LifecycleType event that lifecycleObserver sends to the registered LifecycleAware
 * listeners. Those listeners include the PagingLoader once a subclass supplies a
 * PagingResultListener. The loader reports back through PagingLoadAction, which calls
 * finishRefresh to stop the indicators.
 */
package com.sankuai.wme.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.fragment.refresh.RefreshListener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * VH is the adapter's delegate type and D its item type; subclasses supply the adapter through
 * createAdapter.
 */
public abstract class RefreshListFragment<VH extends DelegateManager, D> extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PullToRefreshView refreshView;
    public View rootView;
    public EmptyRecyclerView recyclerView;
    public TextView footerText;
    public EmptyView emptyView;
    /**
     * Set from createAdapter inside onCreateView, so the methods that use it need the view to have
     * been created first.
     */
    @NonNull
    public HeaderFooterAdapter<VH, D> adapter;

    /**
     * Read by PagingLoadAction after a REFRESH load for retail stores; it may stay null.
     */
    public RefreshCompleteListener refreshListener;
    /**
     * If set, it is called before refresh() on each header pull.
     */
    public RefreshListener headerRefreshCallback;

    /**
     * Fans LifecycleType events out to its listeners; onDestroyView clears its listener list and
     * startPaging refills it.
     */
    public LoaderLifecycleObserver lifecycleObserver;
    /**
     * Named after the concrete subclass's simple name.
     */
    public PagingLoader pagingLoader;
    /**
     * Guards startPagingOnce, so the result callback and the load action are set up at most once
     * per fragment instance, even when the view is recreated.
     */
    public boolean pagingStarted;
    /**
     * Insertion-ordered and duplicate-free, so adding the loader again changes nothing and
     * listeners reach the observer in the order they were added; unlike the observer's list, this
     * set survives onDestroyView.
     */
    public Set<LifecycleAware> listeners;

    public RefreshListFragment() {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and returns
        // before any field below is set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42fae90b9bf2e5e196ef06bba1ea373", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42fae90b9bf2e5e196ef06bba1ea373");
            return;
        }
        this.lifecycleObserver = new LoaderLifecycleObserver();
        this.pagingLoader = new PagingLoader(getClass().getSimpleName());
        this.pagingStarted = false;
        this.listeners = new LinkedHashSet<>();
    }

    /**
     * Called on every onCreateView; the result must not be null, because setHeaderAndFooterView is
     * called on it straight away.
     */
    @NonNull

    public abstract HeaderFooterAdapter<VH, D> createAdapter();

    /**
     * A subclass may return another layout, but onCreateView still looks up refresh, recycle_view,
     * txt_order_footview and refresh_empty in it, so those ids must exist there.
     */
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e15be1d8467692d3513d682114740ea", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e15be1d8467692d3513d682114740ea")).intValue();
        }
        return Paladin.trace(R.layout.fragment_list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5cc8eda415e28260f41c2597a1af6a8c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "5cc8eda415e28260f41c2597a1af6a8c");
        }
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // against container.
        this.rootView = inflater.inflate(getLayoutId(), null);
        this.refreshView = (PullToRefreshView) this.rootView.findViewById(R.id.refresh);
        this.recyclerView = (EmptyRecyclerView) this.rootView.findViewById(R.id.recycle_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.footerText = (TextView) this.rootView.findViewById(R.id.txt_order_footview);
        this.emptyView = (EmptyView) this.rootView.findViewById(R.id.refresh_empty);
        this.adapter = createAdapter();
        // Starts with no header or footer; addHeaderView and addFooterView can set them later.
        this.adapter.setHeaderAndFooterView(null, null);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setEmptyCallback(this.emptyView);
        // Tapping the empty view asks the pull view to start a header refresh, skipped if one is
        // already running. The refresh listener below instead dispatches ON_REFRESH directly.
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                RefreshListFragment.this.startHeaderRefresh();
            }
        });
        this.emptyView.setRefreshListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                RefreshListFragment.this.refresh();
            }
        });
        this.refreshView.setHeaderRefreshable(true);
        this.refreshView.setFooterRefreshale(true);
        // A header pull runs the optional callback first, then dispatches ON_REFRESH.
        this.refreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                if (RefreshListFragment.this.headerRefreshCallback != null) {
                    RefreshListFragment.this.headerRefreshCallback.onRefresh();
                }
                RefreshListFragment.this.refresh();
            }
        });
        // A footer pull dispatches ON_LOADMORE through the static loadMore helper.
        this.refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                RefreshListFragment.loadMore(RefreshListFragment.this);
            }
        });
        // Paging is wired before ON_CREATE_VIEW is dispatched, so the PagingLoader is already a
        // listener when that first event goes out.
        startPaging();
        dispatchLifecycle(LifecycleType.ON_CREATE_VIEW);
        return this.rootView;
    }

    /**
     * Called by PagingLoadAction after a load. Each reset is skipped when the pull view is missing
     * or that end is not refreshing, so calling this while idle does nothing.
     */
    public final void finishRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21c094fcd3e21f8e08744e5c4af8342c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21c094fcd3e21f8e08744e5c4af8342c");
            return;
        }
        finishHeaderRefresh();
        finishFooterRefresh();
    }

    /**
     * This and setEmptyTextImage forward to emptyView, which exists only after onCreateView.
     */
    public final void setEmptyText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d7fa6e8846f4ce28c8cffdb89c39e6b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d7fa6e8846f4ce28c8cffdb89c39e6b0");
        } else {
            this.emptyView.setEmptyText(str);
        }
    }

    public final void setEmptyTextImage(int logo, String content) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(logo), content}, this, changeQuickRedirect, false, "6ae97601591fdc0e116bdfd0087a6f85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(logo), content}, this, changeQuickRedirect, false, "6ae97601591fdc0e116bdfd0087a6f85");
        } else {
            this.emptyView.setEmptyTextImage(logo, content);
        }
    }

    private void startHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20817c76f381c7621614cec77de38312", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20817c76f381c7621614cec77de38312");
        } else {
            startHeaderRefreshIfIdle();
        }
    }

    /**
     * Does nothing before onCreateView or while a header refresh is running, so repeated taps on
     * the empty view start it only once.
     */
    private void startHeaderRefreshIfIdle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3858079b895653b8605300263bb839ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3858079b895653b8605300263bb839ea");
        } else if (this.refreshView != null && !this.refreshView.isHeaderRefreshing()) {
            this.refreshView.startHeaderRefresh();
        }
    }

    /**
     * Only dispatches ON_REFRESH, so a subclass that overrides it must call super for the
     * listeners to hear the event.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53c34086184b4b91d67a1383846e648e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53c34086184b4b91d67a1383846e648e");
        } else {
            dispatchLifecycle(LifecycleType.ON_REFRESH);
        }
    }

    private void finishHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edbbfdbc7f04b6dd00f9d2c5f141d5a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edbbfdbc7f04b6dd00f9d2c5f141d5a2");
        } else if (this.refreshView != null && this.refreshView.isHeaderRefreshing()) {
            this.refreshView.resetHeader();
        }
    }

    /**
     * Dispatches the same event as the static loadMore.
     */
    private void requestLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35a61b626d586067c611bddc384b60f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35a61b626d586067c611bddc384b60f7");
        } else {
            dispatchLifecycle(LifecycleType.ON_LOADMORE);
        }
    }

    private void finishFooterRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "913e16a617cb4beb4366421b660801fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "913e16a617cb4beb4366421b660801fc");
        } else if (this.refreshView != null && this.refreshView.isFooterRefreshing()) {
            this.refreshView.resetFooter();
        }
    }

    private void setNetworkErrorPageEnabled(boolean enableNetworkErrorPage) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enableNetworkErrorPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c75479c99bbe715494d819d22917d19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enableNetworkErrorPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c75479c99bbe715494d819d22917d19");
        } else {
            this.emptyView.setEnableNetworkErrorPage(enableNetworkErrorPage);
        }
    }

    private void addHeaderView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0b030c899fa494817031aa0d50f97153", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0b030c899fa494817031aa0d50f97153");
        } else {
            this.adapter.setHeaderView(view);
        }
    }

    private void addFooterView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "00eb5288f921e7a5b50db01297476f66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "00eb5288f921e7a5b50db01297476f66");
        } else {
            this.adapter.setHeaderAndFooterView(null, view);
        }
    }

    private int getAdapterItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fee7dd2a0c69ce22fee4186cdef99b2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fee7dd2a0c69ce22fee4186cdef99b2")).intValue();
        }
        return this.adapter.getHeaderCount();
    }

    /**
     * Runs on every onCreateView. It copies each stored listener into lifecycleObserver, whose
     * list onDestroyView cleared, then registers the observer with the fragment lifecycle.
     */
    private void startPaging() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc2e91caeb83923d9225cf715d58ca95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc2e91caeb83923d9225cf715d58ca95");
            return;
        }
        startPagingOnce();
        Iterator<LifecycleAware> it = this.listeners.iterator();
        while (it.hasNext()) {
            this.lifecycleObserver.addListener(it.next());
        }
        getLifecycle().addObserver(this.lifecycleObserver);
    }

    /**
     * Asks the subclass for a PagingResultListener once. With the default null, the loader gets no
     * load action and is never added to listeners, and because pagingStarted is already true, it
     * is not asked again.
     */
    private void startPagingOnce() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "956a19175cdd1d65ad62984c11c27605", 4611686018427387904L)) {
            if (!this.pagingStarted) {
                this.pagingStarted = true;
                PagingResultListener createPagingCallback = createPagingCallback();
                PagingLoader pagingLoader = this.pagingLoader;
                pagingLoader.resultListener = createPagingCallback;
                if (pagingLoader.resultListener != null) {
                    // The load action lets the loader call finishRefresh on this fragment after
                    // each load.
                    this.pagingLoader.loadTypeAction = new PagingLoadAction(this);
                    addListener(this.pagingLoader);
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "956a19175cdd1d65ad62984c11c27605");
    }

    /**
     * Only adds to the set; a listener added after startPaging reaches the observer only on the
     * next startPaging.
     */
    private void addListener(@NonNull LifecycleAware listener) {
        if (!PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a4becfbf3d229c0aadd8a92ece8d79b4", 4611686018427387904L)) {
            this.listeners.add(listener);
        } else {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a4becfbf3d229c0aadd8a92ece8d79b4");
        }
    }

    @NonNull
    private Set<LifecycleAware> getListeners() {
        return this.listeners;
    }

    /**
     * Returned even when paging never started, so callers cannot assume the loader is registered
     * for events.
     */
    @NonNull
    public PagingLoader getPagingLoader() {
        return this.pagingLoader;
    }

    /**
     * Static form used by the footer listener; its PatchProxy check uses the passed fragment as
     * its target instead of this.
     */
    public static void loadMore(RefreshListFragment fragment) {
        if (!PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "35a61b626d586067c611bddc384b60f7", 4611686018427387904L)) {
            fragment.dispatchLifecycle(LifecycleType.ON_LOADMORE);
        } else {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "35a61b626d586067c611bddc384b60f7");
        }
    }

    /**
     * Single path for every event; a listener hears events only after startPaging has copied it
     * into the observer.
     */
    private void dispatchLifecycle(LifecycleType lifecycleType) {
        if (!PatchProxy.isSupport(new Object[]{lifecycleType}, this, changeQuickRedirect, false, "4f6ddefd22931d3cec2292906c4546ea", 4611686018427387904L)) {
            this.lifecycleObserver.dispatchEvent(lifecycleType);
        } else {
            PatchProxy.accessDispatch(new Object[]{lifecycleType}, this, changeQuickRedirect, false, "4f6ddefd22931d3cec2292906c4546ea");
        }
    }

    /**
     * ON_DESTROY_VIEW goes out before the observer's listeners are cleared, so each listener still
     * sees it; the listeners set keeps them for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d534e08bc8c8f468142d70abb55ddd00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d534e08bc8c8f468142d70abb55ddd00");
            return;
        }
        super.onDestroyView();
        dispatchLifecycle(LifecycleType.ON_DESTROY_VIEW);
        this.lifecycleObserver.clearListeners();
    }

    public void setRefreshListener(RefreshCompleteListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderRefreshCallback(RefreshListener headerRefreshCallback) {
        this.headerRefreshCallback = headerRefreshCallback;
    }

    private View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private View createFooterView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Subclasses override this to turn paging on; a non-null result makes startPagingOnce attach
     * the load action and register the loader.
     */
    @Nullable
    public PagingResultListener createPagingCallback() {
        return null;
    }
}
