/*
 * Drives a paged list of videos that the user can pick from, plus a storage-space check for adding
 * new videos. Attaching the view first registers the adapter and its click listener. It then
 * either rebuilds the page number and list from a saved Bundle or starts a refresh. A refresh
 * resets pageNum to 1, requests the first page through RefreshCallback and then requests space
 * info through SpaceCallback, which caches spaceBean. Load-more requests the current pageNum
 * through LoadMoreCallback, which appends the results. pageNum is shared by both paths: it names
 * the next page to request and is advanced only after a page arrives.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.PageListContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;
import com.sankuai.meituan.retail.domain.usecase.VideoListUseCase;
import com.sankuai.meituan.retail.domain.usecase.VideoSpaceUseCase;
import com.sankuai.meituan.retail.view.LocalVideoActivity;
import com.sankuai.meituan.retail.view.VideoSelectActivity;
import com.sankuai.meituan.retail.view.adapter.VideoChooseAdapter;
import com.sankuai.meituan.retail.widget.RetailUploadVideoDialog;
import com.sankuai.meituan.retail.widget.RetailVideoSpaceDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.util.ArrayList;

public final class VideoChoosePresenter extends BasePresenter2<PageListContract.View2> implements PageListContract.Presenter {

    /**
     * Both Bundle keys are written by onRestoreState and read by restoreState, so renaming one
     * requires changing the other to match.
     */
    public final static String KEY_PAGE_NUM = "pageNum";
    public final static String KEY_VIDEO_LIST = "onSaveInstanceState";
    /**
     * Sent as the request's pageSize and also used by isLastPage. For example, 20 are requested
     * and 12 come back, so that page is treated as the last one.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Divisor applied to sizeSum and sizeLimit before they are formatted for the space dialog
     * text.
     */
    public static final double BYTES_PER_KB = 1024.0;

    public VideoListUseCase loadVideosUseCase;
    public VideoSpaceUseCase spaceUseCase;
    public VideoChooseAdapter adapter;
    public SpaceCallback spaceCallback;
    public RefreshCallback refreshCallback;
    public LoadMoreCallback loadMoreCallback;

    public VideoSpaceBean spaceBean;

    /**
     * Next page to request. A refresh sets it to 1, and its result raises it to 2, so the first
     * load-more asks for page 2.
     */
    public int pageNum = 1;

    /**
     * Written by VideoItemClickListener just before it opens the selection screen.
     */
    public ProductVideoBean selectedVideo;


    /**
     * Every collaborator is built here so the adapter and callbacks exist before attachView binds
     * or loads anything.
     */
    public VideoChoosePresenter() {
        loadVideosUseCase = new VideoListUseCase();
        spaceUseCase = new VideoSpaceUseCase();
        refreshCallback = new RefreshCallback();
        loadMoreCallback = new LoadMoreCallback();
        spaceCallback = new SpaceCallback();
        adapter = new VideoChooseAdapter();
    }

    @Override
    public void handleIntent(Intent intent) {
        setRefreshEnabled(true);
    }

    @Override
    public void attachView(PageListContract.View2 view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // The adapter must be handed to the view before restoreState or the refresh results fill
        // it.
        bindView(view);
        // On the restore path no network request is made here, so spaceBean stays null until start
        // runs.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            reloadData();
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Stores the adapter's current list and page number so restoreState can rebuild the screen
        // without a network request.
        savedInstanceState.putParcelableArrayList(KEY_VIDEO_LIST, adapter.videos);
        savedInstanceState.putInt(KEY_PAGE_NUM, pageNum);
    }

    @Override
    public void start() {
        // Fetches only the space info; its result lands in spaceCallback, which updates spaceBean.
        state.attach(spaceUseCase, buildSpaceRequest(), spaceCallback);
    }

    @Override
    public void setRefreshEnabled(boolean showLoading) {
        if (isViewDetached()) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        // The list query goes out first, then start adds the space query, so every refresh also
        // updates the space info.
        state.attach(loadVideosUseCase, resetAndBuildRequest(), refreshCallback);
        start();
    }

    @Override
    public void setLoadMoreEnabled(boolean showLoading) {
        if (isViewDetached()) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        // Unlike a refresh, this keeps pageNum as it is, asking for the page after the ones
        // already shown.
        state.attach(loadVideosUseCase, getState(), loadMoreCallback);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent.
        pageNum = savedInstanceState.getInt(KEY_PAGE_NUM);
        ArrayList<ProductVideoBean> videos = savedInstanceState.getParcelableArrayList(KEY_VIDEO_LIST);
        adapter.setVideos(videos);
        // The whole restored list is checked here, not just its last page, so 45 restored videos
        // (not below 20) leave paging open.
        if (isLastPage(videos)) {
            view.onLoadPageEnd(true);
        }
    }

    private void reloadData() {
        setRefreshEnabled(true);
    }

    private void bindView(PageListContract.View2 view) {
        // The listener is set even if view is null, so clicks are wired up as soon as the adapter
        // is shown.
        adapter.listener = new VideoItemClickListener(this);
        if (view != null) {
            view.initRecyclerViewAdapter(adapter);
        }
    }

    private VideoListUseCase.VideoQuery resetAndBuildRequest() {
        // Reset before the query is built so the request and later increments start from page 1.
        pageNum = 1;
        VideoListUseCase.VideoQuery query = buildRequest();
        query.pageNum = pageNum;
        return query;
    }

    private VideoListUseCase.VideoQuery buildRequest() {
        VideoListUseCase.VideoQuery request = new VideoListUseCase.VideoQuery();
        // Reads the category from the view, so the view must be attached; every caller checks
        // isViewDetached first.
        request.categoryId = view.getNetworkTag();
        request.pageSize = PAGE_SIZE;
        return request;
    }

    private VideoListUseCase.VideoQuery getState() {
        VideoListUseCase.VideoQuery state = buildRequest();
        state.pageNum = pageNum;
        return state;
    }

    private VideoSpaceUseCase.VideoSpaceRequest buildSpaceRequest() {
        VideoSpaceUseCase.VideoSpaceRequest spaceRequest = new VideoSpaceUseCase.VideoSpaceRequest();
        // The space request carries no parameters.
        return spaceRequest;
    }

    // A missing list does not end paging; a short page does.
    private boolean isLastPage(ArrayList<ProductVideoBean> videos) {
        // An empty list has size 0, so a load-more that returns nothing also ends paging.
        return videos != null && videos.size() < PAGE_SIZE;
    }

    private boolean isViewDetached() {
        return view == null;
    }

    private void showProgressDialog(Context context, int progress, String progressText) {
        RetailVideoSpaceDialog dialog = new RetailVideoSpaceDialog(context);
        // The dialog's only action is to close itself.
        dialog.setConfirmListener((dialog1, contentView) -> dialog1.dismiss());
        dialog.setProgress(progress);
        dialog.setProgressText(progressText);
        dialog.show();
    }

    private ProductVideoBean getSelectedVideo() {
        return selectedVideo;
    }

    // Unknown space info counts as available; otherwise more than 50 must be left.
    private boolean isSpaceAvailable(VideoSpaceBean videoSpaceBean) {
        // For example, limit 1000 and sum 960 leave 40, which is not more than 50, so adding is
        // blocked.
        return videoSpaceBean == null || videoSpaceBean.sizeLimit - videoSpaceBean.sizeSum > 50;
    }

    private final class SpaceCallback implements PresenterCallback<VideoSpaceUseCase.VideoSpaceResult> {

        @Override
        public void onResult(@NonNull VideoSpaceUseCase.VideoSpaceResult result) {
            handleSpaceResult(result);
        }

        private void handleSpaceResult(@NonNull VideoSpaceUseCase.VideoSpaceResult result) {
            // When the result is null, spaceBean keeps its previous value.
            if (result != null) {
                spaceBean = result.videoSpace;
            }
        }

        @Override
        public void onComplete() {
        }
    }

    private final class RefreshCallback implements PresenterCallback<VideoListUseCase.VideoList> {

        @Override
        public void onResult(@NonNull VideoListUseCase.VideoList result) {
            handleRefreshResult(result);
        }

        private void handleRefreshResult(@NonNull VideoListUseCase.VideoList resultObj) {
            if (isViewDetached()) {
                return;
            }
            // Indicators are closed first, then pageNum advances from 1 to 2 and the adapter's
            // contents are replaced, not appended.
            finishRefresh();
            pageNum++;
            ArrayList<ProductVideoBean> videos = resultObj.videos;
            adapter.setVideos(videos);
            if (isLastPage(videos)) {
                view.onLoadPageEnd(true);
            }
        }

        private void finishRefresh() {
            view.onRefreshComplete();
            view.dismissLoading();
        }

        @Override
        public void onComplete() {
            // The indicators are closed again on completion so they end along this path too; a
            // detached view is skipped to avoid a null view.
            if (isViewDetached()) {
                return;
            }
            finishRefresh();
        }
    }

    private final class LoadMoreCallback implements PresenterCallback<VideoListUseCase.VideoList> {

        @Override
        public void onResult(@NonNull VideoListUseCase.VideoList result) {
            handlePageResult(result);
        }

        private void handlePageResult(@NonNull VideoListUseCase.VideoList resultObj) {
            if (isViewDetached()) {
                return;
            }
            finishLoadMore();
            ArrayList<ProductVideoBean> videos = resultObj.videos;
            // pageNum advances only when items arrive, so an empty page leaves it unchanged and
            // the empty list then ends paging.
            if (!CollectionUtil.isEmpty(videos)) {
                pageNum++;
                adapter.appendVideos(videos);
            }
            if (isLastPage(videos)) {
                view.onLoadPageEnd(true);
            }
        }

        private void finishLoadMore() {
            view.onLoadMoreComplete();
            view.dismissLoading();
        }

        @Override
        public void onComplete() {
            if (isViewDetached()) {
                return;
            }
            finishLoadMore();
        }
    }

    private final class VideoItemClickListener implements VideoChooseAdapter.ItemClickListener {

        /**
         * Explicit handle to the outer presenter, used to record the selected video.
         */
        public VideoChoosePresenter presenter;

        public VideoItemClickListener(VideoChoosePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onItemClick(View itemView, ProductVideoBean productVideoBean) {
            // Clicks on videos that fail isSelectable are ignored silently, with no message to the
            // user.
            if (isViewDetached() || !isSelectable(productVideoBean)) {
                return;
            }
            presenter.selectedVideo = productVideoBean;
            if (view instanceof Activity) {
                // Navigation happens only when the view is an Activity, and the page intent's
                // "path_key" extra is passed through.
                VideoSelectActivity.jump2VideoSelectActivity((Activity) view, view.getPageIntent().getStringExtra("path_key"), productVideoBean);
            }
        }

        private boolean isSelectable(ProductVideoBean productVideoBean) {
            if (productVideoBean == null) {
                return false;
            } else if (productVideoBean.status != 1) {
                return false;
            } else if ((productVideoBean.spuList != null) && (productVideoBean.spuList.size() >= RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit())) {
                return false;
            }
            return true;
        }

        @Override
        public void onAddClick(View view) {
            Context context = view.getContext();
            // The usage dialog shows only when space info is known and 50 or less remains;
            // otherwise the upload options open.
            if (!isSpaceAvailable(spaceBean) && spaceBean != null) {
                // Share of the limit already used, truncated to an int for the progress bar.
                double percent = spaceBean.sizeSum / spaceBean.sizeLimit * 100;
                showProgressDialog(context, (int) percent, context.getString(
                        R.string.retail_video_space_dialog_progress,
                        String.valueOf(spaceBean.sumCount),
                        NumberFormatUtils.formatNumber(spaceBean.sizeSum / BYTES_PER_KB),
                        NumberFormatUtils.formatNumber(spaceBean.sizeLimit / BYTES_PER_KB)
                ));
            } else {
                // The context is cast to Activity to find the content view that anchors the upload
                // popup.
                RetailUploadVideoDialog.show(context, ((Activity) context).findViewById(android.R.id.content), new RetailUploadVideoDialog.UploadVideoListener() {
                    @Override
                    public void onFreeShoot(PopupWindow window) {
                        // The route carries a path_key pointing back to the chooser route, the
                        // same path the local-video branch passes.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/food/video/videoAdviceActivity")
                                .putExtra("path_key", "/retail/food/video/VideoChooseActivity")
                                .start(context);
                    }

                    @Override
                    public void onLocalVideo(PopupWindow window) {
                        LocalVideoActivity.jump2LocalVideoActivity(context, "/retail/food/video/VideoChooseActivity");
                    }
                });
            }
        }
    }
}
