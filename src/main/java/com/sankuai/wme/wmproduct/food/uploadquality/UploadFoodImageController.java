/*
 * Takes a food picture from the album or camera, has it cropped, uploads the crop, can have the
 * server score its quality, and passes the resulting PicUrls to a PicUrlCallback.
 * handleActivityResult routes each activity result by request code: album and camera results go to
 * cropping, and the crop result is size-checked and uploaded through UploadTask with an
 * UploadImageCallback. That callback builds an UploadResultAction and sends the uploaded URL
 * either straight to it or, when needVerify is set, through verifyPicture and
 * VerifyResultCallback; on the paths shown here, notifyCallback is the last step. The activity is
 * held weakly, and methods that touch the UI re-read it through getActivity and skip their work
 * when it is gone. picType is set by the result route and read later when the PicUrls is built,
 * and savedName decides whether a food name is handed on.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.BitmapUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UploadTask;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproduct.food.edit.EditFoodActivity;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;
import com.sankuai.wme.wmproduct.food.uploadquality.data.UploadQualityService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;

@Deprecated
public class UploadFoodImageController extends ViewModel{
    /**
     * Weak reference, so the controller does not keep the activity reachable; getActivity yields
     * null before withActivity runs or after the activity is collected.
     */
    @Nullable
    private WeakReference<BaseActivity> activityRef;

    /**
     * When null, notifyCallback and the 10008 route deliver nothing.
     */
    @Nullable
    private PicUrlCallback callback;

    /**
     * Used as the log and report tag by UploadImageCallback and by the camera-failure report.
     */
    String tag;

    /**
     * Passed as the food name to verifyPicture and UploadResultAction; when non-empty,
     * notifyCallback drops whatever name it is given.
     */
    @Nullable
    String savedName;

    /**
     * Read by VerifyResultCallback and sent to the suggestion page as optimize_main_pic.
     */
    boolean mainPic = true;

    /**
     * Stays -1 until a result route sets it (0 album, 1 camera, 2 for request 10005);
     * UploadResultAction copies it into the PicUrls it builds.
     */
    int picType = -1;

    /**
     * True sends each uploaded URL through verifyPicture; false runs UploadResultAction at once
     * with null data, so the PicUrls carries no score.
     */
    boolean needVerify = true;

    public UploadFoodImageController() {
    }

    /**
     * Example: with savedName "A" and foodName "B" the callback gets (null, picUrls); with
     * savedName empty it gets ("B", picUrls).
     */
    void notifyCallback(@Nullable String foodName, PicUrls picUrls) {
        if (callback != null) {
            if (!TextUtils.isEmpty(savedName)) {
                foodName = null;
            }
            callback.onResult(foodName, picUrls);
        }
    }

    /**
     * Shows a loading dialog and asks the server to score picUrl; VerifyResultCallback then either
     * runs action or opens the suggestion page. Without an activity nothing is sent and action
     * never runs.
     */
    void verifyPicture(@Nullable final String foodName, final String picUrl, final Action1<VerifyPictureData> action) {
        final BaseActivity activity = getActivity();
        if (activity != null) {
            showProgress(TextFormatUtils.getString(R.string.loading));
            // The dialog shown above is hidden by HideProgressAction when this request is
            // unsubscribed, not by the result callback.
            final Observable<BaseResponse<VerifyPictureData>> subscribe = WMNetwork.getService(UploadQualityService.class)
                    .verifyPictureQuality(picUrl)
                    .doOnUnsubscribe(new HideProgressAction(this));
            WMNetwork.request(subscribe,
                    new VerifyResultCallback(this, activity, foodName, picUrl, action),
                    RequestTagUtils.getRequestTag(activity));
        }
    }

    /**
     * Does nothing without an activity, so the progress dialog shown by the caller is then left to
     * the catch blocks or nothing.
     */
    private void uploadImage(File file) {
        if (getActivity() == null) {
            return;
        }
        // Kept so UploadImageCallback can report how long the upload took.
        long startTime = System.currentTimeMillis();
        final UploadTask.UploadCallback callback = new UploadImageCallback(this,startTime);
        final UploadTask uploadTask = new UploadTask(callback, false, 1);
        final HashMap<String, String> uploadParams = new HashMap<>();
        uploadParams.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        uploadParams.put("imgSize", String.valueOf(1048576));
        final UserParams userParams = UserParams.getInstance();
        // Stays null when the file path string is empty, so the task then gets no image map.
        HashMap<String, String> imagePaths = null;
        if (!TextUtils.isEmpty(file.toString())) {
            imagePaths = new HashMap<>();
            imagePaths.put("imageFile", file.toString());
        }
        uploadTask.execute(uploadParams, userParams, imagePaths);
    }

    void hideProgress() {
        BaseActivity activity = getActivity();
        if (activity != null) {
            activity.hideProgress();
        }
    }

    private void showProgress(String message) {
        BaseActivity activity = getActivity();
        if (activity != null) {
            activity.showProgress(message);
        }
    }

    /**
     * Ignores any result that is not RESULT_OK, and every result once the activity is gone.
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (requestCode) {
            case 10008:
                // 优化建议页返回的图片
                if (callback != null && data != null) {
                    // Routed back from the suggestion page opened by VerifyResultCallback; nothing
                    // is delivered when no PicUrls is attached.
                    PicUrls picUrls = data.getParcelableExtra("result_url");
                    String bindFoodName = data.getStringExtra("result_name");
                    if (picUrls != null) {
                        notifyCallback(bindFoodName,picUrls);
                    }
                }
                break;
            case 10005:
                PicUrls picUrls = data.getParcelableExtra("picUrls");
                String bindFoodName = data.getStringExtra("foodNameBackFill");
                if (picUrls != null) {
                    // Stamped on the returned PicUrls before it is handed on, and kept for later
                    // builds.
                    picType = 2;
                    picUrls.setPicType(picType);
                    notifyCallback(bindFoodName,picUrls);
                }
                break;
            // picType is set before the checks below, so it stays 0 even when the pick fails.
            case 10001:
                // 从相册选择图片
                picType = 0;
                if (data == null) {
                    ToastUtils2.show(PoiLabelHelper.formatLabel(TextFormatUtils.getString(R.string.your_phone_not_support_pic),0));
                    PhotoReport.report(activity,"error","data is null",EditFoodActivity.TAG,"REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    ToastUtils2.show(PoiLabelHelper.formatLabel(TextFormatUtils.getString(R.string.your_phone_not_support_pic),0));
                    PhotoReport.report(activity,"error","uri is null",EditFoodActivity.TAG,"REQUEST_CODE_PICK_IMAGE");
                    return;
                }

                // The content URI is turned into a file path for cropImage; an empty path aborts
                // with a toast and a report.
                String realPath = PictureProcessController.findRealPath(activity, uri);
                if (TextUtils.isEmpty(realPath)) {
                    ToastUtils2.show(PoiLabelHelper.formatLabel(TextFormatUtils.getString(R.string.your_phone_not_support_pic),0));
                    PhotoReport.report(activity,"error","path is null in findRealPath()",EditFoodActivity.TAG,"REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                PictureProcessController.cropImage(activity, realPath);
                break;
            case 10002:
                // 拍照
                picType = 1;
                // Failures here are printed and reported, with no toast, and no crop is started.
                try {
                    String cameraPath = PictureProcessController.getTempPicPath(activity);
                    PictureProcessController.cropImage(activity, cameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    PhotoReport.report(activity,"error","Exception："+e,tag,"REQUEST_CODE_CAPTURE_CAMERA");
                }
                break;
            case 1003:
                // 裁剪完成后上传
                try {
                    // An empty crop path ends the flow silently, without a toast or report.
                    String cropPath = PictureProcessController.getCropPicPath(activity);
                    if (TextUtils.isEmpty(cropPath)) {
                        return;
                    }
                    File newFile = new File(cropPath);
                    // Undersized images are rejected before any progress dialog is shown or upload
                    // begins.
                    if (!BitmapUtil.isImageSizeValid(newFile)) {
                        ToastUtils2.show(activity, R.string.food_error_image_size);
                        LogUtils.info(EditFoodActivity.TAG,"IMG size too small");
                        return;
                    }
                    // UploadImageCallback hides this dialog on success or error; the catch blocks
                    // below hide it if setup throws first.
                    showProgress(TextFormatUtils.getString(R.string.food_basic_photo_upload));
                    uploadImage(newFile);
                } catch (Exception e) {
                    LogUtils.error(e);
                    hideProgress();
                    ToastUtils2.show(PoiLabelHelper.formatLabel(TextFormatUtils.getString(R.string.your_phone_not_support_pic),0));
                    PhotoReport.report(activity,"error","Exception："+e,EditFoodActivity.TAG,"REQUEST_CODE_CROP_IMAGE");
                }catch (OutOfMemoryError e) {
                    LogUtils.error(e);
                    hideProgress();
                    ToastUtils2.show(TextFormatUtils.getString(R.string.retail_photo_insufficient_memory));
                    PhotoReport.report(activity,"error","OutOfMemoryError",EditFoodActivity.TAG,"REQUEST_CODE_CROP_IMAGE");
                }
            default:
                break;
        }
    }

    private void setSavedName(@Nullable String foodOrSkuName) {
        this.savedName = foodOrSkuName;
    }

    /**
     * Passing null makes getActivity return null from then on.
     */
    private UploadFoodImageController withActivity(@Nullable BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }

    private UploadFoodImageController withTag(String tag) {
        this.tag = tag;
        return this;
    }

    private UploadFoodImageController withCallback(@Nullable PicUrlCallback callback) {
        this.callback = callback;
        return this;
    }

    private void setMainPic(boolean bindMainPic) {
        this.mainPic = bindMainPic;
    }

    private UploadFoodImageController withVerify(boolean needVerify) {
        this.needVerify = needVerify;
        return this;
    }

    /**
     * Null before withActivity runs, after a null activity was set, or once the activity is
     * collected.
     */
    @Nullable
    BaseActivity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }

        return null;
    }

    /**
     * foodOrSkuName is null whenever savedName was non-empty.
     */
    public interface PicUrlCallback {
        void onResult(@Nullable String foodOrSkuName, PicUrls picUrls);
    }
}
