/*
 * Customises an image request builder so that URLs passing ImageLoaderConfig.checkLargePic get
 * extra headers and are replaced by a signed form. Other URLs pass through untouched. The headers
 * always carry a UTF-8 Charset entry, plus a siua value from MTGuard when the call runs off the
 * main thread. Signing goes through CommonCandyInterceptor and falls back to the original URL on
 * any Throwable. size also forces the same dimensions through overrideSize.
 */
package com.sankuai.wme.imageloader;

import android.os.Looper;

import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.CommonCandyInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;

import java.net.URI;
import java.util.HashMap;

public final class SignedImageConfig extends ImageConfig.ImageRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6404746717273356969L);
    }

    @Override
    public final ImageRequestBuilder url(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "406ffc95455e992842baa7d9c9c16c49", 4611686018427387904L)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "406ffc95455e992842baa7d9c9c16c49");
        }
        // A null url skips both headers and signing and goes straight to the base builder.
        if(url != null && ImageLoaderConfig.checkLargePic(url)) {
            HashMap<String, String> extraHeaders = buildHeaders();
            // The headers are attached before the url is signed and passed on.
            headers(extraHeaders);

            // The signing result replaces the url passed on to the builder.
            url = signUrl(url);
        }
        // Small or null urls reach the base builder unchanged; large ones arrive in signed form,
        // or unchanged if signing threw.
        return super.url(url);
    }

    private HashMap<String, String> buildHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c56a22b4173a65708ed4bf8526a3a16e", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c56a22b4173a65708ed4bf8526a3a16e");
        }
        HashMap<String, String> map = new HashMap<>();
        String siua = null;
        map.put("Charset", "UTF-8");
        // Thread ids are compared to detect the main thread; on it, MTGuard.siua is not called and
        // the map holds only Charset.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()){
            byte[] siuaByte = com.meituan.android.common.mtguard.MTGuard.siua();
            // A null byte array leaves siua null, so no siua header is added; otherwise the bytes
            // are decoded with the platform default charset.
            if(siuaByte != null)
                siua = new String(siuaByte);
        }
        if (null != siua) {
            map.put("siua", siua);
        }
        return map;
    }

    @Override
    public final ImageRequestBuilder size(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "0eac1cfe903b81812c821db128292010", 4611686018427387904L)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "0eac1cfe903b81812c821db128292010");
        }
        // The same width and height go to both size and overrideSize, so size(200, 100) sets
        // 200x100 in both.
        return super.size(width, height).overrideSize(width, height);
    }

    private String signUrl(String url) {
        // A new interceptor is created for each url that is signed.
        CommonCandyInterceptor candyInterceptor = new CommonCandyInterceptor();
        String signature = "";
        try {
            // The URL is signed as a GET with an empty body. Any Throwable is swallowed, and the
            // unsigned url is returned in that case.
            signature = candyInterceptor.getRequestSignature("GET", URI.create(url), "", null, "application/x-www-form-urlencoded; charset=UTF-8", null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return url;
        }
        // The interceptor's return value becomes the request url itself, replacing the input
        // rather than being added to it.
        return signature;
    }

    private static String fetchSiua() {
        // Works like the siua step of buildHeaders: it returns null on the main thread or when
        // MTGuard returns no bytes, and otherwise the bytes decoded with the platform default
        // charset.
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) return null;
        byte[] siuaByte = com.meituan.android.common.mtguard.MTGuard.siua();
        if(siuaByte == null) return null;
        return new String(siuaByte);
    }
}
