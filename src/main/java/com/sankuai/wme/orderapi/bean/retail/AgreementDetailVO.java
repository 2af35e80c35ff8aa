/*
 * Carries one agreement as Gson reads it from JSON: its name, its current fee in fen held as a
 * String that callers must parse, and the list of AgreementRuleVo entries that price its rules.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class AgreementDetailVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -528346381124972330L;

    static {
        Paladin.record(5957541427140909712L);
    }

    /**
     * 协议名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 当前费用
     * 单位：分
     */
    @SerializedName("fee")
    public String fee;

    /**
     * 协议规则
     */
    @SerializedName("agreementRules")
    public List<AgreementRuleVo> agreementRules;
}
