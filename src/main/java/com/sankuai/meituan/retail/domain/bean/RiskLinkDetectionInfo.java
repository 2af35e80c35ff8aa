/*
 * Serializable result of a risk-link check: a flag that says whether a link is risky, plus the
 * title and body text for the warning dialog.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RiskLinkDetectionInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fixed serialVersionUID keeps Java serialization from deriving one from the class shape,
     * so earlier serialized instances stay readable after compatible changes.
     */
    public static final long serialVersionUID = -8744537696794688783L;
    /**
     * 风险链接弹窗title
     */
    public String warnTitle;
    /**
     * 风险链接弹窗内容
     */
    public String warnInfo;
    /**
     * 是否是风险链接
     */
    public boolean isRiskLink;

    static {
        Paladin.record(8025847758199809779L);
    }
}
