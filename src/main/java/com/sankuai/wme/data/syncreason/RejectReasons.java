/*
 * Bean for the reject-reason block. Its description and tips start as fixed texts, and reasons
 * starts as an empty list.
 */
package com.sankuai.wme.data.syncreason;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RejectReasons extends BaseBean<RejectReasons> {
    static {
        Paladin.record(5679608232971942603L);
    }
    public static final String DEFALUT_REJECT_DES = "请务必与用户电话沟通一致,如无沟通造成误解或投诉，示例平台有权直接为用户退款";
    public static final String DEFAULT_TIPS = "建议您优先联系用户协商处理，拒绝后若用户申诉通过，可能会影响您的排名哦";


    public String reject_description = DEFALUT_REJECT_DES;

    public String tips = DEFAULT_TIPS;

    public List<Reason> reasons;

    /**
     * The initializer runs before this body, so the arguments replace both defaults, even when
     * they are null.
     */
    public RejectReasons(String tips, List<Reason> reasons){
        this.tips = tips;
        this.reasons = reasons;
    }

    {
        reasons = new ArrayList<>();
    }
}
