/*
 * Prepares risk-related request data. buildSignedUrl adds whichever csec query parameters the URL
 * lacks: platform, version name, package name and version. buildSignHeaders returns a new map of
 * identity values (user id, uuid, dpid, ep user id, token, eptoken) taken from the given
 * UserTokens and from IdentityUtils, skipping any key the caller's headers already carry.
 * checkStrategy refreshes the RiskStrategyManager configuration before asking whether a URL is in
 * a risk domain. joinMapEntries merges two maps into one printable string.
 */
package com.meituan.android.risk.mtretrofit.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.UserToken;
import com.meituan.android.risk.mtretrofit.strategy.RiskStrategyManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignUtils {

    static {
        Paladin.record(-1498714682224108753L);
    }

    public static final String NATIVE_TYPE = "native";
    public static final String TRUE_VALUE = "true";
    public static final String SEC_YODA_CHECK_HEADER = "sec-yoda-check";
    public static final String YODA_READY_KEY = "yodaReady";
    public static final String YODA_VERSION_KEY = "yodaVersion";

    public static final String TOKEN_KEY = "token";
    public static final String EP_TOKEN_KEY = "eptoken";
    public static final String SEC_USER_ID_KEY = "csecuserid";
    public static final String SEC_UUID_KEY = "csecuuid";
    public static final String SEC_DPID_KEY = "csecdpid";
    public static final String SEC_EP_UID_KEY = "csecepuid";
    public static final String SEC_PLATFORM_KEY = "csecplatform";
    public static final String SEC_VERSION_NAME_KEY = "csecversionname";
    public static final String SEC_PKG_NAME_KEY = "csecpkgname";
    public static final String SEC_VERSION_KEY = "csecversion";

    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String UTF8_CHARSET = "UTF-8";

    /**
     * Returns the input unchanged when context is null or the URL is empty. Otherwise each csec
     * parameter is added only if the original query lacks that exact name, and version name and
     * package name are added only when non-empty.
     */
    public static String buildSignedUrl(Context context, final String urlWithoutParams, final UserToken userToken, final UserToken epToken) {

        if(context == null || TextUtils.isEmpty(urlWithoutParams)) {
            return urlWithoutParams;
        }

        Uri mtUrl = Uri.parse(urlWithoutParams);

        if(mtUrl == null) {
            return urlWithoutParams;
        }

        // The builder is parsed separately so that mtUrl keeps the original query, which the
        // trailing-'&' branches below rebuild from.
        final Uri.Builder builder = Uri.parse(urlWithoutParams).buildUpon();

        // a query ending in '&' gets the next parameter appended to its raw text
        boolean testBuilder = false;
        if (!TextUtils.isEmpty(mtUrl.getEncodedQuery()) && mtUrl.getEncodedQuery().endsWith("&")) {
            testBuilder = true;
        }
        // A null key set is treated as no parameters present. Names are compared case-sensitively
        // in decoded form.
        final Set<String> keys = mtUrl.getQueryParameterNames();
        if (keys == null || !keys.contains(SEC_PLATFORM_KEY)) {
            if (testBuilder) {
                // Values written through encodedQuery go in as raw text without percent-encoding,
                // unlike appendQueryParameter, which encodes them.
                builder.encodedQuery(new StringBuilder(mtUrl.getEncodedQuery())
                        .append(SEC_PLATFORM_KEY).append("=").append("1").toString());
                testBuilder = false;
            } else {
                builder.appendQueryParameter(SEC_PLATFORM_KEY, "1");
            }
        }

        if (keys == null || !keys.contains(SEC_VERSION_NAME_KEY)) {
            final String versionName = AppInfoUtils.getVersionName(context);
            if (!TextUtils.isEmpty(versionName)) {
                if (testBuilder) {
                    builder.encodedQuery(new StringBuilder(mtUrl.getEncodedQuery())
                            .append(SEC_VERSION_NAME_KEY).append("=").append(versionName).toString());
                    testBuilder = false;
                } else {
                    builder.appendQueryParameter(SEC_VERSION_NAME_KEY, versionName);
                }
            }
        }

        if (keys == null || !keys.contains(SEC_PKG_NAME_KEY)) {
            final String pkgName = AppInfoUtils.getPackageName(context);
            if (!TextUtils.isEmpty(pkgName)) {
                if (testBuilder) {
                    builder.encodedQuery(new StringBuilder(mtUrl.getEncodedQuery())
                            .append(SEC_PKG_NAME_KEY).append("=").append(pkgName).toString());
                    testBuilder = false;
                } else {
                    builder.appendQueryParameter(SEC_PKG_NAME_KEY, pkgName);
                }
            }
        }

        if (keys == null || !keys.contains(SEC_VERSION_KEY)) {
            // The flag can still be set here only when none of the three parameters above was
            // written, for example because all were present already or their values were empty.
            if (testBuilder) {
                builder.encodedQuery(new StringBuilder(mtUrl.getEncodedQuery())
                        .append(SEC_VERSION_KEY).append("=").append("1.0.0.55").toString());
            } else {
                builder.appendQueryParameter(SEC_VERSION_KEY, "1.0.0.55");
            }
        }

        return builder.build().toString();
    }

    /**
     * Builds only the additions: originHeaders is read and never modified. Each identity key is
     * added when originHeaders is null, empty, or lacks that key. Key checks use exact-case
     * containsKey, except for token, which is matched case-insensitively. The result is never null
     * but may be empty.
     */
    public static Map<String, String> buildSignHeaders(final Context context,
                                                  final Map<String, String> originHeaders,
                                                  final UserToken userToken,
                                                  final UserToken epToken,
                                                  final int reportType) {
        final Map<String, String> signerHeaders = new HashMap<>();

        if (userToken != null && !TextUtils.isEmpty(userToken.userId)) {
            if (originHeaders == null || originHeaders.size() == 0) {
                signerHeaders.put(SEC_USER_ID_KEY, userToken.userId);
            } else if (!originHeaders.containsKey(SEC_USER_ID_KEY)) {
                signerHeaders.put(SEC_USER_ID_KEY, userToken.userId);
            }
        }

        if(originHeaders == null || originHeaders.size() == 0) {
            // The uuid and dpid lookups are reflective, so they run only when the key is actually
            // missing. A caller-supplied csecuuid skips getUuid entirely.
            final String uuid = IdentityUtils.getUuid(context, reportType);
            if(!TextUtils.isEmpty(uuid)) {
                signerHeaders.put(SEC_UUID_KEY, uuid);
            }
        } else if (!originHeaders.containsKey(SEC_UUID_KEY)) {
            final String uuid = IdentityUtils.getUuid(context, reportType);
            if(!TextUtils.isEmpty(uuid)) {
                signerHeaders.put(SEC_UUID_KEY, uuid);
            }
        }

        // dpid is only fetched inside the Dianping app
        if (ReflectUtils.isDianpingApp(context)) {
            if(originHeaders == null || originHeaders.size() == 0) {
                final String dpId = IdentityUtils.getDpid(context, reportType);
                if(!TextUtils.isEmpty(dpId)) {
                    signerHeaders.put(SEC_DPID_KEY, dpId);
                }
            } else if (!originHeaders.containsKey(SEC_DPID_KEY)){
                final String dpId = IdentityUtils.getDpid(context, reportType);
                if(!TextUtils.isEmpty(dpId)) {
                    signerHeaders.put(SEC_DPID_KEY, dpId);
                }
            }
        }

        if (epToken != null && !TextUtils.isEmpty(epToken.userId)) {
            if (originHeaders == null || originHeaders.size() == 0) {
                signerHeaders.put(SEC_EP_UID_KEY, epToken.userId);
            } else if (!originHeaders.containsKey(SEC_EP_UID_KEY)) {
                signerHeaders.put(SEC_EP_UID_KEY, epToken.userId);
            }
        }

        if (userToken != null && !TextUtils.isEmpty(userToken.token)) {

            if (originHeaders == null || originHeaders.size() == 0) {
                signerHeaders.put(TOKEN_KEY, userToken.token);
            } else {
                // Example: an origin header named "Token" suppresses the token entry here, while
                // an origin "CSECUUID" would not stop csecuuid from being added above.
                boolean hasTokenKey = false;
                Set<Map.Entry<String, String>> headerData = originHeaders.entrySet();
                for (Map.Entry<String, String> entry : headerData) {
                    if(entry != null && TOKEN_KEY.equalsIgnoreCase(entry.getKey())){
                        hasTokenKey = true;
                        break;
                    }
                }

                if(!hasTokenKey) {
                    signerHeaders.put(TOKEN_KEY, userToken.token);
                }
            }
            
        }

        if (epToken != null && !TextUtils.isEmpty(epToken.token)) {
            if (originHeaders == null || originHeaders.size() == 0) {
                signerHeaders.put(EP_TOKEN_KEY, epToken.token);
            } else if (!originHeaders.containsKey(EP_TOKEN_KEY)) {
                signerHeaders.put(EP_TOKEN_KEY, epToken.token);
            }
        }

        return signerHeaders;
    }

    /**
     * Returns false for an empty URL or when no context can be found. Otherwise updateRiskConfig
     * runs first, and isRiskDomainUrl is then asked about this URL and host.
     */
    public static boolean checkStrategy(Context context, final String urlWithoutParams, final String urlHost) {
        if (TextUtils.isEmpty(urlWithoutParams)) {
            return false;
        }

        if(context == null) {
            context = ReflectUtils.getSystemContext();
            if(context == null) {
                return false;
            }
        }

        RiskStrategyManager.getInstance().updateRiskConfig(context);

        return RiskStrategyManager.getInstance().isRiskDomainUrl(urlWithoutParams, urlHost);
    }

    /**
     * Copies additional into origin with putAll, so origin itself is modified and an additional
     * value replaces origin's value for the same key. Each entry with a non-empty key becomes
     * "key:value,\n" in the map's iteration order, and a null value prints as "null". Returns null
     * when origin is null and "" when nothing is left to print.
     */
    public static String joinMapEntries(Map<String, String> origin, Map<String, String> additional) {
        if(origin == null) {
            return null;
        }

        if(additional != null) {
            origin.putAll(additional);
        }

        Set<Map.Entry<String, String>> entriesMap = origin.entrySet();

        if(entriesMap == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        for(Map.Entry<String, String> entry : entriesMap) {
            if(entry == null || TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            builder.append(entry.getKey());
            builder.append(":");
            builder.append(entry.getValue());
            builder.append(",\n");
        }

        return builder.toString();
    }

}
