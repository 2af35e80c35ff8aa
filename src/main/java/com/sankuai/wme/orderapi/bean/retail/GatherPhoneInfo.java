/*
 * Describes a call button shown on an order: its label, the phone type (1 for an appointment call,
 * 2 for a logistics call), a description line, and the return text with its highlighted part.
 * CommonExtendAttr holds it as phoneButton and compares it by content.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class GatherPhoneInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -6039741901916838973L;

    static {
        Paladin.record(926415741028700838L);
    }

    /**
     * 按钮文案
     */
    public String buttonText;

    /**
     * phoneType
     * 1-拨打预约电话
     * 2-拨打物流电话
     */
    public int phoneType;

    /**
     * 按钮描述文案
     */
    public String buttonDesc;

    /**
     * 退货/吞吐仓文案
     */
    public String refundProcessDesc;

    /**
     * 退货/吞吐仓文案高亮文字
     */
    public String refundHightlight;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GatherPhoneInfo)) return false;
        GatherPhoneInfo that = (GatherPhoneInfo) o;
        // Compares phoneType with == and the four strings with Objects.equals; the comparison
        // order differs from hashCode's arguments, which does not matter as long as both cover the
        // same five fields.
        return phoneType == that.phoneType &&
                Objects.equals(buttonText, that.buttonText) &&
                Objects.equals(buttonDesc, that.buttonDesc) &&
                Objects.equals(refundHightlight, that.refundHightlight) &&
                Objects.equals(refundProcessDesc, that.refundProcessDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttonText, phoneType, buttonDesc, refundProcessDesc, refundHightlight);
    }
}
