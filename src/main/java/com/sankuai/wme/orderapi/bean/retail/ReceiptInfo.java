/*
 * Holds how an electronic receipt is delivered, as one text naming the mode, and compares
 * instances by that text.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class ReceiptInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 2032477132133580224L;

    static {
        Paladin.record(-563224063123916054L);
    }

    /**
     * 发货方式：
     * 发送邮箱 / 存入电子发票夹
     */
    public String shipmentMode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceiptInfo)) return false;
        ReceiptInfo that = (ReceiptInfo) o;
        return Objects.equals(shipmentMode, that.shipmentMode);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null mode and the string's own hash otherwise, matching
        // equals, which treats two null modes as equal.
        return Objects.hashCode(shipmentMode);
    }
}
