/*
 * Holds fixed page schemes, H5 paths and tag strings, and picks an API host from two inputs: the
 * host string returned by HostHelper.getCurrentHost and the business type derived from
 * PoiCategoryChecker. getApiHost maps the host string to a staging, test or production tier and
 * hands the type code ("SG", "WM" or "YYO2O") to one of three per-tier helpers, which pick the
 * matching host field. getSwimlaneApiHost sends category 1 to buildSwimlaneHost and every other
 * category to getApiHost. buildSwimlaneHost can prefix a non-production delivery host with a
 * stored swimlane tag.
 */
package com.sankuai.wme.im.constant;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.host.HostHelper;

/**
 * IM 相关常量
 * <p>
 * 此类管理 IM 相关的页面地址和业务配置，并根据业务类型和当前环境选择 API HOST。
 * 当前环境由 {@link HostHelper} 提供。
 * </p>
 */
public final class ApiEndpoints {

    /**
     * Passed to every PatchProxy check below; while it is null, the private helpers and
     * getSwimlaneApiHost run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // ==================== 业务码 ====================

    public static final String BIZ_CODE_130003 = "130003";

    public static final String BIZ_CODE_140005 = "140005";

    public static final String BIZ_CODE_150005 = "150005";

    public static final String BIZ_TYPE_4 = "4";


    /**
     * 聊天列表页面 MSC Scheme
     */
    public static final String CHAT_LIST_SCHEME_URL =
        "itakeawaybiz://app.example/msc?appId=YOUR_APP_ID&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";

    /**
     * 医药消息平台页面
     */
    public static final String YIYAO_MSG_PAGE_URL =
        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=yiyao_platform_msg_page&flap_entry=YiYaoPlatformMsgPage&moduleName=yiyao_fe_shangjia_flutter";

    /**
     * 零售IM消息平台页面
     */
    public static final String RETAIL_IM_HOME_URL =
        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_new_home&flap_entry=RetailIMPlatformNewHomePage&moduleName=reco_sc_e_flutter";

    /**
     * IM平台列表
     */
    public static final String IM_PLATFORM_LIST_URL =
        "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=im_platform_list_page&flap_entry=IMPlatformListPage&moduleName=waimai_e_flutter_im";

    // ==================== IM H5 相关路径 ====================

    /**
     * IM H5 搜索页面路径
     */
    public static final String IM_SEARCH_H5_PATH = "/imworkbench/im-h5/im-search/index.html?";

    /**
     * IM H5 在线状态设置页面路径
     */
    public static final String ONLINE_SETTING_H5_PATH = "/imworkbench/im-h5/online-setting/index.html?";


    public static final String GROUP_XJ4OGYGF = "c_group_xj4ogygf";
    public static final String GROUP_6FXLSJSB_MC = "b_group_6fxlsjsb_mc";
    public static final String GROUP_756XUQ77_MC = "b_group_756xuq77_mc";
    public static final String GROUP_1H5Z52Z1_MC = "b_group_1h5z52z1_mc";
    public static final String GROUP_THUZXO3F_MC = "b_group_thuzxo3f_mc";
    
    // 用户与商家单聊
    public static final String CHAT_SESSION_26 = "26_1001_userMerchantsSingleChat";  // 单聊
    public static final String CHAT_SESSION_32 = "32_1001_userMerchantsSingleChat";  // 单聊
    public static final String CHAT_SESSION_172 = "172_1001_userMerchantsSingleChat";  // 单聊


    // ==================== 各业务线、各环境 HOST ====================

    static {
        Paladin.record(-5974265364022585002L);
    }

    /**
     * These host fields are public and not final, so code that reassigns one changes what every
     * getter below returns from then on.
     */
    public static String YIYAO_PROD_HOST = "https://med.example";
    public static String YIYAO_ST_HOST = "https://med.staging.example";
    public static String YIYAO_TEST_HOST = "https://med.test.example";

    public static String IXVOZA_PROD_HOST = "https://retail.example";
    public static String IXVOZA_ST_HOST = "https://retail.staging.example";
    public static String IXVOZA_TEST_HOST = "https://retail.test.example";

    public static String WAIMAI_PROD_HOST = "https://delivery.example";
    public static String WAIMAI_ST_HOST = "http://delivery.staging.example";
    public static String WAIMAI_TEST_HOST = "http://delivery.test.example";


    // ==================== API 获取方法 ====================

    /**
     * 根据当前环境获取基础 API URL
     * <p>
     * 当前环境由 {@link HostHelper} 提供，此方法负责根据业务类型选择对应的 HOST。
     * </p>
     *
     * @return 基础 API URL
     */
    public static String getApiHost() {
        // Both lookups run before the switch, so the business category is checked even when the
        // tier ends up as production.
        String envName = HostHelper.getCurrentHost();
        String envType = getEnvironmentName();
        switch (envName) {
            case "delivery.staging.example/":
                return getStHostFor(envType);
            case "delivery.test.example/":
            case "delivery.dev.example/":
                return getTestHostFor(envType);
            case "delivery.example/":
            default:
                return getProdHostFor(envType);
        }
    }


    // ==================== 内部辅助方法 ====================

    /**
     * 获取指定业务类型的 ST 环境 HOST
     */
    private static String getStHostFor(String envType) {
        Object[] args = {envType};
        // When PatchProxy reports a dispatch for this method's key, the dispatched value is
        // returned and the switch below is skipped; the same guard opens each private helper and
        // getSwimlaneApiHost.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "62691c191fd744c4eca037b6c3d50524", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "62691c191fd744c4eca037b6c3d50524");
        }
        // Any code other than "SG" or "WM", including "YYO2O", selects the med host for this tier.
        return switch (envType) {
            case "SG" -> IXVOZA_ST_HOST;
            case "WM" -> WAIMAI_ST_HOST;
            default -> YIYAO_ST_HOST;
        };
    }

    /**
     * 获取指定业务类型的测试环境 HOST
     */
    private static String getTestHostFor(String envType) {
        Object[] args = {envType};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "d1071339a07975e327ba56432798f1df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d1071339a07975e327ba56432798f1df");
        }
        return switch (envType) {
            case "SG" -> IXVOZA_TEST_HOST;
            case "WM" -> WAIMAI_TEST_HOST;
            default -> YIYAO_TEST_HOST;
        };
    }

    /**
     * 获取指定业务类型的生产环境 HOST
     */
    private static String getProdHostFor(String envType) {
        Object[] args = {envType};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "b9e3a17749a2a62a91e1caa1e45dff49", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b9e3a17749a2a62a91e1caa1e45dff49");
        }
        return switch (envType) {
            case "SG" -> IXVOZA_PROD_HOST;
            case "WM" -> WAIMAI_PROD_HOST;
            default -> YIYAO_PROD_HOST;
        };
    }

    /**
     * 获取当前业务类型（闪购/外卖/医药）
     */
    private static String getEnvironmentName() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "e9b88b296b972e6d9e9b680cab280d2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e9b88b296b972e6d9e9b680cab280d2c");
        }

        // Category 2 is tested before category 1, so a store that matches both is treated as "SG";
        // a store matching neither gets "YYO2O" and therefore the med hosts.
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return "SG";
        } else if (PoiCategoryChecker.isPoiCategory(1)) {
            return "WM";
        } else {
            return "YYO2O";
        }
    }

    /**
     * 外卖业务使用支持泳道的 HOST，其余业务使用 {@link #getApiHost()}
     */
    public static String getSwimlaneApiHost() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "459e4b8fba18d9d92bd6f296819f1af7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "459e4b8fba18d9d92bd6f296819f1af7");
        }
        // For category 1 this returns the same delivery host that getApiHost would pick, except
        // that the staging and test tiers may carry a swimlane prefix.
        if( PoiCategoryChecker.isPoiCategory(1)) {
            return buildSwimlaneHost();
        }
        return getApiHost() ;
    }

    /**
     * 非生产环境下，若配置了泳道标识，则在 HOST 前加上 "泳道标识-sl-" 前缀
     */
    private static String buildSwimlaneHost() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true,
                "3eb190defd0b42c5881fef896adcacbf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3eb190defd0b42c5881fef896adcacbf");
        }
        String envName = HostHelper.getCurrentHost();
        // The tag is read before the tier is known, so it is fetched even on the production path,
        // where it is never used.
        String swimlaneTag = MsiEvents.getStorage("ptim_msc_swimlane");
        String baseUrl;
        switch (envName) {
            case "delivery.staging.example/": {
                baseUrl = WAIMAI_ST_HOST;
                break;
            }
            case "delivery.dev.example/":
            case "delivery.test.example/": {
                baseUrl = WAIMAI_TEST_HOST;
                break;
            }
            // Production returns at once, so a stored swimlane tag never changes the production
            // host.
            default: {
                return WAIMAI_PROD_HOST;
            }
        }

        // An empty or null tag leaves baseUrl unchanged, and so does a base URL that starts with
        // neither scheme.
        if (!TextUtils.isEmpty(swimlaneTag)) {
            if (baseUrl.startsWith("http://")) {
                return baseUrl.replace("http://", "http://" + swimlaneTag + "-sl-");
            } else if (baseUrl.startsWith("https://")) {
                return baseUrl.replace("https://", "https://" + swimlaneTag + "-sl-");
            }
        }
        return baseUrl;
    }
}
