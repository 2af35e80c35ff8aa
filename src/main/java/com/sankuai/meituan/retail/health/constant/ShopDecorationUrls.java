/*
 * Collects API paths and hosts for shop decoration and builds URLs from the network scheme and the
 * current base URL. customerServiceUrl prefers a URL stored in SpManager. Otherwise it picks a
 * support host by checking which API host the base URL contains. isKnownApiHost uses the same
 * substring matching and backs the LargePicChecker returned by hostFilter. fetchPictures forwards
 * its arguments to RetailHealthShopDecorationService through WMNetwork. Several methods first ask
 * PatchProxy whether to dispatch elsewhere.
 */
package com.sankuai.meituan.retail.health.constant;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;

public final class ShopDecorationUrls {
    public static final String saveSettingsPath = "scapp/shop/decoration/settings/v1/save";
    public static final String saveSignagePath = "scapp/shop/decoration/signage/v1/save";
    public static final String querySignagePath = "scapp/shop/decoration/signage/v1/query";
    public static final String deleteSignagePath = "scapp/shop/decoration/signage/v1/delete";

    /**
     * Each API host ends with a slash, and every contains check below matches against the full
     * string including that slash.
     */
    public static final String betaHost = "api-beta.example/";
    public static final String developHost = "api-develop.example/";
    public static final String devHost = "api-dev.example/";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String testBHost = "api-test-b.example/";
    public static final String testHost = "api-test.example/";

    public static final String productHost = "api-prod.example/";
    public static final String stHost = "api-st.example/";
    public static final String vipHost = "api-vip.example/";
    public static final String mockHost = "mock.example/peisong/";
    public static final String onlineHost = "api-online.example/";

    public static final String service51pingHost = "support-test.example";
    public static final String serviceDianpingHost = "support.example";

    public static final String decorationPath = "scapp/shop/decoration";
    public static final String grayPath = "hscapp/shop/decoration/common/v1/gray";
    public static final String initPath = "scapp/shop/decoration/index/v1/init";
    public static final String bannerPicturesPath = "scapp/shop/decoration/banner/online/v1/product/pictures";
    public static final String activitiesPath = "scapp/shop/decoration/common/v1/activities";
    public static final String tagsPath = "scapp/shop/decoration/common/v1/tags";
    public static final String spuInTagPath = "scapp/shop/decoration/api/product/getSpuInTag";
    public static final String hotsaleProdsPath = "scapp/shop/decoration/product/relate/v1/hotsale/prods";

    public static final String activityProdsPath = "scapp/shop/decoration/product/relate/v1/activity/prods";

    public static final String tagProdsPath = "scapp/shop/decoration/product/relate/v1/tag/prods";

    public static final String uploadPicturePath = "scapp/shop/decoration/picture/v1/upload";

    /**
     * Unlike the API paths, this starts with a slash because customerServiceUrl appends it
     * directly after a bare support host.
     */
    public static final String customerServicePath = "/csCenter/access/portal_waimaiShop_wmShopCenterApp";

    public static final String settingsInfoPath = "scapp/shop/decoration/settings/v1/info";

    public static final String recommendClassifyPath = "scapp/shop/decoration/api/shop/decorate/setRecommendClassify";

    static {
        Paladin.record(-8296769751084186606L);
    }

    private static String buildUrl(String path) {
        return WMNetwork.getInstance().scheme + "://" + path;
    }

    /**
     * Parses the current base URL and returns only its host part. On a MalformedURLException it
     * logs the error and returns an empty string.
     */
    private static String currentHost() {
        String host = "";
        try {
            URL url = new URL(HostHelper.getCurrentBaseUrl());
            host = url.getHost();
        } catch (MalformedURLException e) {
            AppLogger.logException(e);
        }
        return host;
    }

    private static String customerServiceUrl() {
        // When PatchProxy reports support, its dispatched result is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37dbd7d23aa7b18a9223aed3bcae14b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37dbd7d23aa7b18a9223aed3bcae14b1");
        }
        // A non-empty stored value overrides every computed URL.
        String urlCustomize = SpManager.getInstance().getString("key_dian_ping_service_url", (String) null);
        if (!TextUtils.isEmpty(urlCustomize)) {
            return urlCustomize;
        }

        final String scheme = WMNetwork.getInstance().scheme;
        final String urlHost = HostHelper.getCurrentBaseUrl();
        // For example, a base URL containing "api-prod.example/" gives scheme +
        // "://support.example" + customerServicePath. Any other base URL falls through to
        // service51pingHost.
        if (urlHost.contains(productHost) || urlHost.contains(testHost) || urlHost.contains(vipHost)) {
            return scheme + "://" + serviceDianpingHost + customerServicePath;
        }
        return scheme + "://" + service51pingHost + customerServicePath;
    }

    // 是否是已知的接口服务器域名
    public static boolean isKnownApiHost(final String host) {
        // Null and empty input both return false.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // This is a substring test, so a full URL passes as well as a host. Because each constant
        // ends with "/", a bare "api-prod.example" fails. A URL on testHost also fails, since
        // "api-test.example/" contains none of the four hosts.
        return host.contains(productHost)
                || host.contains(devHost)
                || host.contains(testBHost)
                || host.contains(stHost);
    }

    private static ImageLoaderConfig.LargePicChecker hostFilter() {
        return new ImageLoaderConfig.LargePicChecker() {
            @Override
            public final boolean check(final String url) {
                // The checker receives the whole image URL and passes it unchanged to the
                // substring test.
                return isKnownApiHost(url);
            }
        };
    }

    public static Observable<RetailPictureChoiceResponse> fetchPictures(final int isDefault,
                                                                        final long keyword, final String artificialOrderType, int divideId, int orderType) {
        if (PatchProxy.isSupport(new Object[]{isDefault, keyword, artificialOrderType, divideId, orderType}, null, changeQuickRedirect, true, "e770525a310ba39b8fba72a1f8b9b501", 4611686018427387904L)) {
            return ((Observable<RetailPictureChoiceResponse>) PatchProxy.accessDispatch(new Object[]{isDefault, keyword, artificialOrderType, divideId, orderType}, null, changeQuickRedirect, true, "e770525a310ba39b8fba72a1f8b9b501"));
        }
        // No arguments are checked here; all five go through in the same order to getPictures.
        return WMNetwork.getService(RetailHealthShopDecorationService.class).getPictures(isDefault, keyword, artificialOrderType, divideId, orderType);
    }
}
