/*
 * Produces a request Authorization value by signing a string built from the HTTP method, resource
 * and date with HMAC-SHA1, then joining the app id and the Base64 signature with a colon. The
 * signing key is chosen by the host type in SsoLoginManager's login configuration and is
 * Base64-decoded before its text is used as the key. formatGmtDate yields a GMT timestamp string
 * that callers can pass as the date argument. A failure while signing is logged and surfaces as a
 * null signature rather than an exception.
 */
package com.meituan.ssologin.utils;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.HostType;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignatureUtil {

    // HTTP Method
    public static final String METHOD_GET = "GET";
    public static final String METHOD_UPDATE = "UPDATE";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";
    // Robust hot-patch hook; when a patch is installed, calls are redirected to it
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6477722552689142773L);
    }

    /**
     * Get the full date in GMT format.
     */
    public static String formatGmtDate() {
        Date dt = new Date(System.currentTimeMillis());
        // Locale.ENGLISH keeps day and month names in English whatever the device language is; the
        // d field is not zero-padded, so single-digit days print as one digit.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
        // Without this the formatter would use the device's time zone while still printing the
        // literal GMT suffix.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(dt);
    }

    /**
     * is current environment product
     *
     * @return true means product
     */
    private static boolean isProductionHost() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        // Reads the singleton's login configuration at call time, so it must already be set; a
        // null loginConfig throws NullPointerException, while a null hostType just counts as
        // non-production.
        HostType hostType = SsoLoginManager.getInstance().loginConfig.hostType;
        // Both PROD and ST select the production key; every other host type selects the beta key.
        return hostType == HostType.PROD || hostType == HostType.ST;
    }

    /**
     * generate secret key
     * case 1. secret key for beta|preview
     * case 2. secret key for prod
     *
     * @return secret key
     */
    private static String getSecretKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        String productEncryptKey = "";
        String betaEncryptKey = "";
        // The decoded key is returned as a String, and hmacSha1Base64 later turns it back into
        // bytes with the default charset.
        return isProductionHost() ? base64Decode(productEncryptKey) : base64Decode(betaEncryptKey);
    }

    /**
     * decode with base64
     *
     * @param str target to decode
     * @return result
     */
    private static String base64Decode(String str) {
        Object[] args = {str};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        // Android's decoder throws IllegalArgumentException on incorrectly padded input, and
        // nothing here catches it.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return new String(bytes);
    }

    public static String buildAuthorization(String method, String resource, String date) {
        Object[] args = {method, resource, date};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        String header = String.format("", method, resource, date);
        // The key is looked up on every call, so a change of host type takes effect on the next
        // signature.
        String secretKey = getSecretKey();
        // If signing fails this is null, and the concatenation below then writes the text null
        // after the colon.
        String base64sign = hmacSha1Base64(secretKey, header);
        return "" + SsoEnvironment.getEnvironment().getAppId() + ":" + base64sign;
    }

    /**
     * @param key  the HMAC key
     * @param keys values to sign
     * @return base64 value with hmacsha1
     */
    private static String hmacSha1Base64(String key, String keys) {
        Object[] args = {key, keys};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        // Either argument being null returns null before any key is built.
        if (keys == null || key == null) {
            return null;
        }
        try {
            SecretKeySpec signKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signKey);
            // HMAC-SHA1 always produces 20 bytes, so the NO_WRAP Base64 below is always 28
            // characters with no trailing newline inside a header value.
            byte[] rawHmac = mac.doFinal(keys.getBytes());
            return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            CommonUtils.logException(e);
        } catch (InvalidKeyException e) {
            CommonUtils.logException(e);
        }
        return null;
    }

}
