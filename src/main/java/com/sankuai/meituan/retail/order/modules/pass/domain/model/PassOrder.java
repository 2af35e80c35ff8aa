/*
 * Models one order and its item lines as Gson maps it from the response, and carries it between
 * Android components as a Parcelable. The item lines are PassOrderDetail objects, which are
 * written and rebuilt inside this order's parcel through their own CREATOR. Two orders count as
 * the same order when their ids match, whatever their other fields hold. The local pass flag is
 * kept outside both the JSON and the parcel, and is set afterwards by PassOrderPage.setAllPass.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;

/**
 * 每一条签单订单
 */
public class PassOrder implements Parcelable {

    public static final Creator<PassOrder> CREATOR;

    @SerializedName("orderIdView")
    public long mOrderId;            // 订单Id
    @SerializedName("orderSeq")
    public int mOrderNum;            // 订单号
    @SerializedName("purchaseTime")
    public String mPurchaseTime;     // 货品创建时间
    @SerializedName("commodityTotalCount")
    public int mTotalCount;          // 货品总数量
    @SerializedName("totalMoney")
    public double mTotalMoney;       // 货品总价
    @SerializedName("commodityRefundCount")
    public int mRefundCount;         // 当前订单的退款货品数
    @SerializedName("commodityReturnCount")
    public int mReturnCount;         // 当前订单的退货货品数
    @SerializedName("refundType")
    public int mType;                // 退货类型
    @SerializedName("orderDetails")
    public List<PassOrderDetail> mOrderDetails; // 货品详情列表
    /**
     * Being transient, Gson neither reads nor writes this flag, and writeToParcel skips it, so an
     * order rebuilt from a parcel always reads back false here.
     */
    public transient boolean mIsPass;           // 是签单还是非签单，本地传值

    public long getOrderId() {
        return mOrderId;
    }

    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(int orderNum) {
        this.mOrderNum = orderNum;
    }

    public String getPurchaseTime() {
        return mPurchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.mPurchaseTime = purchaseTime;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    public double getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.mTotalMoney = totalMoney;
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

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Only refund types 1, 2 and 3 return true; the default 0, which a response without refundType
     * leaves in place, returns false.
     */
    public boolean isPartRefundOrReturn() {
        return getType() == 1 || getType() == 2 || getType() == 3;
    }

    public List<PassOrderDetail> getOrderDetails() {
        return mOrderDetails;
    }

    public void setOrderDetails(List<PassOrderDetail> orderDetails) {
        this.mOrderDetails = orderDetails;
    }

    public boolean isPass() {
        return mIsPass;
    }

    public void setPass(boolean pass) {
        mIsPass = pass;
    }

    /**
     * Equality rests on mOrderId alone, so two orders with the same id but different counts or
     * details are equal, and hashCode hashes the same single field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PassOrder order = (PassOrder) o;
        return (mOrderId == order.mOrderId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For id
        // 4294967298 (0x100000002) the high half is 1 and the low half is 2, so the hash is 3.
        return (int) (mOrderId ^ (mOrderId >>> 32));
    }

    public PassOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the exact order the Parcel constructor reads them back.
        // Adding, removing or reordering a field here without making the same change there shifts
        // every later read.
        dest.writeLong(mOrderId);
        dest.writeInt(mOrderNum);
        dest.writeString(mPurchaseTime);
        dest.writeInt(mTotalCount);
        dest.writeDouble(mTotalMoney);
        dest.writeInt(mRefundCount);
        dest.writeInt(mReturnCount);
        dest.writeInt(mType);
        dest.writeTypedList(mOrderDetails);
    }

    /**
     * Reads the fields back in the sequence writeToParcel wrote them and rebuilds the item list
     * through PassOrderDetail.CREATOR; mIsPass keeps its default of false.
     */
    public PassOrder(Parcel in) {
        mOrderId = in.readLong();
        mOrderNum = in.readInt();
        mPurchaseTime = in.readString();
        mTotalCount = in.readInt();
        mTotalMoney = in.readDouble();
        mRefundCount = in.readInt();
        mReturnCount = in.readInt();
        mType = in.readInt();
        mOrderDetails = in.createTypedArrayList(PassOrderDetail.CREATOR);
    }

    static {
        Paladin.record(-767653857499023715L);
        // Android uses this creator to rebuild PassOrder instances and arrays from a parcel.
        CREATOR = new Creator<PassOrder>() {
            @Override
            public PassOrder createFromParcel(Parcel source) {
                return new PassOrder(source);
            }

            @Override
            public PassOrder[] newArray(int size) {
                return new PassOrder[size];
            }
        };
    }

}
