/*
 * Carries the settings for opening the sale-time page: label texts, a shipping-time string, a UI
 * flag, a level and an origin marker. It can cross component boundaries either as a Parcel or
 * through Java serialization. The Parcel constructor and writeToParcel handle the same eight
 * fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.sankuai.meituan.retail.modules.food.saletime.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class SaleTimePageEnterData implements Serializable, Parcelable{

    static {
        Paladin.record(629357804180888098L);
    }

    /**
     * Fixed string key for this payload.
     */
    public static final String KEY = "SaleTimePageEnterData";

    /**
     * String fields default to "" except spu_level, which starts as null.
     */
    public String shippingTimeX = "";
    /**
     * 标签名
     */
    public String tagName = "";
    public String firstLabel = "";
    public String secondLabel = "";
    public boolean isUE2 = false;
    public String addSalePartTimeLabel = "";

    public String spu_level;

    /**
     * 来源标识
     */
    public String originBusiness = "";



    /**
     * The read order must match writeToParcel exactly (addSalePartTimeLabel first, originBusiness
     * last); reordering one side silently shifts every later field.
     */
    public SaleTimePageEnterData(Parcel in) {
        this.addSalePartTimeLabel = in.readString();
        this.shippingTimeX = in.readString();
        this.tagName = in.readString();
        this.firstLabel = in.readString();
        this.secondLabel = in.readString();
        // The boolean travels as one byte, and any nonzero value reads back as true.
        this.isUE2 = in.readByte() != 0;
        this.spu_level = in.readString();
        // A field written as null reads back as null, not as its "" default.
        this.originBusiness = in.readString();
    }

    public SaleTimePageEnterData() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addSalePartTimeLabel);
        dest.writeString(this.shippingTimeX);
        dest.writeString(this.tagName);
        dest.writeString(this.firstLabel);
        dest.writeString(this.secondLabel);
        // 1 for true, 0 for false, matching the != 0 test on read.
        dest.writeByte(this.isUE2 ? (byte) 1 : (byte) 0);
        dest.writeString(this.spu_level);
        dest.writeString(this.originBusiness);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to unparcel the class; newArray
     * supplies typed arrays for bulk reads.
     */
    public static final Creator<SaleTimePageEnterData> CREATOR = new Creator<SaleTimePageEnterData>() {
        @Override
        public SaleTimePageEnterData createFromParcel(Parcel source) {
            return new SaleTimePageEnterData(source);
        }

        @Override
        public SaleTimePageEnterData[] newArray(int size) {
            return new SaleTimePageEnterData[size];
        }
    };

    public String getShippingTimeX() {
        return shippingTimeX;
    }

    public void setShippingTimeX(String shippingTimeX) {
        this.shippingTimeX = shippingTimeX;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public boolean isUE2() {
        return isUE2;
    }

    public void setUE2(boolean UE2) {
        isUE2 = UE2;
    }

    public String getAddSalePartTimeLabel() {
        return addSalePartTimeLabel;
    }

    public void setAddSalePartTimeLabel(String addSalePartTimeLabel) {
        this.addSalePartTimeLabel = addSalePartTimeLabel;
    }

    /**
     * The accessor names use spuLevel while the field is spu_level.
     */
    public String getSpuLevel() {
        return spu_level;
    }

    public void setSpuLevel(String spu_level) {
        this.spu_level = spu_level;
    }

    public String getOriginBusiness() {
        return originBusiness;
    }

    public void setOriginBusiness(String originBusiness) {
        this.originBusiness = originBusiness;
    }
}
