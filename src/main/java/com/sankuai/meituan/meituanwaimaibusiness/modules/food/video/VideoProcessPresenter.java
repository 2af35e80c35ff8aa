package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.ProcessItem;

import java.util.List;

/**
 * Presenter of the video process screen (filter, sound, upload).
 */
public interface VideoProcessPresenter {

    interface VideoProcessView {
        void bindView(List<ProcessItem> filterItems, List<ProcessItem> soundItems);

        void bindTexture(SurfaceTexture texture);

        void unbindTexture(SurfaceTexture texture);

        void refreshVideoStatus();

        void updateVideoProgress(int progress);

        void hideVideoProgress();

        void refreshFirstFrame(Bitmap firstFrame);

        Context getContext();

        Activity getActivity();
    }

    void start();

    void loadData();

    void setSurface(int width, int height, SurfaceTexture surfaceTexture, int filterPosition);

    void releaseSurface();

    void applyFilter(String filterName, int position);

    void applySound(Context context, String soundPath);

    void submitVideo(String soundPath, String filterName, boolean keepSoundTrack);

    void destroy();

    void pause();

    void resume();

    void handleBack();
}
