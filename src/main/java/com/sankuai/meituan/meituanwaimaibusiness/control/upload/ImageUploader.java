/*
 * Uploads image bytes as a multipart POST to the picture-upload path on the current host base URL.
 * It returns the response body as a string, or null on empty input or any request failure. The
 * call path is uploadPicture, then postImage, then postMultipart, which builds the body and runs
 * the request. Each method first asks PatchProxy whether a patch handles its signature; if so, the
 * dispatched result is returned and the body is skipped. The calls block on the network, and
 * loadSiua only yields a header value off the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ImageUploader {
    public static final String TAG = "ImageUploader";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5166148242450931258L);
    }

    @WorkerThread
    public static String uploadPicture(String imgPath, byte[] bytes, int picType, CallbackHttpEntity.ProgressListener listener) {
        Object[] objArr = {imgPath, bytes, Integer.valueOf(picType), listener};
        ChangeQuickRedirect changeQuickRedirect = ImageUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c15d3349799220b329f9ca8ec3dce38a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c15d3349799220b329f9ca8ec3dce38a");
        }
        // Empty or missing bytes return null before any URL is built or network work starts.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return postImage(HostHelper.getCurrentBaseUrl() + UploadApi.PICTURE_UPLOAD_PATH, imgPath, picType, listener, bytes);
    }

    @WorkerThread
    private static String postImage(@NonNull String url, String imgPath, int picType, CallbackHttpEntity.ProgressListener listener, byte[] data) {
        Object[] objArr = {url, imgPath, Integer.valueOf(picType), listener, data};
        ChangeQuickRedirect changeQuickRedirect = ImageUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "869fb53b463efee34bdf7ff02951b006", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "869fb53b463efee34bdf7ff02951b006");
        }
        // The file part is always named "imageFile", and no extra parts are sent.
        return postMultipart(url, imgPath, "imageFile", data, picType, listener, null);
    }

    @WorkerThread
    private static String postMultipart(@NonNull String url, String imgPath, String fileFiledName, byte[] data, int picType, CallbackHttpEntity.ProgressListener listener, HashMap<String, ContentBody> otherParts) {
        Object[] objArr = {url, imgPath, fileFiledName, data, Integer.valueOf(picType), listener, otherParts};
        ChangeQuickRedirect changeQuickRedirect = ImageUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "08a7a3029f6998fa03e4a31f213a3bad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "08a7a3029f6998fa03e4a31f213a3bad");
        }
        // This is checked again here because postMultipart builds the request itself and can be
        // reached with other data.
        if (data == null || data.length == 0) {
            return null;
        }
        MultipartEntity multipart = new MultipartEntity();
        // The part's file name is fixed as "image.jpg", whatever imgPath holds.
        multipart.addPart(fileFiledName, new ByteArrayBody(data, "image.jpg"));
        if (otherParts != null && !otherParts.isEmpty()) {
            for (Map.Entry<String, ContentBody> entry : otherParts.entrySet()) {
                multipart.addPart(entry.getKey(), entry.getValue());
            }
        }
        try {
            // The StringBody constructor declares UnsupportedEncodingException. Debug builds
            // rethrow it; other builds log it and send the request without a "type" part.
            multipart.addPart("type", new StringBody(String.valueOf(picType)));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logExceptionTagged(TAG, e);
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(e);
            }
        }
        // With a listener, the entity is wrapped so that writing the body reports progress.
        HttpEntity entity = listener != null ? new CallbackHttpEntity(multipart, listener) : multipart;
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(entity);
        // Null on the main thread or when MTGuard returns no bytes; the "siua" header is then left
        // off.
        String siua = loadSiua();
        if (siua != null) {
            httpPost.addHeader("siua", siua);
        }
        // A fresh client is created for every upload.
        DefaultHttpClient httpClient = HttpClientProvider.getInstance().createClient(60000);
        try {
            httpClient.addRequestInterceptor(new CommonParamsInterceptor());
            // BasicResponseHandler returns the body for 2xx responses and throws for a status of
            // 300 or above; the catch below turns that, and any I/O failure, into null.
            return httpClient.execute(httpPost, new BasicResponseHandler());
        } catch (Exception e2) {
            AppLogger.logExceptionWithTag(TAG, e2);
            return null;
        } finally {
            // Runs on success and on failure alike, releasing the connections of this client.
            httpClient.getConnectionManager().shutdown();
        }
    }

    // Security header value from MTGuard; not fetched on the main thread.
    private static String loadSiua() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImageUploader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "16188b2e539c651dadb124246b7385ef", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "16188b2e539c651dadb124246b7385ef");
        } else if (ThreadManager.isMainThread()) {
            return null;
        } else {
            byte[] rawSiua = MTGuard.siua();
            if (rawSiua == null) {
                return null;
            }
            // Decodes the bytes with the platform default charset.
            return new String(rawSiua);
        }
    }
}
