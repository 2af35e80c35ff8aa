/*
 * Loads one poster type page by page from the server, keeps the accumulated posters in memory and
 * pushes them to an optional view as typed rows. reload resets the page to the first and
 * loadPosters queries it; the result callback clears the list on the first page, appends converted
 * posters and advances the page. Status changes, deletion and reordering are also network requests
 * sharing one tag built from the view tag and type. Deletion and reordering edit the local list
 * and re-push rows only after the server succeeds, while a status change posts an event instead.
 * Every view call is guarded because the view may be detached at any time.
 */
package com.sankuai.meituan.retail.poster.list;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.poster.list.bean.PosterListItem;
import com.sankuai.meituan.retail.poster.list.utils.PosterListConverter;
import com.sankuai.meituan.retail.poster.list.viewmodel.RetailPosterUpdateTabCountViewModel;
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

/**
 * attachView must come before any load, since loadPosters does nothing and the network tag is null
 * while no view is attached.
 */
public final class PosterListPresenter implements PosterContract.Presenter {
    /**
     * Page numbers start at one; reload resets to this value and isFirstPage compares against it.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    @Nullable
    public PosterContract.View view;
    public Fragment fragment;

    /**
     * Shared by every callback and kept in display order; swaps and removals are applied here in
     * place.
     */
    public List<PosterListItem> posters = new ArrayList<>();
    public int type;
    /**
     * Next page to request; advanced after every successful list response, even an empty one.
     */
    public int page;

    public PosterListPresenter(Fragment fragment, int type, int page) {
        this.fragment = fragment;
        this.type = type;
        this.page = page;
    }

    /**
     * Marks each poster's displayState (2 for a sole poster, 0 for the first, 1 for the rest),
     * wraps each as a type-1 row and appends one type-2 footer row. For three posters the states
     * are 0, 1, 1 and four rows result; an empty list yields no rows and no footer.
     */
    private List<SimpleTypedItem> buildListItems() {
        List<SimpleTypedItem> items = new ArrayList<>();
        if (!CollectionUtil.isEmpty(posters)) {
            for (int i = 0; i < posters.size(); i++) {
                PosterListItem item = posters.get(i);
                if (posters.size() == 1) {
                    item.displayState = 2;
                } else if (i == 0) {
                    item.displayState = 0;
                } else {
                    item.displayState = 1;
                }
            }
            for (PosterListItem item : posters) {
                items.add(new SimpleTypedItem(1, item));
            }
            //后面增加footer
            items.add(new SimpleTypedItem(2, new Object()));
        }
        return items;
    }

    @Override
    public final void attachView(PosterContract.View view) {
        this.view = view;
    }

    @Override
    public final void detachView() {
        this.view = null;
    }

    @Override
    public final void reload() {
        // Returning to page one makes the callback clear the old posters before appending the new
        // ones.
        page = FIRST_PAGE;
        loadPosters(type);
    }

    @Override
    public final void loadMore() {
        // Uses the page already advanced by the previous successful response.
        loadPosters(type);
    }

    @Override
    public final void changePosterStatus(@NonNull final PosterListItem item, final int status) {
        // No request is sent when the poster already has the requested status.
        if (item.status == status) {
            return;
        }
        showProgress(R.string.retail_setting);
        WMNetwork.request(WMNetwork.getService(RetailPosterService.class)
                .showPoster(item.id, status),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public void handleError(@NonNull ResponseWrapper err) {
                        // Code 100 shows the server message in a dialog instead of the default
                        // error handling, and only while the fragment still has a context.
                        if (err.response != null && ((StringResponse) err.response).code == 100) {
                            if (fragment != null && fragment.getContext() != null) {
                                new WmAlertDialog.Builder(fragment.getContext())
                                        .setMessage(((StringResponse) err.response).msg)
                                        .setMessageGravity(Gravity.CENTER)
                                        .setNegativeButton("确定", null)
                                        .create().show();
                            }
                        } else {
                            super.handleError(err);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(StringResponse response) {
                        // The local list is left unchanged; the string event is posted through
                        // EventBus for its subscribers.
                        EventBus.getDefault().post("UPDATE_LIST");
                    }
                }, getNetworkTag());
    }

    @Override
    public final void deletePoster(@NonNull final PosterListItem item) {
        showProgress(R.string.retail_deleting);
        WMNetwork.request(WMNetwork.getService(RetailPosterService.class)
                        .deletePoster(item.id)
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                hideLoading();
                            }
                        }),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // Removed only after the server confirms the deletion.
                        posters.remove(item);
                        if (fragment != null && fragment.getActivity() != null) {
                            // Writes this presenter's type to the activity-scoped tabCount value;
                            // rows are re-pushed only while the fragment is attached to an
                            // activity.
                            ViewModelProviders.of(fragment.getActivity()).get(RetailPosterUpdateTabCountViewModel.class).tabCount.setValue(type);
                            pushItems();
                        }
                    }
                }, getNetworkTag());
    }

    @Override
    public final void movePosterUp(PosterListItem item) {
        int position = posters.indexOf(item);
        // indexOf gives -1 for an unknown item, which fails position > 0, as does the top poster.
        if (posters.size() > position && position > 0) {
            swapPosters(position, position - 1);
        }
    }

    @Override
    public final void movePosterDown(PosterListItem item) {
        int position = posters.indexOf(item);
        // Rejects an unknown item (-1) and the last poster, which has no successor.
        if (position >= 0 && posters.size() > (position + 1)) {
            swapPosters(position, position + 1);
        }
    }

    /**
     * Sends the complete id order with the two positions swapped, leaving the local list untouched
     * until success. For ids [7, 8, 9], src 2 and dst 1 send [7, 9, 8].
     */
    private void swapPosters(final int src, final int dst) {
        showProgress(R.string.retail_setting);
        List<Long> posterIds = new ArrayList<>();
        for (PosterListItem p : posters) {
            posterIds.add(p.id);
        }
        Collections.swap(posterIds, src, dst);

        WMNetwork.request(DecorationRepository.sortPoster2(posterIds)
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                hideLoading();
                            }
                        }),
                new ResponseSubscriber<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        //调换type
                        PosterListItem pi1 = posters.get(src);
                        PosterListItem pi2 = posters.get(dst);
                        // Swapping the type fields before swapping the items keeps each type value
                        // at its position: with types A at src and B at dst, src still holds A
                        // afterwards.
                        int temp = pi1.type;
                        pi1.type = pi2.type;
                        pi2.type = temp;

                        Collections.swap(posters, src, dst);
                        pushItems();
                    }
                }, getNetworkTag());
    }

    private void loadPosters(int type) {
        if (view != null) {
            // Any pending request with the same tag is cancelled, including status, delete or sort
            // requests, so only the latest query delivers results.
            WMNetwork.cancelRequest(getNetworkTag());
            WMNetwork.request(DecorationRepository.queryPoster(page, PAGE_SIZE, type)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnTerminate(new Action0() {
                                @Override
                                public void call() {
                                    // The view may have been detached before the request finishes.
                                    if(view !=null){
                                        hideLoading();
                                        view.finishRefresh();
                                    }
                                }
                            }),
                    new ListResponseCallback(),
                    getNetworkTag());
        }
    }

    private void refreshTabCount(RetailListPosterResponse response) {
        if (response != null && response.data != null && response.data.countList != null) {
            // Per-tab counts go to the activity-scoped ViewModel so other screens sharing the
            // activity can read them.
            ViewModelProviders.of(fragment.getActivity()).get(RetailPosterUpdateTabCountViewModel.class).tabCounts.setValue(response.data.countList);
        }
    }

    private String resolveEmptyMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            return message;
        } else {
            return AppEnv.getAppContext().getString(R.string.retail_no_more_data);
        }
    }

    private boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    @Nullable
    private String getNetworkTag() {
        // Appending the type keeps presenters for different types on the same view from cancelling
        // each other's requests.
        return view == null ? null : (view.getNetWorkTag() + type);
    }

    private void showProgress(@StringRes int resId) {
        if (view != null) {
            view.showProgress(resId);
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideProgress();
        }
    }

    private void pushItems() {
        if (view != null) {
            view.showPosters(buildListItems());
        }
    }

    private final class ListResponseCallback extends ResponseSubscriber<RetailListPosterResponse> {
        @Override
        public void onSuccess(RetailListPosterResponse resp) {
            if (resp != null) {
                // On the first page the list is cleared and the empty rows are pushed before
                // appending.
                if (isFirstPage() && posters != null) {
                    posters.clear();
                    pushItems();
                }
                if (resp.data != null && !CollectionUtil.isEmpty(resp.data.posterList)) {
                    posters.addAll(PosterListConverter.convertToBeans(resp.data.posterList));
                    if (view != null) {
                        // Load-more is enabled whenever this page returned posters.
                        view.setFooterRefreshable(!CollectionUtil.isEmpty(resp.data.posterList));
                    }
                    pushItems();
                    refreshTabCount(resp);
                } else {
                    // Tab counts are refreshed even when the page is empty.
                    refreshTabCount(resp);
                    if (view != null) {
                        view.setFooterRefreshable(false);
                    }
                    //当前页为第一页时，即使列表为空，也不显示Toast内容
                    if (resp.data != null && CollectionUtil.isEmpty(resp.data.posterList) && page != 1 ) {
                        ToastUtils2.showToast(resolveEmptyMessage(resp.msg));
                    }
                }
            } else {
                // A null response falls back to the default no-more-data text.
                ToastUtils2.showToast(resolveEmptyMessage(""));
            }
            // Runs for both null and empty responses, so the next loadMore asks for the following
            // page.
            page++;
        }
    }
}
