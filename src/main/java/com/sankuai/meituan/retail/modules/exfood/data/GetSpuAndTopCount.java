/*
 * Holds a list of products together with a top count, a sort type and the total number of products
 * in a tag. It can travel as a Java-serialized object or as an Android Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order and with matching types,
 * because Parcel data carries no field names. A new field has to go in the same position in both.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 请求商品数据和topcount
 */
public class GetSpuAndTopCount implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null after the no-argument constructor. writeTypedList writes a null marker for a null list,
     * and createTypedArrayList turns that marker back into null, so null survives a parcel round
     * trip.
     */
    public ArrayList<WmProductSpuVo> spuList;
    public int topCount;
    public int sortType;
    public long totalNumInTag;

    static {
        Paladin.record(-6165282160130859797L);
    }

    public GetSpuAndTopCount() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: list, topCount, sortType, then
     * totalNumInTag. WmProductSpuVo.CREATOR rebuilds each list element.
     */
    public GetSpuAndTopCount(Parcel in) {
        spuList = in.createTypedArrayList(WmProductSpuVo.CREATOR);
        topCount = in.readInt();
        sortType = in.readInt();
        totalNumInTag = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(spuList);
        dest.writeInt(topCount);
        dest.writeInt(sortType);
        dest.writeLong(totalNumInTag);
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator through the public static field named CREATOR when it unparcels,
     * so the name and modifiers must stay as they are.
     */
    public static final Creator<GetSpuAndTopCount> CREATOR = new Creator<GetSpuAndTopCount>() {
        @Override
        public GetSpuAndTopCount createFromParcel(Parcel in) {
            return new GetSpuAndTopCount(in);
        }

        @Override
        public GetSpuAndTopCount[] newArray(int size) {
            return new GetSpuAndTopCount[size];
        }
    };

    public ArrayList<WmProductSpuVo> getSpuList() {
        return spuList;
    }

    public void setSpuList(ArrayList<WmProductSpuVo> spuList) {
        this.spuList = spuList;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public long getTotalNumInTag() {
        return totalNumInTag;
    }

    public void setTotalNumInTag(long totalNumInTag) {
        Object[] objArr = {new Long(totalNumInTag)};
        ChangeQuickRedirect changeQuickRedirect = GetSpuAndTopCount.changeQuickRedirect;
        // A patched call returns before totalNumInTag is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "399b98a2f41b13bacd57e3721303e8c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "399b98a2f41b13bacd57e3721303e8c4");
            return;
        }
        this.totalNumInTag = totalNumInTag;
    }

}
