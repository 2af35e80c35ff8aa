/*
 * Classifies the promotion URL of the current POI as an MRN, Mach or H5 ad home page, or
 * "undefined". getAdHomeUrl reads the URL from RestaurantManager, getUrlType sorts a URL by prefix
 * or scheme, and isAdHomeUrl chains them to test the current URL against one type.
 */
package com.sankuai.meituan.retail.home.ad;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.GroupSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URI;

public final class RetailPoiAdHomeUtils {

    @StringDef({mrnType, machType, h5Type, unknownType})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdHomeType {}

    static {
        Paladin.record(8146090060244112804L);
    }

    public static final String adHomeUrlKey = "adHomeUrl";
    public static final String mrnType = "mrn";
    public static final String machType = "mach";
    public static final String h5Type = "h5";
    public static final String unknownType = "undefined";

    /**
     * The URI is parsed before the prefix checks, so a string that java.net.URI rejects lands in
     * the catch and yields undefined even if it has an MRN or Mach prefix.
     */
    public static @AdHomeType String getUrlType(String url) {
        if(TextUtils.isEmpty(url)){
            return unknownType;
        }
        try{
            URI uri = new URI(url);
            if(url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mrn")){
                return mrnType;
            } else if(url.startsWith("itakeawaybiz://waimaieapi.meituan.com/mach")){
                return machType;
            } else if(!TextUtils.isEmpty(uri.getScheme()) && (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))){
                return h5Type;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return unknownType;
    }

    private static boolean shouldShowAdHome() {
        return !TextUtils.isEmpty(RetailPoiAdHomeUtils.getAdHomeUrl()) && !GroupSettings.isGroupEnabled();
    }

    public static String getAdHomeUrl(){
        RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();
        // Missing POI info counts as an empty URL, so the method returns an empty string.
        String adHomeUrl = info != null ? info.promotionUrl : "";
        if(TextUtils.isEmpty(adHomeUrl)){
            return "";
        }
        // In debug mode the switch key is the machType constant itself, so every non-empty
        // promotion URL becomes the fixed Mach URL; an empty URL has already returned above.
        if(AppEnv.isDebugMode()){
            switch (machType){
                case mrnType:
                    adHomeUrl = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage";
                    break;
                case machType:
                    adHomeUrl = "itakeawaybiz://waimaieapi.meituan.com/mach?mach_biz=waimai&mach_bundle_name=mach_pro_waimai_ad_homepage&page_from_text=tabbar&from=navtab";
                    break;
                case h5Type:
                    adHomeUrl = "https://waimaieapp.meituan.com/ad/v1/mpindex";
                    break;
            }
        }
        return adHomeUrl;
    }

    public static boolean isAdHomeUrl(String adHomeType) {
        String adHomeUrl = RetailPoiAdHomeUtils.getAdHomeUrl();
        @AdHomeType String urlType = RetailPoiAdHomeUtils.getUrlType(adHomeUrl);
        // adHomeType must be non-null because equals is called on it; with no current URL the type
        // is undefined, so passing unknownType returns true.
        if (adHomeType.equals(urlType)) {
            return true;
        } else {
            return false;
        }
    }
}
