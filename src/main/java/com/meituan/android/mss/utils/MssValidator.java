/*
 * Holds stateless checks on storage input: a pattern test for bucket names, a length and
 * forbidden-character test for object keys, and a case-insensitive http or https prefix test that
 * MssEndpoint uses to decide whether to add a scheme.
 */
package com.meituan.android.mss.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public final class MssValidator {
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(8861540423487930720L);
    }

    public static boolean isBucketName(String bucketName) {

        Object[] objArr = {bucketName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b8203e608c36cadf560ba8c4791a820", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b8203e608c36cadf560ba8c4791a820");
        }
        // Whole-string match of 3 to 63 characters made of lowercase letters, digits and hyphens,
        // with no hyphen at either end, so a-b passes while ab and -ab fail.
        return Pattern.matches("^[0-9a-z][0-9a-z-]{1,61}[0-9a-z]$", bucketName);
    }

    public static boolean isValidObjectKey(String objectKey) {

        Object[] objArr = {objectKey};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e047600a079035e1249c90efdfc805ef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e047600a079035e1249c90efdfc805ef");
        }
        // A key must be 1 to 1023 characters long, contain none of # & ? ^ | \ * or a space, and
        // not start with a slash; a null key throws rather than returning false.
        return objectKey.length() >= 1 && objectKey.length() <= 1023 && !objectKey.contains("#") && !objectKey.contains("&") && !objectKey.contains("?") && !objectKey.contains("^") && !objectKey.contains("|") && !objectKey.contains("\\") && !objectKey.contains("*") && !objectKey.contains(" ") && !objectKey.startsWith("/");
    }

    public static boolean isHttpUrl(String url) {

        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "347afc5957d6e3dcebcfeb2690ad41a0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "347afc5957d6e3dcebcfeb2690ad41a0");
        } else if (UrlUtils2.isEmpty(url)) {
            // Null or empty input counts as not an HTTP URL.
            return false;
        } else {
            String lowerUrl = url.toLowerCase();
            return lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://");
        }
    }
}
