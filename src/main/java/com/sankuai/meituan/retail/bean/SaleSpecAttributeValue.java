/*
 * Holds one sale-spec attribute value, with its id, text and picture URL, as a Parcelable. The
 * write order is valueId, value, pictureUrl, and both the Parcel constructor and readFromParcel
 * read the fields back in that same order.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleSpecAttributeValue implements Parcelable {
    public int valueId;
    public String value;
    public String pictureUrl;

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two strings may be null; writeString records the null and readString returns it, so the
     * null survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.valueId);
        dest.writeString(this.value);
        dest.writeString(this.pictureUrl);
    }

    /**
     * Changes the current instance in place instead of creating a new one; keep its order in step
     * with writeToParcel and the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.valueId = source.readInt();
        this.value = source.readString();
        this.pictureUrl = source.readString();
    }

    public SaleSpecAttributeValue() {
    }

    /**
     * SaleSpecAttribute rebuilds its list through this constructor, via CREATOR.
     */
    public SaleSpecAttributeValue(Parcel in) {
        this.valueId = in.readInt();
        this.value = in.readString();
        this.pictureUrl = in.readString();
    }

    public static final Creator<SaleSpecAttributeValue> CREATOR = new Creator<SaleSpecAttributeValue>() {
        public SaleSpecAttributeValue createFromParcel(Parcel source) {
            return new SaleSpecAttributeValue(source);
        }

        public SaleSpecAttributeValue[] newArray(int size) {
            return new SaleSpecAttributeValue[size];
        }
    };
}
