/*
 * Handles the outcome of one image upload that UploadFoodImageHelper started. On success it parses
 * the server JSON; when code is 0 and data.url is non-empty, it wraps that URL in a PicUrls tagged
 * with the helper's picType and hands it to the helper's result callback. Each path past the
 * activity check makes one reportQuality call, which also resets the helper's comparison fields,
 * and sends a PhotoReporter event. The helper is reached only through its static accessors.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadFoodCallback implements ImageUploadTask2.UploadCallback {
  /**
   * Wall-clock time the upload began; onSuccess subtracts it from the current time to report
   * uploadTime in milliseconds.
   */
  private final long startTime;
  private final UploadFoodImageHelper helper;
  public UploadFoodCallback(UploadFoodImageHelper helper, long startTime) {
    this.helper = helper;
    this.startTime = startTime;
  }

  @Override
  public void onSuccess(String result, long requsetCode) {
    Activity activity;
    // The activity is held weakly, so null means it is gone; returning here skips the progress
    // hide, the quality report and any toast.
    if ((activity = UploadFoodImageHelper.getActivity(helper)) == null) {
      return;
    }
    UploadFoodImageHelper.hideUploadProgress(helper);
    AppLogger.logDebug(UploadFoodImageHelper.getTag(helper), "upload img success,result = " + result);
    try {
      JSONObject jo = new JSONObject(result);
      int code = jo.optInt("code");
      // A code of 0 with a missing data object or empty url still reports quality with that empty
      // URL and a success event, but shows no toast and notifies no result.
      if (code == 0) {
        String fileUrl = null;
        JSONObject jsonObject = jo.optJSONObject("data");
        if (jsonObject != null) {
          fileUrl = jsonObject.optString("url");
        }
        if(!TextUtils.isEmpty(fileUrl)) {
          ToastUtils2.showToastRes(R.string.food_upload_success);
          // The same URL fills both PicUrls fields.
          PicUrls picUrls = new PicUrls(fileUrl, fileUrl);
          picUrls.setPicType(UploadFoodImageHelper.getPicType(helper));
          UploadFoodImageHelper.notifyResult(helper, UploadFoodImageHelper.getSceneId(helper), picUrls);
        }
        UploadFoodImageHelper.reportQuality(helper, fileUrl);
        PhotoReporter.reportPhotoEvent(activity, "success", "uploadTime:" + (System.currentTimeMillis() - this.startTime), UploadFoodImageHelper.getTag(helper), "UploadTask");
      } else {
        // The empty URL makes the quality report send an empty picurl_after_crop.
        UploadFoodImageHelper.reportQuality(helper, "");
        String msg = jo.optString("msg");
        ToastUtils2.showToast(msg);
        PhotoReporter.reportPhotoEvent(activity, "error", msg, UploadFoodImageHelper.getTag(helper), "UploadTask");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      UploadFoodImageHelper.reportQuality(helper, "");
      PhotoReporter.reportPhotoEvent(activity, "error", "JSONException", UploadFoodImageHelper.getTag(helper), "UploadTask");
    }
  }

  /**
   * Unlike onSuccess, this hides progress before the activity check, and it shows the raw error
   * text as the toast.
   */
  @Override
  public void onError(String result, long requsetCode) {
    UploadFoodImageHelper.hideUploadProgress(helper);
    Activity activity;
    if ((activity = UploadFoodImageHelper.getActivity(helper)) == null) {
      return;
    }
    UploadFoodImageHelper.reportQuality(helper, "");
    AppLogger.logDebug("upload food img error ," + "json = " + result + "id = " + requsetCode);
    ToastUtils2.showToast(result);
    PhotoReporter.reportPhotoEvent(activity, "error", "onError:" + result, UploadFoodImageHelper.getTag(helper), "UploadTask");
  }

  @Override
  public void onProgress(float value, long requsetCode) {
  }
}
