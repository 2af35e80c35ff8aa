/*
 * Decides whether the ad home entry is shown and which kind of page its link opens. getAdHomeUrl
 * reads the link from the current PoiInfo, and in debug mode a saved debug setting can swap it for
 * a fixed H5, MRN or MACH address. getAdHomeType sorts any link into one of the four AdHomeType
 * strings by prefix or scheme, and isAdHomeEnabled and isCurrentAdHomeType combine the two.
 * Nothing is cached, so each call reads PoiManager and the settings again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.utils;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.GroupSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URI;

public final class PoiAdHomeUtils {

    public static final String AD_HOME_URL_KEY = "adHomeUrl";

    public static final String TYPE_H5 = "h5";

    public static final String TYPE_UNDEFINED = "undefined";

    public static final String TYPE_MRN = "mrn";

    public static final String TYPE_MACH = "mach";

    /**
     * Source-retained string annotation that limits parameters and return values to these four
     * constants at lint time.
     */
    @StringDef({TYPE_MRN, TYPE_MACH, TYPE_H5, TYPE_UNDEFINED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdHomeType {
    }

    /**
     * 获取入口的跳转终端类型
     * MRN、MACH、H5
     *
     * @param url uri
     * @return 返回类型, undefined是其他跳转类型
     */
    @AdHomeType
    public static String getAdHomeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return TYPE_UNDEFINED;
        }
        try {
            // The URI is built before the prefix checks, so a malformed link throws, is caught
            // below and ends as TYPE_UNDEFINED, even if it starts with the MRN or MACH prefix.
            URI uri = new URI(url);
            if (url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mrn")) {
                return TYPE_MRN;
            } else if (url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mach")) {
                return TYPE_MACH;
            } else if (!TextUtils.isEmpty(uri.getScheme())
                    && (uri.getScheme().equalsIgnoreCase("http")
                    || uri.getScheme().equalsIgnoreCase("https"))) {
                return TYPE_H5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_UNDEFINED;
    }

    /**
     * 广告入口是否开启
     *
     * @return true：开启，false：未开启
     */
    public static boolean isAdHomeEnabled() {
        // Enabled only when a non-empty link exists and group mode is off; the debug override
        // cannot turn on a missing link, because getAdHomeUrl returns "" before it looks at the
        // debug setting.
        return !TextUtils.isEmpty(getAdHomeUrl()) && !GroupSettings.isGroupEnabled();
    }

    /**
     * 获取跳转广告入口的url
     * 调试模式下按调试配置返回对应类型的地址
     *
     * @return 跳转地址
     */
    public static String getAdHomeUrl() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        String path = poiInfo != null ? poiInfo.newPoiAdUrl : "";
        // The debug override below only replaces an existing link, so a shop without an ad link
        // stays without one even in debug mode.
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        if (AppEnv.isDebugMode()) {
            // A missing or unrecognised debug setting, including "undefined", falls to the default
            // branch and keeps the shop's own link.
            String entryConfig = SpManager.clearObservers().getString("debugAdHomeEntryConfig", "");
            switch (entryConfig) {
                case TYPE_H5:
                    path = "https://waimaieapp.meituan.com/ad/v1/mpindex";
                    break;
                case TYPE_MRN:
                    path = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage";
                    break;
                case TYPE_MACH:
                    path = "itakeawaybiz://waimaieapi.meituan.com/mach?mach_biz=waimai&mach_bundle_name=mach_pro_waimai_ad_homepage";
                    break;
                default:
                    break;
            }
        }
        return path;
    }

    /**
     * 判断是否为当前跳转类型
     *
     * @param type 跳转类型
     * @return 是否为当前跳转类型
     */
    public static boolean isCurrentAdHomeType(@AdHomeType String type) {
        // Recomputes the link and its type on each call; type must not be null, or equals throws.
        return type.equals(getAdHomeType(getAdHomeUrl()));
    }
}
