/*
 * Uploads a category logo file, together with the chosen main and second category, to the category
 * logo save endpoint and reports the outcome over a Flutter MethodChannel result. saveCategoryLogo
 * builds the request parameters, an upload callback and an ImageUploadTask2, then starts the task.
 * Success or failure arrives later through the callback, which also reports timing and errors
 * through PhotoReporter.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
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

/**
 * 品类logo上传
 */

public final class CategoryLogoUploader {

    static {
        com.meituan.android.paladin.Paladin.record(4244513089894273571L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "CategoryAndLocalLogoSave";

    /**
     * 2 * 1024 * 1024 = 2097152 bytes, passed to the upload task as the imgSize value.
     */
    public static final int MAX_IMAGE_SIZE = 2 * 1024 * 1024;

    public static void saveCategoryLogo(Context context, String mainCategory, String secondCategory, String logoPath, MethodChannel.Result result) {

        // A missing context or an empty path is reported with the same "logoPic is null" error,
        // and no upload starts.
        if (null == context || TextUtils.isEmpty(logoPath)) {
            result.error("logoPic is null", "", null);
            return;
        }

        final long startTime = System.currentTimeMillis();
        ImageUploadTask2.UploadCallback uploadCallback = new ImageUploadTask2.UploadCallback() {
            @Override
            public void onProgress(final float progress, long totalSize) {

            }

            @Override
            public void onSuccess(String result1, long totalSize) {
                try {
                    JSONObject data = new JSONObject(result1);
                    // optInt yields 0 when the code key is absent as well, so a JSON reply without
                    // code counts as success. On success the elapsed milliseconds since the call
                    // began are reported.
                    if (data.optInt("code") == 0) {
                        AppLogger.error(TAG, context.getResources().getString(R.string.string_audit_success));
                        long endTime = System.currentTimeMillis();
                        PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
                        result.success("");
                    } else {
                        String msg = data.optString("msg");
                        result.error("code error", msg, null);
                        PhotoReporter.reportPhotoEvent(context, "error", msg, TAG, "UploadTask");
                    }
                } catch (final JSONException e) {
                    AppLogger.logError(TAG, e);
                    PhotoReporter.reportPhotoEvent(context, "error", "JSONException", TAG, "UploadTask");
                    result.error("JSONException", "", null);
                }
            }

            @Override
            public void onError(String errorMsg, long totalSize) {
                result.error("error", errorMsg, null);
            }
        };

        Map<String, String> param = new HashMap<>();
        param.put("mainCategory", mainCategory);
        param.put("secondCategory", secondCategory);

        ImageUploadTask2 task = new ImageUploadTask2(uploadCallback, false, 1L);
        HashMap<String, String> picsMap = null;
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("url", HostHelper.getCurrentBaseUrl() + "api/poi/setting/category/logo/save");
        keyValueMap.put("imgSize", String.valueOf(MAX_IMAGE_SIZE));
        // The HashMap constructor copies the user params, so merging the category fields leaves
        // the shared instance unchanged. On a key clash the category values win.
        HashMap<String, String> map = new HashMap<>(UserParams.getInstance());
        map.putAll(param);

        if (!TextUtils.isEmpty(logoPath)) {
            picsMap = new HashMap<>();
            // The file path is sent under the part name logoPic.
            picsMap.put("logoPic", logoPath);
        }

        task.execute(keyValueMap, map, picsMap);
    }
}
