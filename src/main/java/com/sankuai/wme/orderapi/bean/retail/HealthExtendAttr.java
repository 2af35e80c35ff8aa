/*
 * Holds flags for a smart-medical order: whether it is a cold-chain order, whether the
 * delay-dispatch button shows, the limit time for that delay, and whether it is a
 * transfer-delivery order. All default to false or 0 when unset.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 智慧医疗订单的扩展属性
 *
 */
public class HealthExtendAttr implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -7162348379788291388L;

    static {
        Paladin.record(-1637584196568466164L);
    }

    /**
     * 智慧医疗开放接口，是否为冷链订单同步业务单号
     */
    public boolean coldChainOrder;

    /**
     * 是否展示推迟送单按钮
     */
    public boolean showDelayDispatchButton;

    /**
     * 设置推迟上报或者送单按钮-推迟送单业务(渠道智慧医疗,下单3PL(闪送)才会使用)
     */
    public long delayDispatchLimitTime;

    /**
     * 是否是中转送订单
     */
    public boolean transOrderFlag;

}
