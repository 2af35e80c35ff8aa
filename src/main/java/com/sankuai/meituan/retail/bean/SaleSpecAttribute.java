/*
 * Describes a sale-spec attribute: an id, a picture flag and its list of values, with parcel
 * support so it can pass between Android components. Writing and reading both go through the
 * fields in the same fixed order, and each value is rebuilt by SaleSpecAttributeValue.CREATOR.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleSpecAttribute implements Parcelable {
    public int attrId;
    /**
     * This is an int flag rather than a boolean; isShowPicture treats only 1 as on.
     */
    public int showPicture;
    public List<SaleSpecAttributeValue> saleSpecAttributeValueVoList;

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public int getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(int showPicture) {
        this.showPicture = showPicture;
    }

    public List<SaleSpecAttributeValue> getSaleSpecAttributeValueVoList() {
        return saleSpecAttributeValueVoList;
    }

    public void setSaleSpecAttributeValueVoList(List<SaleSpecAttributeValue> saleSpecAttributeValueVoList) {
        this.saleSpecAttributeValueVoList = saleSpecAttributeValueVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here (attrId, showPicture, list) must match readFromParcel and the Parcel
     * constructor exactly, or the fields will be read out of step. A null list is written as a
     * marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attrId);
        dest.writeInt(this.showPicture);
        dest.writeTypedList(this.saleSpecAttributeValueVoList);
    }

    /**
     * Refills an existing instance in place, in the same order as the Parcel constructor; any
     * change to one of them must be made in the other as well.
     */
    public void readFromParcel(Parcel source) {
        this.attrId = source.readInt();
        this.showPicture = source.readInt();
        this.saleSpecAttributeValueVoList = source.createTypedArrayList(SaleSpecAttributeValue.CREATOR);
    }

    public SaleSpecAttribute() {
    }

    /**
     * Used by CREATOR; it reads the list through the value type's own CREATOR so that each element
     * is rebuilt as a SaleSpecAttributeValue.
     */
    public SaleSpecAttribute(Parcel in) {
        this.attrId = in.readInt();
        this.showPicture = in.readInt();
        this.saleSpecAttributeValueVoList = in.createTypedArrayList(SaleSpecAttributeValue.CREATOR);
    }

    public static final Creator<SaleSpecAttribute> CREATOR = new Creator<SaleSpecAttribute>() {
        public SaleSpecAttribute createFromParcel(Parcel source) {
            return new SaleSpecAttribute(source);
        }

        public SaleSpecAttribute[] newArray(int size) {
            return new SaleSpecAttribute[size];
        }
    };

    /**
     * Only the exact value 1 gives true; for example 0, 2 or -1 all give false.
     */
    public boolean isShowPicture() {
        return showPicture == 1;
    }
}
