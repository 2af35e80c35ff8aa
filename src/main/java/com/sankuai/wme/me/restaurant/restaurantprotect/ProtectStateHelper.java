package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.graphics.Color;

import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectRecordData;

/**
 * Label, background and text colour of a protect record's state tag, by ProtectRecordData status.
 */
public final class ProtectStateHelper {

    private ProtectStateHelper() {
    }

    public static String getStateText(int status) {
        switch (status) {
            case ProtectRecordData.RESTAURANT_PROTECT_PENDING_REVIEW:
                return "待审核";
            case ProtectRecordData.RESTAURANT_PROTECT_PENDING_VALID:
                return "待生效";
            case ProtectRecordData.RESTAURANT_PROTECT_PROTECTING:
                return "闭店保护中";
            case ProtectRecordData.RESTAURANT_PROTECT_PROTECTED:
                return "设置成功";
            case ProtectRecordData.RESTAURANT_PROTECT_REJECT:
                return "未通过";
            case ProtectRecordData.RESTAURANT_PROTECT_CANCELED:
                return "已终止";
            default:
                return "";
        }
    }

    /**
     * The tag has no background drawable of its own; 0 clears any background.
     */
    public static int getStateBackground(int status) {
        return 0;
    }

    /**
     * Active and pending states stand out in orange; finished ones are grey.
     */
    public static int getStateColor(int status) {
        switch (status) {
            case ProtectRecordData.RESTAURANT_PROTECT_PENDING_REVIEW:
            case ProtectRecordData.RESTAURANT_PROTECT_PENDING_VALID:
            case ProtectRecordData.RESTAURANT_PROTECT_PROTECTING:
                return Color.parseColor("#FF8800");
            default:
                return Color.parseColor("#999999");
        }
    }
}
