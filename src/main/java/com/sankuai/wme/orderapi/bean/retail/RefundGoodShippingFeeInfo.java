/*
 * Serializable data bean for the shipping-fee notice on a refunded item. It has a title plus two
 * optional blocks: a highlight with a title and description lines, and an instruction with a
 * picture URL, title and text. Each nested class declares its own serialVersionUID, so each one's
 * serialized form is versioned separately.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class RefundGoodShippingFeeInfo implements Serializable {
    public static final long serialVersionUID = -2865281586861492921L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;

    static {
        Paladin.record(-6473353087640802181L);
    }

    public HighlightInfo highlightInfo;
    public InstructionInfo instructionInfo;

    @Keep
    public static class HighlightInfo implements Serializable {
        public static final long serialVersionUID = 2649016867378985383L;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        /**
         * May be null or empty; nothing here defaults it.
         */
        public List<String> descList;
    }

    @Keep
    public static class InstructionInfo implements Serializable {
        public static final long serialVersionUID = -3339349203961970881L;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String picUrl;
        public String title;
        public String desc;
    }
}
