/*
 * Rewrites image URLs on a fixed set of CDN hosts so they carry resize, crop or quality
 * directives. buildImageUrl first checks the URL with isResizableCdnUrl, then splits off any
 * query, strips the "/w.h/" placeholder and appends an "@" directive list. applyResize instead
 * scales a size by a density ratio and either fills the placeholder or appends a size directive.
 * Both compare the parsed host with the shared IMAGE_HOSTS set as exact strings, and URLs on other
 * hosts come back unchanged. ImageUrlBuilder holds the same parameters and hands them to
 * buildImageUrl.
 */
package com.meituan.android.base.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.regex.Pattern;

public final class ImageUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled once in the static block; as a mutable HashSet, anything added later changes which
     * hosts both rewrite paths accept.
     */
    public static final HashSet<String> IMAGE_HOSTS;
    /**
     * The regex is matched with find(), so a digits-dot-digits run anywhere in the URL counts,
     * such as "/300.200/". isResizableCdnUrl compiles the same expression as a literal rather than
     * reading this constant.
     */
    public static final String SIZE_SUFFIX_PATTERN = "(\\d+)\\.(\\d+)(\\.(a|o|\\d+))?";
    /**
     * applyResize swaps this path segment for "/width.height/", and both rewrite paths reduce it
     * to "/" when no size goes there.
     */
    public static final String SIZE_TOKEN = "/w.h/";

    public static final class ImageUrlBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cropHeight;
        public int cropWidth;
        public int height;
        public int quality;
        public String url;
        public int width;

        private ImageUrlBuilder setSize(int i, int i2) {
            this.width = i;
            this.height = i2;
            return this;
        }

        private ImageUrlBuilder setCrop(int i, int i2) {
            this.cropWidth = i;
            this.cropHeight = i2;
            return this;
        }

        private ImageUrlBuilder setQuality(int i) {
            this.quality = i;
            return this;
        }

        private ImageUrlBuilder setUrl(String str) {
            this.url = str;
            return this;
        }

        private String build() {
            return ImageUrlUtils.buildImageUrl(this.url, this.width, this.height, this.cropWidth, this.cropHeight, this.quality);
        }
    }

    static {
        Paladin.record(-8429923369675284473L);
        IMAGE_HOSTS = new HashSet();
        IMAGE_HOSTS.add("img.cdn.example");
        IMAGE_HOSTS.add("p0.cdn.example");
        IMAGE_HOSTS.add("p1.cdn.example");
        IMAGE_HOSTS.add("osp.cdn.example");
        IMAGE_HOSTS.add("p0.cdn-alt.example");
        IMAGE_HOSTS.add("p1.cdn-alt.example");
    }

    // Appends size, crop and quality directives after "@", joined by "|"; the query string is kept at the end.
    public static String buildImageUrl(String str, int i, int i2, int i3, int i4, int i5) {
        String str2;
        Object[] objArr = new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5)};
        ChangeQuickRedirect changeQuickRedirect = ImageUrlUtils.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below does not run; the same guard opens the other methods.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c58559115167c450dc0b9db08604a601", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c58559115167c450dc0b9db08604a601");
        } else if (!isResizableCdnUrl(str)) {
            return str;
        } else {
            int indexOf = str.indexOf("?");
            String str3 = "";
            if (indexOf > 0) {
                str3 = str.substring(indexOf);
                str2 = str.substring(0, indexOf);
            } else {
                str2 = str;
            }
            StringBuilder sb = new StringBuilder();
            if (str.contains(SIZE_TOKEN)) {
                str2 = str2.replace(SIZE_TOKEN, "/");
            }
            // Zero passes this check, so (0, 0) still produces "@0w_0h_1e_1l"; a negative width or
            // height omits the size directive.
            if (i >= 0 && i2 >= 0) {
                sb.append("@");
                sb.append(i);
                sb.append("w_");
                sb.append(i2);
                sb.append("h_1e_1l");
            }
            if (i3 > 0 && i4 > 0) {
                // The first directive written opens with "@" and each later one is joined with
                // "|". For example, size 200x100 with quality 80 gives "@200w_100h_1e_1l|80Q".
                if (TextUtils.isEmpty(sb)) {
                    sb.append("@");
                    sb.append(i3);
                    sb.append("_");
                    sb.append(i4);
                    sb.append("m");
                } else {
                    sb.append("|");
                    sb.append(i3);
                    sb.append("_");
                    sb.append(i4);
                    sb.append("m");
                }
            }
            // Quality is emitted only in 1..100; 0, negatives and values above 100 are dropped
            // without notice.
            if (i5 <= 100 && i5 > 0) {
                if (TextUtils.isEmpty(sb)) {
                    sb.append("@");
                    sb.append(i5);
                    sb.append("Q");
                } else {
                    sb.append("|");
                    sb.append(i5);
                    sb.append("Q");
                }
            }
            // Only the path plus directives pass through UrlNormalizer.normalize. The query suffix
            // is appended afterwards as it was, and it is "" when there was none.
            return UrlNormalizer.normalize(String.valueOf(str2) + sb) + str3;
        }
    }

    // Scales the requested size by f2 / f, then puts it into the "/w.h/" token or a size suffix.
    private static String applyResize(String str, int i, int i2, float f, float f2) {
        int i3;
        float f3 = f;
        float f4 = f2;
        Object[] objArr = {str, Integer.valueOf(i), Integer.valueOf(i2), new Float(f3), new Float(f4)};
        ChangeQuickRedirect changeQuickRedirect = ImageUrlUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "724063a77e7499f6d35f3796631a4139", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "724063a77e7499f6d35f3796631a4139");
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            if (i > 0) {
                int i4 = i;
                // Scales by f2 / f but never above the requested size, and the cast truncates.
                // With i=300, f=3 and f2=2 the result is min(200.0, 300) = 200, while f=2 and f2=3
                // give min(450.0, 300) = 300. Sizes of zero or less pass through unscaled.
                i = (int) Math.min((((float) i4) / f3) * f4, (float) i4);
            }
            if (i2 > 0) {
                int i5 = i2;
                i3 = (int) Math.min((((float) i5) / f3) * f4, (float) i5);
            } else {
                i3 = i2;
            }
            if (str.contains(SIZE_TOKEN)) {
                // With no positive dimension the placeholder is just removed. Otherwise one side
                // may still be 0, so width 200 and height 0 yield "/200.0/".
                if (i <= 0 && i3 <= 0) {
                    String replace = str.replace(SIZE_TOKEN, "/");
                    return UrlNormalizer.normalize(replace);
                }
                String replace2 = str.replace(SIZE_TOKEN, "/" + i + "." + i3 + "/");
                return UrlNormalizer.normalize(replace2);
            } else if (i <= 0 && i3 <= 0) {
                return str;
            } else {
                if (str.contains("@")) {
                    return str;
                }
                if (IMAGE_HOSTS.contains(Uri.parse(str).getHost())) {
                    // The query string is split off so the directive goes after the path. A "?"
                    // at index 0 is not treated as a query.
                    int indexOf = str.indexOf("?");
                    if (indexOf > 0) {
                        return UrlNormalizer.normalize(str.substring(0, indexOf)) + "@" + i + "w_" + i3 + "h_1e_1l" + str.substring(indexOf);
                    }
                    return UrlNormalizer.normalize(str) + "@" + i + "w_" + i3 + "h_1e_1l";
                }
                return str;
            }
        }
    }

    // True for known image hosts whose URL carries no directive yet and no size pattern.
    private static boolean isResizableCdnUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = ImageUrlUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e042d5798c38dd18c496ef9e12c73607", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e042d5798c38dd18c496ef9e12c73607")).booleanValue();
        }
        // Evaluation is left to right with short-circuiting, so an empty or null string returns
        // false before Uri.parse runs. "%40" is the percent-encoded form of "@".
        return !TextUtils.isEmpty(str) && IMAGE_HOSTS.contains(Uri.parse(str).getHost()) && !str.contains("@") && !str.contains("%40") && !Pattern.compile("(\\d+)\\.(\\d+)(\\.(a|o|\\d+))?").matcher(str).find();
    }
}
