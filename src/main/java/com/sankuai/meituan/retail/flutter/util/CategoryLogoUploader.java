/*
 * Uploads a logo image for a main and second category, then reports the outcome to Flutter through
 * a MethodChannel.Result. The static method checks its inputs and builds a callback. It then
 * assembles three maps for ImageUploadTask2: the target URL with a size limit, the user parameters
 * plus the two categories, and the file entry. The callback parses the server's JSON into a
 * success or error reply and logs timing and failures through PhotoReporter.
 */
package com.sankuai.meituan.retail.flutter.util;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryLogoUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "RetailCategoryAndLocalLogoSave";
    public static final String SAVE_LOGO_PATH = "api/retail/poi/setting/category/logo/save";
    /**
     * 2 * 1024 * 1024 = 2097152 bytes, sent as the imgSize string in the base parameters.
     */
    public static final int MAX_IMAGE_SIZE = 2 * 1024 * 1024;   // 2M

    static {
        Paladin.record(-6738676322939662593L);
    }

    /**
     * 类目请求图片上传接口
     */
    public static void uploadCategoryLogo(final Context context, String mainCategory, String secondCategory,
                                          String logoPic, final MethodChannel.Result result) {
        Object[] objArr = {context, mainCategory, secondCategory, logoPic, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is present, the dispatched patch handles the call and nothing below
        // runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2828555d21e535a0cb68b2c5fc2d8fef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2828555d21e535a0cb68b2c5fc2d8fef");
            return;
        }
        // A null context or a null or empty logoPic skips the upload and answers with the error in
        // the else branch.
        if (context != null && !TextUtils.isEmpty(logoPic)) {
            // Captured before the upload starts, so a successful upload can report its elapsed
            // milliseconds.
            final long startTime = System.currentTimeMillis();
            ImageUploadTask2.UploadCallback callback = new ImageUploadTask2.UploadCallback() {
                @Override
                public void onProgress(float progress, long requestCode) {
                }

                @Override
                public void onSuccess(String response, long requestCode) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        // optInt gives 0 when code is missing or not numeric, so a response
                        // without a code field counts as success.
                        int code = jo.optInt("code");
                        if (code == 0) {
                            AppLogger.logError(LOG_TAG, "提交成功，请等待审核");
                            long endTime = System.currentTimeMillis();
                            PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" +
                                    (endTime - startTime), LOG_TAG, "UploadTask");
                            result.success("");
                        } else {
                            String msg = jo.optString("msg");
                            result.error("code error", msg, null);
                            PhotoReporter.reportPhotoEvent(context, "error", msg, LOG_TAG, "UploadTask");
                        }
                    } catch (JSONException e) {
                        AppLogger.logExceptionWithTag(LOG_TAG, e);
                        PhotoReporter.reportPhotoEvent(context, "error", "JSONException", LOG_TAG, "UploadTask");
                        result.error("JSONException", "", null);
                    }
                }

                @Override
                public void onError(String error, long requestCode) {
                    // Upload failures go straight to Flutter, and no PhotoReporter event is sent.
                    result.error("error", error, null);
                }
            };

            Map<String, String> categoryParams = new HashMap<>();
            categoryParams.put("mainCategory", mainCategory);
            categoryParams.put("secondCategory", secondCategory);

            ImageUploadTask2 imageUploadTask = new ImageUploadTask2(callback, false, 1L);
            HashMap<String, String> baseParams = new HashMap<>();
            // The target URL is the current host base URL with the relative SAVE_LOGO_PATH
            // appended.
            baseParams.put("url", HostHelper.getCurrentBaseUrl() + SAVE_LOGO_PATH);
            baseParams.put("imgSize", String.valueOf(MAX_IMAGE_SIZE));

            UserParams userParams = UserParams.getInstance();
            HashMap<String, String> params = new HashMap<>();
            // User parameters go in first, so a user entry named mainCategory or secondCategory
            // would be overwritten by the category values.
            params.putAll(userParams);
            params.putAll(categoryParams);

            HashMap<String, String> paramFile = null;
            if (!TextUtils.isEmpty(logoPic)) {
                paramFile = new HashMap<>();
                paramFile.put("logoPic", logoPic);
            }
            // Results reach Flutter only through the callback above. This call returns nothing to
            // the caller.
            imageUploadTask.execute(baseParams, params, paramFile);
        } else {
            result.error("logoPic is null", "", null);
        }
    }
}
