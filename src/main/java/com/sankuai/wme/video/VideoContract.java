/*
 * Declares, with no logic of its own, both sides of a video screen: the nested VideoView takes
 * upload and completed lists, progress updates, status refreshes, texture binding and a
 * first-frame Bitmap, and reports whether capture began from H5 or Flutter, while the outer
 * interface carries lifecycle steps from init to destroy plus save, upload, playback and
 * surface-ready calls.
 */
package com.sankuai.wme.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.sankuai.wme.label.LabelView;
import com.sankuai.wme.video.model.VideoProcessBean;

import java.util.List;

public interface VideoContract {
    interface VideoView extends LabelView {
        void bindView(List<VideoProcessBean> uploadingList, List<VideoProcessBean> completeList);

        void updateVideoProgress(int position);

        void hideVideoProgress();

        void refreshVideoStatus();

        void bindTexture(SurfaceTexture surface);

        void unbindTexture(SurfaceTexture surface);

        void refreshFirstFrame(Bitmap bitmap);

        /**
         * 多端判断是否为h5页面拍摄的流程
         */
        boolean isFromH5();

        /**
         * 多端判断是否为flutter页面拍摄的流程
         */
        boolean isFromFlutter();

    }

    void init();

    void start();

    void resume();

    void pause();

    void stop();

    void release();

    void destroy();

    void saveVideo(String videoPath, int page);

    void upload(String idempotentOrderCode, String videoPath, boolean isH5);

    boolean isPlaying();

    void playVideo(Context context, String videoPath);

    void onSurfaceAvailable(int width, int height, SurfaceTexture mSurfaceTexture, int j);
}
