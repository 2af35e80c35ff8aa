/*
 * Serializable description of a four-wheel delivery button: whether it shows, its type (car
 * delivery or additional model), its main and sub text, and a link. Instances compare and hash by
 * value across all five fields.
 */
package com.sankuai.wme.orderapi.logistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class FourWheelDeliveryButton implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 8805008419504032342L;
    /**
     * Known values of type. Other ints are not rejected here.
     */
    public static final int TYPE_CAR_DELIVERY = 1;
    public static final int TYPE_ADDITIONAL_MODEL = 2;

    static {
        Paladin.record(2314283920295590384L);
    }

    public boolean isShow;
    public int type;
    public String content;
    public String subContent;
    public String linkUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null and lets subclass instances compare equal.
        if (!(o instanceof FourWheelDeliveryButton)) return false;
        FourWheelDeliveryButton that = (FourWheelDeliveryButton) o;
        return isShow == that.isShow &&
                type == that.type &&
                Objects.equals(content, that.content) &&
                Objects.equals(subContent, that.subContent) &&
                Objects.equals(linkUrl, that.linkUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, boxing isShow and type.
        return Objects.hash(isShow, type, content, subContent, linkUrl);
    }
}
