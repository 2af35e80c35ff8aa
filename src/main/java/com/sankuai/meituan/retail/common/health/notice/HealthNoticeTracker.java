/*
 * Sends health-notice analytics events. reportView and reportClick build the same parameters:
 * message and target ids, the current user's account id and the store's two account types. They
 * differ only in event code and send method. A missing user gives an empty account id, but the
 * store info must be available, because its dataBury fields are read directly.
 */
package com.sankuai.meituan.retail.common.health.notice;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

public final class HealthNoticeTracker {
    /**
     * Page-level id shared by both events; the view and click codes below pick which event is
     * sent.
     */
    public static final String EVENT_ID = "c_medicine_health_e_i3e5l081";
    public static final String VIEW_EVENT_CODE = "b_medicine_health_e_qdaspr24_mv";
    public static final String CLICK_EVENT_CODE = "b_medicine_health_e_qdaspr24_mc";

    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_ACCT_ID = "acct_id";
    public static final String KEY_ACCOUNT_SECOND_TYPE = "account_second_type";
    public static final String KEY_ACCT_POI_TYPE = "acct_poi_type";
    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_TARGET_TYPE = "target_type";

    /**
     * Null message, target or target-type values go to the builder as given; only the account id
     * gets an empty-string fallback.
     */
    public static void reportView(@Nullable String msgId, @Nullable String targetId,  @Nullable String targetType) {
        @Nullable
        User user = AccountManager2.getInstance().getCurrentUser();
        @Nullable
        String acctId = user == null ? "" : user.getAcct_id();

        RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();
        // Both account type values come from the current store's reporting block, so a store must
        // be loaded before reporting.
        int secondType = info.dataBury.accountSecondType;
        int acctType = info.dataBury.accountType;
        AnalyticsHelper.createBuilder(EVENT_ID, VIEW_EVENT_CODE)
                .addParam(KEY_MSG_ID, msgId)
                .addParam(KEY_ACCT_ID, acctId)
                .addParam(KEY_ACCOUNT_SECOND_TYPE, secondType)
                .addParam(KEY_ACCT_POI_TYPE, acctType)
                .addParam(KEY_TARGET_ID, targetId)
                .addParam(KEY_TARGET_TYPE, targetType)
                .sendView();
    }

    /**
     * Mirrors reportView with the click code and sendClick, so changes to one parameter set must
     * be made in the other too.
     */
    public static void reportClick(@Nullable String msgId, @Nullable String targetId,  @Nullable String targetType) {
        @Nullable
        User user = AccountManager2.getInstance().getCurrentUser();
        @Nullable
        String acctId = user == null ? "" : user.getAcct_id();

        RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();
        int secondType = info.dataBury.accountSecondType;
        int acctType = info.dataBury.accountType;
        AnalyticsHelper.createBuilder(EVENT_ID, CLICK_EVENT_CODE)
                .addParam(KEY_MSG_ID, msgId)
                .addParam(KEY_ACCT_ID, acctId)
                .addParam(KEY_ACCOUNT_SECOND_TYPE, secondType)
                .addParam(KEY_ACCT_POI_TYPE, acctType)
                .addParam(KEY_TARGET_ID, targetId)
                .addParam(KEY_TARGET_TYPE, targetType)
                .sendClick();
    }
}
