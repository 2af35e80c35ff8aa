/*
 * Downloads an image over HTTP and scales it into a thumbnail whose height falls between 24dp and
 * 40dp. loadBitmap is the entry point: it calls downloadBitmap, which builds a one-off Retrofit
 * client whose base URL comes from the image URL and decodes the response body with BitmapFactory.
 * A non-null result then goes through createThumbnail, which converts the dp bounds to pixels with
 * dpToPx and hands them to scaleBitmap. Any failure along the way yields null, or the unscaled
 * bitmap when only scaling fails.
 */
package com.meituan.android.knb.bridge.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Url;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 图片工具类
 */
public final class BitmapUtils {
    
    public static final String TAG = "BitmapUtils";
    /**
     * Static hook read by the PatchProxy guards at the top of createThumbnail and downloadBitmap;
     * when a guard reports support, the dispatched result is returned and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static { Paladin.record(1380528227937930107L); }

    /**
     * 创建缩略图：将图片高度缩放到 24dp 至 40dp 之间
     */
    public static Bitmap createThumbnail(Context context, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap}, null, changeQuickRedirect, true, "54d5ea0ce4caca7f38aafbc43360efa6", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, bitmap}, null, changeQuickRedirect, true, "54d5ea0ce4caca7f38aafbc43360efa6");
        }
        // dpToPx(40) goes into maxHeight and dpToPx(24) into maxWidth, so scaleBitmap keeps the
        // height between them. With density 2: 40*2+0.5=80.5 gives 80, and 24*2+0.5=48.5 gives 48.
        // The recycle flag is false, so the caller's bitmap stays usable.
        try {
            return scaleBitmap(context, bitmap,
                    dpToPx(context, 40f), dpToPx(context, 24f), false);
        } catch (Exception e) {
            KnbLog.logException("knb_bridge", TAG, "createBitmap: ", e);
            return null;
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 按比例缩放 Bitmap
     */
    private static Bitmap scaleBitmap(Context context, Bitmap bitmap,
                                      int maxHeight, int maxWidth, boolean recycle) {
        // Null inputs, non-positive bounds, or an upper bound below the lower bound make this
        // return the input unchanged instead of failing.
        if (bitmap == null || context == null || maxHeight <= 0 || maxWidth <= 0 || maxHeight < maxWidth) {
            return bitmap;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // A height already inside the range returns the same instance with no copy.
        if (height >= maxWidth && height <= maxHeight) return bitmap;
        // Width is scaled by the same factor as height, so the aspect ratio is kept. With bounds
        // 80/48, a 30x20 bitmap becomes 72x48 (30*48/20), and a 200x100 bitmap becomes 160x80
        // (200*80/100).
        if (height < maxWidth) { width = width * maxWidth / height; height = maxWidth; }
        else if (height > maxHeight) { width = width * maxHeight / height; height = maxHeight; }
        int scaleWidth = (int) width;
        int scaleHeight = (int) height;
        // Casting to int truncates, so a very narrow image can collapse to zero. For example,
        // 1x1000 clamped to height 80 gives a width of 0.08, which becomes 0; the original is then
        // returned, because createScaledBitmap rejects a zero size.
        if (scaleWidth <= 0 || scaleHeight <= 0) return bitmap;
        try {
            Bitmap result = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
            if (recycle) bitmap.recycle();
            return result;
        } catch (OutOfMemoryError e) {
            // If memory runs out while scaling, the original bitmap is returned rather than null.
            return bitmap;
        }
    }

    /**
     * dp 转 px
     */
    private static int dpToPx(Context context, float dpValue) {
        if (context == null) return (int) dpValue;
        // The +0.5f rounds to the nearest pixel before the int cast truncates. Without a Context,
        // the dp value is used as pixels.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 下载图片
     */
    @WorkerThread
    private static Bitmap downloadBitmap(String url, int timeout) throws IOException {
        if (PatchProxy.isSupport(new Object[]{url, timeout}, null, changeQuickRedirect, true, "45db75e193e79e46f71565bb615fe1ab", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{url, timeout}, null, changeQuickRedirect, true, "45db75e193e79e46f71565bb615fe1ab");
        }
        
        Retrofit retrofit;
        try {
            // 处理链接操作
            String baseUrlJoin = UrlUtils2.toBaseUrl(UrlUtils2.parseUri(url));
            // The base URL must end with a slash for Retrofit.Builder to accept it. The full image
            // URL is still passed as the @Url argument, so the base only selects scheme and host.
            baseUrlJoin += "/";
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrlJoin)
                    .callFactoryWithInjector(new BaseRequestOptions() {
                        @Override
                        public final boolean isEnabled() {
                            return true;
                        }

                        @Override
                        public final void customizeClient(@NonNull OkHttpClient.Builder builder) {
                            super.customizeClient(builder);
                            // Only the connect timeout is changed, and only for a positive value.
                            // Read and write timeouts keep whatever the parent customizeClient
                            // set.
                            if (timeout > 0) {
                                builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
                            }
                        }
                    })
                    .build();
        } catch (Exception e) {
            KnbLog.logException("knb_prefetch_main_document", TAG, "download: 构建 Retrofit 失败: ", e);
            // A malformed URL that cannot form a base URL ends up here and yields null without a
            // request being made.
            return null;
        }
        ImageDownloadApi api = retrofit.create(ImageDownloadApi.class);
        InputStream inputStream = null;
        try {
            Call<ResponseBody> call = api.downloadImage(url);
            Response<ResponseBody> response = call.execute();
            // Non-2xx responses and empty bodies yield null. BitmapFactory.decodeStream likewise
            // returns null for bytes it cannot decode.
            if (!response.isSuccessful() || response.body() == null) return null;

            inputStream = response.body().source();
            return BitmapFactory.decodeStream(inputStream);

        } catch (IOException e) {
            KnbLog.logException("knb_bridge", "downloadBitmap", "exception:", e);
        } finally {
            // The stream is closed in finally, so the body is released whether decoding succeeded
            // or an IOException was thrown.
            if (inputStream != null) {
                try { inputStream.close(); } catch (IOException e) {
                    KnbLog.logException("knb_bridge", TAG, "关闭输入流失败: ", e);
                }
            }
        }
        return null;
    }

    private interface ImageDownloadApi {
        @GET
        Call<ResponseBody> downloadImage(@Url String url);
    }

    /**
     * Blocks on the network, so it must run off the main thread. It passes a 60000 ms connect
     * timeout. The result is a thumbnail, or null when downloading, decoding or thumbnail creation
     * fails.
     */
    @WorkerThread
    public static Bitmap loadBitmap(Context context, String imageUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = downloadBitmap(imageUrl, 60000);
        } catch (Exception e) {
            KnbLog.logError("knb_bridge", TAG, "exception:" + e);
        }

        if (bitmap != null) {
            bitmap = createThumbnail(context, bitmap);
        }
        return bitmap;
    }
}
