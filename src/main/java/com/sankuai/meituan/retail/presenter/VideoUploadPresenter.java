/*
 * Uploads the video named in the page's intent and shows its progress in a dialog. attachView
 * builds the progress dialog once a view is attached. A later video click reads the local path and
 * checks it and the network. It then shows the dialog and hands an upload use case, its parameter
 * and a weakly held callback to the inherited state object. The callback turns byte counts into a
 * percentage for the dialog, dismisses the dialog with a toast on completion, and on a result
 * dismisses it and closes the page.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.VideoIntroContract;
import com.sankuai.meituan.retail.VideoPreviewContract;
import com.sankuai.meituan.retail.domain.usecase.VideoUploadUseCase;
import com.sankuai.meituan.retail.widget.VideoProgressDialog;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;

/**
 * 视频上传 Presenter
 */
public final class VideoUploadPresenter extends ViewPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by showUploadTip, so attachView must have run with a view attached before any
     * upload or callback touches it.
     */
    public VideoProgressDialog progressDialog;

    /**
     * One use case instance per presenter; each upload passes it to state.attach, and detachView
     * calls its getRequest.
     */
    public VideoUploadUseCase uploadUseCase = new VideoUploadUseCase();

    static {
        Paladin.record(-6027874095296530267L);
    }

    public VideoUploadPresenter() {
    }

    @Override
    public final void attachView(VideoIntroContract.View2 baseView, @Nullable Bundle savedInstanceState) {
        super.attachView(baseView, savedInstanceState);
        // The dialog needs the page context, so no dialog is built when no view is attached.
        if (!isViewAttached()) {
            return;
        }

        showUploadTip();
    }

    private void showUploadTip() {
        // When PatchProxy reports support for this method's key, the call goes to accessDispatch
        // and the body below is skipped; the same guard opens the other patched methods and the
        // callback constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f7f97b47642929ca73d285c1f4ba65ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f7f97b47642929ca73d285c1f4ba65ba");
            return;
        }
        progressDialog = new VideoProgressDialog(getPageView().getPageContext());
        progressDialog.setTitleText(TextResources.getString(R.string.retail_video_upload_tip_one));
        progressDialog.setDescText("");
    }

    @Override
    public final void onVideoClick(View v) {
        super.onVideoClick(v);
        startUploadOfVideo();
    }

    private void startUploadOfVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "76967e948343e256cf66a5c88946ddd7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "76967e948343e256cf66a5c88946ddd7");
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        // The click is reported through the page before the path is read, so it is reported even
        // when the upload is then refused.
        getPageView().clickButtonOceanReport();
        startUploadFromPath(getPageView().getIntentVideoBean().localPath);
    }

    private void startUploadFromPath(String videoPath) {
        if (PatchProxy.isSupport(new Object[]{videoPath}, this, changeQuickRedirect, false,
                "c9c772947684fce8a0fc0635e06c5289",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoPath}, this, changeQuickRedirect, false,
                    "c9c772947684fce8a0fc0635e06c5289");
            return;
        }

        // A null or empty path leaves nothing to upload, so the hosting Activity is finished; the
        // page context must be an Activity for this cast to succeed.
        if (TextUtils.isEmpty(videoPath)) {
            ((Activity) getPageView().getPageContext()).finish();
            return;
        }

        // With no connection only a toast is shown; the dialog stays hidden and no upload starts.
        if (!isNetworkAvailable()) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_video_upload_network_error));
            return;
        }

        // The dialog is shown before the upload is handed over, so the callback's progress and
        // dismiss calls act on an open dialog.
        progressDialog.show();
        VideoUploadUseCase.UploadParam param = new VideoUploadUseCase.UploadParam(videoPath);
        // The callback receives this presenter but keeps only a weak reference to it.
        state.attach(uploadUseCase, param, new UploadCallback(this));
    }

    /**
     * Closes the page through the view when one is attached; onResult calls this after dismissing
     * the dialog.
     */
    private void getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "52f3d82a458e76114f23534f534f371b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "52f3d82a458e76114f23534f534f371b");
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        this.getPageView().closeActivity();
    }

    @Override
    public final void detachView() {
        super.detachView();
        // Runs after the superclass detach; the value returned by getRequest is not used.
        uploadUseCase.getRequest();
    }

    private void showProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    private void hideUploadTip() {
        progressDialog.dismiss();
    }

    /**
     * True while the inherited view field is non-null.
     */
    private boolean isViewAttached() {
        return view != null;
    }

    private VideoPreviewContract.VideoPreviewView getPageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8f7d8c8c5ba306448adda1c2a2032502",
                4611686018427387904L)) {
            return (VideoPreviewContract.VideoPreviewView) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false,
                    "8f7d8c8c5ba306448adda1c2a2032502");
        }
        // Casts the inherited view to the preview view type; a view of another type would throw
        // ClassCastException here.
        return (VideoPreviewContract.VideoPreviewView) view;
    }

    private boolean isNetworkAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "100fd68536571201243a10ebdb7339fb",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "100fd68536571201243a10ebdb7339fb");
        }
        // Uses the page context, so a view must be attached when this is called.
        return NetworkUtil2.isNetworkConnected(getPageView().getPageContext());
    }

    private static final class UploadCallback implements VideoUploadUseCase.UploadListener2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so a pending upload does not keep the presenter reachable; once the presenter is
         * collected, every callback returns without acting.
         */
        public WeakReference<VideoUploadPresenter> presenter;

        public UploadCallback(VideoUploadPresenter presenter) {
            if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false,
                    "2ed184f7f1c922d0a3a7abc84be1e6f1",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false,
                        "2ed184f7f1c922d0a3a7abc84be1e6f1");
                return;
            }
            this.presenter = new WeakReference<>(presenter);
        }

        @Override
        public final void onProgress(long contentLength, long bytesWritten) {
            if (null == presenter || null == presenter.get()) {
                return;
            }

            // Percentage of bytes sent: for example, 512 of 2048 bytes gives 51200 / 2048 = 25,
            // truncated toward zero by long division before the int cast.
            presenter.get().showProgress((int) (bytesWritten * 100L / contentLength));
        }

        @Override
        public final void onComplete() {
            if (null == presenter || null == presenter.get()) {
                return;
            }

            // Ends the upload without closing the page, unlike onResult.
            presenter.get().hideUploadTip();
            ToastUtils2.showToast(TextResources.getString(R.string.retail_video_upload_fail));
        }

        @Override
        public final void onResult(@NonNull VideoUploadUseCase.UploadResult result) {
            if (null == presenter || null == presenter.get()) {
                return;
            }

            // The dialog is dismissed first, then getState closes the page if a view is still
            // attached.
            presenter.get().hideUploadTip();
            presenter.get().getState();
        }
    }
}
