/*
 * Shows a paged list of product videos and a video-space summary, passing results to a recycler
 * adapter and to the attached view. Attaching a view installs the adapter and calls loadData,
 * which starts a first-page request and a space request through the inherited state object.
 * Refresh and load-more share the page counter: refresh resets it to 1 and advances it after a
 * result, while load-more asks for the current page and advances it only when rows come back. Each
 * callback returns early once the view is gone, and a page shorter than PAGE_SIZE adds a footer
 * and reports the end of the list.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.VideoSpaceContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retail.domain.usecase.ProductVideoUseCase2;
import com.sankuai.meituan.retail.domain.usecase.VideoSpaceUseCase;
import com.sankuai.meituan.retail.view.adapter.RetailVideoManagerAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class VideoManagerPresenter extends BasePresenter2<VideoSpaceContract.View2>
        implements VideoSpaceContract.Presenter {
    /**
     * Used both as the requested page size and as the last-page threshold in isLastPage.
     */
    public static final int PAGE_SIZE = 20;
    public ProductVideoUseCase2 videoListUseCase = new ProductVideoUseCase2();
    public VideoSpaceUseCase videoSpaceUseCase = new VideoSpaceUseCase();
    public RefreshCallback refreshCallback = new RefreshCallback();
    public LoadMoreCallback loadMoreCallback = new LoadMoreCallback();
    public VideoSpaceCallback spaceCallback = new VideoSpaceCallback();
    /**
     * Holds the 1-based number of the next page to fetch. After a refresh asks for page 1 and gets
     * a result, it becomes 2, so the next loadMore asks for page 2.
     */
    public int page = 1;
    public RetailVideoManagerAdapter adapter = new RetailVideoManagerAdapter();

    @Override
    public void attachView(VideoSpaceContract.View2 view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // The adapter is handed to the view before any request starts.
        initAdapter(view);
        loadData();
    }

    private void initAdapter(VideoSpaceContract.View2 view) {
        if (view == null) return;
        view.initRecyclerViewAdapter(adapter);
    }


    @Override
    public void loadData() {
        refresh(true);
        loadVideoSpace();
    }

    @Override
    public void refresh(boolean fromUser) {
        // Every request builder reads the network tag from the view, so nothing is sent without a
        // view.
        if (isViewDetached()) return;
        if (fromUser)
            view.showLoading();
        state.attach(videoListUseCase, firstPageRequest(), refreshCallback);
    }

    @Override
    public void loadMore(boolean fromUser) {
        if (isViewDetached()) return;
        if (fromUser)
            view.showLoading();
        state.attach(videoListUseCase, nextPageRequest(), loadMoreCallback);
    }

    @Override
    public void loadVideoSpace() {
        if (isViewDetached()) return;
        state.attach(videoSpaceUseCase, newSpaceRequest(), spaceCallback);
    }

    @Override
    public void updateVideo(int position, @NonNull ProductVideoBean bean) {
        // The edited bean and its list position go to the edit screen, which is started with
        // request code 100.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/editVideoActivity")
                .putParcelable("video_modify_key", (Parcelable) bean).putInt("position", position)
                .startForResult(view.getPageContext(), 100);
    }


    private boolean isViewDetached() {
        return view == null;
    }

    private ProductVideoUseCase2.VideoRequest newListRequest() {
        final ProductVideoUseCase2.VideoRequest req = new ProductVideoUseCase2.VideoRequest();
        req.networkTag = view.getNetworkTag();
        req.pageSize = PAGE_SIZE;
        return req;
    }

    private ProductVideoUseCase2.VideoRequest firstPageRequest() {
        // Resetting here means a refresh always starts from page 1, whatever load-more has
        // reached.
        page = 1;
        final ProductVideoUseCase2.VideoRequest request = newListRequest();
        request.pageNo = page;
        return request;
    }

    /**
     * Does not change page; only the callbacks advance it after a result.
     */
    private ProductVideoUseCase2.VideoRequest nextPageRequest() {
        final ProductVideoUseCase2.VideoRequest request = newListRequest();
        request.pageNo = page;
        return request;
    }

    private VideoSpaceUseCase.VideoSpaceRequest newSpaceRequest() {
        final VideoSpaceUseCase.VideoSpaceRequest request = new VideoSpaceUseCase.VideoSpaceRequest();
        request.requestTag = view.getNetworkTag();
        return request;
    }

    // 不足一页说明已无更多数据
    private boolean isLastPage(final ArrayList<ProductVideoBean> videos) {
        // A null list does not count as the last page. With 12 videos this returns true. With
        // exactly 20 it returns false, so one more load-more can come back empty.
        return videos != null && videos.size() < PAGE_SIZE;
    }


    private final class RefreshCallback implements UseCase.PresenterCallback {
        @Override
        public void onResult(@NonNull Object result) {
            if (isViewDetached()) return;
            finishRefresh();
            // Advances even when the first page is empty, so a later loadMore asks for page 2.
            page++;
            final ProductVideoUseCase2.VideoListResult r = (ProductVideoUseCase2.VideoListResult) result;
            final ArrayList<ProductVideoBean> videoList = r.videos;
            adapter.setVideoList(videoList);
            if (isLastPage(videoList)) {
                adapter.addFooter();
                view.onLoadPageEnd(true);
            }
        }

        @Override
        public void onComplete() {
            if (isViewDetached()) return;
            finishRefresh();
            // The cast picks the ArrayList overload, so the list is cleared by passing null.
            adapter.setVideoList((ArrayList<ProductVideoBean>) null);
        }

        private void finishRefresh() {
            view.onRefreshComplete();
            view.dismissLoading();
        }
    }

    private final class LoadMoreCallback implements UseCase.PresenterCallback {

        @Override
        public void onResult(@NonNull Object result) {
            if (isViewDetached()) return;
            finishLoadMore();
            final ProductVideoUseCase2.VideoListResult r = (ProductVideoUseCase2.VideoListResult) result;
            final ArrayList<ProductVideoBean> videoList = r.videos;
            // An empty page leaves page unchanged and adds no footer, so a later loadMore asks for
            // the same page again.
            if (CollectionUtil.isEmpty(videoList)) return;
            page++;
            adapter.appendVideoList(videoList);
            if (isLastPage(videoList)) {
                adapter.addFooter();
                view.onLoadPageEnd(true);
            }
        }

        @Override
        public void onComplete() {
            if (isViewDetached()) return;
            finishLoadMore();
        }

        private void finishLoadMore() {
            view.onLoadMoreComplete();
            view.dismissLoading();
        }
    }

    private final class VideoSpaceCallback implements UseCase.PresenterCallback {

        @Override
        public void onResult(@NonNull Object result) {
            if (isViewDetached()) return;
            final VideoSpaceBean videoSpace = ((VideoSpaceUseCase
                    .VideoSpaceResult) result).videoSpace;
            view.refreshVideoSpace(videoSpace);
        }

        @Override
        public void onComplete() {

        }
    }

}
