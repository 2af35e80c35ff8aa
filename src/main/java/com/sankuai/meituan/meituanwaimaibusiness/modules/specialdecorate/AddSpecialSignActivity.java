/*
 * Collects a special-sign image and, when the launching intent turns on video mode, a video as
 * well, then saves both URLs through DecorateApi.saveSign. Picker screens are opened through
 * Router for a result. An image result carries a ready URL, while a video result carries a local
 * path that is uploaded first, and the URL in the upload response is kept. The fields
 * mSignImageUrl, mSignVideoUrl and mIsUploading are the shared state; updateSubmitBtnState
 * recomputes the edit labels and the submit button from them and is called after each change. An
 * upload still running when the activity is destroyed is cancelled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api.DecorateApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.VideoUploadBean;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.Router;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.io.File;

import rx.Observable;
import rx.functions.Action0;

/**
 * Each public method below first asks PatchProxy whether a redirect exists; when it does, the call
 * is dispatched there and the rest of the body is skipped.
 */
public class AddSpecialSignActivity extends BaseTitleBackActivity {
    @BindView(R.id.advice_three_name)
    public AddSignImageView mAddSignImageView;
    @BindView(R.id.advice_two_name)
    public AddSignImageView mAddSignVideoView;
    @BindView(R.id.advice_three_pic2)
    public Group mVideoGroup;
    @BindView(R.id.advice_two_pic2)
    public TextView mTvImageTitle;
    @BindView(R.id.rl_two)
    public TextView mTvEditVideo;
    @BindView(R.id.rl_three)
    public TextView mTvEditImage;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.save)
    public TextView mTvSubmit;
    public static final String ADD_SIGN_TYPE = "add_sign_type";
    public static final String TAG = "AddSpecialSignActivity";
    public static final int REQUEST_CODE_IMAGE = 101;
    public static final int REQUEST_CODE_VIDEO = 102;
    /**
     * Remote image URL taken straight from the image picker's result; null until a picture is
     * chosen.
     */
    private String mSignImageUrl;
    /**
     * Video URL from the upload response; null before any upload and set to "" after a failed or
     * empty upload, and both count as empty for TextUtils.isEmpty.
     */
    private String mSignVideoUrl;
    /**
     * Read once in onCreate from the ADD_SIGN_TYPE extra; false means image-only mode.
     */
    private boolean mIsUploadVideoType = false;
    /**
     * True from the start of a video upload until its success or failure callback; it blocks
     * submit and video editing, and onDestroy reads it.
     */
    private boolean mIsUploading = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    public AddSpecialSignActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcadaec2133b05b2a6aaaed17a8ff5e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcadaec2133b05b2a6aaaed17a8ff5e3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7ebec1542dc15292f9f111d0b00c22", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb7ebec1542dc15292f9f111d0b00c22", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_add_special_sign);
        ButterKnife.bind(this);
        // Without the extra, or with a null intent, the screen stays in image-only mode.
        if (getIntent() != null) {
            mIsUploadVideoType = getIntent().getBooleanExtra(ADD_SIGN_TYPE, false);
        }
        //设置顶部
        mVideoGroup.setVisibility(mIsUploadVideoType ? View.VISIBLE : View.GONE);
        // In video mode the image serves as the first-page image, so the title and the upload view
        // get the first-page wording.
        mTvImageTitle.setText(mIsUploadVideoType ?
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_first_page_image) :
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_image));
        mAddSignImageView.setUploadType(mIsUploadVideoType ?
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_first_page_image) :
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_image));
        //设置初始状态
        mTvEditVideo.setVisibility(View.GONE);
        mTvEditImage.setVisibility(View.GONE);
        // Nothing is selected yet, so submit starts disabled until updateSubmitBtnState finds the
        // required URLs.
        mTvSubmit.setEnabled(false);
        // Tapping the upload views reaches the same handlers as the @OnClick edit labels, so
        // choosing and re-choosing follow one path.
        mAddSignVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditVideoClick();
            }
        });
        mAddSignImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditImageClick();
            }
        });
    }

    @OnClick(R.id.rl_two)
    public void onEditVideoClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f670233deb25daf24936cdfd8d0a3fef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f670233deb25daf24936cdfd8d0a3fef", new Class[0], Void.TYPE);
            return;
        }
        // The picker returns under REQUEST_CODE_VIDEO, and onActivityResult then uploads the
        // chosen local file.
        Router.getInstance().build("/shopDecoration/specialDecorate/LocalVideoSelectActivity")
                .navigate(this, REQUEST_CODE_VIDEO);
    }

    @OnClick(R.id.rl_three)
    public void onEditImageClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5870c661d2b68b5a7c464601a5524b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5870c661d2b68b5a7c464601a5524b", new Class[0], Void.TYPE);
            return;
        }
        // key_from_page tells the album screen who called it; the result comes back under
        // REQUEST_CODE_IMAGE with the image URL.
        Router.getInstance()
                .build("/shopDecoration/addPoster/album")
                .withString("key_from_page", "AddSpecialSignActivity")
                .navigate(this, REQUEST_CODE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f68e04a0a2b15a70dc1fc1563dd52cb1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "f68e04a0a2b15a70dc1fc1563dd52cb1", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so an earlier selection survives
        // backing out of a picker.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                mSignImageUrl = data.getStringExtra("key_special_sign_image_url");
                // The URL is stored and the buttons refreshed before the preview loads, so submit
                // reflects the new image at once.
                updateSubmitBtnState();
                mAddSignImageView.loadImage(mSignImageUrl, false);
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                // No URL is stored here; mSignVideoUrl is set only once the upload succeeds.
                uploadLoadSignVideo(data.getStringExtra("key_special_sign_video_path"));
            }
        }
    }

    /**
     * Pure recomputation from the shared fields, so it is safe to call after any change. Example
     * in video mode: image URL set, video URL "" and no upload running gives submit disabled; once
     * the upload stores a URL, the next call enables it.
     */
    private void updateSubmitBtnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5778f83da57bce05a95f871a573bca55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5778f83da57bce05a95f871a573bca55", new Class[0], Void.TYPE);
            return;
        }
        if (mIsUploadVideoType) {
            // The video edit label only shows once a video URL exists, and it is disabled during
            // an upload so a second upload cannot start over the first.
            mTvEditVideo.setVisibility(android.text.TextUtils.isEmpty(mSignVideoUrl) ? View.GONE : View.VISIBLE);
            mTvEditVideo.setEnabled(!mIsUploading);
            mAddSignVideoView.setEnabled(!mIsUploading);
        }
        mTvEditImage.setVisibility(android.text.TextUtils.isEmpty(mSignImageUrl) ? View.GONE : View.VISIBLE);
        if (mIsUploadVideoType) {
            if (mIsUploading || android.text.TextUtils.isEmpty(mSignImageUrl) || android.text.TextUtils.isEmpty(mSignVideoUrl)) {
                mTvSubmit.setEnabled(false);
            } else {
                mTvSubmit.setEnabled(true);
            }
        } else {
            // Image-only mode ignores the video fields, so a non-empty image URL is enough.
            if (!android.text.TextUtils.isEmpty(mSignImageUrl)) {
                mTvSubmit.setEnabled(true);
            } else {
                mTvSubmit.setEnabled(false);
            }
        }
    }

    @OnClick(com.sankuai.meituan.meituanwaimaibusiness.R.id.save)
    public void clickSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "856f5b53751b8f0bcbd0becc4c3936ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "856f5b53751b8f0bcbd0becc4c3936ed", new Class[0], Void.TYPE);
            return;
        }
        // The click is reported before validation, so taps that are then rejected are counted too.
        reportSubmitSignClick();
        // These checks repeat the button's rules and show a toast naming the missing part instead
        // of sending the request.
        if (mIsUploadVideoType && TextUtils.isEmpty(mSignVideoUrl)) {
            ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_video);
            return;
        }
        if (TextUtils.isEmpty(mSignImageUrl)) {
            ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_upload_image_tip);
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.correct_progress);
        // In image-only mode mSignVideoUrl is still null and is passed as it is.
        Observable<StringResponse> saveSignObservable = WMNetwork.getService(DecorateApi.class)
                .saveSign(mSignImageUrl, mSignVideoUrl)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                });
        WMNetwork.request(saveSignObservable, new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_save_success);
                // RESULT_OK lets the caller know a sign was saved before this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }, getNetWorkTag());
    }

    /**
     * Upload steps in order: check the path, build the endpoint, mark uploading, then start the
     * task whose callbacks clear the flag. A null or empty path, or no stored host, returns before
     * any state changes.
     */
    private void uploadLoadSignVideo(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "2cda97fb67340259391a531ec93516e1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "2cda97fb67340259391a531ec93516e1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtils.info(TAG, "the upload video path is:" + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        String host = SpManager.getInstance().getString("key_brook_host", null);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // A slash is added only when missing: host "h" becomes "h/api/shop/decorate/video/upload"
        // and "h/" gives the same result without a double slash.
        String api = (host.endsWith("/") ? host : (host + "/")) + "api/shop/decorate/video/upload";
        // The flag is set before the refresh so submit and video editing lock for the whole
        // upload.
        mIsUploading = true;
        mAddSignVideoView.onFileStartUpload();
        updateSubmitBtnState();
        UploadBuilder task = UploadManager.getInstance().newBuilder()
                .addFile("upLoadFile", new File(filePath));
        task.url = api;
        task.callback = new UploadCallback<BaseResponse<VideoUploadBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<VideoUploadBean> data) {
                super.onSuccess(data);
                mIsUploading = false;
                // A success response without a video URL is treated like a failure: the URL is
                // cleared and the preview reset, so submit stays disabled.
                if (data.data != null && !TextUtils.isEmpty(data.data.videoUrlMp4)) {
                    mSignVideoUrl = data.data.videoUrlMp4;
                    ToastUtils2.showText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_upload_success));
                    // The preview is built from the local file, since only the remote URL is kept.
                    mAddSignVideoView.loadImage(filePath, true);
                } else {
                    mSignVideoUrl = "";
                    mAddSignVideoView.loadImage(null, true);
                }
                LogUtils.debug(TAG, "mSignVideoUrl: " + mSignVideoUrl);
                updateSubmitBtnState();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                LogUtils.info(TAG, "uploadLoadSignVideo: " + errorCode + msg);
                mIsUploading = false;
                mSignVideoUrl = "";
                updateSubmitBtnState();
                mAddSignVideoView.loadImage(null, true);
                // The dialog is skipped while the activity is finishing, since it would have no
                // live window to attach to.
                if (!isFinishing()) {
                    new AlertDialog2.
                            AlertDialogBuilder(AddSpecialSignActivity.this)
                            .setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_post_tip)
                            .setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_upload_fail_tips))
                            .setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry reuses the same local path and runs the whole method
                                    // again, including reading the host.
                                    uploadLoadSignVideo(filePath);
                                }
                            })
                            .setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, null)
                            .create().show();
                }
            }

            @Override
            public void onProgress(long current, long total) {
                // Byte counts are passed through unchanged for the view to draw progress.
                mAddSignVideoView.setUploadProgress(current, total);
            }
        };
        task.upload();
    }

    private void reportSubmitSignClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99cf5c2b5030eff7e7e31d2474659bf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99cf5c2b5030eff7e7e31d2474659bf1", new Class[0], Void.TYPE);
            return;
        }
        // The event id depends on the mode, so image-only and video submissions are counted apart.
        OceanTracker.event(this, "c_waimai_e_fti9isgi",
                mIsUploadVideoType ? "b_waimai_e_vg0e2wlk_mc" :
                        "b_waimai_e_lozxxum2_mc").build().send();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b24f9d01ce7e6fd188d3ba7685248646", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b24f9d01ce7e6fd188d3ba7685248646", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Only an upload still running is cancelled, so its callbacks do not touch a destroyed
        // activity's views.
        if (mIsUploading) {
            UploadManager.getInstance().cancel();
        }
    }
}
