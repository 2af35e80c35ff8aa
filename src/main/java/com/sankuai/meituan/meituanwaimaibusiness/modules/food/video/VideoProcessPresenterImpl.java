package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.ProcessItem;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.video.VideoContract;
import com.sankuai.wme.video.model.VideoProcessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the screen on com.sankuai.wme.video.VideoProcessPresenter, which does the same work under
 * other method names, and hands its items to the view as ProcessItems.
 */
public class VideoProcessPresenterImpl implements VideoProcessPresenter {

    private final com.sankuai.wme.video.VideoProcessPresenter presenter;

    public VideoProcessPresenterImpl(final VideoProcessView view, String videoPath) {
        presenter = new com.sankuai.wme.video.VideoProcessPresenter(new ViewBridge(view), videoPath);
    }

    @Override
    public void start() {
        presenter.init();
    }

    @Override
    public void loadData() {
        presenter.start();
    }

    @Override
    public void setSurface(int width, int height, SurfaceTexture surfaceTexture, int filterPosition) {
        presenter.onSurfaceAvailable(width, height, surfaceTexture, filterPosition);
    }

    @Override
    public void releaseSurface() {
        presenter.pause();
    }

    @Override
    public void applyFilter(String filterName, int position) {
        presenter.saveVideo(filterName, position);
    }

    @Override
    public void applySound(Context context, String soundPath) {
        presenter.playVideo(context, soundPath);
    }

    @Override
    public void submitVideo(String soundPath, String filterName, boolean keepSoundTrack) {
        presenter.upload(soundPath, filterName, keepSoundTrack);
    }

    @Override
    public void destroy() {
        presenter.resume();
    }

    @Override
    public void pause() {
        presenter.release();
    }

    @Override
    public void resume() {
        presenter.stop();
    }

    @Override
    public void handleBack() {
        presenter.destroy();
    }

    private static List<ProcessItem> toItems(List<VideoProcessBean> beans) {
        List<ProcessItem> items = new ArrayList<>();
        if (beans != null) {
            for (VideoProcessBean bean : beans) {
                items.add(new ProcessItem(bean.name, bean.flag, bean.status, bean.getTrackPath()));
            }
        }
        return items;
    }

    /**
     * The old screen's view seen as the VideoContract view the presenter talks to. The screen has
     * no H5 or Flutter entry.
     */
    private static final class ViewBridge implements VideoContract.VideoView {
        private final VideoProcessView view;

        ViewBridge(VideoProcessView view) {
            this.view = view;
        }

        @Override
        public void bindView(List<VideoProcessBean> filterList, List<VideoProcessBean> soundList) {
            view.bindView(toItems(filterList), toItems(soundList));
        }

        @Override
        public void updateVideoProgress(int progress) {
            view.updateVideoProgress(progress);
        }

        @Override
        public void hideVideoProgress() {
            view.hideVideoProgress();
        }

        @Override
        public void refreshVideoStatus() {
            view.refreshVideoStatus();
        }

        @Override
        public void bindTexture(SurfaceTexture surface) {
            view.bindTexture(surface);
        }

        @Override
        public void unbindTexture(SurfaceTexture surface) {
            view.unbindTexture(surface);
        }

        @Override
        public void refreshFirstFrame(Bitmap bitmap) {
            view.refreshFirstFrame(bitmap);
        }

        @Override
        public boolean isFromH5() {
            return false;
        }

        @Override
        public boolean isFromFlutter() {
            return false;
        }

        @Override
        public void showProgress(String message) {
        }

        @Override
        public void showToast(String message) {
            ToastUtils2.showToast(message);
        }

        @Override
        public Context getContext() {
            return view.getContext();
        }

        @Override
        public Activity getActivity() {
            return view.getActivity();
        }

        @Override
        public void showProgress(int message) {
        }

        @Override
        public void hideProgress() {
        }
    }
}
