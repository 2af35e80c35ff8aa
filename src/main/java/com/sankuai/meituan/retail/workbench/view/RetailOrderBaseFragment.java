/*
 * Base fragment for the retail order list pages: it builds a view with a recycler list, an empty
 * view and a pull-to-refresh container, and binds the presenter's order list and empty-message
 * LiveData to the adapter and the empty view. Refresh, reload, load-more and loading-state
 * requests go straight to the presenter, and handlePagingLoad closes the refresh spinners once a
 * load ends. Visibility from onResume/onPause, onHiddenChanged and setUserVisibleHint is merged
 * into onVisible and onInvisible, which notify the presenter. A QualityTracker named after the
 * page runs from view creation to view destruction, marking one stage when the views are wired and
 * another at the first order list. Many methods first offer their call to PatchProxy and run their
 * own body only when it does not dispatch.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.RetailOrderAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.quality.QualityTracker;
import com.sankuai.meituan.retail.workbench.presenter.RetailOrderPresenter;
import com.sankuai.meituan.retail.workbench.view.base.PagingController;
import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;
import com.sankuai.meituan.retail.workbench.view.base.VisibilityChecker;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.List;

/**
 * 订单列表的基类，通用的 Fragment 实现
 */
public abstract class RetailOrderBaseFragment<P extends RetailOrderPresenter> extends RetailMVPFragment<P> implements RetailOrderView, PagingController, FragmentVisibilityCallback, ProgressHost {
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class; the guarded bodies run
     * only when isSupport returns false.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Views below are assigned in onCreateView, so they are null before it runs; code reached from
     * LiveData callbacks checks for null.
     */
    protected EmptyRecyclerView recyclerView;
    protected PullToRefreshView refreshView;
    protected EmptyView emptyView;

    /**
     * Non-null only between registerReceiver2 and unregisterReceiver2; the null check there keeps
     * the receiver from being registered twice.
     */
    private RetailOrderListReceiver orderListReceiver;

    /**
     * Built by createAdapter in onCreateView and fed by onOrdersLoaded.
     */
    public RetailOrderListAdapter adapter;
    /**
     * Optional listener told when a REFRESH load finishes; see handlePagingLoad.
     */
    public RefreshCompleteListener refreshController;

    /**
     * When set, onLazyLoad and onLazyUnload are dropped while it reports the page not visible;
     * when null they always pass through.
     */
    private VisibilityChecker visibilityGuard;

    /**
     * Created in onCreate, so it exists before onCreateView calls start on it, as the fragment
     * lifecycle runs onCreate first.
     */
    private QualityTracker qualityTracker;
    /**
     * Set once the first order list after a view creation has been recorded as stage 2; cleared in
     * onCreate and again in onCreateView so a recreated view is measured afresh.
     */
    private boolean dataReported;

    /** RetailMVPFragment's layout hook; the order pages give theirs through getLayoutResId. */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** RetailMVPFragment's observer hook; the order pages bind theirs in observeLiveData. */
    @Override
    public void bindObservers() {
        observeLiveData();
    }

    /**
     * Default layout for the list pages; subclasses override it, and the fields bound in
     * onCreateView expect the ids rv_content, ev_empty and refresh to be present in whatever
     * layout is returned.
     */
    public int getLayoutResId() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "32b692b31d72f9a78c1d8c48b361c0ee", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "32b692b31d72f9a78c1d8c48b361c0ee");
        }
        return com.meituan.android.paladin.b.a(R.layout.retail_order_fragment_v2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "dc431016a36a7ead0a29783d8dd045bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "dc431016a36a7ead0a29783d8dd045bc");
            return;
        }
        super.onCreate(savedInstanceState);
        // Tracker name is "Retail" plus getPageName, e.g. a subclass called PendingFragment gives
        // "RetailPendingFragment" by default.
        qualityTracker = new QualityTracker("Retail" + getPageName());
        dataReported = false;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "e65b1df5e603baf7d40d2e2144b2ad17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "e65b1df5e603baf7d40d2e2144b2ad17");
            return;
        }
        super.onAttach(context);
        // Lifecycle observer added at attach time, so it sees all later lifecycle events of this
        // fragment.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "6879dc358260d91688542e8e12185bfc", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "6879dc358260d91688542e8e12185bfc");
        }
        // Reset here as well as in onCreate, because a fragment kept on the back stack can rebuild
        // its view without being created again.
        dataReported = false;
        qualityTracker.start();

        // Registration happens before the view is inflated; it is skipped when there is no
        // activity yet or a receiver is already registered.
        registerReceiver2();

        // super.onCreateView inflates the layout from getLayoutId, which here returns
        // getLayoutResId.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.rv_content);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.ev_empty);
        // Hands the empty view to the recycler view as its empty callback, so the empty state is
        // driven by the adapter's contents.
        recyclerView.setEmptyCallback(emptyView);
        refreshView = rootView.findViewById(R.id.refresh);
        // Both pull directions start switched off; the listeners below route a header pull to
        // refreshData and a footer pull to loadMoreData should either one be turned on.
        refreshView.setHeaderRefreshable(false);
        refreshView.setFooterRefreshale(false);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "5ab73d9dd9bb26ff94defa7327cd03a0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "5ab73d9dd9bb26ff94defa7327cd03a0");
                    return;
                }
                refreshData();
            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "d415653eb27415e7cba9bd5dac31ca68", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "d415653eb27415e7cba9bd5dac31ca68");
                    return;
                }
                loadMoreData();
            }
        });

        // Stage 1 marks that the views and listeners are wired; stage 2 follows in onOrdersLoaded
        // when data first arrives.
        qualityTracker.markStage(1);
        return rootView;
    }

    @CallSuper
    public void observeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c2ad5e6588a9b783a2ab404dc0cb498f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c2ad5e6588a9b783a2ab404dc0cb498f");
            return;
        }
        // Calls RetailMVPFragment's bindObservers directly; calling this class's bindObservers
        // would call observeLiveData again and loop without end.
        super.bindObservers();
        // Observers use the fragment as lifecycle owner, so updates arrive only while it is at
        // least started and stop when it is destroyed.
        getPresenter().getOrderList().observe(this, this::onOrdersChanged);
        getPresenter().getEmptyMessage().observe(this, this::onTextChanged);
    }

    private void onTextChanged(@Nullable String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "a4097f0ccb007d03ecaf770d53e7ba32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, "a4097f0ccb007d03ecaf770d53e7ba32");
            return;
        }
        showEmptyText(text);
    }

    public void showEmptyText(@Nullable String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "7f1f93e5bbb245f1966f325760d7d92c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, "7f1f93e5bbb245f1966f325760d7d92c");
            return;
        }
        // A null check is needed because emptyView is bound only once onCreateView has run.
        if (emptyView != null) {
            // Image comes from the subclass's getEmptyImageRes; the text is the presenter's latest
            // empty message and may be null.
            emptyView.setEmptyTextImage(getEmptyImageRes(), text);
        }
    }

    private void onOrdersChanged(@Nullable List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, quickRedirect, false, "de850ab14cbb628bbfdf47b48ec9b8a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, quickRedirect, false, "de850ab14cbb628bbfdf47b48ec9b8a4");
            return;
        }
        onOrdersLoaded(orders);
    }

    /**
     * Called after a page load ends: every type except RELOAD finishes any running header or
     * footer refresh, and REFRESH also notifies refreshController. For example, REFRESH stops the
     * spinners and calls onRefreshComplete, LOAD_MORE-style types only stop the spinners, and
     * RELOAD touches neither.
     */
    public final void handlePagingLoad(PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{loadType}, this, quickRedirect, false, "76d146480a01d501b4da7047114908c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadType}, this, quickRedirect, false, "76d146480a01d501b4da7047114908c0");
            return;
        }

        if (loadType != PagingLoader.PagingLoadType.RELOAD) {
            // Each spinner is completed only when it is actually running, so a load started
            // without a pull gesture leaves the refresh view unchanged.
            if (refreshView.isHeaderRefreshing()) {
                refreshView.onHeaderRefreshComplete();
            }
            if (refreshView.isFooterRefreshing()) {
                refreshView.onFooterRefreshComplete();
            }
        }

        if (loadType == PagingLoader.PagingLoadType.REFRESH && refreshController != null) {
            refreshController.onRefreshComplete();
        }
    }

    /**
     * 下拉刷新时的动作
     */
    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "24c66589b74e2de2d62b373d3ae92831", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "24c66589b74e2de2d62b373d3ae92831");
            return;
        }
        // Presenter-backed actions below are silently skipped when getPresenter returns null.
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    @Override
    public final void setRefreshController(RefreshCompleteListener controller) {
        this.refreshController = controller;
    }

    /**
     * 重拉数据
     */
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "253d2d645a2e52d054144eab4d8ac932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "253d2d645a2e52d054144eab4d8ac932");
            return;
        }
        if (getPresenter() != null) {
            getPresenter().reload();
        }
    }

    public final void setLoadingState(boolean isLoading) {
        // The boolean is passed to PatchProxy as a Byte of 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "be1cbdc110be2411ab7d0797f93b92a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "be1cbdc110be2411ab7d0797f93b92a6");
            return;
        }
        if (getPresenter() != null) {
            // Hands the flag to the presenter's load method; clearLoadingState below is the same
            // call with false.
            getPresenter().load(isLoading);
        }
    }

    public final void clearLoadingState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ee67a92dffefdd891f6abb017dc04e0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ee67a92dffefdd891f6abb017dc04e0e");
            return;
        }
        setLoadingState(false);
    }

    /**
     * 加载更多
     */
    public final void loadMoreData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f980089e0a96557c46bf24b98d02d2be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f980089e0a96557c46bf24b98d02d2be");
            return;
        }
        if (getPresenter() != null) {
            getPresenter().loadMore();
        }
    }

    private void registerReceiver2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a1091db3211d5cd8c9d3c1c7a1619e95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a1091db3211d5cd8c9d3c1c7a1619e95");
            return;
        }
        FragmentActivity activity = getActivity();
        // Listens for two local actions only, and only through LocalBroadcastManager, so
        // broadcasts from outside the process are not delivered to it.
        if (activity != null && orderListReceiver == null) {
            // Receiver keeps a reference to this fragment; it is dropped in unregisterReceiver2
            // when the view is destroyed.
            orderListReceiver = new RetailOrderListReceiver(this);
            IntentFilter intentFilter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message");
            LocalBroadcastManager.getInstance(activity).registerReceiver(orderListReceiver, intentFilter);
        }
    }

    private void unregisterReceiver2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c02a14ea28dbb9e81b98a955d1d74913", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c02a14ea28dbb9e81b98a955d1d74913");
            return;
        }
        FragmentActivity activity = getActivity();
        // With no activity the receiver cannot be unregistered through LocalBroadcastManager here,
        // so only the reference is cleared, which lets the next registerReceiver2 create a fresh
        // one.
        if (activity == null) {
            orderListReceiver = null;
        } else if (orderListReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(orderListReceiver);
            orderListReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "84bca26ac277e950439e4f2d991c0eda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "84bca26ac277e950439e4f2d991c0eda");
            return;
        }
        // Receiver is removed before the parent tears down the view, mirroring its registration at
        // the start of onCreateView.
        unregisterReceiver2();
        super.onDestroyView();
        // Stops the tracker started in onCreateView; a later view creation calls start again on
        // the same tracker instance.
        qualityTracker.stop();
    }

    /**
     * Overrides must call super, as this step feeds the adapter and records the first-data stage.
     */
    @CallSuper
    public void onOrdersLoaded(List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, quickRedirect, false, "0c34c606d10be1b1447ea93085e44649", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, quickRedirect, false, "0c34c606d10be1b1447ea93085e44649");
            return;
        }
        // adapter is null until onCreateView; a list delivered earlier is not stored here.
        if (adapter != null) {
            adapter.setData(orders);
        }
        // Only the first list per view creation is recorded: the first delivery marks stage 2 and
        // sets the flag, and later refreshes only replace the adapter data.
        if (!dataReported) {
            qualityTracker.markStage(2);
            dataReported = true;
        }
    }

    @NonNull
    public RetailOrderListAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c00be9b3c0cd72f921e7c146b66c874f", 4611686018427387904L)) {
            return (RetailOrderListAdapter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c00be9b3c0cd72f921e7c146b66c874f");
        }
        // The adapter gets the activity, the page name, getItemType (0 unless overridden) and this
        // fragment.
        return new RetailOrderListAdapter<>(getActivity(), getPageName(), getItemType(), this);
    }

    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f035ab06917321e8c5bfec763a8cdd29", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f035ab06917321e8c5bfec763a8cdd29");
        }
        // Default page name is the runtime class's simple name, so each subclass gets its own
        // unless it overrides this.
        return this.getClass().getSimpleName();
    }

    @DrawableRes
    public abstract int getEmptyImageRes();

    /**
     * Default item type passed to the adapter in createAdapter; subclasses override it to pick
     * another row kind.
     */
    public int getItemType() {
        return 0;
    }

    public final String getFragmentTag() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "32f345a9db607d9092df067607c76deb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "32f345a9db607d9092df067607c76deb");
        }
        // Tag is derived from this fragment instance by RequestTagUtils.
        return RequestTagUtils.getTag(this);
    }

    /**
     * Default is no extra view; subclasses may supply one.
     */
    public View getExtraView() {
        return null;
    }

    /**
     * The page's analytics cid (c_...); pages override it. By default there is none.
     */
    @Nullable
    public String getPageId() {
        return null;
    }

    /**
     * Loads the page's list again; pages override it with their own reload.
     */
    public void reload() {
        reloadData();
    }

    /**
     * Page-specific first load, called by a host pager; by default the first load starts from the
     * presenter's lifecycle, so nothing happens here.
     */
    public void loadData() {
    }

    @Override
    public final boolean isLazyLoadEnabled() {
        // Final, so every order page takes part in lazy loading.
        return true;
    }

    @Override
    public final void setVisibilityGuard(VisibilityChecker guard) {
        this.visibilityGuard = guard;
    }

    @Override
    public final void onLazyLoad() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0d01d90f24d25a8ad165b439ebbf830c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0d01d90f24d25a8ad165b439ebbf830c");
            return;
        }
        // Lazy load and unload are dropped only when a guard is set and says the page is hidden;
        // with no guard the interface default always runs.
        if (visibilityGuard != null && !visibilityGuard.isVisible())
            return;
        // Runs RetailOrderView's default onLazyLoad, the body this final method would otherwise
        // hide.
        RetailOrderView.super.onLazyLoad();
    }

    @Override
    public final void onLazyUnload() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6f3bb97e0e04705f0265c45692469013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6f3bb97e0e04705f0265c45692469013");
            return;
        }
        if (visibilityGuard != null && !visibilityGuard.isVisible())
            return;
        RetailOrderView.super.onLazyUnload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "853d810d08bf99d06a2a1ac2bc8b9fea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "853d810d08bf99d06a2a1ac2bc8b9fea");
            return;
        }
        super.onHiddenChanged(hidden);
        // Called whatever the resume state, so showing or hiding a fragment through a transaction
        // notifies the presenter directly.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "2cd1851a9e40d4e3493146696bd36855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "2cd1851a9e40d4e3493146696bd36855");
            return;
        }
        // Compared before super changes the stored hint; afterwards getUserVisibleHint already
        // holds the new value and the change could not be seen.
        boolean isVisibilityChanged = isVisibleToUser != getUserVisibleHint();

        super.setUserVisibleHint(isVisibleToUser);

        // Only a resumed fragment reacts here. For example, a resumed page whose hint goes from
        // true to false calls onInvisible; a hint set to true before resume does nothing here and
        // onResume later calls onVisible.
        if (isResumed() && isVisibilityChanged) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8fd0a8fd5c3cd124ac218ddad3446e0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8fd0a8fd5c3cd124ac218ddad3446e0c");
            return;
        }
        super.onResume();
        // Skipped when the page is not the user-visible one or is hidden, so a fragment resumed in
        // the background does not report itself visible.
        if (!getUserVisibleHint() || isHidden()) return;
        onVisible();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1080e62d53830279cb161e2585d3bc72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1080e62d53830279cb161e2585d3bc72");
            return;
        }
        super.onPause();
        // Same condition as onResume, so onInvisible runs only for a page that onResume would have
        // reported visible.
        if (!getUserVisibleHint() || isHidden()) return;
        onInvisible();
    }

    /**
     * Public so subclasses and hosts can report visibility; it and onInvisible log the page's
     * class name and call the presenter, and do nothing if there is no presenter.
     */
    public void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b9c5c0abae108bc99d35c635fa84b62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b9c5c0abae108bc99d35c635fa84b62");
            return;
        }
        if (getPresenter() != null) {
            LogUtils.log("RetailOrderDB", this.getClass().getSimpleName() + " Visible");
            getPresenter().onPageVisible();
        }
    }

    /**
     * Counterpart of onVisible, reached from onPause, onHiddenChanged and setUserVisibleHint when
     * the page stops being shown.
     */
    private void onInvisible() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fa88cc298a388771104b643f44c99d07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fa88cc298a388771104b643f44c99d07");
            return;
        }
        if (getPresenter() != null) {
            LogUtils.log("RetailOrderDB", this.getClass().getSimpleName() + " Invisible");
            getPresenter().onPageInvisible();
        }
    }
}
