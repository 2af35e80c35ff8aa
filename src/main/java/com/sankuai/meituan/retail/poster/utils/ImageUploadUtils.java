/*
 * Uploads a local image file to the shop decoration picture endpoint and turns the server's JSON
 * reply into the caller's UploadCallback events. Both public entry points go through doUpload,
 * which builds three parameter maps (request URL and size, account params with the picture type,
 * and the file path) and hands them to ImageUploadTask2. The task's success callback parses the
 * reply: code 0 yields data.url, while any other code or a parse error is sent to the same onError
 * path as transport failures. Progress is forwarded unchanged.
 */
package com.sankuai.meituan.retail.poster.utils;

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
 * <p>图片上传统一处理类</p>
 */
public final class ImageUploadUtils {
    public static final String SHOP_PICTURE_TYPE = "4";
    public static final String UPLOAD_PATH = "scapp/shop/decoration/picture/v1/upload";

    static {
        Paladin.record(-3946552358412699491L);
    }

    /**
     * 上传图片
     *
     * @param tag      用于打印日志的标签
     * @param imgFile  上传的文件
     * @param callback 上传回调
     */
    public static void uploadImage(String tag, File imgFile, final UploadCallback callback) {
        // The default size limit is 1 * 1024 * 1024 = 1048576, passed as the string "1048576".
        doUpload(tag, UPLOAD_PATH, imgFile, String.valueOf(1 *1024 * 1024), callback);
    }

    /**
     * <p>上传图片，并指定 imgSize 参数</p>
     *
     * @see #uploadImage(String, File, UploadCallback)
     */
    public static void uploadImageWithSize(String tag, File imgFile, String imgSize,
                                           @NonNull final UploadCallback callback) {
        doUpload(tag, UPLOAD_PATH, imgFile, imgSize, callback);
    }

    private static void doUpload(final String tag, String uploadPath, final File imgFile, String imgSize,
                                 @NonNull final UploadCallback callback) {
        AppLogger.logDebug(tag, "imgFile length = " + imgFile.length());
        // Adapts ImageUploadTask2 events to UploadCallback; tag is captured only for logging.
        ImageUploadTask2.UploadCallback uploadListener = new ImageUploadTask2.UploadCallback() {
            @Override
            public void onSuccess(String json, long id) {
                String dataJson;
                AppLogger.logDebug(tag, "upload img success,result = " + json);
                try {
                    JSONObject dataResponse = new JSONObject(json);
                    int code = dataResponse.optInt("code");
                    // A reply such as {"code":0,"data":{"url":"..."}} yields that url; a missing
                    // url gives the empty string from optString.
                    if (code == 0) {
                        dataJson = dataResponse.optJSONObject("data").optString("url");
                    } else {
                        // A non-zero code is sent through onError with the server's msg, so
                        // callers see the message text rather than the raw JSON in onFailure.
                        onError(dataResponse.optString("msg"), id);
                        return;
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                    // A malformed reply is reported the same way, carrying the exception message
                    // in place of JSON.
                    onError(e.getMessage(), id);
                    return;
                }

                // Reached only when code was 0 and parsing succeeded, so onSuccess and onFailure
                // are never both called for one reply.
                callback.onSuccess(dataJson);
            }

            @Override
            public void onError(String json, long id) {
                AppLogger.logDebug(tag, "upload image error ,json = " + json + "id = " + id);
                callback.onFailure(json, id);
            }

            @Override
            public void onProgress(float current, long id) {
                callback.onProgress(current, id);
            }
        };

        ImageUploadTask2 uploadTask = new ImageUploadTask2(uploadListener, false, 1L);
        HashMap<String, String> params1 = new HashMap<>();
        // The endpoint is the current host base URL plus UPLOAD_PATH, with the account id appended
        // as the acctId query parameter.
        params1.put("url", HostHelper.getCurrentBaseUrl() + uploadPath + "?acctId=" + UserCenter2.getAcctId());
        params1.put("imgSize", imgSize);

        // Copies the shared account parameters into a new map before adding type, so the map from
        // UserParams.getInstance() itself is not changed here.
        HashMap<String, String> params2 = new HashMap<>(UserParams.getInstance());
        params2.put("type", SHOP_PICTURE_TYPE);

        // The file map is null when the path string is empty; otherwise it holds the path under
        // imageFile.
        HashMap<String, String> params3 = TextUtils.isEmpty(imgFile.toString()) ? null : new HashMap<String, String>();
        if (params3 != null) {
            params3.put("imageFile", imgFile.toString());
        }
        uploadTask.execute(params1, params2, params3);
    }

    /**
     * 判断图片宽高是否符合
     *
     * @param imageFile    当前上传的图片
     * @param expectWidth  需要的宽度
     * @param expectHeight 需要的高度
     * @return true：满足要求，false：不满足要求
     */
    private static boolean isImageSizeMatch(File imageFile, int expectWidth, int expectHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(imageFile.getAbsolutePath(), opt);
        return opt.outWidth == expectWidth && opt.outHeight == expectHeight;
    }

    /**
     * onSuccess receives the parsed url; onFailure receives the server msg, an exception message
     * or the upload task's error text, with the task's id.
     */
    public interface UploadCallback {

        void onSuccess(String url);

        void onFailure(String json, long imageFileId);

        void onProgress(float current, long imageFileId);
    }
}
