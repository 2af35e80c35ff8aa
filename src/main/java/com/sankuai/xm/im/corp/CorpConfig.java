/*
 * Holds one process-wide flag that CorpPlugin passes to IMClient.cleanCache on every corporation
 * change. A value set with setCleanConfig applies to every later switch.
 */
package com.sankuai.xm.im.corp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义企业逻辑配置
 */
public class CorpConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 默认清除数据库操作
     */
    private static int cleanConfig = -1;

    public CorpConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "b2cab0e5cc893a37f3228a226c0358d2", 6917529027641081856L, new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "b2cab0e5cc893a37f3228a226c0358d2", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取切换企业账号时对DB操作的配置
     *
     * @return 一个数字，代表多种组合方式
     */
    public static int getCleanConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
            "ec81d4457f3715df3d9b786ed5bf8fb5", 6917529027641081856L, new Class[0],
            Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                true, "ec81d4457f3715df3d9b786ed5bf8fb5", new Class[0], Integer.TYPE))
                    .intValue();
        }
        return cleanConfig;
    }

    /**
     * 设置切换企业账号时对DB操作的配置
     *
     * @param cleanFlag 一个数字，代表多种组合方式
     */
    public static void setCleanConfig(int cleanFlag) {
        if (PatchProxy.isSupport(new Object[]{cleanFlag}, null, changeQuickRedirect, true,
            "1ba29a1e3e311ade3e9aa610e53891b7", 6917529027641081856L, new Class[]{Integer.TYPE},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cleanFlag}, null, changeQuickRedirect, true,
                "1ba29a1e3e311ade3e9aa610e53891b7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stored as given with no range check, so any value reaches the next cleanCache call
        // unchanged.
        cleanConfig = cleanFlag;
    }
}
