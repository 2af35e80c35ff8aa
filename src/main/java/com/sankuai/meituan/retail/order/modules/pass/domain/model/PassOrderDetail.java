/*
 * Models the sale data for one item line inside a PassOrder, mapped from JSON by Gson and nested
 * in the order's parcel. The refund type splits into two groups: types 1 to 3 count as partial
 * refund or return, and types 4 to 6 as a full refund or return of the item. The count that
 * remains after refunds and returns is derived from the three stored counts.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

/**
 * 每个商品的销售信息
 */
public class PassOrderDetail implements Parcelable {

    public static final Creator<PassOrderDetail> CREATOR;

    @SerializedName("id")
    public long mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("actualPrice")
    public double mActualPrice;
    @SerializedName("upcCode")
    public String mUpcCode;
    @SerializedName("commodityTotalCount")
    public int mTotalCount;
    @SerializedName("commodityRefundCount")
    public int mRefundCount;
    @SerializedName("commodityReturnCount")
    public int mReturnCount;
    @SerializedName("commodityRefundType")
    public int mType;

    public long getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public double getActualPrice() {
        return mActualPrice;
    }

    public void setActualPrice(double price) {
        this.mActualPrice = price;
    }

    public String getUpcCode() {
        return mUpcCode;
    }

    public void setUpcCode(String mUpcCode) {
        this.mUpcCode = mUpcCode;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public int getRefundCount() {
        return mRefundCount;
    }

    public void setRefundCount(int refundCount) {
        this.mRefundCount = refundCount;
    }

    public int getReturnCount() {
        return mReturnCount;
    }

    public void setReturnCount(int returnCount) {
        this.mReturnCount = returnCount;
    }

    /**
     * Types 1, 2 and 3 are partial. Together with isSkuAllRefundOrReturn, this leaves type 0 and
     * any type above 6 in neither group.
     */
    public boolean isPartRefundOrReturn() {
        return getType() == 1 || getType() == 2 || getType() == 3;
    }

    /**
     * Types 4, 5 and 6 mean the whole item line was refunded or returned.
     */
    public boolean isSkuAllRefundOrReturn() {
        return getType() == 5 || getType() == 6 || getType() == 4;
    }

    /**
     * Subtracts both refunded and returned counts from the total, with no clamp. For total 10,
     * refund 2 and return 3 the result is 5. If the refund and return counts add up to more than
     * the total, the result is negative.
     */
    public int getActualCount() {
        return getTotalCount() - getRefundCount() - getReturnCount();
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field,
        // because PassOrder relies on it when it parcels its item list.
        dest.writeLong(mId);
        dest.writeString(mName);
        dest.writeDouble(mActualPrice);
        dest.writeString(mUpcCode);
        dest.writeInt(mTotalCount);
        dest.writeInt(mRefundCount);
        dest.writeInt(mReturnCount);
        dest.writeInt(mType);
    }

    public PassOrderDetail() {
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them.
     */
    public PassOrderDetail(Parcel in) {
        mId = in.readLong();
        mName = in.readString();
        mActualPrice = in.readDouble();
        mUpcCode = in.readString();
        mTotalCount = in.readInt();
        mRefundCount = in.readInt();
        mReturnCount = in.readInt();
        mType = in.readInt();
    }

    static {
        Paladin.record(6516642001944884751L);
        // PassOrder.createTypedArrayList uses this creator to rebuild each item line.
        CREATOR = new Creator<PassOrderDetail>() {
            @Override
            public PassOrderDetail createFromParcel(Parcel source) {
                return new PassOrderDetail(source);
            }

            @Override
            public PassOrderDetail[] newArray(int size) {
                return new PassOrderDetail[size];
            }
        };
    }
}
