package com.sankuai.waimai.yiyao.im.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.connection.ConnectStatus;

/**
 * Mapper for converting IM ConnectStatus enum to integer status codes
 */
public final class ConnectStatusMapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7705696357278009076L);
    }

    /**
     * Convert IM ConnectStatus enum to integer status code
     *
     * @param status ConnectStatus enum
     * @return integer status code (0-9)
     */
    public static int toStatusCode(ConnectStatus status) {
        // A null status and any status not listed below both map to 0, so 0 cannot tell them
        // apart.
        if (status == null) {
            return 0;
        }
        // Codes 1 and 2 are never returned. The possible results are 0 and 3 through 9.
        switch (status) {
            case NONE_NET:
                return 8;
            case AUTH_FAILURE:
                return 9;
            case CONNECTED:
                return 5;
            case CONNECTING:
                return 4;
            case DISCONNECTED:
                return 6;
            case KICKOFF:
                return 3;
            case LOGOFF:
                return 7;
            default:
                return 0;
        }
    }
}
