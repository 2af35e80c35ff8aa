/*
 * Carries quick-shelf product counts in four status groups, each as a count plus a list of ids,
 * and moves them between Android components as a Parcelable. The count fields, not the list sizes,
 * drive hasExistProducts and hasNewProducts.
 */
package com.sankuai.meituan.retail.quickShelf.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class QuickShelfCountBean implements Parcelable {

    public int notExistSpNum;
    public int inSellSpNum;
    public int unSellSpNum;
    public int notExistInPoiSpNum;

    public List<Long> notExistSpIds;
    public List<Long> inSellSpIds;
    public List<Long> unSellSpIds;
    public List<Long> notExistInPoiSpIds;

    /**
     * Only unSellSpNum is checked: with inSellSpNum = 5 and unSellSpNum = 0 this returns false.
     */
    public boolean hasExistProducts() {
        return this.unSellSpNum > 0;
    }

    public void setUnSellSpNum(int unSellSpNum) {
        this.unSellSpNum = unSellSpNum;
    }

    public void setNotExistInPoiSpNum(int notExistInPoiSpNum) {
        this.notExistInPoiSpNum = notExistInPoiSpNum;
    }

    /**
     * Uses notExistInPoiSpNum, not notExistSpNum; a bean with notExistSpNum = 2 and
     * notExistInPoiSpNum = 0 reports no new products here.
     */
    public boolean hasNewProducts() {
        return notExistInPoiSpNum > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public QuickShelfCountBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four ints followed by four lists, and the Parcel constructor reads in
        // exactly this order, so a field added or moved here must be changed there too.
        dest.writeInt(this.notExistSpNum);
        dest.writeInt(this.inSellSpNum);
        dest.writeInt(this.unSellSpNum);
        dest.writeInt(this.notExistInPoiSpNum);
        dest.writeList(this.notExistSpIds);
        dest.writeList(this.inSellSpIds);
        dest.writeList(this.unSellSpIds);
        dest.writeList(this.notExistInPoiSpIds);
    }


    /**
     * readList appends into an existing list, which is why each list is created first; after
     * unparceling all four lists are non-null, unlike on a bean built by the no-arg constructor.
     */
    public QuickShelfCountBean(Parcel in) {
        this.notExistSpNum = in.readInt();
        this.inSellSpNum = in.readInt();
        this.unSellSpNum = in.readInt();
        this.notExistInPoiSpNum = in.readInt();

        // 为 notExistSpIds 分配内存
        this.notExistSpIds = new ArrayList<>();
        in.readList(this.notExistSpIds, Long.class.getClassLoader());

        // 为 inSellSpIds 分配内存
        this.inSellSpIds = new ArrayList<>();
        in.readList(this.inSellSpIds, Long.class.getClassLoader());

        // 为 unSellSpIds 分配内存
        this.unSellSpIds = new ArrayList<>();
        in.readList(this.unSellSpIds, Long.class.getClassLoader());

        // 为 notExistInPoiSpIds 分配内存
        this.notExistInPoiSpIds = new ArrayList<>();
        in.readList(this.notExistInPoiSpIds, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuickShelfCountBean> CREATOR = new Parcelable.Creator<QuickShelfCountBean>() {
        @Override
        public QuickShelfCountBean createFromParcel(Parcel source) {return new QuickShelfCountBean(source);}

        @Override
        public QuickShelfCountBean[] newArray(int size) {return new QuickShelfCountBean[size];}
    };
}
