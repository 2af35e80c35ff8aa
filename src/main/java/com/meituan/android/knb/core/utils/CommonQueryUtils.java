/*
 * Appends common query parameters (token, uuid, city ids, location, user id and utm fields) to a
 * page URL. This happens only when the page params carry a subtitle that the URL-set check
 * accepts, the URL is http or https, and its host ends in one of the listed suffixes.
 * appendCommonQuery runs these checks in order and returns the URL unchanged at the first one that
 * fails. buildCommonParams then gathers the values, with isLocationPrivacyAllowed deciding whether
 * latitude and longitude may be included.
 */
package com.meituan.android.knb.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.kernel.net.base.NetRecord;
import com.sankuai.meituan.kernel.net.singleton.UserAgentProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共额外query拼接工具
 */
public final class CommonQueryUtils {

    public static final String TAG = "CommonQueryUtils";

    // Constants
    public static final String PLATFORM = "android";

    // Query parameter keys
    public static final String TOKEN_KEY = "token";
    public static final String UUID_KEY = "uuid";
    public static final String CI_KEY = "ci";
    public static final String LOC_CI_KEY = "loc_ci";
    public static final String LAT_KEY = "lat";
    public static final String LNG_KEY = "lng";
    public static final String USER_ID_KEY = "userid";
    public static final String UTM_SOURCE_KEY = "utm_source";
    public static final String UTM_MEDIUM_KEY = "utm_medium";
    public static final String UTM_TERM_KEY = "utm_term";
    public static final String UTM_CONTENT_KEY = "utm_content";
    public static final String UTM_CAMPAIGN_KEY = "utm_campaign";

    // 可信域名后缀列表 - 确保只对这些域名添加通用参数
    public static final List<String> TRUSTED_DOMAIN_SUFFIXES = Arrays.asList(
            ".alpha-site.example",
            ".beta-site.example",
            ".gamma-site.example",
            ".delta-site.example",
            ".epsilon-site.example"
    );

    /**
     * Every rejection path returns the original url argument untouched, so a null or empty url
     * comes back as it was given.
     */
    public static String appendCommonQuery(KnbPageParams params, String url) {
        if (TextUtils.isEmpty(url) || params == null) {
            return url;
        }
        if (TextUtils.isEmpty(params.getSubtitle())) {
            return url;
        }
        if (!UrlSetIdChecker.isUrlSetIdValid(url, params.getSubtitle())) {
            return url;
        }

        // 解析URL并检查协议
        Uri uri = UrlUtils2.parseUri(url);
        if (uri == null) {
            return url;
        }

        String scheme = uri.getScheme();
        // The comparison is exact and case-sensitive, so only lowercase http and https pass. Any
        // other scheme, or a URL with none, is returned unchanged.
        if (TextUtils.isEmpty(scheme) || (!"http".equals(scheme) && !"https".equals(scheme))) {
            return url;
        }

        // 检查域名是否可信
        String host = uri.getHost();
        boolean isTrustedDomain = false;
        for (String trustedSuffix : TRUSTED_DOMAIN_SUFFIXES) {
            // Each suffix starts with a dot, so m.alpha-site.example matches .alpha-site.example
            // while the bare alpha-site.example does not. A null host matches nothing.
            if (host != null && host.endsWith(trustedSuffix)) {
                isTrustedDomain = true;
                break;
            }
        }

        // 如果不是可信域名，不添加通用参数
        if (!isTrustedDomain) {
            return url;
        }

        // 构建通用参数
        Map<String, String> commonParams = buildCommonParams(url);
        // Parameters are built only after every check passes, so the config, protocol and network
        // lookups and the privacy query are skipped for rejected URLs.
        return UrlUtils2.mergeUrlWithQueryMap(url, commonParams);
    }

    private static Map<String, String> buildCommonParams(String originUrl) {
        // 获取各种参数
        KnbCoreConfig KnbCoreConfig = KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class, new KnbCoreConfig());
        KnbProtocol errorInfo = KnbInitializer.getProtocol();

        String token = errorInfo.getToken();
        String uuid = errorInfo.getUuid();
        String ci = errorInfo.getCityId();
        // 根据配置决定是否获取 loc_ci
        String locCi = KnbCoreConfig.enableLocCityIdParam ? errorInfo.getLocCityId() : "";

        String userId = errorInfo.getUserId();
        // 获取网络信息
        NetRecord netRecord = NetBaseConfig.getNetRecord();
        String utmSource = netRecord.getMethod();
        String utmTerm = String.valueOf(netRecord.getErrorCode());

        String utmContent = UserAgentProvider.getUtmContent();
        String utmCampaign = netRecord.getRequestTag();
        // 根据隐私授权情况决定是否获取地理位置信息
        boolean locationAllowed = isLocationPrivacyAllowed(originUrl);
        String lat = locationAllowed ? errorInfo.getLatitude() : "";
        String lng = locationAllowed ? errorInfo.getLongitude() : "";

        // 构建一个普通的Map
        Map<String, String> params = new HashMap<>();

        // 添加非空参数
        if (!TextUtils.isEmpty(token)) {
            // Each value is added only when non-empty, so a missing token, uuid, city or user id
            // leaves its key out rather than sending an empty parameter. The HashMap keeps no
            // insertion order.
            params.put(TOKEN_KEY, token);
        }
        if (!TextUtils.isEmpty(uuid)) {
            params.put(UUID_KEY, uuid);
        }
        if (!TextUtils.isEmpty(ci)) {
            params.put(CI_KEY, ci);
        }
        // With enableLocCityIdParam off, locCi was set to an empty string, so loc_ci is left out
        // here.
        if (!TextUtils.isEmpty(locCi)) {
            params.put(LOC_CI_KEY, locCi);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put(USER_ID_KEY, userId);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put(LAT_KEY, lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put(LNG_KEY, lng);
        }

        // utm 参数
        if (!TextUtils.isEmpty(utmSource)) {
            params.put(UTM_SOURCE_KEY, utmSource);
        }
        // PLATFORM is a non-empty constant, so utm_medium is always set to android.
        if (!TextUtils.isEmpty(PLATFORM)) {
            params.put(UTM_MEDIUM_KEY, PLATFORM);
        }
        if (!TextUtils.isEmpty(utmTerm)) {
            params.put(UTM_TERM_KEY, utmTerm);
        }
        if (!TextUtils.isEmpty(utmContent)) {
            params.put(UTM_CONTENT_KEY, utmContent);
        }
        if (!TextUtils.isEmpty(utmCampaign)) {
            params.put(UTM_CAMPAIGN_KEY, utmCampaign);
        }

        return params;
    }

    /**
     * 通过Privacy SDK API实时检测位置隐私授权状态
     *
     * @return true 表示允许使用位置信息，false 表示权限受限
     */
    private static boolean isLocationPrivacyAllowed(final String originUrl) {
        try {
            // For example, a mask of 5 (binary 101) gives 5 & 1 = 1 and allows location, while 4
            // (binary 100) gives 0 and blocks it.
            final long supportedPrivacyTypes = Privacy.createNetFilter().getSupportedPrivacyTypes(originUrl);
            KnbLog.log("knb_core", TAG, "privacyRegisteredLocation supportedPrivacyTypesForURL is " + supportedPrivacyTypes);
            // 最低位为位置类型
            return (supportedPrivacyTypes & 1L) != 0;
        } catch (Exception e) {
            // Any exception from the privacy check counts as not allowed, so location is withheld
            // when the check cannot be made.
            KnbLog.log("knb_core", TAG, "privacyRegisteredLocation exception is " + e);
            return false;
        }
    }
}
