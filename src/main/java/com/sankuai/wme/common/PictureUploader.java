/*
 * Uploads one image file to the host's picture upload endpoint and reports progress, the resulting
 * image URL or an error to an UploadCallback. Both public overloads pass into the private method
 * with the fixed relative path; they differ only in the size string they send. That method wraps
 * the caller's callback so the server's JSON reply is unpacked first, then hands three maps (task
 * settings, form fields and file fields) to ImageUploadTask2. isImageSizeMatch reads only the
 * image header to compare its pixel dimensions.
 */
package com.sankuai.wme.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PictureUploader {

    static {
        Paladin.record(-3308686936324104670L);
    }

    public static final String PICTURE_TYPE = "4";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void a(final String tag, File file, final UploadCallback callback) {
        Object[] objArr = {tag, file, callback};
        ChangeQuickRedirect changeQuickRedirect = PictureUploader.changeQuickRedirect;
        // If a runtime patch is active for this method, the call goes to the patch and the upload
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "618dd534db2f06a843ab62494d989599", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "618dd534db2f06a843ab62494d989599");
            return;
        }
        // The default size is 1024 * 1024 = 1048576, sent as the decimal string "1048576" in the
        // imgSize entry.
        a(tag, "api/system/picture/upload", file, String.valueOf(1024 * 1024), callback);
    }

    public static void a(final String tag, File file, String s, @NonNull final UploadCallback callback) {
        Object[] objArr = {tag, file, s, callback};
        ChangeQuickRedirect changeQuickRedirect = PictureUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "df15cb9718985d7bc263746fe049faf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "df15cb9718985d7bc263746fe049faf1");
            return;
        }
        a(tag, "api/system/picture/upload", file, s, callback);
    }

    private static void a(final String tag, String url, File file, String s, @NonNull final UploadCallback callback) {
        Object[] objArr = {tag, url, file, s, callback};
        ChangeQuickRedirect changeQuickRedirect = PictureUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1b715e3004ecc91345b54fc73c79fa81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1b715e3004ecc91345b54fc73c79fa81");
            return;
        }
        AppLogger.logDebug(tag, "imgFile length = " + file.length());
        ImageUploadTask2.UploadCallback uploadCallback = new ImageUploadTask2.UploadCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(String result, long id) {
                JSONObject jsonObject;
                AppLogger.logDebug(tag, "upload img success,result = " + result);
                try {
                    jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Only code 0 counts as success; the URL is taken from data.url, and only that
                    // string reaches the caller.
                    if (code == 0) {
                        String data = jsonObject.optJSONObject("data").optString("url");
                        callback.onSuccess(data);
                    } else {
                        // A non-zero code goes through this wrapper's onError with the server's
                        // msg text, so it is logged before the caller hears of it.
                        onError(jsonObject.optString("msg"), id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported the same way, using the parse
                    // exception's message.
                    onError(e.getMessage(), id);
                }
            }

            @Override
            public final void onError(String json, long id) {
                AppLogger.logDebug(tag, "upload image error ,json = " + json + "id = " + id);
                callback.onError(json, id);
            }

            @Override
            public final void onProgress(float progress, long id) {
                callback.onProgress(progress, id);
            }
        };
        ImageUploadTask2 imageUploadTask2 = new ImageUploadTask2(uploadCallback, false, 1L);
        HashMap<String, String> paramsMap = new HashMap<>();
        // The full upload URL is the current base URL from HostHelper followed directly by the
        // relative path.
        String realUrl = HostHelper.getRealBaseUrl() + url;
        paramsMap.put("url", realUrl);
        AppLogger.logInfo("UploadTask url: " + realUrl);
        paramsMap.put("imgSize", s);
        paramsMap.put("fileName", file.getName().toLowerCase());
        // The user parameters are copied into a new map, so adding the type field leaves the
        // shared instance unchanged.
        HashMap<String, String> formParam = new HashMap(UserParams.getInstance());
        formParam.put("type", PICTURE_TYPE);
        // An empty file path leaves the file map null, but the array below still has three slots,
        // with null in the last one.
        HashMap<String, String> fileParam = TextUtils.isEmpty(file.toString()) ? null : new HashMap<String, String>();
        if (fileParam != null) {
            fileParam.put("imageFile", file.toString());
        }
        imageUploadTask2.execute(new HashMap[]{paramsMap, formParam, fileParam});
    }

    private static boolean isImageSizeMatch(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // inJustDecodeBounds makes decoding fill only outWidth and outHeight without allocating
        // pixels, so the check stays cheap even for large images; both dimensions must match
        // exactly.
        options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);
        return options.outWidth == width && options.outHeight == height;
    }

    public interface UploadCallback {

        void onProgress(float progress, long id);

        void onSuccess(String url);

        void onError(String message, long id);
    }
}
