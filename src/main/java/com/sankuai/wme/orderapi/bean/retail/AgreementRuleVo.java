/*
 * Holds one rule of an agreement, filled by Gson from the name and fee keys; the fee is in fen but
 * kept as a String, so any arithmetic needs a parse, and that parse can fail on bad text.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class AgreementRuleVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 2974793137970674219L;

    static {
        Paladin.record(4417814097640555592L);
    }

    /**
     * 规则名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 规则费用
     * 单位：分
     */
    @SerializedName("fee")
    public String fee;

}
