/*
 * Drives a paged list of posters for one tab. It fetches pages from ShopDecorationRepository,
 * keeps the accumulated posters in a local list, and pushes a rebuilt list of typed rows to the
 * attached view after each change. Delete and reorder call the server first and change the local
 * list only in their success callbacks; loading indicators are shown before each call and hidden
 * when it ends. Every use of the view goes through a null check or a helper that makes one,
 * because the view may be detached at any time. Tab data reaches the rest of the activity through
 * an activity-scoped ViewModel.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthPosterService;
import com.sankuai.meituan.retail.health.poster.list.bean.PosterListItem;
import com.sankuai.meituan.retail.health.poster.list.utils.PosterListConverter;
import com.sankuai.meituan.retail.health.poster.list.viewmodel.RetailHealthPosterUpdateTabCountViewModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class PosterListPresenter implements PosterListContract.Presenter {
    /**
     * FIRST_PAGE and PAGE_SIZE match the literals 1 and 10 used in isFirstPage, loadTemplates and
     * loadPosters, so changing these constants alone does not change paging.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Fragment fragment;
    /**
     * This is the next page to request. It starts from the constructor argument, is reset to 1 by
     * loadTemplates, and advances after every successful response.
     */
    public int page;
    /**
     * Holds all posters loaded so far, in display order. Pages are appended here, and reorders
     * swap entries here.
     */
    public final List<PosterListItem> posters;
    public int tabType;
    @Nullable
    public PosterListContract.View2 view;

    static {
        Paladin.record(-7498013199467176294L);
    }

    public PosterListPresenter(Fragment fragment, int tabType, int page) {
        this.posters = new ArrayList();
        this.fragment = fragment;
        this.tabType = tabType;
        this.page = page;
    }

    @Override
    public final void attachView(PosterListContract.View2 view) {
        this.view = view;
    }

    @Override
    public final void detachView() {
        this.view = null;
    }

    /**
     * A non-empty poster list yields one type-1 row per poster, followed by a single type-2 row
     * holding a bare Object. An empty list yields no rows at all, not even the trailing one. The
     * method also rewrites each poster's shelveState, so the states follow the current order after
     * any swap or removal.
     */
    private List<TypedListItemImpl> buildListItems() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "36eab8514d89794d0db998aa90e6c80b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false, "36eab8514d89794d0db998aa90e6c80b");
        }
        List<TypedListItemImpl> items = new ArrayList<>();
        if (!CollectionUtil.isEmpty(this.posters)) {
            // 2 marks a single poster, 0 the first one, 1 every later one
            for (int i = 0; i < this.posters.size(); i++) {
                PosterListItem posterItem = this.posters.get(i);
                if (this.posters.size() == 1) {
                    posterItem.shelveState = 2;
                } else if (i == 0) {
                    posterItem.shelveState = 0;
                } else {
                    posterItem.shelveState = 1;
                }
            }
            for (PosterListItem item : this.posters) {
                items.add(new TypedListItemImpl(1, item));
            }
            items.add(new TypedListItemImpl(2, new Object()));
        }
        return items;
    }

    @Override
    public final void loadTemplates() {
        // Restarts paging at page 1, so the first-page response clears the posters before new ones
        // are appended.
        this.page = 1;
        loadPosters(this.tabType);
    }

    @Override
    public final void refreshList() {
        // Keeps the current page number, so this requests whatever page comes next instead of
        // starting over.
        loadPosters(this.tabType);
    }

    private boolean isFirstPage() {
        return this.page == 1;
    }

    @Override
    public final void updateShowStatus(@NonNull PosterListItem item, int showStatus) {
        Object[] args = {item, new Integer(showStatus)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0591964457b63567e3ab7d9da6f0b362", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0591964457b63567e3ab7d9da6f0b362");
            return;
        }
        // Asking for the status the item already has does nothing: no request is sent and no
        // loading indicator is shown.
        if (item.status == showStatus) {
            return;
        }
        showLoading(R.string.retail_setting);
        WMNetwork.a(WMNetwork.a(RetailHealthPosterService.class).showPoster(item.posterId, showStatus), new ResponseSubscriber<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(StringResponse response) {
                // Only an event is posted here; neither the item's status nor the local list is
                // changed.
                EventBus.getDefault().post("UPDATE_LIST");
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper error) {
                // code 100: the server message is shown in a dialog
                if (error.response != null && ((StringResponse) error.response).code == 100) {
                    if (PosterListPresenter.this.fragment != null && PosterListPresenter.this.fragment.getContext() != null) {
                        // Gravity 17 is Gravity.CENTER. The positive button is given no listener.
                        new WmAlertDialog.Builder(PosterListPresenter.this.fragment.getContext()).setMessage(((StringResponse) error.response).msg).setMessageGravity(17).setPositiveButton("\u786e\u5b9a", null).create().show();
                    }
                } else {
                    super.handleError(error);
                }
                // This runs after either error branch, so the indicator from showLoading is
                // cleared on any failure.
                PosterListPresenter.this.hideLoading();
            }
        }, getNetworkTag());
    }

    @Override
    public final void deleteTemplate(@NonNull final PosterListItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9680d5c50ccfcb948a6c9881ecfb90b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9680d5c50ccfcb948a6c9881ecfb90b8");
            return;
        }
        showLoading(R.string.retail_deleting);
        // doOnTerminate hides the indicator whether the delete completes or fails.
        WMNetwork.a(WMNetwork.a(RetailHealthPosterService.class).deletePoster(item.posterId).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "4bf704ec62292f376bd139b8bb6cc80f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "4bf704ec62292f376bd139b8bb6cc80f");
                    return;
                }
                PosterListPresenter.this.hideLoading();
            }
        }), new ResponseSubscriber<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(StringResponse response) {
                // The item is removed locally, matched by equality, only after the server confirms
                // the delete. The tab-count update and the redraw happen only while the fragment
                // still has an activity. The value set is the tab type, not a number of posters.
                PosterListPresenter.this.posters.remove(item);
                if (PosterListPresenter.this.fragment != null && PosterListPresenter.this.fragment.getActivity() != null) {
                    ViewModelProviders.of(PosterListPresenter.this.fragment.getActivity()).get(RetailHealthPosterUpdateTabCountViewModel.class).tabCount.setValue(Integer.valueOf(PosterListPresenter.this.tabType));
                    PosterListPresenter.this.refreshView();
                }
            }
        }, getNetworkTag());
    }

    @Override
    public final void moveTemplateUp(PosterListItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "788a549ca76419941c5f95acd55f3016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "788a549ca76419941c5f95acd55f3016");
            return;
        }
        // indexOf returns -1 for an unknown item and 0 for the first one. Both fail index > 0, so
        // only items with a predecessor move up.
        int index = this.posters.indexOf(item);
        if (this.posters.size() > index && index > 0) {
            swapPosters(index, index - 1);
        }
    }

    @Override
    public final void previewTemplate(PosterListItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "caf00be58fbbbc6bda924e18ffd56256", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "caf00be58fbbbc6bda924e18ffd56256");
            return;
        }
        // Swaps the item with the one after it and leaves the last item and unknown items (index
        // -1) alone. For example, with three posters, index 1 swaps with index 2, while index 2
        // fails the check 3 > 3.
        int index = this.posters.indexOf(item);
        if (index >= 0 && this.posters.size() > index + 1) {
            swapPosters(index, index + 1);
        }
    }

    /**
     * The server receives the whole id order with the two entries exchanged, and the local list
     * waits for success. For example, ids [11, 22, 33] with fromIndex 2 and toIndex 1 send [11,
     * 33, 22]. On success the posters swap the same way, but their displayMode values are
     * exchanged too, so each displayMode stays at its position instead of moving with its poster.
     */
    private void swapPosters(final int fromIndex, final int toIndex) {
        showLoading(R.string.retail_setting);
        List<Long> posterIds = new ArrayList<>();
        for (PosterListItem posterItem : this.posters) {
            posterIds.add(Long.valueOf(posterItem.posterId));
        }
        Collections.swap(posterIds, fromIndex, toIndex);
        WMNetwork.a(ShopDecorationRepository.sortPoster(posterIds).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                PosterListPresenter.this.hideLoading();
            }
        }), new ResponseSubscriber<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(StringResponse response) {
                // Uses the indices captured when the request was made, so the local list must not
                // change order in between.
                PosterListItem thisItem = PosterListPresenter.this.posters.get(fromIndex);
                PosterListItem anotherItem = PosterListPresenter.this.posters.get(toIndex);
                int tempDisplay = thisItem.displayMode;
                thisItem.displayMode = anotherItem.displayMode;
                anotherItem.displayMode = tempDisplay;
                Collections.swap(PosterListPresenter.this.posters, fromIndex, toIndex);
                PosterListPresenter.this.refreshView();
            }
        }, getNetworkTag());
    }

    private void loadPosters(int tabType) {
        // Nothing is fetched without an attached view, because the request tag and all results go
        // to the view.
        if (this.view != null) {
            WMNetwork.a(getNetworkTag());
            // Results are observed on the main thread before any view call. doOnTerminate fires on
            // both completion and error, so hideLoading and onLoadFailed run after every finished
            // request while a view is attached.
            WMNetwork.a(ShopDecorationRepository.queryPosters(tabType, this.page, 10).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    if (PosterListPresenter.this.view != null) {
                        PosterListPresenter.this.hideLoading();
                        PosterListPresenter.this.view.onLoadFailed();
                    }
                }
            }), new PosterListCallback(), getNetworkTag());
        }
    }

    private final class PosterListCallback extends ResponseSubscriber<RetailListPosterResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterListCallback() {
            Object[] args = {PosterListPresenter.this};
            ChangeQuickRedirect redirect = PosterListCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "32d4c629d3bb4f7a1f062453e6c4d577", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "32d4c629d3bb4f7a1f062453e6c4d577");
            }
        }

        @Override
        public void onSuccess(RetailListPosterResponse response) {
            // A null response shows the default no-more-data text, because empty text falls back
            // to that resource. The page counter still advances below.
            if (response == null) {
                ToastUtils2.showToast(PosterListPresenter.this.getMessageOrDefault(""));
            } else {
                // A first-page load clears the accumulated list and redraws it empty before new
                // rows are added, so a reload replaces the list instead of appending to it.
                if (PosterListPresenter.this.isFirstPage() && PosterListPresenter.this.posters != null) {
                    PosterListPresenter.this.posters.clear();
                    PosterListPresenter.this.refreshView();
                }
                if (response.data == null || CollectionUtil.isEmpty(response.data.posters)) {
                    PosterListPresenter.this.updateTabCount(response);
                    if (PosterListPresenter.this.view != null) {
                        PosterListPresenter.this.view.setRefreshing(false);
                    }
                    // The toast fires only when data exists, its poster list is empty, and this is
                    // not page 1, meaning paging has run past the end. An empty first page shows
                    // no message.
                    if (!(response.data == null || !CollectionUtil.isEmpty(response.data.posters) || PosterListPresenter.this.page == 1)) {
                        ToastUtils2.showToast(PosterListPresenter.this.getMessageOrDefault(response.msg));
                    }
                } else {
                    PosterListPresenter.this.posters.addAll(PosterListConverter.toPosterItems(response.data.posters));
                    if (PosterListPresenter.this.view != null) {
                        // This branch holds a non-empty poster list, so the argument here is
                        // always true.
                        PosterListPresenter.this.view.setRefreshing(!CollectionUtil.isEmpty(response.data.posters));
                    }
                    PosterListPresenter.this.refreshView();
                    PosterListPresenter.this.updateTabCount(response);
                }
            }
            // The page advances on every success, including null or empty responses. For example,
            // page 3 is requested after page 2 even if page 2 came back empty.
            PosterListPresenter.this.page++;
        }
    }

    private void updateTabCount(RetailListPosterResponse retailListPosterResponse) {
        Object[] args = {retailListPosterResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "551e17a798e25f7815e12223e20c7e14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "551e17a798e25f7815e12223e20c7e14");
        } else if (retailListPosterResponse != null && retailListPosterResponse.data != null && retailListPosterResponse.data.countList != null) {
            // countList goes to the ViewModel scoped to the fragment's activity, where other parts
            // of that activity can observe it.
            ViewModelProviders.of(this.fragment.getActivity()).get(RetailHealthPosterUpdateTabCountViewModel.class).countList.setValue(retailListPosterResponse.data.countList);
        }
    }

    @Nullable
    private String getNetworkTag() {
        // For example, a view tag of "posterList" with tabType 2 gives "posterList2". With no view
        // attached the tag is null.
        return this.view == null ? null : this.view.getNetWorkTag() + this.tabType;
    }

    private void showLoading(@StringRes int stringId) {
        PosterListContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.showProgress(stringId);
        }
    }

    private void hideLoading() {
        PosterListContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.hideProgress();
        }
    }

    private void refreshView() {
        PosterListContract.View2 currentView = this.view;
        if (currentView != null) {
            currentView.showTemplates(buildListItems());
        }
    }

    private String getMessageOrDefault(String msg) {
        // A null or empty message falls back to the no-more-data string resource.
        return !TextUtils.isEmpty(msg) ? msg : AppEnv.getAppContext().getString(R.string.retail_no_more_data);
    }
}
