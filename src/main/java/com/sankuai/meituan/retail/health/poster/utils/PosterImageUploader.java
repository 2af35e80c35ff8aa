/*
 * Uploads a poster image file with ImageUploadTask2 and turns the server's JSON reply into either
 * an image URL or an error for the caller's UploadCallback. Both public upload overloads lead to
 * uploadImage, and the short one sends 1048576 as the size. uploadImage builds three maps: the
 * request URL with imgSize, the form parameters copied from UserParams with the poster type added,
 * and the file path. It then starts the task. A reply counts as success only when its code is 0. A
 * non-zero code or unparseable JSON goes through the adapter's own onError, so it is logged before
 * reaching the caller.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海报图片上传util
 */
public final class PosterImageUploader {
    /**
     * 海报上传地址
     */
    public static final String UPLOAD_PATH = "scapp/shop/decoration/picture/v1/upload";
    /**
     * 海报类型
     */
    public static final String UPLOAD_TYPE = "4";

    static {
        Paladin.record(2986904034874224661L);
    }

    /**
     * 默认图片大小为 1048576
     */
    public static void upload(String tag, File imgFile, UploadCallback callback) {
        // The default size reaches the request as the decimal string "1048576", which is 1024 ×
        // 1024.
        uploadImage(tag, UPLOAD_PATH, imgFile, String.valueOf(1048576), callback);
    }

    /**
     * Same as the short form, except the caller supplies the imgSize string, which goes into the
     * URL map unchanged.
     */
    public static void upload(String tag, File imgFile, String imgSize, @NonNull UploadCallback callback) {
        uploadImage(tag, UPLOAD_PATH, imgFile, imgSize, callback);
    }

    /**
     * @param tag      会在报日志的时候的tag上显示
     * @param imgFile  文件地址
     * @param callback 上传回调的接口
     */
    private static void uploadImage(String tag, String uploadPath, File imgFile, String imgSize, @NonNull UploadCallback callback) {
        AppLogger.logDebug(tag, "imgFile length = " + imgFile.length());
        // Adapter between the task's callback and the caller's: progress passes straight through,
        // and replies are parsed here first.
        ImageUploadTask2.UploadCallback uploadImgCallback = new ImageUploadTask2.UploadCallback() {
            @Override
            public void onSuccess(String json, long id) {
                AppLogger.logDebug(tag, "upload img success,result = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // org.json's optInt returns 0 when "code" is absent, so a reply with no code
                    // field takes the success branch.
                    int code = jsonObject.optInt("code");
                    String url;

                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        url = data.optString("url");
                        callback.onSuccess(url);
                    } else {
                        // A non-zero code sends the reply's "msg" text (an empty string if it is
                        // absent) through this adapter's onError, so the caller receives it as
                        // errCode with the same task id.
                        onError(jsonObject.optString("msg"), id);
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                    // A reply that is not valid JSON also reaches the caller through onError,
                    // carrying the exception message.
                    onError(e.getMessage(), id);
                }
            }

            @Override
            public void onError(String errCode, long id) {
                AppLogger.logDebug(tag, "upload image error ,json = " + errCode + "id = " + id);
                callback.onError(errCode, id);
            }

            @Override
            public void onProgress(float progress, long id) {
                callback.onProgress(progress, id);
            }
        };

        ImageUploadTask2 task = new ImageUploadTask2(uploadImgCallback, false, 1L);
        HashMap<String, String> urlMap = new HashMap<>();

        // The full endpoint is the current host base URL followed by UPLOAD_PATH, with the account
        // id appended as the acctId query parameter.
        urlMap.put("url", HostHelper.getCurrentBaseUrl() + uploadPath + "?acctId=" + UserCenter2.getAcctId());
        // 海报的图片大小
        urlMap.put("imgSize", imgSize);

        // Builds a new map from UserParams, so adding "type" below leaves the shared instance
        // unchanged.
        HashMap<String, String> paramsMap = new HashMap<>(UserParams.getInstance());
        //图片类型
        paramsMap.put("type", UPLOAD_TYPE);

        //把文件放进去。
        HashMap<String, String> fileMap = null;
        // fileMap stays null when the file's path string is empty; otherwise the path is sent
        // under the "imageFile" key.
        if (!TextUtils.isEmpty(imgFile.toString())) {
            fileMap = new HashMap<>();
            fileMap.put("imageFile", imgFile.toString());
        }
        task.execute(urlMap, paramsMap, fileMap);
    }

    /**
     * With inJustDecodeBounds set, only the image header is read and outWidth/outHeight are filled
     * in without decoding any pixels; the result is true only when both dimensions match exactly.
     */
    private static boolean checkImageSize(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);

        return options.outWidth == width && options.outHeight == height;
    }

    /**
     * Only the parsed URL reaches onSuccess; errors carry a message string and the task id.
     */
    public interface UploadCallback {
        void onProgress(float progress, long id);

        void onError(String errCode, long id);

        void onSuccess(String imgUrl);
    }
}
