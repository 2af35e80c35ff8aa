/*
 * Groups the allowed values for MarkBean fields as source-retained annotation types, so lint can
 * check int and String arguments against them without runtime cost. LocationType's strings are the
 * pushLocation keys under which MarkManager stores marks and to which it maps menu types.
 * IM_SETTINGS is one of these keys, but it has no menu type in that mapping.
 */
package com.sankuai.meituan.retail.common.mark;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MarkConstants {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6378611131626592414L);
    }

    /**
     * Values for MarkBean.appPushType. MarkManager.updateMark treats online as add-or-replace at
     * the bean's location and any other value as removal of that location's mark.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            AppPushType.offline, AppPushType.online
    })
    public @interface AppPushType {
        /**
         * 0: 下架打点
         */
        int offline = 0;
        /**
         * 1：上架打点
         */
        int online = 1;
    }

    /**
     * 打点类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {LocationType.HOME_TAB_PRODUCT, LocationType.HOME_TAB_MARKET , LocationType.HOME_TAB_CUSTOMER,
            LocationType.HOME_TAB_POI_OPERATE, LocationType.HOME_TAB_PROMOTE, LocationType.HOME_TAB_FINANCE,
            LocationType.IM_SETTINGS}
    )
    public @interface LocationType {
        /**
         * 中台商品
         */
        String HOME_TAB_PRODUCT = "11000";
        /**
         * 门店运营
         */
        String HOME_TAB_POI_OPERATE = "14000";
        /**
         * 中台客户
         */
        String HOME_TAB_CUSTOMER = "13000";
        /**
         * 流量营销
         */
        String HOME_TAB_MARKET = "12000";
        /**
         * 中台营销
         */
        String HOME_TAB_PROMOTE = "15000";
        /**
         * 中台财务
         */
        String HOME_TAB_FINANCE = "16000";
        /**
         * 消息设置
         */
        String IM_SETTINGS = "21000";


    }
}
