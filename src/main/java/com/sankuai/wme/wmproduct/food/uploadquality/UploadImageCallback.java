/*
 * Receives the result of the crop upload started by UploadFoodImageController.uploadImage. On
 * success it parses the server JSON, takes data.url when code is 0, and passes the URL to an
 * UploadResultAction, directly or through the controller's verifyPicture, then reports the elapsed
 * upload time. A non-zero code or a task error is shown as a toast and reported as an error. Each
 * reporting path first needs the controller's activity.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UploadTask;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

final class UploadImageCallback implements UploadTask.UploadCallback {

    final UploadFoodImageController controller;

    /**
     * Wall-clock milliseconds taken when the upload was started.
     */
    final long startTime;

    UploadImageCallback(UploadFoodImageController controller, long startTime) {
        this.controller = controller;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(String json, long percentage) {
        BaseActivity activity = controller.getActivity();
        if (activity == null) {
            // Returns before hiding the dialog, but hideProgress would find no activity anyway.
            return;
        }
        controller.hideProgress();
        LogUtils.info(controller.tag, "upload img success,result = " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "code" is absent, so such a response takes the success branch.
            int errno = jsonObject.optInt("code");
            if (errno == 0) {
                JSONObject data = jsonObject.optJSONObject("data");
                // optString gives "" for a missing key, so the emptiness check below covers both a
                // missing data object and a missing url.
                String picUrl = data == null ? null : data.optString("url");
                // With no URL nothing is delivered, yet the upload is still reported as a success
                // below.
                if (!TextUtils.isEmpty(picUrl)) {
                    ToastUtils2.show(R.string.food_upload_success);
                    Action1<VerifyPictureData> action = new UploadResultAction(this, picUrl);
                    // When true, a second dialog is shown and the action may never run if the
                    // picture is judged low quality.
                    if (controller.needVerify) {
                        controller.verifyPicture(controller.savedName, picUrl, action);
                    } else {
                        action.call(null);
                    }
                }
                // Example: started at 1000 ms and finished at 3500 ms gives "uploadTime:2500".
                PhotoReport.report(activity, "success", "uploadTime:" + (System.currentTimeMillis() - startTime),
                        controller.tag, "UploadTask");
            } else {
                String msg = jsonObject.optString("msg");
                ToastUtils2.show(msg);
                PhotoReport.report(activity, "error", msg, controller.tag, "UploadTask");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PhotoReport.report(activity, "error", "JSONException", controller.tag, "UploadTask");
        }
    }

    @Override
    public void onError(String errorMsg, long percentage) {
        // Hidden before the activity check; hideProgress is itself a no-op without an activity.
        controller.hideProgress();
        BaseActivity activity = controller.getActivity();
        if (activity == null) {
            return;
        }
        LogUtils.info("upload food img error ," + "json = " + errorMsg + "id = " + percentage);
        ToastUtils2.show(errorMsg);
        PhotoReport.report(activity,"error","onError:" +errorMsg, controller.tag,"UploadTask");
    }

    @Override
    public void onProgress(float progress, long percentage) {

    }
}
