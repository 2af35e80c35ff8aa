/*
 * Lets the user pick a sign image and, in video mode, also a sign video. It uploads the video and
 * then saves both URLs through DecorateApi. onCreate reads the mode from the intent and sets up
 * the views. Each edit handler checks storage permission on a pool thread, then opens a picker
 * route for a result. onActivityResult either stores the returned image URL or starts a video
 * upload. The shared fields mSignImageUrl, mSignVideoUrl and mIsUploading drive
 * updateSubmitBtnState, which is called after every change to them. clickSubmit checks both URLs
 * again, runs a theme conflict check, saves, and finishes with RESULT_OK.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.dianping.titans.offline.util.ThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.common.utils.permissionner.PermissionRequester;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.AppContext;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.decoration.specialdecorate.model.VideoUploadBean;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;

import java.io.File;

import rx.functions.Action0;

public class AddSpecialSignActivity extends BaseTitleBackActivity {
    // 权限申请时使用的隐私标识
    public static final String PRIVACY_TOKEN = "dj-7e974c84ad8344e0";
    public static final String TAG = "AddSpecialSignActivity";
    public static final String ADD_SIGN_TYPE_FROM_FLUTTER = "showVideoItem";
    public static final String ADD_SIGN_TYPE = "add_sign_type";
    public static final int REQUEST_CODE_IMAGE = 101;
    public static final int REQUEST_CODE_VIDEO = 102;

    /**
     * True when the screen collects a video as well as an image. It is set once in onCreate and
     * read by every state check and submit check.
     */
    public boolean mIsUploadVideoType = false;
    /**
     * True from the start of a video upload until its success or failure callback runs. While true
     * it keeps submit and video editing disabled, and it tells onDestroy to cancel the upload.
     */
    public boolean mIsUploading = false;
    /**
     * Image URL returned by the album route. While it is null or empty, submit stays disabled in
     * both modes.
     */
    public String mSignImageUrl;
    /**
     * MP4 URL taken from the upload response. It is reset to an empty string when an upload fails
     * or returns no URL, and TextUtils.isEmpty treats that the same as null.
     */
    public String mSignVideoUrl;

    @BindView(R.id.tv_image_title)
    public TextView mTvImageTitle;
    @BindView(R.id.add_sign_image_view)
    public AddSignImageView mAddSignImageView;
    @BindView(R.id.v_video_group)
    public Group mVideoGroup;
    @BindView(R.id.add_sign_video_view)
    public AddSignImageView mAddSignVideoView;
    @BindView(R.id.tv_edit_video)
    public TextView mTvEditVideo;
    @BindView(R.id.tv_edit_image)
    public TextView mTvEditImage;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    static {
        Paladin.record(1475869174678015185L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_add_special_sign));

        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Either key turns on video mode: a boolean extra under ADD_SIGN_TYPE, or a string
            // extra under the Flutter key. The second key is read with getStringExtra, so only the
            // exact string "true" counts there.
            mIsUploadVideoType = getIntent().getBooleanExtra(ADD_SIGN_TYPE, false) || "true".equals(getIntent().getStringExtra(ADD_SIGN_TYPE_FROM_FLUTTER));
        }

        // In image-only mode the whole video group is hidden, and the image title and upload label
        // use the plain image strings instead of the first-page image strings.
        mVideoGroup.setVisibility(mIsUploadVideoType ? View.VISIBLE : View.GONE);
        mTvImageTitle.setText(mIsUploadVideoType ? getString(R.string.special_sign_upload_first_page_image) : getString(R.string.special_sign_upload_image));
        mAddSignImageView.setUploadType(mIsUploadVideoType ? getString(R.string.special_sign_upload_first_page_image) : getString(R.string.special_sign_upload_image));
        // Both edit links start hidden and submit starts disabled, because no URL exists yet;
        // updateSubmitBtnState reveals them once URLs arrive.
        mTvEditVideo.setVisibility(View.GONE);
        mTvEditImage.setVisibility(View.GONE);
        mTvSubmit.setEnabled(false);
        // Tapping either preview runs the same handler as its edit link, so the first pick and any
        // later re-pick follow one path.
        mAddSignVideoView.setOnClickListener(v -> onEditVideoClick());
        mAddSignImageView.setOnClickListener(v -> onEditImageClick());
    }

    // 编辑视频
    @OnClick(R.id.tv_edit_video)
    public void onEditVideoClick() {
        // If checkPermission returns a positive value, the local video picker opens for
        // REQUEST_CODE_VIDEO. Otherwise permission is requested, and the picker opens only if the
        // callback's result is positive; a non-positive result shows the album permission toast.
        ThreadUtil.getInstance().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //视频、图片、相册写入
                int result = Privacy.createPermissionGuard().checkPermission(AddSpecialSignActivity.this, "Storage.write", PRIVACY_TOKEN);
                if (result > 0) {
                    MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/specialDecorate/LocalVideoSelectActivity").startForResult(AddSpecialSignActivity.this, REQUEST_CODE_VIDEO);
                } else {
                    Privacy.createPermissionGuard().requestPermission(AddSpecialSignActivity.this, "Storage.write", PRIVACY_TOKEN, new PermissionResultCallback() {
                        @Override
                        public void onResult(String s, int i) {
                            if (i > 0) {
                                MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/specialDecorate/LocalVideoSelectActivity").startForResult(AddSpecialSignActivity.this, REQUEST_CODE_VIDEO);
                            } else {
                                ToastUtil.showToast("上传媒体文件需要授予访问相册权限");
                            }
                        }
                    });

                }
            }
        });

    }

    // 编辑图片
    @OnClick(R.id.tv_edit_image)
    public void onEditImageClick() {
        // Same permission flow as onEditVideoClick, but it opens the album route for
        // REQUEST_CODE_IMAGE and passes this page's name under key_from_page.
        ThreadUtil.getInstance().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //视频、图片、相册写入
                int result = Privacy.createPermissionGuard().checkPermission(AddSpecialSignActivity.this, "Storage.write", PRIVACY_TOKEN);
                if (result > 0) {
                    MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/addPoster/album")
                            .withString("key_from_page", "AddSpecialSignActivity")
                            .startForResult(AddSpecialSignActivity.this, REQUEST_CODE_IMAGE);
                } else {
                    Privacy.createPermissionGuard().requestPermission(AddSpecialSignActivity.this, "Storage.write", PRIVACY_TOKEN, new PermissionResultCallback() {
                        @Override
                        public void onResult(String s, int i) {
                            if (i > 0) {
                                MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/addPoster/album")
                                        .withString("key_from_page", "AddSpecialSignActivity")
                                        .startForResult(AddSpecialSignActivity.this, REQUEST_CODE_IMAGE);
                            } else {
                                ToastUtil.showToast("上传媒体文件需要授予访问相册权限");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionRequester gets the result first. A grant then maps request code 1 to the video
        // picker and code 2 to the image picker. Any other granted code does nothing. A denial or
        // an empty grant array shows the toast whatever the code.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/specialDecorate/LocalVideoSelectActivity").startForResult(AddSpecialSignActivity.this, REQUEST_CODE_VIDEO);
            } else if (requestCode == 2) {
                MemoryGcHook.createRoute(AppContext.getInstance(), "/shopDecoration/addPoster/album")
                        .withString("key_from_page", "AddSpecialSignActivity")
                        .startForResult(AddSpecialSignActivity.this, REQUEST_CODE_IMAGE);
            }
        } else {
            ToastUtil.showToast("上传媒体文件需要授予访问相册权限");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // beforeActivityResult is paired with afterActivityResult on both branches, so every
        // result closes the bracket it opened, including cancelled picks and null data.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                mSignImageUrl = data.getStringExtra("key_special_sign_image_url");
                // The button state is refreshed from the new URL before the preview loads it. A
                // null extra leaves submit disabled.
                updateSubmitBtnState();
                mAddSignImageView.setSignImage(mSignImageUrl, false);
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                String path = data.getStringExtra("key_special_sign_video_path");
                // Only the local path comes back here; mSignVideoUrl changes only after the upload
                // answers, so submit stays tied to the server result.
                uploadLoadSignVideo(path);
            }
            PrivacyAspect.afterActivityResult();
        } else {
            PrivacyAspect.afterActivityResult();
        }
    }

    /**
     * Recomputes the edit-link visibility and the enabled states from the three shared fields.
     * Example: in video mode with an image set and an upload running, submit is off and video
     * editing is disabled; after a success that carries an MP4 URL, submit turns on.
     */
    private void updateSubmitBtnState() {
        if (mIsUploadVideoType) {
            mTvEditVideo.setVisibility(TextUtils.isEmpty(mSignVideoUrl) ? View.GONE : View.VISIBLE);
            mTvEditVideo.setEnabled(!mIsUploading);
            mAddSignVideoView.setEnabled(!mIsUploading);
        }

        mTvEditImage.setVisibility(TextUtils.isEmpty(mSignImageUrl) ? View.GONE : View.VISIBLE);
        if (mIsUploadVideoType) {
            if (mIsUploading || TextUtils.isEmpty(mSignImageUrl) || TextUtils.isEmpty(mSignVideoUrl)) {
                mTvSubmit.setEnabled(false);
            } else {
                mTvSubmit.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(mSignImageUrl)) {
                mTvSubmit.setEnabled(false);
            } else {
                mTvSubmit.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        // The click is reported before validation, so taps that the checks below reject are still
        // tracked.
        reportSubmitSignClick();
        // These repeat the updateSubmitBtnState rules with a toast. The video is checked first, so
        // in video mode with both URLs missing only the video tip shows.
        if (mIsUploadVideoType && TextUtils.isEmpty(mSignVideoUrl)) {
            ToastUtil.showToastRes(R.string.special_sign_upload_video);
            return;
        }

        if (TextUtils.isEmpty(mSignImageUrl)) {
            ToastUtil.showToastRes(R.string.special_sign_upload_image_tip);
            return;
        }

        // The save request is sent only if the checker calls proceed; on any other outcome nothing
        // is sent and no progress is shown.
        ThemeConflictChecker.checkSpecialThemeConflict(this, new ThemeConflictChecker.ThemeConflictCallback() {
            @Override
            public void proceed() {
                showProgress(R.string.correct_progress);
                // 保存上传的物料图片
                WMNetwork
                        .request(WMNetwork.create(DecorateApi.class).saveSign(mSignImageUrl, mSignVideoUrl)
                                .doOnUnsubscribe(new Action0() {
                                    @Override
                                    public void call() {
                                        hideProgress();
                                    }
                                }), new ResponseCallback<StringResponse>() {
                            @Override
                            public void onSuccess(@NonNull StringResponse response) {
                                ToastUtil.showToastRes(R.string.special_sign_save_success);

                                // On success the caller receives RESULT_OK and the activity
                                // closes. No data Intent is attached.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, getNetWorkTag());
            }
        });

    }

    //上传视频
    private void uploadLoadSignVideo(final String videoPath) {
        LogUtil.logInfo(TAG, "the upload video path is:" + videoPath);
        // A missing path, or no brook host stored in SpManager, ends the upload silently.
        // mIsUploading, the preview and the button state are left untouched.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        String brookHost = SpManager.getInstance().getString("key_brook_host", (String) null);
        if (TextUtils.isEmpty(brookHost)) {
            return;
        }
        // Example: host "abc" and host "abc/" both give "abc/api/shop/decorate/video/upload",
        // because a slash is added only when the host lacks one.
        StringBuilder sb = new StringBuilder();
        sb.append(brookHost);
        if (!brookHost.endsWith("/")) {
            sb.append("/");
        }
        sb.append("api/shop/decorate/video/upload");

        String url = sb.toString();
        // The flag and the loading view are set before the upload starts, so the submit and
        // video-edit controls are locked for the whole transfer.
        mIsUploading = true;
        mAddSignVideoView.setLoading();
        updateSubmitBtnState();
        UploadBuilder request = UploadManager.getInstance()
                .newBuilder()
                .addFile("upLoadFile", new File(videoPath));
        request.url = url;
        request.callback = new UploadCallback<BaseResponse<VideoUploadBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<VideoUploadBean> response) {
                super.onSuccess(response);
                mIsUploading = false;
                // A success response with no data or an empty MP4 URL clears the URL and the
                // preview just like a failure, but no retry dialog is shown.
                if (response.data != null && !TextUtils.isEmpty(response.data.videoUrlMp4)) {
                    mSignVideoUrl = response.data.videoUrlMp4;
                    ToastUtil.showToast(getString(R.string.string_upload_success));
                    // The preview is built from the local file path, not the remote URL.
                    mAddSignVideoView.setSignImage(videoPath, true);
                } else {
                    mSignVideoUrl = "";
                    mAddSignVideoView.setSignImage(null, true);
                }
                LogUtil.logVerbose(TAG, "mSignVideoUrl: " + mSignVideoUrl);

                updateSubmitBtnState();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                LogUtil.logInfo(TAG, "uploadLoadSignVideo: " + errorCode + errorMsg);
                mIsUploading = false;
                mSignVideoUrl = "";
                updateSubmitBtnState();
                mAddSignVideoView.setSignImage(null, true);
                // The retry dialog is skipped while the activity is finishing. Its confirm button,
                // set as the negative button, runs the upload again with the same path; cancel
                // only closes the dialog.
                if (!isFinishing()) {
                    new CommonDialog.Builder(AddSpecialSignActivity.this)
                            .setTitleRes(R.string.special_post_tip)
                            .setMessage2(getString(R.string.string_upload_fail_tips))
                            .setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    uploadLoadSignVideo(videoPath);
                                }
                            })
                            .setPositiveButtonRes(R.string.cancel, null)
                            .create()
                            .show();
                }
            }

            @Override
            public void onProgress(long current, long total) {
                // Passes raw byte counts to the preview, which draws the upload progress.
                mAddSignVideoView.setUploadProgress(current, total);
            }

        };
        request.upload();
    }

    private void reportSubmitSignClick() {
        // The event ID depends on the mode, so video submits and image-only submits are counted
        // apart.
        OceanTracker.newEvent(this, "c_waimai_e_fti9isgi",
                        mIsUploadVideoType ? "b_waimai_e_vg0e2wlk_mc" : "b_waimai_e_lozxxum2_mc")
                .click()
                .send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel() is called on the shared UploadManager instance only while an upload is in
        // flight. Otherwise nothing is cancelled on exit.
        if (mIsUploading) {
            UploadManager.getInstance().cancel();
        }
    }
}
