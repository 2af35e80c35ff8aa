/*
 * Holds environment host names and shop decoration endpoint paths, and exposes one network call
 * that fetches the pictures available for decoration as an Observable. Private helpers build URLs
 * from the scheme held by WMNetwork and the base URL reported by HostHelper. One helper extracts
 * the current host. Another returns a stored customer-service address, or else picks the online or
 * test support host. isWaimaiApiUrl is a substring test against a fixed set of hosts, and the
 * image checker built here delegates to it.
 */
package com.sankuai.meituan.retail.constant;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.domain.service.RetailShopDecorationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;

/**
 * 商品管理API接口
 *
 */

public final class ShopDecorationApi {

    public static final String WAIMAI_TEST_EAPI_HOST = "test-api.example/";
    public static final String VIP_EAPI_HOST = "vip-api.example/";
    public static final String MOCK_PEISONG_HOST = "mock.example/peisong/";
    /**
     * Redirect slot passed to PatchProxy in getPictures2; nothing assigns it here, so it starts as
     * null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, on class initialization, and passes a fixed identifier to Paladin.record.
        Paladin.record(5708062139625478988L);
    }

    public static final String EAPI_HOST = "prod-api.example/";
    public static final String BETA_EAPI_HOST = "beta-api.example/";
    public static final String ST_EAPI_HOST = "staging-api.example/";
    public static final String WAIMAIEAPI_HOST = "main-api.example/";

    public static final String DEV_EAPI_HOST = "dev-api.example/";
    public static final String TEST_B_EAPI_HOST = "test-b-api.example/";
    public static final String DEVELOP_EAPI_HOST = "develop-api.example/";

    public static final String KF_TEST_HOST = "kf.test-support.example";
    public static final String KF_ONLINE_HOST = "kf.support.example";

    /**
     * Joins WMNetwork's scheme and a host with "://". The host constants end in a slash, so a
     * relative path such as DECORATION_INIT_PATH can be appended directly.
     */
    private static String withScheme(String host) {
        return WMNetwork.getInstance().scheme + "://" + host;
    }

    /**
     * Parses HostHelper's base URL and returns only its host part. If the parse throws
     * MalformedURLException, the error is logged and the initial empty string is returned.
     */
    private static String getCurrentHost() {
        String host = "";
        try {
            URL baseUrl = new URL(HostHelper.getCurrentBaseUrl());
            host = baseUrl.getHost();
        } catch (MalformedURLException e) {
            AppLogger.logError(e);
        }
        return host;
    }

    private static String getCustomerServiceUrl() {
        String key = "key_dian_ping_service_url";
        // A non-empty value stored under this key takes priority and is returned as is. Null is
        // the default when the key is absent, and TextUtils.isEmpty treats it as empty.
        String serviceUrl = SpManager.getInstance().getString(key, (String) null);

        if (!TextUtils.isEmpty(serviceUrl)) {
            return serviceUrl;
        }

        String scheme = WMNetwork.getInstance().scheme;
        String currentUrl = HostHelper.getCurrentBaseUrl();
        // Picks the host by substring match on the base URL. A URL containing the production, test
        // or VIP host gets the online support host; any other, for example one on the beta or
        // staging host, gets the test support host.
        if (currentUrl.contains(EAPI_HOST)
                || currentUrl.contains(WAIMAI_TEST_EAPI_HOST)
                || currentUrl.contains(VIP_EAPI_HOST)) {
            // CS_CENTER_PORTAL_PATH starts with a slash, which supplies the separator that the
            // support host constants lack.
            return scheme + "://" + KF_ONLINE_HOST + CS_CENTER_PORTAL_PATH;
        }
        return scheme + "://" + KF_TEST_HOST + CS_CENTER_PORTAL_PATH;
    }

    /**
     * Returns false for null or empty input, since TextUtils.isEmpty covers both. Otherwise it
     * returns true if the URL contains the production, dev, test-b or staging host anywhere. The
     * VIP and plain test hosts are not in this set, so a URL on the VIP host returns false.
     */
    public static boolean isWaimaiApiUrl(String url) {
        if (!TextUtils.isEmpty(url)
                && (url.contains(EAPI_HOST)
                || url.contains(DEV_EAPI_HOST)
                || url.contains(TEST_B_EAPI_HOST)
                || url.contains(ST_EAPI_HOST))
                ) {
            return true;
        }
        return false;
    }


    /**
     * The checker's check simply calls isWaimaiApiUrl, so it accepts exactly the URLs that method
     * accepts.
     */
    private static ImageLoaderConfig.LargePicChecker createImageFilter() {
        return new ImageLoaderConfig.LargePicChecker() {
            @Override
            public boolean check(String imageUrl) {
                return isWaimaiApiUrl(imageUrl);
            }
        };
    }

    /**
     * Relative paths with no leading slash, so appending them to a host ending in a slash gives a
     * single separator. For example, DECORATION_INIT_PATH resolves to
     * scapp/shop/decoration/index/v1/init.
     */
    public static final String SHOP_DECORATION_PATH = "scapp/shop/decoration";
    public static final String DECORATION_INIT_PATH = SHOP_DECORATION_PATH + "/index/v1/init";
    public static final String BANNER_PICTURES_PATH = SHOP_DECORATION_PATH + "/banner/online/v1/product/pictures";

    public static final String ACTIVITIES_PATH = SHOP_DECORATION_PATH + "/common/v1/activities";
    public static final String TAGS_PATH = SHOP_DECORATION_PATH + "/common/v1/tags";
    public static final String SPU_IN_TAG_PATH = SHOP_DECORATION_PATH + "/api/product/getSpuInTag";
    public static final String HOTSALE_PRODUCTS_PATH = SHOP_DECORATION_PATH + "/product/relate/v1/hotsale/prods";
    public static final String ACTIVITY_PRODUCTS_PATH = SHOP_DECORATION_PATH + "/product/relate/v1/activity/prods";
    public static final String TAG_PRODUCTS_PATH = SHOP_DECORATION_PATH + "/product/relate/v1/tag/prods";
    public static final String PICTURE_UPLOAD_PATH = SHOP_DECORATION_PATH + "/picture/v1/upload";
    public static final String SIGNAGE_SAVE_PATH = SHOP_DECORATION_PATH + "/signage/v1/save";
    public static final String SIGNAGE_QUERY_PATH = SHOP_DECORATION_PATH + "/signage/v1/query";
    public static final String SIGNAGE_DELETE_PATH = SHOP_DECORATION_PATH + "/signage/v1/delete";
    /**
     * Unlike the other paths, this one starts with a slash and does not sit under
     * SHOP_DECORATION_PATH; getCustomerServiceUrl appends it to a support host.
     */
    public static final String CS_CENTER_PORTAL_PATH = "/csCenter/access/portal_waimaiShop_wmShopCenterApp";
    public static final String SETTINGS_INFO_PATH = SHOP_DECORATION_PATH + "/settings/v1/info";
    public static final String SET_RECOMMEND_CLASSIFY_PATH = SHOP_DECORATION_PATH + "/api/shop/decorate/setRecommendClassify";
    public static final String SETTINGS_SAVE_PATH = SHOP_DECORATION_PATH + "/settings/v1/save";

    /**
     * 获取门店装修可选的图片
     *
     * @return 视频图片列表
     */
    public static Observable<RetailPictureChoiceResponse> getPictures2(int type, long shopId, String pageNo, int pageNo1, int pageSize) {
        // 热修复补丁分发
        Object[] args = {new Integer(type), new Long(shopId), pageNo, new Integer(pageNo1), new Integer(pageSize)};
        // The arguments are boxed into an array and PatchProxy is asked whether a patch handles
        // this call. If so, the patched result is returned and the network call below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "aac266ee312f7010c4fa2882a7255ca1",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "aac266ee312f7010c4fa2882a7255ca1");
        }
        // Otherwise the call goes to the RetailShopDecorationService obtained from WMNetwork. Both
        // page arguments are passed through unchanged and in the same order, and the Observable it
        // returns is handed back as is.
        return WMNetwork.getService(RetailShopDecorationService.class).getPictures(type, shopId, pageNo, pageNo1, pageSize);
    }
}
