/*
 * Shared constants for the package: request and result codes for a payment flow, a cashier launch
 * URI with the string keys used alongside it, event and callback names for location updates,
 * business-id and dynamic-config keys, and a -1 marker. Paladin.record runs once when the class
 * loads.
 */
package com.meituan.msi.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MsiConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(249024326701364728L);
    }

    //region request code&result code
    public static final int PAY_REQUEST_CODE = 0x61;
    /**
     * The result and cancel codes differ from each other and from the request code, so a result
     * handler can tell the three cases apart by value alone.
     */
    public static final int PAY_RESULT_CODE = 0x62;
    public static final int PAY_CANCEL_CODE = 0x72;
    //endregion

    public static final String CASHIER_LAUNCH_URI = "exampleapppayment://cashier/launch";

    /**
     * Each key string below is distinct, so the keys do not overwrite one another when they share
     * one map or bundle.
     */
    public static final String CASHIER_TYPE_KEY = "cashier_type";

    public static final String TRADE_NUMBER_KEY = "trade_number";

    public static final String PAY_TOKEN_KEY = "pay_token";

    public static final String EXTRA_DATA_KEY = "extra_data";

    public static final String CALLBACK_URL_KEY = "callback_url";

    public static final String EXTRA_STATICS_KEY = "extra_statics";

    public static final String MERCHANT_NO_KEY = "merchant_no";

    // 消息名称：位置更新事件名称
    public static final String LOCATION_UPDATE_EVENT = "locationUpdateEvent";
    // 回调名称：位置更新回调
    public static final String LOCATION_CHANGE_CALLBACK = "onLocationChange";
    // 参数key：businessId传递
    public static final String DEFAULT_BIZ_ID_KEY = "msi_default_buzId";
    public static final String RECORD_PAGE_PATH_KEY = "record_page_path";
    // msi動態配置
    public static final String DYNAMIC_CONFIG_KEY = "_msi_dynamic_config";

    /**
     * This value is -1, so it is only usable as a marker where -1 is never a real value.
     */
    public static final int INVALID_VALUE = -1;

}
