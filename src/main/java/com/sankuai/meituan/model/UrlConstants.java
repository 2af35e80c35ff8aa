/*
 * Collects fixed URL pieces, full URLs, query-string separators and tracking keys as interface
 * constants. Hosts are either spelled out in full or formed from a scheme-and-subdomain prefix, a
 * domain suffix and a path, and several full URLs equal such a combination. ServerUrls keeps its
 * own copies of many of these values and does not refer to this interface, so editing one does not
 * change the other.
 */
package com.sankuai.meituan.model;

/**
 * 常用的URL常量和默认值
 */
public interface UrlConstants {

    /* URL 子路径 */
    static final String GROUP_PATH = "/group";
    /**
     * Sub-paths begin with a slash and carry none at the end, so they append directly to a host
     * written without a trailing slash.
     */
    static final String GCT_PATH = "/gct";
    static final String DIANYING_PATH = "/dianying";
    static final String HOTEL_PATH = "/hotel";
    static final String ADVERT_PATH = "/advert";
    static final String CONFIG_PATH = "/config";
    static final String COMBO_PATH = "/combo";

    static final String UGC_PATH = "/ugc";
    static final String SEARCH_PATH = "/search";

    static final String MEILV_PATH = "/meilv";
    static final String THAMES_PATH = "/thames";
    static final String VOLGA_API_PATH = "/volga/api";
    static final String CAMPAIGNS_PATH = "/campaigns";

    /* 团购相关域名 */
    static final String GROUP_URL = "http://apimobile.foodhub.example/group";
    /**
     * Each full URL here is the apimobile host plus the matching *_PATH, e.g. CONFIG_URL equals
     * APIMOBILE_URL + CONFIG_PATH, which is also APIMOBILE_CONFIG_URL.
     */
    static final String GCT_URL = "http://apimobile.foodhub.example/gct";
    static final String UGC_FULL_URL = "http://apimobile.foodhub.example/ugc";
    static final String DIANYING_URL = "http://apimobile.foodhub.example/dianying";
    static final String HOTEL_URL = "http://apimobile.foodhub.example/hotel";
    static final String ADVERT_URL = "http://apimobile.foodhub.example/advert";
    static final String CONFIG_URL = "http://apimobile.foodhub.example/config";
    static final String COMBO_URL = "http://apimobile.foodhub.example/combo";

    /* 新旅游相关 */
    static final String MEILV_STAGING_URL = "http://hotel-meilv-staging01.lf.backoffice.example:8602/meilv";
    /**
     * The staging and production URLs of each service share one path: MEILV_STAGING_URL is
     * HOTEL_MEILV_STAGING_HOST + MEILV_PATH and MEILV_PROD_URL is LVYOU_HOST + MEILV_PATH, so
     * switching environments only swaps the host.
     */
    static final String MEILV_PROD_URL = "http://lvyou.foodhub.example/meilv";

    static final String THAMES_STAGING_URL = "http://hotel-meilv-staging01.lf.backoffice.example:8602/thames";
    static final String THAMES_PROD_URL = "http://lvyou.backoffice.example/thames";

    static final String VOLGA_STAGING_URL = "http://hotel-meilv-staging01.lf.backoffice.example:8602/volga/api";
    static final String VOLGA_PROD_URL = "http://lvyou.foodhub.example/volga/api";

    static final String VOLGA_STAGING_VOLGA_URL = "http://hotel-meilv-volga-staging01.lf.backoffice.example:8602/volga/api";


    static final String APIHOTEL_URL = "http://apihotel.foodhub.example";

    static final String TEST_HOTEL_API_URL = "http://test.api.hotel.foodhub.example";

    /**
     * The domain constants start with a dot, so a prefix joins them directly: RPC_PREFIX +
     * TEST_DOMAIN + MOBILERPC_PATH gives the test counterpart of RPC_MOBILERPC_URL.
     */
    static final String APITEST_DOMAIN = ".apitest.foodhub.example";

    static final String TEST_DOMAIN = ".test.foodhub.example";

    static final String MAIN_DOMAIN = ".foodhub.example";

    static final String OS_ANDROID = "android";

    static final String MPAY_HTTPS_API_URL = "https://mpay.foodhub.example/mpay";

    static final String PAY_HTTPS_URL = "https://pay.foodhub.example";

    static final String MPAY_TEST_URL = "https://mpay.test.foodhub.example";



    static final String MAPLIB_APK_NAME = "maplib-release.apk";
    /**
     * These two URLs, like WAIMAI_URL and VERIFY_URL, end with a slash, so relative paths are
     * appended without a leading one.
     */
    public static final String WAIMAI_DEVELOP_URL = "http://develop.waimai.test.backoffice-dev.example/";
    public static final String WAIMAI_DX_URL ="http://dx-waimai-01.dx.backoffice.example:8600/";

    // SC用埋点标签CATE
    static final String KEY_CATE1 = "mpt_cate1";
    /**
     * Keys of the tracking parameters; they combine with the separators below, e.g. QUESTION_MARK
     * + KEY_POIID + EQUALS_SIGN + 7 gives "?mpt_poiid=7", with AMPERSAND before each further pair.
     */
    static final String KEY_CATE2 = "mpt_cate2";
    static final String KEY_AREA = "mpt_area";
    static final String KEY_DEALID = "mpt_dealid";
    static final String KEY_POIID = "mpt_poiid";
    static final String KEY_POSITION = "mpt_position";

    static final String EQUALS_SIGN = "=";
    static final String AMPERSAND ="&";
    static final String QUESTION_MARK ="?";

    /**
     * Interface fields are implicitly public static final, so this entry and the others without
     * modifiers are constants too; the %d takes an integral argument, e.g.
     * String.format(MOVIE_MACHINE_URL_FORMAT, 42) ends in "/machine/42".
     */
    String MOVIE_MACHINE_URL_FORMAT = "http://m.tickets.example/poi/machine/%d";

    static final String APIMOBILE_URL = "http://apimobile.foodhub.example";
    static final String API_URL = "http://api.foodhub.example";
    static final String VERIFY_URL = "https://verify.foodhub.example/";
    static final String OPEN_SHOPPING_URL = "http://open.shopping.foodhub.example";
    static final String REVIEWS_WWW_URL = "http://www.reviews.example";
    static final String REVIEWS_MAPI_URL = "http://mapi.reviews.example/mapi";

    static final String PERSONAL_URL = "http://i.foodhub.example";
    static final String WWW_PREFIX = "http://www";
    static final String OPEN_PREFIX = "http://open";
    static final String OPEN_HTTPS_PREFIX = "https://open";
    static final String PASSPORT_PREFIX = "https://passport";
    static final String API_PATH = "/api";
    static final String MOBILERPC_PATH = "/api/mobilerpc";
    static final String MPAY_HTTPS_PREFIX = "https://mpay";
    static final String PAY_HTTPS_PREFIX = "https://pay";
    static final String RPC_PREFIX = "http://rpc";
    static final String MPAY_PREFIX = "http://mpay";
    static final String AOP_PREFIX = "http://aop";
    static final String OPEN_GIS_PREFIX = "http://open-gis";

    static final String WWW_HOST_URL = "http://www.foodhub.example";
    static final String OPEN_HOST_URL = "http://open.foodhub.example";
    static final String OPEN_HOST_HTTPS_URL = "https://open.foodhub.example";
    static final String WWW_HOST_MAIN_URL = "http://www.foodhub.example";
    /**
     * Equals WWW_PREFIX + MAIN_DOMAIN + API_PATH; WWW_MOBILERPC_URL is built the same way with
     * MOBILERPC_PATH.
     */
    static final String WWW_API_URL = "http://www.foodhub.example/api";
    static final String WWW_MOBILERPC_URL = "http://www.foodhub.example/api/mobilerpc";
    static final String RPC_MOBILERPC_URL = "http://rpc.foodhub.example/api/mobilerpc";
    static final String MPAY_API_URL = "http://mpay.foodhub.example/mpay";

    static final String AOP_URL = "http://aop.foodhub.example";

    static final String OPEN_GIS_URL = "http://open-gis.foodhub.example";

    static final String PASSPORT_API_URL = "https://passport.foodhub.example/api";

    static final String POIOP_UPDATE_URL = "http://poiop.backoffice.example/open/app/update/poi/";


    /**
     * Built from other constants, so the compiler folds it into one constant string and copies it
     * into code that reads it, like every literal value here; changes take effect only after that
     * code is recompiled.
     */
    static final String APIMOBILE_CONFIG_URL = APIMOBILE_URL + CONFIG_PATH;

    /**
     * A bare host name without scheme, formed as "group" plus MAIN_DOMAIN.
     */
    static final String GROUP_DOMAIN = "group" + MAIN_DOMAIN;
    /**
     * Holds the same value as OS_ANDROID under a second name.
     */
    static final String CLIENT_ANDROID = OS_ANDROID;
    static final String GROUP_NAME = "group";
    static final String API_VERSION = "3";

    public static final String APIDEV_URL = "http://apidev.mobile.backoffice.example";
    public static final String DEV_SERVER_URL = "http://192.168.2.228";
    public static final String APITEST_URL = "http://apitest.mobile.foodhub.example";

    public static final String APIMOBILE_BASE_URL = "http://apimobile.foodhub.example";

    // ktv的url
    final String KTV_API_URL = "http://ktv.foodhub.example/api";

    public static final String WAIMAI_URL = "http://waimai.foodhub.example/";

    public static final String MOVIE_API_URL = "http://api.tickets.example";

    // 旧旅游的域名设置
    final String HOTEL_MEILV_STAGING_HOST    = "http://hotel-meilv-staging01.lf.backoffice.example:8602";

    final String LVYOU_HOST                  = "http://lvyou.foodhub.example";
    final String LVYOU_INTERNAL_HOST         = "http://lvyou.backoffice.example";

    final String VOLGA_STAGING_HOST          = "http://hotel-meilv-volga-staging01.lf.backoffice.example:8602";

    String LVXING_HOST_URL = "http://lvxing.foodhub.example";

    String FIREWORK_CIRCLE_URL = "http://i.foodhub.example/firework/circle";

    String ACT_URL = "http://maiton.foodhub.example/act/4";

}
