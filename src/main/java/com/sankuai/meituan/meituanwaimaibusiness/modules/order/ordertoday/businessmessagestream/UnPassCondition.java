/*
 * Serializable record of one condition a check did not pass, with code, title, threshold type,
 * remark, link and sub-condition texts. WeightMarketingCheckResponse and WeightOpen carry lists of
 * it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class UnPassCondition implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4562505567885357001L;

    // 未通过的条件编码：营销
    public static final int CODE_UNPASS_CONDITION_MARKETING = 1;

    // 门槛类型：营销
    public static final int STATUS_THRESHOLD_TYPE_MARKETING = 0;

    // 未通过的条件编码
    public int code;

    // 未通过的条件描述
    public String title;

    // 门槛类型
    public int ThresholdType;

    // 备注
    public String remark;

    // 链接
    public String url;

    // 子条件
    public List<String> SubConditions;

}
