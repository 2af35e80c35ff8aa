/*
 * Holds the server addresses the app builds requests from. Fixed values are static final
 * constants. The public static String fields start from the defaults set in the second static
 * block and can be reassigned inside this class. They change one at a time through the private
 * setters, or in groups through updateApiBase, updateApiHotelBase and updateDomainSuffix, which
 * rebuild each derived URL from a single root or domain suffix. SPDY_HOST_MAP pairs a few bare
 * host names with alternate host names and cannot change after class initialisation.
 */
package com.sankuai.meituan.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器地址
 */
public final class ServerUrls {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys and values are bare host names without scheme or path; the map is wrapped unmodifiable,
     * so put or remove on it throws UnsupportedOperationException.
     */
    public static final Map<String, String> SPDY_HOST_MAP;
    /**
     * The *_DEFAULT constants supply the starting values of the fields below; of them, only
     * VERIFY_URL_DEFAULT ends with a slash.
     */
    private static final String MOBILE_API_ROOT_DEFAULT = "http://apimobile.foodhub.example";
    private static final String API_HOST_DEFAULT = "http://api.foodhub.example";
    private static final String APIHOTEL_HOST_DEFAULT = "http://apihotel.foodhub.example";
    private static final String OPEN_GIS_URL_DEFAULT = "http://open-gis.foodhub.example";
    private static final String VERIFY_URL_DEFAULT = "https://verify.foodhub.example/";
    private static final String DOMAIN_SUFFIX_DEFUALT = ".foodhub.example";
    private static final String WWW_URL_DEFAULT = "http://www.foodhub.example";
    private static final String OPEN_URL_DEFAULT = "http://open.foodhub.example";
    private static final String PASSPORT_API_URL_DEFAULT = "https://passport.foodhub.example/api";
    private static final String WWW_API_URL_DEFAULT = "http://www.foodhub.example/api";
    private static final String WWW_MOBILERPC_URL_DEFAULT = "http://www.foodhub.example/api/mobilerpc";
    private static final String AOP_URL_DEFAULT = "http://aop.foodhub.example";
    private static final String RPC_MOBILERPC_URL_DEFAULT = "http://rpc.foodhub.example/api/mobilerpc";

    /**
     * AOP_URL, LVXING_URL, MPAY_URL, VERIFY_URL, OPEN_GIS_URL, OPEN_SHOPPING_URL and
     * UGC_LEGACY_URL are compile-time constants, so no setter or update method can change them,
     * and readers get the value copied in at compile time.
     */
    public static final String AOP_URL = AOP_URL_DEFAULT;

    private static final String LVXING_URL_DEFAULT = "http://lvxing.foodhub.example";
    public static final String LVXING_URL = LVXING_URL_DEFAULT;

    public static final String MPAY_URL = "http://mpay.foodhub.example/mpay";

    public static final String VERIFY_URL = VERIFY_URL_DEFAULT;

    public static final String OPEN_GIS_URL = OPEN_GIS_URL_DEFAULT;

    public static final String OPEN_SHOPPING_URL = "http://open.shopping.foodhub.example";

    public static final String UGC_LEGACY_URL = "http://mapi.reviews.example/mapi/ugcold";

    static {
        Paladin.record(-1659393190191800857L);
        // Filled through a temporary map so that the published field only ever holds the
        // unmodifiable wrapper.
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.put("rpc.foodhub.example", "rpc-spdy.foodhub.example");
        tmpMap.put("open.foodhub.example", "open-spdy.foodhub.example");
        tmpMap.put("mpay.foodhub.example", "mpay-spdy.foodhub.example");
        SPDY_HOST_MAP = Collections.unmodifiableMap(tmpMap);
    }

    static {
        // These assignments run before the field declarations below are reached, which Java allows
        // for plain assignment; the values survive because those declarations have no
        // initialisers, and adding one to any of them would overwrite the value set here.
        API_HOST = API_HOST_DEFAULT;
        APIMOBILE_HOST = MOBILE_API_ROOT_DEFAULT;
        MOBILE_API_ROOT = MOBILE_API_ROOT_DEFAULT;
        // Each sub-API is the mobile root plus a fixed path, matching what updateApiBase rebuilds
        // for a new root.
        GROUP_API_URL = MOBILE_API_ROOT_DEFAULT + "/group";
        GCT_API_URL = MOBILE_API_ROOT_DEFAULT + "/gct";
        DIANYING_API_URL = MOBILE_API_ROOT_DEFAULT + "/dianying";
        HOTEL_API_URL = MOBILE_API_ROOT_DEFAULT + "/hotel";
        APIHOTEL_HOST = APIHOTEL_HOST_DEFAULT;
        APIHOTEL_GROUP_URL = APIHOTEL_HOST_DEFAULT + "/group";
        APIHOTEL_CAMPAIGNS_URL = APIHOTEL_HOST_DEFAULT + "/campaigns";
        ADVERT_API_URL = MOBILE_API_ROOT_DEFAULT + "/advert";
        CONFIG_API_URL = MOBILE_API_ROOT_DEFAULT + "/config";
        COMBO_API_URL = MOBILE_API_ROOT_DEFAULT + "/combo";
        UGC_API_URL = MOBILE_API_ROOT_DEFAULT + "/ugc";
        KTV_API_URL = "http://ktv.foodhub.example/api";
        LVYOU_MEILV_URL = "http://lvyou.foodhub.example/meilv";
        LVYOU_THAMES_URL = "http://lvyou.backoffice.example/thames";
        LVYOU_VOLGA_URL = "http://lvyou.foodhub.example/volga/api";
        // The fields updateDomainSuffix sets start out equal to what it would produce for the
        // default suffix, since both use the same prefix + suffix pattern.
        DOMAIN_SUFFIX = DOMAIN_SUFFIX_DEFUALT;
        WWW_URL = WWW_URL_DEFAULT;
        OPEN_URL = OPEN_URL_DEFAULT;
        OPEN_HTTPS_URL = "https://open" + DOMAIN_SUFFIX_DEFUALT;
        WWW_MAIN_URL = WWW_URL_DEFAULT;
        WWW_API_URL = WWW_API_URL_DEFAULT;
        WWW_MOBILERPC_URL = WWW_MOBILERPC_URL_DEFAULT;
        PASSPORT_API_URL = PASSPORT_API_URL_DEFAULT;
        PERSONAL_URL = "http://i.foodhub.example";
        MPAY_HTTPS_URL = "https://mpay" + DOMAIN_SUFFIX_DEFUALT + "/" + "mpay";
        PAY_URL = "https://pay" + DOMAIN_SUFFIX_DEFUALT;
        RPC_MOBILERPC_URL = RPC_MOBILERPC_URL_DEFAULT;

        // Ends with a slash, so paths appended to it are written without a leading one.
        WAIMAI_BASE_URL = "http://waimai.foodhub.example/";

    }


    //domain
    public static String API_HOST;
    public static String APIMOBILE_HOST;
    public static String MOBILE_API_ROOT;
    public static String GROUP_API_URL;
    public static String GCT_API_URL;
    public static String DIANYING_API_URL;
    public static String HOTEL_API_URL;
    public static String APIHOTEL_HOST;
    public static String APIHOTEL_GROUP_URL;
    public static String APIHOTEL_CAMPAIGNS_URL;
    public static String ADVERT_API_URL;
    public static String CONFIG_API_URL;
    public static String COMBO_API_URL;
    public static String UGC_API_URL;
    public static String KTV_API_URL;
    public static String LVYOU_MEILV_URL;
    public static String LVYOU_THAMES_URL;
    public static String LVYOU_VOLGA_URL;

    public static String DOMAIN_SUFFIX;
    public static String WWW_URL;
    public static String OPEN_URL;
    public static String OPEN_HTTPS_URL;
    public static String WWW_MAIN_URL;
    public static String WWW_API_URL;
    public static String WWW_MOBILERPC_URL;
    public static String PASSPORT_API_URL;
    public static String PERSONAL_URL;
    public static String MPAY_HTTPS_URL;
    public static String PAY_URL;
    public static String RPC_MOBILERPC_URL;

    public static String WAIMAI_BASE_URL;

    private static void setWaimaiBaseUrl(String url) {
        WAIMAI_BASE_URL = url;
    }

    private static void updateApiBase(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "f56bc6516568a32c8d5773622e0c535d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "f56bc6516568a32c8d5773622e0c535d");
            return;
        }
        MOBILE_API_ROOT = url;
        GROUP_API_URL = url + "/group";
        GCT_API_URL = url + "/gct";
        DIANYING_API_URL = url + "/dianying";
        HOTEL_API_URL = url + "/hotel";
        ADVERT_API_URL = url + "/advert";
        CONFIG_API_URL = url + "/config";
        COMBO_API_URL = url + "/combo";
        UGC_API_URL = url + "/ugc";
    }

    /**
     * Sets the hotel host and rebuilds APIHOTEL_GROUP_URL from it, with the same slash rule as
     * updateApiBase.
     */
    private static void updateApiHotelBase(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "976f518cca0629a88bd1396bd94d7722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "976f518cca0629a88bd1396bd94d7722");
            return;
        }
        APIHOTEL_HOST = url;
        APIHOTEL_GROUP_URL = url + "/group";
    }

    private static void updateDomainSuffix(String suffix) {
        DOMAIN_SUFFIX = suffix;
        WWW_URL = "http://www" + suffix;
        OPEN_URL = "http://open" + suffix;
        OPEN_HTTPS_URL = "https://open" + suffix;
        WWW_API_URL = "http://www" + suffix + "/api";
        WWW_MOBILERPC_URL = "http://www" + suffix + "/api/mobilerpc";
        PASSPORT_API_URL = "https://passport" + suffix + "/api";
        MPAY_HTTPS_URL = "https://mpay" + suffix + "/" + "mpay";
        RPC_MOBILERPC_URL = "http://rpc" + suffix + "/api/mobilerpc";
    }

    /**
     * Each single-field setter overrides one URL only; a later group update that covers the same
     * field recomputes it and replaces that override.
     */
    private static void setGroupApiUrl(String url) {
        GROUP_API_URL = url;
    }

    private static void setDianyingApiUrl(String url) {
        DIANYING_API_URL = url;
    }

    private static void setHotelApiUrl(String url) {
        HOTEL_API_URL = url;
    }

    private static void setAdvertApiUrl(String url) {
        ADVERT_API_URL = url;
    }

    private static void setComboApiUrl(String url) {
        COMBO_API_URL = url;
    }

    private static void setConfigApiUrl(String url) {
        CONFIG_API_URL = url;
    }

    private static void setUgcApiUrl(String url) {
        UGC_API_URL = url;
    }

    private static void setWwwUrl(String url) {
        WWW_URL = url;
    }

    private static void setOpenUrl(String url) {
        OPEN_URL = url;
    }

    private static void setOpenHttpsUrl(String url) {
        OPEN_HTTPS_URL = url;
    }

    private static void setWwwApiUrl(String url) {
        WWW_API_URL = url;
    }

    private static void setWwwMobilerpcUrl(String url) {
        WWW_MOBILERPC_URL = url;
    }

    private static void setPassportApiUrl(String url) {
        PASSPORT_API_URL = url;
    }

    private static void setPersonalUrl(String url) {
        PERSONAL_URL = url;
    }

    private static void setMpayHttpsUrl(String url) {
        MPAY_HTTPS_URL = url;
    }

    private static void setRpcMobilerpcUrl(String url) {
        RPC_MOBILERPC_URL = url;
    }

    private static String getKtvApiUrl() {
        return KTV_API_URL;
    }

    /**
     * The parameter shadows the field, hence the class-qualified assignment.
     */
    private static void setKtvApiUrl(String KTV_API_URL) {
        ServerUrls.KTV_API_URL = KTV_API_URL;
    }

    private static void setLvyouMeilvUrl(String url) {
        ServerUrls.LVYOU_MEILV_URL = url;
    }

    private static void setLvyouThamesUrl(String url) {
        ServerUrls.LVYOU_THAMES_URL = url;
    }

    private static void setLvyouVolgaUrl(String url) {
        ServerUrls.LVYOU_VOLGA_URL = url;
    }

}
