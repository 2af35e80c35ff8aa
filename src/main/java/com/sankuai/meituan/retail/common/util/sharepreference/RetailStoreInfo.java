/*
 * Holds local per-store settings: whether the store is a market store, a list of LocalSP entries
 * serialized under "list", and whether the bind-relationship dialog should stay hidden. parseJSON
 * rebuilds it from saved JSON and falls back to a default instance if parsing fails. It then runs
 * updatePreference before setting the version to 1, so data not yet at version 1 takes the
 * hidden-dialog flag from the older per-store preference key.
 */
package com.sankuai.meituan.retail.common.util.sharepreference;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public class RetailStoreInfo extends BaseBean<RetailStoreInfo> {

    public static final int IS_NO_MORE_SHOW_BIND_DIALOG_VERSION_4_24 = 1;
    /**
     * This suffix is appended after the store id, so store 123 reads the key
     * "123_isNoMoreShowBindDialog".
     */
    public static final String SP_KEY_NO_MORE_SHOW_BIND_DIALOG_PREFIX = "_isNoMoreShowBindDialog";//后缀

    // 机构Id为空时使用的占位值
    public static final String WM_POI_ID_NULL = "NULL_WmPoiId";
    public static final int YES = 1;
    public static final int NO = 0;
    /**
     * Stored as an int, and isLifeMarket() treats only YES (1) as true and any other value as
     * false.
     */
    public int isLifeMarket;// 是否为集市门店

    @SerializedName("list")
    public ArrayList<LocalSP> mLocalSPList;

    public boolean isNoMoreShowBindDialog;

    public int isNoMoreShowBindDialogVersion;

    public RetailStoreInfo() {
        isNoMoreShowBindDialogVersion = 0;
        mLocalSPList = new ArrayList<>();
    }

    @NonNull
    public ArrayList<LocalSP> getLocalSPList() {
        // The list is recreated when setLocalSPList or the parsed JSON left it null, so this
        // getter returns a non-null list.
        if (mLocalSPList == null) {
            mLocalSPList = new ArrayList<>();
        }
        return mLocalSPList;
    }

    public void setLocalSPList(ArrayList<LocalSP> sps) {
        mLocalSPList = sps;
    }

    public void addLocalSP(@NonNull LocalSP sp) {
        // Null is ignored despite the annotation, so this method never adds a null entry to the
        // list.
        if (sp == null) {
            return;
        }
        getLocalSPList().add(sp);
    }

    public boolean isNoMoreShowBindDialog() {
        return isNoMoreShowBindDialog;
    }

    public void setNoMoreShowBindDialog(final boolean isNoMoreShowBindDialog) {
        this.isNoMoreShowBindDialog = isNoMoreShowBindDialog;
    }

    public boolean isLifeMarket() {
        return isLifeMarket == YES;
    }

    public void setIsLifeMarket(int mIsLifeMarket) {
        this.isLifeMarket = mIsLifeMarket;
    }

    public void setIsLifeMarket(final boolean isLifeMarket) {
        this.isLifeMarket = isLifeMarket ? YES : NO;
    }

    @Override
    public RetailStoreInfo parseJSON(final String s) {
        RetailStoreInfo retailStoreInfo = null;
        try {
            retailStoreInfo = JsonUtils2.fromJson20(s, RetailStoreInfo.class);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
        if (retailStoreInfo == null) {
            // 解析失败时使用默认值
            retailStoreInfo = new RetailStoreInfo();
        }
        // This must run before the version is set on the next line. A parsed version of 0, or a
        // failed parse at the default version 0, copies the flag from the old preference key,
        // while a stored version of 1 keeps the parsed flag.
        retailStoreInfo.updatePreference();
        retailStoreInfo.isNoMoreShowBindDialogVersion = IS_NO_MORE_SHOW_BIND_DIALOG_VERSION_4_24;
        return retailStoreInfo;
    }

    public void updatePreference() {
        if (isNoMoreShowBindDialogVersion < IS_NO_MORE_SHOW_BIND_DIALOG_VERSION_4_24) {
            isNoMoreShowBindDialog = isHidBindRelationshipDialogInLocal();
        }
    }

    // 是否本地隐藏了绑定关系的弹层
    private static boolean isHidBindRelationshipDialogInLocal() {
        String wmPoiId = RestaurantManager.getWmPoiId();
        // TextUtils.isEmpty covers both null and "", and either falls back to WM_POI_ID_NULL,
        // giving the key "NULL_WmPoiId_isNoMoreShowBindDialog", where a missing key reads as
        // false.
        if (TextUtils.isEmpty(wmPoiId)) wmPoiId = WM_POI_ID_NULL;
        final String key = wmPoiId + SP_KEY_NO_MORE_SHOW_BIND_DIALOG_PREFIX;
        return SpManager.getInstance().getBoolean(key, false);
    }
}
