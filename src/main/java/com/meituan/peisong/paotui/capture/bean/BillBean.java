/*
 * Holds one order as a Serializable record with public fields and short or int code constants for
 * booking type, gender and status. The full constructor copies each argument into its field, and
 * toString prints every field.
 */
package com.meituan.peisong.paotui.capture.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 订单实体
 *
 */
public class BillBean implements Serializable {

    /**
     * Codes for bookedType; note that unknown is 3, after booked (1) and not booked (2).
     */
    public static final short TYPE_UNKNOWN = 3;
    public static final short TYPE_BOOKED = 1;
    public static final short TYPE_NOT_BOOKED = 2;

    /**
     * Codes for gender, where 0 means unknown, so a default-initialized gender reads as
     * GENDER_UNKNOWN.
     */
    public static final short GENDER_UNKNOWN = 0;
    public static final short GENDER_MALE = 1;
    public static final short GENDER_FEMALE = 2;

    /**
     * Codes for status, from 1 to 4; none of them is 0.
     */
    public static final int STATUS_UNPROGRESS = 1;
    public static final int STATUS_IN_PROGRESS = 2;
    public static final int STATUS_SETTLE = 3;
    public static final int STATUS_UNKNOWN = 4;

    /**
     * Static, so it is not part of the serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int from;
    public long daySn;
    public String billId;
    public long createTime;
    public float amount;
    public short bookedType;
    /**
     * bookedTime and expectDelliverTime are boxed and may be null, unlike the primitive
     * createTime.
     */
    public Long bookedTime;
    public Long expectDelliverTime;
    public String consigneeAddress;
    public String address;
    public String address1;
    public double latitude;
    public double longitude;
    public boolean hasLocation;
    public String consigneeName;
    public short gender;
    public String mobile;
    public String privacyPhone;
    public String comment;
    public int status;

    static {
        b.a("7376e3e3f7bacad09306e41bc55b0e17");
    }

    /**
     * Leaves every field at its default: strings are null and numbers are 0. That makes gender
     * GENDER_UNKNOWN, but a bookedType and status of 0 match none of the constants.
     */
    public BillBean() {

    }

    /**
     * Parameter order differs from field order: address and address1 come second and third, and
     * the last parameter fills privacyPhone.
     */
    public BillBean(int from, String address, String address1, long daySn, String billId, Long createTime, float amount, short bookedType,
                    Long bookedTime, Long expectDelliverTime, String consigneeAddress, double latitude, double longitude,
                    boolean hasLocation, String consigneeName, short gender, String mobile, String comment, int status, String mPrivacyPhone) {
        // hasLocation is packed as a Byte, 1 or 0, for the patch argument array.
        Object[] args = {new Integer(from), address, address1, new Long(daySn), billId, createTime, new Float(amount),
                new Short(bookedType), bookedTime, expectDelliverTime, consigneeAddress, new Double(latitude),
                new Double(longitude), new Byte(hasLocation ? (byte) 1 : (byte) 0), consigneeName, new Short(gender),
                mobile, comment, new Integer(status), mPrivacyPhone};
        ChangeQuickRedirect changeQuickRedirect = BillBean.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7210ab7fb9149827504715590e9d14c0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7210ab7fb9149827504715590e9d14c0");
            return;
        }
        this.from = from;
        this.address = address;
        this.address1 = address1;
        this.daySn = daySn;
        this.billId = billId;
        // createTime arrives as a boxed Long and is unboxed into a primitive, so a null argument
        // throws NullPointerException here.
        this.createTime = createTime;
        this.amount = amount;
        this.bookedType = bookedType;
        this.bookedTime = bookedTime;
        this.expectDelliverTime = expectDelliverTime;
        this.consigneeAddress = consigneeAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasLocation = hasLocation;
        this.consigneeName = consigneeName;
        this.gender = gender;
        this.mobile = mobile;
        this.comment = comment;
        this.status = status;
        this.privacyPhone = mPrivacyPhone;
    }


    /**
     * String fields are wrapped in single quotes and show as 'null' when unset. The output
     * includes mobile, privacyPhone and the addresses.
     */
    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BillBean.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c42b80a64b6137e30ad6b3e32d2a8999",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c42b80a64b6137e30ad6b3e32d2a8999");
        }
        return "BillBean{" +
                "from=" + from +
                ", daySn=" + daySn +
                ", billId='" + billId + '\'' +
                ", createTime=" + createTime +
                ", amount=" + amount +
                ", bookedType=" + bookedType +
                ", bookedTime=" + bookedTime +
                ", expectDelliverTime=" + expectDelliverTime +
                ", consigneeAddress='" + consigneeAddress + '\'' +
                ", address='" + address + '\'' +
                ", address1='" + address1 + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", hasLocation=" + hasLocation +
                ", consigneeName='" + consigneeName + '\'' +
                ", gender=" + gender +
                ", mobile='" + mobile + '\'' +
                ", privacyPhone='" + privacyPhone + '\'' +
                ", comment='" + comment + '\'' +
                ", status=" + status +
                '}';
    }
}
