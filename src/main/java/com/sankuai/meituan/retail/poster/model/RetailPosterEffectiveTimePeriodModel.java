/*
 * Describes when a poster is shown: a day range, a time range, several text fields, a shelve type
 * and a list of time slots. The whole record travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step field by field, and CREATOR rebuilds
 * instances through that constructor. toString formats the numeric fields, weeks, shelveType and
 * the time list for logging.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailPosterEffectiveTimePeriodModel implements Parcelable {
    public static final Parcelable.Creator<RetailPosterEffectiveTimePeriodModel> CREATOR;
    /**
     * The three values shelveType is compared against: 0, 1 and 2.
     */
    public static final int SHELVE_TYPE_ALWAYS = 0;
    public static final int SHELVE_TYPE_CUSTOM = 1;
    public static final int SHELVE_TYPE_NO_DISPLAY = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long beginDay;
    public long endDay;
    public int beginTime;
    public int endTime;
    public String weeks;
    public int shelveType;
    public String times;
    public String date;
    public String week;
    public List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeList;


    static {
        Paladin.record(-1875225691692716249L);
        CREATOR = new Parcelable.Creator<RetailPosterEffectiveTimePeriodModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RetailPosterEffectiveTimePeriodModel createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cd0d0efb96254b2b9f91d2c616fd6a7", 4611686018427387904L) ? (RetailPosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cd0d0efb96254b2b9f91d2c616fd6a7") : new RetailPosterEffectiveTimePeriodModel(parcel);
            }

            @Override
            public final RetailPosterEffectiveTimePeriodModel[] newArray(int i) {
                return new RetailPosterEffectiveTimePeriodModel[i];
            }
        };
    }


    @Override
    public String toString() {
        // times, date and week are left out of the text; a null or empty timeList prints as "[]".
        return "PosterEffectiveTimePeriodModel{" +
                "beginDay=" + beginDay +
                ", endDay=" + endDay +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", weeks='" + weeks + '\'' +
                ",shelveType=" + shelveType + "'" +
                ",timeList=" + (CollectionUtil.isEmpty(timeList) ? "[]" : timeList.toString()) + "'" +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * This sequence must match the Parcel constructor. Two longs come first, then two ints, weeks,
     * shelveType, times, date, week, and finally the list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(beginDay);
        parcel.writeLong(endDay);
        parcel.writeInt(beginTime);
        parcel.writeInt(endTime);
        parcel.writeString(weeks);
        parcel.writeInt(shelveType);
        parcel.writeString(times);
        parcel.writeString(date);
        parcel.writeString(week);
        // writeList records each element's type, so reading the list back needs a class loader
        // that can resolve TimeDurationVo.
        parcel.writeList(timeList);
    }

    public RetailPosterEffectiveTimePeriodModel() {
    }

    public RetailPosterEffectiveTimePeriodModel(Parcel parcel) {
        beginDay = parcel.readLong();
        endDay = parcel.readLong();
        beginTime = parcel.readInt();
        endTime = parcel.readInt();
        weeks = parcel.readString();
        shelveType = parcel.readInt();
        times = parcel.readString();
        date = parcel.readString();
        week = parcel.readString();
        // Always a new ArrayList, so after unparceling timeList is never null; a list that was
        // null when written comes back empty.
        timeList = new ArrayList<>();
        // Uses the class loader of TimeDurationVo so that elements of that type can be
        // instantiated while reading.
        parcel.readList(timeList, RetailListPosterResponse.ListPosterEntity.TimeDurationVo.class.getClassLoader());
    }

}
