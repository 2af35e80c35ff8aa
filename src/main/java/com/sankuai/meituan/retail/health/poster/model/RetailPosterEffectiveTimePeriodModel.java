/*
 * Describes when a poster is on shelf: a day range, a time range, weekday text, a shelve type code
 * and a list of time durations, with display strings for the date and week. It travels between
 * Android components as a Parcelable, written and read field by field in the same order, and
 * CREATOR rebuilds it through the Parcel constructor. toString prints the ranges, weeks,
 * shelveType and timeList, but not times, date or week.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailPosterEffectiveTimePeriodModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(9210377179222954079L);
    }

    /**
     * The same codes 0, 1 and 2 that PosterListItem uses for always on shelf, custom and not
     * displayed.
     */
    public static final int SHELVE_TYPE_ALWAYS          = 0;
    public static final int SHELVE_TYPE_CUSTOM          = 1;
    public static final int SHELVE_TYPE_NO_DISPLAY      = 2;

    public              long    beginDay;
    public              long    endDay;
    public              int     beginTime;
    public              int     endTime;
    public              String  weeks;
    /**
     * A new object starts at 0, SHELVE_TYPE_ALWAYS.
     */
    public              int     shelveType;

    public String times;

    public String date; //展示日期时间

    public String week; //展示周期文案

    /**
     * Null on a model from the no-arg constructor until assigned; toString prints [] whenever
     * CollectionUtil.isEmpty accepts the list.
     */
    public List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeList;

    @Override
    public String toString() {
        // Two models that differ only in times, date or week print the same text.
        return "PosterEffectiveTimePeriodModel{" +
                "beginDay=" + beginDay +
                ", endDay=" + endDay +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", weeks='" + weeks + '\'' +
                ",shelveType=" + shelveType +
                "'" +
                ",timeList=" + (CollectionUtil.isEmpty(timeList) ? "[]" : timeList.toString()) +
                "'" +
                '}';
    }

    public RetailPosterEffectiveTimePeriodModel() {
    }

    /**
     * Field order must match writeToParcel. timeList is always non-null here: empty when a null
     * or empty list was written.
     */
    public RetailPosterEffectiveTimePeriodModel(Parcel in) {
        beginDay = in.readLong();
        endDay = in.readLong();
        beginTime = in.readInt();
        endTime = in.readInt();
        weeks = in.readString();
        shelveType = in.readInt();
        times = in.readString();
        date = in.readString();
        week = in.readString();
        timeList = new ArrayList<>();
        // readList appends into the new list, using the element class's loader so TimeDurationVo
        // items can be recreated; elements must be of a type Parcel.writeList supports.
        in.readList(timeList, RetailListPosterResponse.ListPosterEntity.TimeDurationVo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(beginDay);
        dest.writeLong(endDay);
        dest.writeInt(beginTime);
        dest.writeInt(endTime);
        dest.writeString(weeks);
        dest.writeInt(shelveType);
        dest.writeString(times);
        dest.writeString(date);
        dest.writeString(week);
        dest.writeList(timeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel lets PatchProxy return a patched result first; newArray returns an array of
     * nulls of the asked size.
     */
    public static final Creator<RetailPosterEffectiveTimePeriodModel> CREATOR = new Creator<RetailPosterEffectiveTimePeriodModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailPosterEffectiveTimePeriodModel createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3c58d35503bf3cbb1e4b07f94b22f49c", 4611686018427387904L)) {
                return (RetailPosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3c58d35503bf3cbb1e4b07f94b22f49c");
            }
            return new RetailPosterEffectiveTimePeriodModel(in);
        }

        @Override
        public RetailPosterEffectiveTimePeriodModel[] newArray(int size) {
            return new RetailPosterEffectiveTimePeriodModel[size];
        }
    };
}
