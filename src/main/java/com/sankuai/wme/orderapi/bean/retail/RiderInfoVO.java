/*
 * Serializable view object for rider contact data: a button flag, the rider's name, three raw
 * phone numbers and three matching display strings. equals and hashCode cover all eight fields, so
 * two instances match only when every raw value and every display value is the same.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class RiderInfoVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4635173222168325407L;

    static {
        Paladin.record(-96357172115020067L);
    }

    /**
     * A plain int with no constants defined here, so its values come from the data source; it is 0
     * when never set.
     */
    public int riderInfoBtn;
    public String riderName;
    public String riderPhone;
    public String orgLeaderPhone;
    public String orgEmergencyPhone;
    /**
     * Display counterparts of the three raw phone fields above. They are stored separately, so a
     * shown value can differ from its raw number.
     */
    public String riderPhoneShow;
    public String orgLeaderPhoneShow;
    public String orgEmergencyPhoneShow;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs an exact class match, so a subclass instance is never equal.
        if (o == null || getClass() != o.getClass()) return false;
        RiderInfoVO that = (RiderInfoVO) o;
        return riderInfoBtn == that.riderInfoBtn &&
                Objects.equals(riderName, that.riderName) &&
                Objects.equals(riderPhone, that.riderPhone) &&
                Objects.equals(orgLeaderPhone, that.orgLeaderPhone) &&
                Objects.equals(orgEmergencyPhone, that.orgEmergencyPhone) &&
                Objects.equals(riderPhoneShow, that.riderPhoneShow) &&
                Objects.equals(orgLeaderPhoneShow, that.orgLeaderPhoneShow) &&
                Objects.equals(orgEmergencyPhoneShow, that.orgEmergencyPhoneShow);
    }

    @Override
    public int hashCode() {
        // Boxes riderInfoBtn and hashes the same eight fields as equals, so equal objects get
        // equal hash codes.
        return Objects.hash(riderInfoBtn, riderName, riderPhone, orgLeaderPhone, orgEmergencyPhone, riderPhoneShow, orgLeaderPhoneShow, orgEmergencyPhoneShow);
    }
}
