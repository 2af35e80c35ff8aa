/*
 * Uploads a recorded video and reports progress in a dialog. handleIntent reads the file path from
 * the Intent and finishes the hosting activity when the path is empty. attachView builds the
 * progress dialog, which setVideoPath and every callback then use without a null check, so
 * attachView must come first. setVideoPath checks the network, shows the dialog and runs the
 * upload use case with an UploadListener2 that holds the presenter weakly. Progress updates set
 * the dialog percentage, and both onResult and onComplete dismiss the dialog; onResult also closes
 * the activity with the uploaded video. The remaining contract methods forward to view click
 * handlers as named.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoRecordContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.domain.usecase.VideoUploadUseCase;
import com.sankuai.meituan.retail.widget.VideoProgressDialog;
import com.sankuai.wme.utils.NetworkUtil;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

/**
 *
 * 上传视频相关 Presenter
 *
 */
public final class VideoUploadPresenter2 extends BasePresenter2<VideoRecordContract.View2> implements VideoRecordContract.Presenter {
    public VideoProgressDialog progressDialog;
    public String videoPath;
    public VideoUploadUseCase uploadUseCase;

    static {
        Paladin.record(2333178211334408880L);
    }

    /**
     * One use case instance is kept and reused for every upload, and each call to setVideoPath
     * replaces its callback.
     */
    public VideoUploadPresenter2() {
        uploadUseCase = new VideoUploadUseCase();
    }

    @Override
    public void attachView(VideoRecordContract.View2 view, @Nullable Bundle state) {
        super.attachView(view, state);
        showUploadTip();
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            videoPath = intent.getStringExtra("path_key");
        }
        // The cast assumes the page context is an Activity. When the view or its context is null,
        // an empty path is left as it is.
        if (TextUtils.isEmpty(videoPath) && view != null && view.getPageContext() != null) {
            ToastUtils.showToast(TextResources.getString(R.string.retail_video_no_from_router_path));
            ((Activity) view.getPageContext()).finish();
        }
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void startRecord() {
        if (view == null) {
            return;
        }
        view.doClickBack();
    }

    @Override
    public void getView() {
        if (view == null) {
            return;
        }
        view.doClickFlash();
    }

    @Override
    public void resetRecord() {
        if (view == null) {
            return;
        }
        view.doClickRecordBtn();
    }

    @Override
    public void setFlashOn(boolean isFlashOn) {
        if (view == null) {
            return;
        }
        view.doClickReset(isFlashOn);
    }

    @Override
    public void completeRecord() {
        if (view == null) {
            return;
        }
        view.doClickCompleteBtn();
    }

    @Override
    public void setVideoPath(String path) {
        // view is dereferenced here without a null check, so this must run while a view is
        // attached.
        if (!NetworkUtil.isNetworkConnected(view.getPageContext())) {
            ToastUtils.showToast(TextResources.getString(R.string.retail_video_upload_network_error));
            return;
        }
        progressDialog.show();
        VideoUploadUseCase.UploadParam uploadParam = new VideoUploadUseCase.UploadParam(path);
        uploadUseCase.callback = new UploadListener2(this);
        // The upload is handed to the inherited state object together with the path parameter.
        state.attach(uploadUseCase, uploadParam);
    }

    private void showUploadTip() {
        progressDialog = new VideoProgressDialog(view.getPageContext());
        progressDialog.setTitleText(TextResources.getString(R.string.retail_video_upload_tip_one));
        progressDialog.setDescText("");
    }

    private void updateProgress(int percentage) {
        progressDialog.setProgress(percentage);
    }

    private void getState() {
        progressDialog.dismiss();
    }

    public static final class UploadListener2 implements VideoUploadUseCase.UploadListener2 {
        /**
         * The reference is weak so that a pending upload does not keep the presenter alive, and
         * each callback returns early once the presenter is gone.
         */
        public WeakReference<VideoUploadPresenter2> presenterRef;

        public UploadListener2(VideoUploadPresenter2 presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onProgress(long current, long total) {
            if (presenterRef == null || presenterRef.get() == null) {
                return;
            }
            // Multiplying in long before dividing keeps the percentage whole: current 30 and total
            // 120 give 3000 / 120 = 25.
            presenterRef.get().updateProgress((int) ((current * 100) / total));
        }

        @Override
        public void onResult(@NonNull VideoUploadUseCase.UploadResult result) {
            if (presenterRef == null || presenterRef.get() == null) {
                return;
            }
            /* 无论成功与否都应该关闭dialog */
            presenterRef.get().getState();
            if (result != null) {
                // The activity closes only when the result carries a video and the view is still
                // attached; otherwise only the dialog is dismissed.
                if (result.video != null && presenterRef.get().view != null) {
                    presenterRef.get().view.closeActivity(result.video);
                }
            }
        }

        @Override
        public void onComplete() {
            if (presenterRef == null || presenterRef.get() == null) {
                return;
            }
            /* 无论成功与否都应该关闭dialog */
            presenterRef.get().getState();
            // onComplete always ends with the upload-failure toast after the dialog is dismissed.
            ToastUtils.showToast(TextResources.getString(R.string.retail_video_upload_fail));
        }
    }
}
