/*
 * Implements the TMatrix retail page-id adapter for the ad home tab, supplying page ids and click
 * and view events. getPageId checks which child page the ad home fragment is showing and derives
 * an id from that child's arguments or fields, returning an empty string for any other fragment.
 * reportClick and reportView send the same parameters under the same page, differing only in event
 * id and send method.
 */
package com.sankuai.meituan.retail.home.ad;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.tmatrix.TMatrixGetRetailPageIdAdapter;

import java.util.HashMap;
import java.util.Map;

public class RetailPoiPromotionAdapter implements TMatrixGetRetailPageIdAdapter {

    public RetailPoiPromotionAdapter() {

    }


    public static final String TAG = "RetailGetAdPageIdAdapter";

    static {
        Paladin.record(7494845039470313737L);
    }

    @Override
    public final String getPageId(Fragment fragment) {
        if(fragment instanceof RetailPoiAdHomeFragment){
            String pageId = "";
            RetailPoiAdHomeFragment retailPoiAdHomeFragment = (RetailPoiAdHomeFragment)fragment;
            if(retailPoiAdHomeFragment.currentFragment instanceof RetailPoiAdHomeMachFragment){
                Bundle bundle = ((RetailPoiAdHomeMachFragment)retailPoiAdHomeFragment.currentFragment).getArguments();
                if(bundle != null){
                    String bundleName = bundle.getString("bundle_name");
                    // The Mach id is biz and bundle_name joined by "_"; a missing key is
                    // concatenated as the text "null", e.g. "null_mybundle".
                    pageId = bundle.getString("biz") + "_" + bundleName;
                }
            }
            else if(retailPoiAdHomeFragment.currentFragment instanceof RetailPoiAdHomeMrnFragment){
                RetailPoiAdHomeMrnFragment retailWMERNFragment = (RetailPoiAdHomeMrnFragment)retailPoiAdHomeFragment.currentFragment;
                // The MRN id is biz_entry, with "#" and the child's pageId appended when that is
                // non-empty, e.g. "waimaibiz_ad-homepage#detail".
                pageId = retailWMERNFragment.mrnBiz + "_" + retailWMERNFragment.mrnEntry;
                if(!StringUtils2.isEmpty(retailWMERNFragment.pageId)){
                    pageId = pageId + "#" + retailWMERNFragment.pageId;
                }
            }else if(retailPoiAdHomeFragment.currentFragment instanceof RetailPoiAdHomeKNBFragment){
                RetailPoiAdHomeKNBFragment retailPoiAdHomeKNBFragment = (RetailPoiAdHomeKNBFragment)retailPoiAdHomeFragment.currentFragment;
                Bundle bundle = retailPoiAdHomeKNBFragment.getArguments();
                if(bundle != null && !TextUtils.isEmpty(bundle.getString("url"))){
                    Uri uri = Uri.parse(bundle.getString("url"));
                    if(uri != null){
                        pageId = uri.getEncodedPath();
                        String fragmentStr = uri.getEncodedFragment();
                        if(!TextUtils.isEmpty(pageId)){
                            if(!TextUtils.isEmpty(fragmentStr)){
                                int hasParam = fragmentStr.indexOf("?");
                                fragmentStr = hasParam != -1 ? fragmentStr.substring(0,hasParam) : fragmentStr;
                                pageId = pageId + "_" +fragmentStr;
                            }
                        } else {
                            pageId = "";
                        }
                    }
                }
            }
            // Stays "" when the child is none of the three types or has no usable arguments.
            return pageId;
        } else {
            return "";
        }
    }

    @Override
    public final void reportClick(Activity activity, boolean hasWmNum) {

        // Requires RestaurantManager to already hold POI info, since it is dereferenced without a
        // null check; health-category shops get a different ad_type value.
        String adType = RestaurantManager.getRetailPoiInfo().healthCategory ? "14090" : "14060";
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type", adType);
        // unread_msg_count is a flag: "1" when hasWmNum is true, otherwise "0".
        params.put("unread_msg_count", hasWmNum ? "1" : "0");
        OceanBuilder.create(activity, "c_waimai_e_kc1286zu", "b_waimai_e_rbup4q18_mc").withParams(params).build().sendClick();
    }

    @Override
    public final void reportView(Activity activity, boolean hasWmNum) {
        String adType = RestaurantManager.getRetailPoiInfo().healthCategory ? "14090" : "14060";
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type", adType);
        params.put("unread_msg_count", hasWmNum ? "1" : "0");
        OceanBuilder.create(activity, "c_waimai_e_kc1286zu", "b_waimai_e_rbup4q18_mv").withParams(params).build().sendView();
    }

}
