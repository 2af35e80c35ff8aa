/*
 * Base fragment for a paged retail order list that binds a recycler view, an empty state, an
 * optional load-more footer and a back-to-top button to a paging presenter. The presenter's order
 * LiveData feeds showOrders, and its loading-state LiveData drives the footer and the header
 * card's expanded state. Visibility comes from resume/pause, the hidden state and the user-visible
 * hint: the first visible moment after each view creation refreshes, later ones reload, and going
 * invisible unregisters the presenter's order observer. Receivers are registered in onCreateView
 * and released in onDestroyView, and subclasses supply empty text, card type and the optional busy
 * bar.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.CardCallback;
import com.sankuai.meituan.retail.card2.CardViewFactory;
import com.sankuai.meituan.retail.card2.FooterCard;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.RetailOrderCardType;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.RetailOrderListReceiver2;
import com.sankuai.meituan.retail.workbench2.common.CallbackManager;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.common.RefreshManager;
import com.sankuai.meituan.retail.workbench2.common.ResultHandler;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.retail.workbench2.presenter.BasePagingPresenter;
import com.sankuai.reco.refreshhoverlayout.LoadMoreFooter;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.List;

public abstract class RetailOrderBaseFragment2<P extends BasePagingPresenter> extends RetailMVPFragment<P> implements RefreshCallback, ResultHandler, CardCallback {

    /**
     * Argument key read in onCreate; when true, the fragment dismisses or shows its loading
     * indicator around the first load and refreshes.
     */
    public static final String SHOW_LOADING_KEY = "show_loading";

    public RecyclerView recyclerView;
    public NestedScrollView emptyView;
    public RetailOrderListReceiver2 receiver;

    public boolean showLoading;
    /**
     * Running total of vertical scroll deltas since the last back-to-top click, compared against
     * the list container's height to decide whether the back-to-top button shows.
     */
    public int scrollY;
    public ImageView backTopButton;
    public OrderCardAdapter adapter;
    public RefreshCompleteListener refreshHelper;
    /**
     * Set to true on every onCreateView, so the first visible moment after each view creation does
     * a full refresh instead of a reload.
     */
    public boolean needsInitialLoad;
    /**
     * Built in onAttach, before onCreateView, because initRecyclerView needs it to create the
     * adapter's header and footer views.
     */
    public CardViewFactory cardHelper;
    /**
     * Null when the inflated layout has no view with the footer id; every use checks for null
     * first.
     */
    @Nullable
    public LoadMoreFooter loadMoreFooter;

    public LinearLayout goAlreadyView;
    /**
     * Optional gate for page-show and page-hide reporting; while it is set and its check fails,
     * both reports are dropped.
     */
    public Checker interceptGuard;
    /**
     * Optional readiness condition; while set, onResume and onPause only fire visibility callbacks
     * once it reports ready.
     */
    public Condition2 visibilityHelper;
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_fragment_list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " life onAttach");
        // A new footer card helper is made on each attach, so it is bound to the current context.
        cardHelper = new FooterCard(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showLoading = getArguments().getBoolean(RetailOrderBaseFragment2.SHOW_LOADING_KEY, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " life onCreateView");
        // Registration happens here and is undone in onDestroyView, so each view lifetime has one
        // matching register and unregister.
        registerReceivers();
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView(contentView);
        emptyView = contentView.findViewById(R.id.cl_empty);
        emptyText = contentView.findViewById(R.id.tv_empty);
        // A result of zero or less keeps whatever text the layout already defines.
        if (getEmptyTextRes() > 0) {
            emptyText.setText(getEmptyTextRes());
        }
        goAlreadyView = contentView.findViewById(R.id.tv_go_already);
        // Called once for this layout bar and once for the header card's view in initRecyclerView,
        // so both show the same busy state.
        onSortClick(goAlreadyView);
        loadMoreFooter = (LoadMoreFooter) contentView.findViewById(R.id.view_footer);
        // When hasMore is false the footer is disabled, marked as having no more pages, and gets
        // no load-more listener, so it never asks the presenter for another page.
        if (loadMoreFooter != null) {
            loadMoreFooter.setHasMore(hasMore());
            loadMoreFooter.setEnabled(hasMore());
            if (hasMore()) {
                loadMoreFooter.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (getPresenter() != null) {
                            getPresenter().loadMore();
                        }
                    }
                });
            }
        }
        backTopButton = contentView.findViewById(R.id.iv_back_top);
        if (isBackTopEnabled()) {
            backTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    // The list is jumped to the top without animation, and the running scroll
                    // total is reset so the next scroll starts counting from zero.
                    CallbackManager.getInstance().notifyCallback();
                    updateBackTopVisibility(View.GONE);
                    scrollY = 0;
                }
            });
        }
        needsInitialLoad = true;

        return contentView;
    }

    private void initRecyclerView(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_content);
        if (isBackTopEnabled()) {
            // The button shows once the accumulated scroll exceeds the parent's height; for
            // example, with a 1200 px container, a total of 1300 px shows it and scrolling back to
            // 900 px hides it.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollY += dy;
                    int layoutHeight = ((View)recyclerView.getParent()).getHeight();
                    updateBackTopVisibility(scrollY > layoutHeight ? View.VISIBLE : View.GONE);
                }
            });
        }

        // The adapter is kept across view recreation; only a fresh header, footer, listener and
        // title are attached to it for the new recycler view.
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.headerView = cardHelper.createView(recyclerView);
        adapter.footerView = cardHelper.createFooterView(recyclerView);
        onSortClick(cardHelper.getHeaderView());
        adapter.listener = this;
        adapter.headerTitle = getPageParams();
        recyclerView.setAdapter(adapter);
    }


    /**
     * Returning early when nothing changes keeps the frequent scroll callbacks from resetting the
     * header margin every frame.
     */
    private void updateBackTopVisibility(int visibility) {
        if (backTopButton.getVisibility() == visibility) {
            return;
        }
        backTopButton.setVisibility(visibility);
        // Visible with a busy selection uses 36 dp, visible without one uses 74 dp, and gone uses
        // 36 dp; any other visibility value only changes the button.
        if (visibility == View.VISIBLE) {
            if (onBusySelected() > 0) {
                cardHelper.setHeaderMarginTop(DisplayUtil2.dpToPx(36.0F));
            } else {
                cardHelper.setHeaderMarginTop(DisplayUtil2.dpToPx(74.0F));
            }
        } else if (visibility == View.GONE) {
            cardHelper.setHeaderMarginTop(DisplayUtil2.dpToPx(36.0F));
        }
    }

    @CallSuper
    @Override
    public void onPresenterReady(@NonNull P presenter) {
        super.onPresenterReady(presenter);
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " onPresenterReady");
        final MutableLiveData<List<Order>> orderData = presenter.orderData;
        // Registration is skipped when the LiveData already has an active observer, so a second
        // presenter-ready call does not add a duplicate observer.
        if (!orderData.hasActiveObservers()) {
            orderData.observe(this, new Observer<List<Order>>() {
                @Override
                public void onChanged(@Nullable List<Order> orders) {
                    showOrders(orders);
                }
            });
        }
        MutableLiveData<Boolean> loadingState = presenter.loadingState;
        if (!loadingState.hasActiveObservers()) {
            loadingState.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isLoading) {
                    // A null value counts as false; the header card is expanded only when this is
                    // false and the presenter's current order list is non-empty, e.g. false with
                    // three orders expands it, while true or an empty list collapses it.
                    boolean hasMore = isLoading != null && isLoading;
                    boolean isEmpty = CollectionUtils2.isEmpty((Collection) presenter.orderData.getValue());
                    cardHelper.setExpanded(!hasMore && !isEmpty);
                    // Footer state is only updated for paging fragments; when hasMore is false the
                    // footer stays disabled as set in onCreateView.
                    if (loadMoreFooter != null && hasMore()) {
                        loadMoreFooter.setEnabled(hasMore);
                        loadMoreFooter.setHasMore(hasMore);
                    }
                }
            });
        }
    }

    public final void onLoadTypeChanged(PagingLoader.PagingLoadType loadType) {
        // Any load other than a full reload ends the footer's in-progress load indicator.
        if (loadType != PagingLoader.PagingLoadType.RELOAD && loadMoreFooter != null && hasMore()) {
            loadMoreFooter.finishLoad();
        }

        if (loadType == PagingLoader.PagingLoadType.REFRESH) {
            if (showLoading) {
                showLoading3();
            }
            // A refresh also completes the refresh view held by the shared RefreshManager, if one
            // is registered.
            RefreshManager refreshManager = RefreshManager.getInstance();
            if (refreshManager.refreshView != null) {
                refreshManager.refreshView.onRefreshComplete();
            }
        }
    }

    @Override
    public final void onPageEnter() {
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    @Override
    public final void onRefreshRequested(RefreshCompleteListener refreshHelper) {
        // Stored only until onDestroy clears it.
        this.refreshHelper = refreshHelper;
    }

    public void onVisibleReload() {
        if (getPresenter() != null) {
            getPresenter().reload();
        }
    }

    public final void onRetryLoad() {
        if (getPresenter() != null) {
            // A retry resubscribes the presenter's data source instead of refreshing or reloading.
            getPresenter().subscribeData();
        }
    }

    @Override
    public final boolean isUserVisibleHintMode() {
        return true;
    }

    private void refreshData() {
        if (getPresenter() != null) {
            getPresenter().loadMore();
        }
    }

    /**
     * Without an activity nothing is registered, not even EventBus; the receiver is created once
     * and listens for the time-change and new-message local actions.
     */
    private void registerReceivers() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (receiver == null) {
            receiver = new RetailOrderListReceiver2(this);

            IntentFilter filter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED");
            filter.addAction("action_im_new_message");
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Mirrors registerReceivers: without an activity the receiver reference is dropped and
     * EventBus is not unregistered, matching the case where it was never registered.
     */
    private void unregisterReceivers() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            receiver = null;
            return;
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " life onDestroy");
        refreshHelper = null;
        visibilityHelper = null;
        if (getPresenter() != null) {
            final MutableLiveData<List<Order>> orderData = getPresenter().orderData;
            final MutableLiveData<Boolean> loadingState = getPresenter().loadingState;

            // Observers owned by this fragment are removed so the presenter's LiveData no longer
            // holds callbacks into it.
            orderData.removeObservers(this);
            loadingState.removeObservers(this);
        }
    }

    @Override
    public void onDestroyView() {
        unregisterReceivers();
        super.onDestroyView();
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " life onDestroyView");
    }

    @CallSuper
    public void showOrders(List<Order> orders) {
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " notifyDataChange");
        if (adapter != null) {
            adapter.setOrders(orders);
        }
        // A null or empty list hides the recycler view, shows the empty view and hides the
        // back-to-top button.
        boolean isEmpty = CollectionUtils2.isEmpty(orders);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            updateBackTopVisibility(View.GONE);
        }
    }

    public final String getIdentity() {
        return ObjectIdentity.of(this);
    }

    @Override
    public final void reportPageShow() {
        if (interceptGuard != null && !interceptGuard.check()) {
            return;
        }
        super.reportPageShow();
    }

    @Override
    public final void reportPageHide() {
        if (interceptGuard != null && !interceptGuard.check()) {
            return;
        }
        super.reportPageHide();
    }

    /**
     * Installs the gate that reportPageShow and reportPageHide consult.
     */
    @Override
    public final void accept(Checker guard) {
        interceptGuard = guard;
    }

    public boolean isBackTopEnabled() {
        return true;
    }

    @DrawableRes
    /**
     * PagedListView's title: the identity string of this instance, used as the request tag, as
     * RetailProcessOrderTabFragment does.
     */
    public String getTitle() {
        return ObjectIdentity.identityOf(this);
    }

    public abstract int getEmptyIconRes();

    public abstract int getEmptyTextRes();

    /**
     * Base default treats every page as paged; subclasses return false to hide and disable the
     * load-more footer.
     */
    public boolean hasMore() {
        return true;
    }

    /**
     * Card type passed to the adapter by createAdapter.
     */
    @RetailOrderCardType
    public int getCardType() {
        return 1;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onBecomeInvisible();
        } else {
            onBecomeVisible();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a real change while resumed fires a callback, so repeated identical hints or hints
        // before resume do nothing here; onResume covers the latter.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && changed) {
            if (getUserVisibleHint()) {
                onBecomeVisible();
            } else {
                onBecomeInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 所有生命周期条件都满足，会回调到onBecomeVisible
        if (getUserVisibleHint() && !isHidden()) {
            if (visibilityHelper == null) {
                onBecomeVisible();
            } else if (visibilityHelper.isReady()) {
                onBecomeVisible();
            }
        }
        AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " life onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 部分生命周期条件发生变化，会回调到onBecomeInvisible
        if (getUserVisibleHint() && !isHidden()) {
            // Uses the same gate as onResume, so a pause only reports invisible when the matching
            // resume could have reported visible.
            if (visibilityHelper == null) {
                onBecomeInvisible();
            } else if (visibilityHelper.isReady()) {
                onBecomeInvisible();
            }
        }
    }

    @CallSuper
    private void onBecomeVisible() {
        if (getPresenter() != null) {
            AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " Visible");
            getPresenter().getState();
            if (needsInitialLoad) {
                if (showLoading) {
                    dismissLoading2();
                }
                onPageEnter();
                needsInitialLoad = false;
            } else {
                onVisibleReload();
            }
        }
    }

    private void onBecomeInvisible() {
        if (getPresenter() != null) {
            AppLogger.logDebug("NewOrderUI", getClass().getSimpleName() + " Invisible");
            // Only stops the presenter's order observation; the LiveData observers set up in
            // onPresenterReady stay in place.
            getPresenter().unregisterOrderObserver();
        }
    }

    @Override
    public final void showMessage(String msg) {
        dismissLoading2();
    }

    @Override
    public final void onRetry() {
        showLoading3();
    }

    public String getPageParams() {
        return getClass().getSimpleName();
    }

    @NonNull
    public OrderCardAdapter createAdapter() {
        return new OrderCardAdapter(getActivity(), getCardType());
    }

    private void setVisibilityHelper(Condition2 visibilityHelper) {
        this.visibilityHelper = visibilityHelper;
    }

    /**
     * greenrobot EventBus delivers this onEventMainThread handler on the main thread; it forwards
     * the pressure data to the adapter.
     */
    public void onEventMainThread(OrderPressureResponse response) {
        adapter.updatePressure(response);
    }

    /**
     * A positive result is used as a string resource id for the busy bar text and switches the
     * back-to-top header margin; the base returns 0, which hides the bar.
     */
    public int onBusySelected() {
        return 0;
    }

    /**
     * Base no-op invoked when the busy bar is tapped.
     */
    public void getCategoryId() {

    }

    /**
     * Decides whether the busy bar's secondary text view is shown.
     */
    public boolean clearSelection() {
        return false;
    }

    private void onSortClick(View goAlreadyView) {
        // When the bar is shown, its text is set from onBusySelected as a string resource, the
        // secondary view follows clearSelection, and a tap calls getCategoryId; otherwise the bar
        // is simply hidden.
        if (onBusySelected() > 0) {
            goAlreadyView.setVisibility(View.VISIBLE);
            View goAlreadyTextView = goAlreadyView.findViewById(R.id.tv_go_already_text);
            if (goAlreadyTextView instanceof TextView){
                ((TextView) goAlreadyTextView).setText(onBusySelected());
            }
            View clearTextView = goAlreadyView.findViewById(R.id.tv_go_already_text_sub);

            if (clearTextView != null) {
                clearTextView.setVisibility(clearSelection() ? View.VISIBLE : View.GONE);
            }

            goAlreadyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCategoryId();
                }
            });
        } else {
            goAlreadyView.setVisibility(View.GONE);
        }
    }
}
