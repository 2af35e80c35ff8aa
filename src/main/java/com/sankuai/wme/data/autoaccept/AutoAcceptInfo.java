/*
 * Holds the auto-accept switches and delay that GetAutoAcceptInfoBuilder saves through SpManager.
 */
package com.sankuai.wme.data.autoaccept;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.user.base.BaseBean;

@StoreKey(key = "com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo")
public class AutoAcceptInfo extends BaseBean<AutoAcceptInfo> {

    static {
        Paladin.record(-2947984979530158993L);
    }

    public AutoAcceptInfo() {
        // Starting at -1 means a new instance reports isAuthedNoPrinter false until 1 is set.
        acceptAuthState = -1;
    }

    public int masterSwitch;
    public int citySwitch;
    public int delayAcceptSeconds;
    public int autoSwitch;
    public int gprsSwitch;
    public int acceptAuthState;   // 无打印机授权状态，1 表示已授权

    /**
     * Only the exact value 1 counts; -1, 0 or any other value gives false.
     */
    public boolean isAuthedNoPrinter() {
        return acceptAuthState == 1;
    }
}
