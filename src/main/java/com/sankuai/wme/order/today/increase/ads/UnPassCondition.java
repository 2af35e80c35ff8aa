/*
 * Serializable holder for one reason a task cannot be opened again. WeightOpen and
 * WeightMarketingCheck each carry a list of these. Its public fields split the reasons by code and
 * ThresholdType, where 0 means standard and 1 means traffic marketing.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 不能再开启任务的明细条件
 */
public class UnPassCondition implements Serializable {
    /**
     * Static patch redirect field, shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("220a6287c6a77301e4e71575a971b5e0");
    }

    /**
     * A fixed serial id keeps already serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4562505567885357001L;

    //默认标准条件
    public static final int STATUS_THRESHOLD_TYPE_MARKETING = 0;

    // 流量营销
    public static final int CODE_UNPASS_CONDITION_MARKETING = 1;

    /**
     * 不能再开启任务的类型，0：全部不通过，1：流量营销不通过
     */
    public int code;

    /**
     * 标题
     */
    public String title;

    /**
     * 备注
     */
    public String remark;

    /**
     * 点击去跳转的页面链接
     */
    public String url;

    /**
     * 阈值类型  0：标准不通过原因；1：流量营销不通过原因
     */
    public int ThresholdType;

    /**
     * 子条件
     */
    public List<String> SubConditions;
}
