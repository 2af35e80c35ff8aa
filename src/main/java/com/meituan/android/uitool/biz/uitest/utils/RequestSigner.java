/*
 * Builds HTTP authorization headers by signing the request method, the URL path and the current
 * date with HmacSHA1, then Base64-encoding the result. buildAuthHeaders assembles the string to
 * sign and returns the Date and Authorization headers. hmacSha1Base64 computes the signature using
 * the class's key constants.
 */
package com.meituan.android.uitool.biz.uitest.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    public static final String authScheme = "MWS";
    public static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    public static final String secretKey = "YOUR_SECRET_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String hmacAlgorithm = "HmacSHA1";

    static {
        Paladin.record(-6891977195056593128L);
    }

    public static Map<String, String> buildAuthHeaders(String method, String path) {
        Object[] objArr = {method, path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91d412028fae6984c31842ddf6ed21e5", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91d412028fae6984c31842ddf6ed21e5");
        }
        try {
            Map<String, String> heads = new HashMap<>();
            // The same date string is both signed and sent in the Date header, so the two always
            // match within one call.
            String date = new Date().toGMTString();
            // Only the URL path is signed, without host or query. For GET on a URL with path /a/b
            // and query x=1, the content is "GET /a/b", a newline, then the date.
            String content = String.format("%s %s\n%s", method, new URL(path).getPath(), date);
            String signature = hmacSha1Base64(secretKey, content);

            heads.put("Date", date);
            // The header value has the form scheme, space, key id, colon, signature.
            heads.put("Authorization", String.format("%s %s:%s", authScheme, accessKeyId, signature));

            return heads;
        } catch (MalformedURLException e) {
            // A path that is not an absolute URL makes new URL throw, and the error is rethrown
            // unchecked, keeping only its message.
            throw new RuntimeException(e.getMessage());
        }
    }

    private static String hmacSha1Base64(String secretKey, String content) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(), hmacAlgorithm);
            Mac mac = Mac.getInstance(hmacAlgorithm);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(content.getBytes("utf-8"));
            // The raw MAC bytes are Base64-encoded and returned as text. Any failure in key setup
            // or hashing becomes a RuntimeException below.
            return new String(org.apache.commons.codec.binary.Base64.encodeBase64(rawHmac), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
