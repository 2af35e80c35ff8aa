/*
 * Holds one poster's validity window: a date range, a daily time range and the weekdays on which
 * it applies. createDefault fills all four numeric fields with UN_LIMIT and weeks with every day.
 * An instance can be built field by field, rebuilt from a Parcel or taken from the shared default,
 * and it can be printed, turned into JSON and compared by value. writeToParcel and the Parcel
 * constructor must keep the same field order, and equals compares the same five fields that the
 * Parcel carries.
 */
package com.sankuai.wme.decoration.poster.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;

/**
 * 海报有效时间段模型
 *
 */
@Keep
public class PosterEffectiveTimePeriodModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 开始日期
     */
    public long beginDay;
    /**
     * 结束日期
     */
    public long endDay;
    /**
     * 每天开始时间
     */
    public int beginTime;
    /**
     * 每天结束时间
     */
    public int endTime;
    /**
     * 星期几有效，[1,2,3,4,5,6,7]
     */
    public String weeks;

    /**
     * The value -1 placed in all four numeric fields of the default period.
     */
    public static final int UN_LIMIT = -1;

    /**
     * Text listing weekdays 1 through 7 in array form, used as the default weeks value.
     */
    public static final String WEEK = "[1,2,3,4,5,6,7]";

    static {
        Paladin.record(-6573616881894089176L);
    }

    /**
     * Initialized during class loading, after the static block above. At that moment
     * sDefaultPeriod is still null, so createDefault builds the instance and stores it here.
     */
    public static PosterEffectiveTimePeriodModel sDefaultPeriod = createDefault();

    /**
     * Builds one shared instance and returns that same object on every later call, so all callers
     * receive the identical reference. Example: the default has beginDay, endDay, beginTime and
     * endTime all set to -1 and weeks equal to WEEK.
     */
    public static PosterEffectiveTimePeriodModel createDefault() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "998810988bdb0ffffa6b9464fdd089c3", 4611686018427387904L)) {
            return (PosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "998810988bdb0ffffa6b9464fdd089c3");
        }
        if (sDefaultPeriod != null) {
            return sDefaultPeriod;
        }
        PosterEffectiveTimePeriodModel periodModel = new PosterEffectiveTimePeriodModel();
        periodModel.beginDay = UN_LIMIT;
        periodModel.endDay = UN_LIMIT;
        periodModel.beginTime = UN_LIMIT;
        periodModel.endTime = UN_LIMIT;
        periodModel.weeks = WEEK;
        sDefaultPeriod = periodModel;
        return sDefaultPeriod;
    }

    /**
     * Stores the arguments as given, with no range checks; the week parameter becomes the weeks
     * field.
     */
    public PosterEffectiveTimePeriodModel(long beginDay, long endDay, int beginTime, int endTime, String week) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginDay), new Long(endDay), new Integer(beginTime), new Integer(endTime), week}, this, changeQuickRedirect, false, "335ab35c167744c1c7472f9f3bebaffb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(beginDay), new Long(endDay), new Integer(beginTime), new Integer(endTime), week}, this, changeQuickRedirect, false, "335ab35c167744c1c7472f9f3bebaffb");
            return;
        }
        this.beginDay = beginDay;
        this.endDay = endDay;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.weeks = week;
    }

    @Override
    public String toString() {
        return "PosterEffectiveTimePeriodModel{" +
                "beginDay=" + beginDay +
                ", endDay=" + endDay +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", weeks='" + weeks + '\'' +
                '}';
    }

    public String toJsonString() {
        return JsonUtils2.toJson10(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is long beginDay, long endDay, int beginTime, int endTime, string weeks, and the
     * Parcel constructor reads in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(beginDay);
        dest.writeLong(endDay);
        dest.writeInt(beginTime);
        dest.writeInt(endTime);
        dest.writeString(weeks);
    }

    /**
     * Leaves every number at 0 and weeks null, which differs from the -1 values that createDefault
     * uses.
     */
    public PosterEffectiveTimePeriodModel() {
    }

    public PosterEffectiveTimePeriodModel(Parcel in) {
        beginDay = in.readLong();
        endDay = in.readLong();
        beginTime = in.readInt();
        endTime = in.readInt();
        weeks = in.readString();
    }

    public static final Creator<PosterEffectiveTimePeriodModel> CREATOR = new Creator<PosterEffectiveTimePeriodModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterEffectiveTimePeriodModel create(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "bb8486125836557e18788375c31ddf4b", 4611686018427387904L))
                return (PosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "bb8486125836557e18788375c31ddf4b");
            return new PosterEffectiveTimePeriodModel(in);
        }

        private PosterEffectiveTimePeriodModel[] createArray(int size) {
            return new PosterEffectiveTimePeriodModel[size];
        }

        @Override
        public PosterEffectiveTimePeriodModel createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public PosterEffectiveTimePeriodModel[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Two periods are equal when all four numbers match and their weeks are either both null or
     * equal strings. For example, two defaults compare equal, while a default and a no-argument
     * instance do not, since 0 differs from -1.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PosterEffectiveTimePeriodModel)) {
            return false;
        }
        PosterEffectiveTimePeriodModel target = (PosterEffectiveTimePeriodModel) obj;
        return target.beginDay == beginDay && target.endDay == endDay &&
                target.beginTime == beginTime &&
                target.endTime == endTime && (weeks == null ? target.weeks == null : weeks.equals(target.weeks));
    }
}
