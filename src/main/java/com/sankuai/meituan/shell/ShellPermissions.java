/*
 * Groups permission name strings as constants in the nested PushPermissions holder; the outer
 * class holds no permissions itself and only runs Paladin.record in its static block.
 */
package com.sankuai.meituan.shell;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ShellPermissions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8653551411958043587L);
    }
    /**
     * push permissions.
     */
    public static final class PushPermissions {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only internetPermission and accessWifiStatePermission use platform-defined
         * android.permission names; the rest are application-defined names, which must match the
         * declared permissions character for character, since Android compares permissions as
         * plain strings.
         */
        public static final String commonPermission = "com.sankuai.common.PERMISSION";

        public static final String c2dMessagePermission = "com.sankuai.meituan.meituanwaimaibusiness.permission.C2D_MESSAGE";

        public static final String messagePermission = "com.sankuai.meituan.meituanwaimaibusiness.push.permission.MESSAGE";

        public static final String internetPermission = "android.permission.INTERNET";

        public static final String accessWifiStatePermission = "android.permission.ACCESS_WIFI_STATE";

        public static final String processPushMsgPermission = "com.sankuai.meituan.meituanwaimaibusiness.permission.PROCESS_PUSH_MSG";

        public static final String pushProviderPermission = "com.sankuai.meituan.meituanwaimaibusiness.permission.PUSH_PROVIDER";

        public static final String pushWriteProviderPermission = "com.sankuai.meituan.meituanwaimaibusiness.permission.PUSH_WRITE_PROVIDER";

        public static final String mipushReceivePermission = "com.sankuai.meituan.meituanwaimaibusiness.permission.MIPUSH_RECEIVE";

    }

}
