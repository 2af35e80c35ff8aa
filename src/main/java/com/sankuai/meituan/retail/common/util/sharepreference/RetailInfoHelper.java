/*
 * Keeps three records in local preferences through SpManager: app-wide, per-store and per-user.
 * The app record stores the store id and the account id that the store and user records were last
 * saved for, so that readers can tell when the store or account has changed. getLocalSPForPoi
 * finds the LocalSP entry for the current store id inside the store record, or creates and saves
 * one. setStoreInfo updates the recorded store id before it writes the store record, so the two
 * records stay in step.
 */
package com.sankuai.meituan.retail.common.util.sharepreference;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;

/**
 *  "本地存储数据" key creator and setter/getter holder
 */
public final class RetailInfoHelper {


    /**
     * Key used in place of the store id when RestaurantManager gives an empty one, so that state
     * with no store still has a fixed entry.
     */
    public static final String nullPoiId = "NULL_WmPoiId";
    /**
     * APP向导相关信息
     */
    public static final String appInfoKey = "RetailAppInfo";
    /**
     * 店铺级存储信息，用于缓存具体配置等;
     */
    public static final String storeInfoKey = "RetailStoreInfo";
    /**
     * 用户级存储信息，存储当前用户的个人信息、偏好、引导、新手教程等
     */
    public static final String userInfoKey = "RetailUserInfo";

    public static RetailAppInfo getAppInfo() {
        // A fresh RetailAppInfo is passed as the value to fall back on when nothing is stored
        // under the key.
        return SpManager.getInstance().load(appInfoKey, RetailAppInfo.class, new RetailAppInfo());
    }

    public static void setAppInfo(RetailAppInfo appInfo) {
        SpManager.getInstance().save(appInfoKey, appInfo);
    }

    @Deprecated
    public static RetailStoreInfo getStoreInfo(){
        String poiId=getAppInfo().getPoiIdForStore();
        // Compares the store id recorded at the last save with the current id, where an empty
        // current id counts as nullPoiId.
        boolean isChanged = isDifferentText(poiId,getCurrentPoiId());
        RetailStoreInfo info = SpManager.getInstance().load(storeInfoKey, RetailStoreInfo.class, new RetailStoreInfo());
        // When the recorded id is non-empty and differs from the current id (for example "101"
        // against "202"), a new record is returned that carries only the LocalSP list, so other
        // cached store fields are dropped. This branch does not save anything; when no id was
        // recorded yet, the stored record is kept.
        if (isChanged && !TextUtils.isEmpty(poiId)) {
            RetailStoreInfo newInfo=new RetailStoreInfo();
            newInfo.setLocalSPList(info.getLocalSPList());
            return newInfo;
        }else {
            info.updatePreference();
        }
        return info;
    }

    @NonNull
    public static synchronized LocalSP getLocalSPForPoi() {
        RetailStoreInfo retailstoreInfo = SpManager.getInstance().load(storeInfoKey, RetailStoreInfo.class, new RetailStoreInfo());
        String poiId=RestaurantManager.getWmPoiId();
        if(TextUtils.isEmpty(poiId)){
            poiId=nullPoiId;
        }
        ArrayList<LocalSP> list=retailstoreInfo.getLocalSPList();
        // Elements are typed as Object and checked with instanceof. Any element that is not a
        // LocalSP is reported to RetailSniffer with its class and the raw stored string, and is
        // then skipped.
        for(Object obj : list){
             if (obj instanceof LocalSP) {
                 if (TextUtils.equals(poiId, ((LocalSP) obj).getPoiId())) {
                     return (LocalSP) obj;
                 }
             } else {
                 RetailSniffer.smell5("waimai_b_retail_common", "RetailStoreInfo", "info", null, obj.getClass()+", "+obj.toString());
                 RetailSniffer.smell5("waimai_b_retail_common", "RetailStoreInfo", "sp", null, SpManager.getInstance().getStringValue(storeInfoKey, "KEY_BEAN_VALUE", (String) null));
             }
        }
        // When no entry matches, a LocalSP for the id is appended and saved at once, so the next
        // call finds it instead of creating another.
        LocalSP poi =new LocalSP();
        poi.setPoiId(poiId);
        retailstoreInfo.addLocalSP(poi);
        setStoreInfo(retailstoreInfo);
        return poi;
    }
    @Deprecated
    public static void saveLocalSP(@NonNull LocalSP localSP){
        // Only calls refreshStoreInfo, which reloads the stored record and saves it back.
        refreshStoreInfo();
    }

    public static void setStoreInfo(RetailStoreInfo storeInfo) {
        RetailAppInfo appInfo=getAppInfo();
        // The app record is written only when the recorded store id differs from the current one,
        // so a save that keeps the same store skips that extra write.
        if(!TextUtils.equals(getCurrentPoiId(),appInfo.getPoiIdForStore())){
            appInfo.setPoiIdForStore(getCurrentPoiId());
            setAppInfo(appInfo);
        }
        SpManager.getInstance().save(storeInfoKey, storeInfo);
    }

    public static void refreshStoreInfo() {
        // Reloads the stored record and saves it back, which makes the recorded store id match the
        // current store.
        setStoreInfo(SpManager.getInstance().load(storeInfoKey, RetailStoreInfo.class, new RetailStoreInfo()));
    }


    @Deprecated
    private static RetailUserInfo getUserInfo() {
        String userId = getCurrentAccountId();
        RetailAppInfo appInfo = getAppInfo();
        String acctId = appInfo.getAccountIdForUser();
        // A change counts only when an account id was recorded before: recorded "12" and current
        // "34" give a blank record, while an empty recorded id loads the stored one.
        boolean isChanged = isDifferentText(userId, acctId) && !TextUtils.isEmpty(acctId);
        if (isChanged) {
            return new RetailUserInfo();
        } else {
            return SpManager.getInstance().load(userInfoKey, RetailUserInfo.class, new RetailUserInfo());
        }
    }

    @Deprecated
    private static void setUserInfo(RetailUserInfo userInfo) {
        RetailAppInfo appInfo = getAppInfo();
        // Records the current account id on every save, so getUserInfo finds the record matching
        // the logged-in account.
        appInfo.setAccountIdForUser(getCurrentAccountId());
        setAppInfo(appInfo);
        SpManager.getInstance().save(userInfoKey, userInfo);
    }


    private static String getCurrentPoiId() {
        String poiId = RestaurantManager.getWmPoiId();
        if (TextUtils.isEmpty(poiId)) {
            poiId = nullPoiId;
        }
        return poiId;
    }

    private static String getCurrentAccountId() {
        // The account id is turned into text so it can be compared with the stored id string.
        return String.valueOf(UserCenter2.getUser().getAcct_id());
    }

    /**
     * Null-safe equality in which two nulls count as equal. It uses a.equals(b), so text of the
     * same content held in different CharSequence types compares as unequal.
     */
    private static boolean isSameText(CharSequence a, CharSequence b) {
        if (a == null && b == null) {
            return true;
        } else if (a != null && b != null) {
            return a.equals(b);
        }
        return false;
    }

    private static boolean isDifferentText(CharSequence a, CharSequence b) {
        return !isSameText(a, b);
    }


    private static boolean isSameTextIgnoreCase(CharSequence a, CharSequence b) {
        if (a == null && b == null) {
            return true;
        } else if (a != null && b != null) {
            // Compares the toString forms, ignoring case; a single null argument gives false.
            return a.toString().equalsIgnoreCase(b.toString());
        } else {
            return false;
        }
    }

    private static boolean isDifferentTextIgnoreCase(CharSequence a, CharSequence b) {
        return !isSameTextIgnoreCase(a, b);
    }
}
