/*
 * Rewrites image URLs on three fixed CDN hosts so they ask for a resized image and, where the
 * device can decode it, the WebP format. toWebpUrl rejects blank input and matches the host parsed
 * from the URL against the host constants. It then appends the suffixes, choosing the WebP
 * extension from the OS version and device model.
 */
package com.meituan.android.paybase.utils;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片地址处理相关方法
 */
public final class ImageUrlUtils {
    public static final String P0_HOST = "p0.cdn.example";
    public static final String P1_HOST = "p1.cdn.example";
    public static final String IMG_HOST = "img.cdn.example";
    // CHECKSTYLE IGNORE THREE LINE
    public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;
    public static final String RESIZE_SUFFIX = "@1080w_1l";
    public static final String QUALITY_SUFFIX = "_75Q";

    static {
        Paladin.record(2133833015893315059L);
    }

    /**
     * 将p0、p1、img域名的非Webp图片地址转换为Webp（在支持该格式的设备上）
     * 其他域名或已是Webp的地址返回原URL
     *
     * @param url 原始图片地址
     * @return 处理后的图片地址，url为空时返回null
     */
    public static String toWebpUrl(String url) {
        // CHECKSTYLE IGNORE THREE LINE
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "3e4c22e067f5899ac80d861009796091", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "3e4c22e067f5899ac80d861009796091");
        } else if (TextUtils.isEmpty(url) || TextUtils.getTrimmedLength(url) == 0) {
            return null;
        } else {
            // A string with no scheme parses with a null host, which matches no constant, so the
            // url comes back unchanged.
            String host = Uri.parse(url).getHost();
            if (TextUtils.equals(host, P0_HOST) || TextUtils.equals(host, P1_HOST) || TextUtils.equals(host, IMG_HOST)) {
                // 判断是否已是Webp地址
                if (url.toLowerCase().contains(".webp")) {
                    return url;
                }
                StringBuilder webpUrlBuilder = new StringBuilder();
                webpUrlBuilder.append(url);
                webpUrlBuilder.append(RESIZE_SUFFIX);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // 低版本系统，仅返回带有resize策略的URL
                    return webpUrlBuilder.toString();
                } else if ("Nokia_X".equals(Build.MODEL)) {
                    // Nokia X 设备不返回Webp地址
                    return webpUrlBuilder.toString();
                } else {
                    // 高版本系统，返回带有resize策略与.webp的Webp格式URL
                    webpUrlBuilder.append(".webp");
                    return webpUrlBuilder.toString();
                }
            } else {
                // 非上述域名地址，直接返回原URL
                return url;
            }
        }
    }
}
