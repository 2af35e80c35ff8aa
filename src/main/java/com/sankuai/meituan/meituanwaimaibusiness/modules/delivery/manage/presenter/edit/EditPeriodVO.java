/*
 * Wraps one delivery-period entity for an edit screen and turns its start and end time strings
 * into TimeInfo objects. The constructor parses the start time first, then builds the end time
 * against it, so a period whose end is not strictly later than its start is shown as ending
 * tomorrow. Plan list and period type are read from and written to the wrapped entity itself,
 * while the display name and business point are held only here. Both classes implement Parcelable,
 * and each writeToParcel must write fields in the same order its Parcel constructor reads them.
 * Most non-trivial methods first ask PatchProxy.isSupport and, when it reports true, hand the call
 * to PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.map.AreaData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.sankuai.wme.utils.AppLogger;
import cn.addapp.pickers.util.DateUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * Description 调度单元vo
 */
public class EditPeriodVO implements Parcelable {
    /**
     * Static handle passed to the PatchProxy checks in the outer class constructors, writeToParcel
     * and createFromParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also used by the nested TimeInfo class when it logs a time string that fails to parse.
     */
    private static final String TAG = "EditPeriodVO";

    /**
     * Values compared against PeriodEntity.periodType; only PERIOD_TYPE_SPECIAL is tested in this
     * class, by isSpecialType.
     */
    public static final int PERIOD_TYPE_NORMAL = 0;
    public static final int PERIOD_TYPE_SPECIAL = 1;

    /**
     * Held by reference, so setPlanEntities changes the same entity object the caller passed in.
     */
    private PeriodEntity mPeriodEntity;
    private TimeInfo mStartTimeInfo;
    private TimeInfo mEndTimeInfo;
    /**
     * Not taken from the entity; it stays null until setPeriodName is called or it is read back
     * from a Parcel.
     */
    private String mPeriodName;
    /**
     * Public and never set by the constructors that take an entity; it is only filled from a
     * Parcel or by callers.
     */
    public AreaData.Point businessPoint;

    public void setPeriodName(String periodName) {
        mPeriodName = periodName;
    }

    /**
     * periodEntity must not be null, because its fields are read directly. An empty or null time
     * string leaves the matching TimeInfo null.
     */
    public EditPeriodVO(PeriodEntity periodEntity) {
        if (PatchProxy.isSupport(new Object[]{periodEntity}, this, changeQuickRedirect, false, "88e2724fadea0d4bcb3fca7bd5df28e4", 4611686018427387904L, new Class[]{PeriodEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{periodEntity}, this, changeQuickRedirect, false, "88e2724fadea0d4bcb3fca7bd5df28e4", new Class[]{PeriodEntity.class}, Void.TYPE);
        } else {
            mPeriodEntity = periodEntity;
            if (!TextUtils.isEmpty(periodEntity.startTime)) {
                mStartTimeInfo = new TimeInfo(periodEntity.startTime);
            }
            if (!TextUtils.isEmpty(periodEntity.endTime)) {
                // The end time is judged against the parsed start: start "22:00" and end "02:00"
                // gives end.mIsToday false (tomorrow), while "09:00" to "18:00" keeps it true.
                // With no start time the end counts as today.
                mEndTimeInfo = new TimeInfo(periodEntity.endTime, mStartTimeInfo);
            }
        }
    }

    /**
     * True only when periodType equals 1; any other value, including unknown ones, counts as not
     * special.
     */
    public boolean isSpecialType() {
        return mPeriodEntity.periodType == PERIOD_TYPE_SPECIAL;
    }

    public int getCls() {
        return mPeriodEntity.cls;
    }

    public int getPeriodType() {
        return mPeriodEntity.periodType;
    }

    public String getPeriodName() {
        return mPeriodName;
    }


    public List<PlanEntity> getPlanEntities() {
        return mPeriodEntity.plan;
    }

    // 设置plan 
    public void setPlanEntities(List<PlanEntity> list) {
        // Replaces the list on the shared entity, so it also changes what getPlanEntities returns
        // and what writeToParcel writes.
        mPeriodEntity.plan = list;
    }


    public TimeInfo getStartTime() {
        return mStartTimeInfo;
    }

    public TimeInfo getEndTime() {
        return mEndTimeInfo;
    }

    /**
     * Only swaps the reference; the end time's mIsToday flag is not recomputed, so callers
     * changing either end must set that flag themselves.
     */
    public void setStartTimeInfo(TimeInfo startTimeInfo) {
        mStartTimeInfo = startTimeInfo;
    }

    public void setEndTimeInfo(TimeInfo endTimeInfo) {
        mEndTimeInfo = endTimeInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "83663d464fbbb5f042a0130bbe63cee4", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "83663d464fbbb5f042a0130bbe63cee4", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This order (entity, start, end, name, point) must match the reads in the Parcel
        // constructor exactly, or every later field would be read wrongly.
        dest.writeParcelable(this.mPeriodEntity, flags);
        dest.writeParcelable(this.mStartTimeInfo, flags);
        dest.writeParcelable(this.mEndTimeInfo, flags);
        dest.writeString(this.mPeriodName);
        dest.writeParcelable(this.businessPoint, flags);
    }

    public EditPeriodVO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "5a4a3050053719c98ebebb0a8323d5f9", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "5a4a3050053719c98ebebb0a8323d5f9", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Each nested object is read with its own class loader so the Parcel can rebuild the right
        // concrete type.
        this.mPeriodEntity = in.readParcelable(PeriodEntity.class.getClassLoader());
        this.mStartTimeInfo = in.readParcelable(TimeInfo.class.getClassLoader());
        this.mEndTimeInfo = in.readParcelable(TimeInfo.class.getClassLoader());
        this.mPeriodName = in.readString();
        this.businessPoint = in.readParcelable(AreaData.Point.class.getClassLoader());
    }

    public static final Creator<EditPeriodVO> CREATOR = new Creator<EditPeriodVO>() {
        @Override
        public EditPeriodVO createFromParcel(Parcel source) {
            // Required Parcelable factory; outside a dispatched call it only calls the Parcel
            // constructor.
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "10f08fad5abd6383ee26443e1b2247de", 4611686018427387904L, new Class[]{Parcel.class}, EditPeriodVO.class) ? (EditPeriodVO) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "10f08fad5abd6383ee26443e1b2247de", new Class[]{Parcel.class}, EditPeriodVO.class) : new EditPeriodVO(source);
        }

        @Override
        public EditPeriodVO[] newArray(int size) {
            return new EditPeriodVO[size];
        }
    };


    /**
     * A clock time of day in HH:mm plus a today-or-tomorrow flag, used for both ends of a period.
     */
    public static class TimeInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds only the hour and minute of the parsed time; it is null when parsing failed or
         * when a null date was read from a Parcel.
         */
        public Date mDate;
        /**
         * Each instance has its own formatter, which is used both to parse the input and to format
         * getDesc.
         */
        public SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        /**
         * Starts as true; only the boolean constructor and the start-relative constructor change
         * it.
         */
        public boolean mIsToday = true;

        /**
         * 根据时间的字符串表示
         * @param hour
         * @param minute
         */
        public TimeInfo(boolean todayFlag, String hour, String minute) {
            // The delegated constructor parses the time before the patch check runs, so the flag
            // is set after parsing. For example, (false, "08", "30") parses "08:30" and marks it
            // tomorrow.
            this(hour + ":" + minute);
            if (PatchProxy.isSupport(new Object[]{new Byte(todayFlag ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "88db72dd33fc3ca65537c581112a3b59", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(todayFlag ? (byte) 1 : (byte) 0), hour, minute}, this, changeQuickRedirect, false, "88db72dd33fc3ca65537c581112a3b59", new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
            } else {
                this.mIsToday = todayFlag;
            }
        }

        public TimeInfo(String time) {
            if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "744573b04e32d3e8906c3b848728d483", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "744573b04e32d3e8906c3b848728d483", new Class[]{String.class}, Void.TYPE);
                return;
            }
            try {
                // A failed parse is only logged, leaving mDate null, and getHour, getMinute,
                // getDesc and getSeconds all require a parsed mDate.
                mDate = mSimpleDateFormat.parse(time);
            } catch (ParseException e) {
                AppLogger.logError(TAG, e);
            }
        }

        /**
         * 根据时间的字符串表示
         * @param time 时间
         * @param startTimeInfo 开始时间 
         */
        public TimeInfo(String time, TimeInfo startTimeInfo) {
            this(time);
            if (PatchProxy.isSupport(new Object[]{time, startTimeInfo}, this, changeQuickRedirect, false, "a72e80f25f9f88d2556eab1f4f77c475", 4611686018427387904L, new Class[]{String.class, TimeInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{time, startTimeInfo}, this, changeQuickRedirect, false, "a72e80f25f9f88d2556eab1f4f77c475", new Class[]{String.class, TimeInfo.class}, Void.TYPE);
                return;
            }
            // The end is today only if the start is strictly earlier; equal times such as "10:00"
            // and "10:00" make it tomorrow.
            this.mIsToday = startTimeInfo == null || startTimeInfo.beforeTime(this);
        }

        public TimeInfo(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "06ad5a38c3349f5f75fcc8b391487beb", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "06ad5a38c3349f5f75fcc8b391487beb", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // Reads must mirror writeToParcel: formatter, then flag byte, then epoch millis.
            this.mSimpleDateFormat = (SimpleDateFormat) in.readSerializable();
            this.mIsToday = in.readByte() != 0;
            long tmpMDate = in.readLong();
            // -1 is the marker written for a null date, so it comes back as null.
            this.mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
        }


        public boolean isToday() {
            return mIsToday;
        }

        public String getHour() {
            // Takes the hour field of mDate and passes it to DateUtils.a; the minute getter below
            // follows the same path.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cfb75fb5c08420de6f01fbb9d43af15", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cfb75fb5c08420de6f01fbb9d43af15", new Class[0], String.class) : DateUtils.a(mDate.getHours());
        }

        public String getMinute() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00adbf4dc69b08ed6f892c8691d89615", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00adbf4dc69b08ed6f892c8691d89615", new Class[0], String.class) : DateUtils.a(mDate.getMinutes());
        }

        // 是否在modifyTime 之前
        public boolean beforeTime(TimeInfo modifyTime) {
            // Strictly earlier, so equal times give false, and a null argument also gives false
            // rather than throwing.
            return PatchProxy.isSupport(new Object[]{modifyTime}, this, changeQuickRedirect, false, "96008515f01d9b02a7d451162a2832e3", 4611686018427387904L, new Class[]{TimeInfo.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{modifyTime}, this, changeQuickRedirect, false, "96008515f01d9b02a7d451162a2832e3", new Class[]{TimeInfo.class}, Boolean.TYPE)).booleanValue() : modifyTime != null && mDate.before(modifyTime.mDate);
        }

        public String getDesc() {
            // Prefixes the today or tomorrow string resource, then a space, then the HH:mm text,
            // for example the tomorrow label followed by " 02:00".
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f61457ebb2f93df37210a41086a504c5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f61457ebb2f93df37210a41086a504c5", new Class[0], String.class) : ((mIsToday ? TextFormatUtils.getString(R.string.picker_today) : TextFormatUtils.getString(R.string.picker_tomorrow)) + " " + mSimpleDateFormat.format(mDate));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "92657ae189b0f94de638ee1922357739", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "92657ae189b0f94de638ee1922357739", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            dest.writeSerializable(this.mSimpleDateFormat);
            dest.writeByte(this.mIsToday ? (byte) 1 : (byte) 0);
            // A null date is written as -1 so the reader can tell it apart from a real time.
            dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        }

        public static final Creator<TimeInfo> CREATOR = new Creator<TimeInfo>() {
            @Override
            public TimeInfo createFromParcel(Parcel source) {
                // Outside a dispatched call this just calls the Parcel constructor.
                return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "6b4e692310d919e85b8758d601d4914d", 4611686018427387904L, new Class[]{Parcel.class}, TimeInfo.class) ? (TimeInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "6b4e692310d919e85b8758d601d4914d", new Class[]{Parcel.class}, TimeInfo.class) : new TimeInfo(source);
            }

            @Override
            public TimeInfo[] newArray(int size) {
                return new TimeInfo[size];
            }
        };

        public long getSeconds() {
            // Counts seconds since midnight from hour and minute only: 08:30 gives 8*3600 + 30*60
            // = 30600. The tomorrow flag adds nothing, so any next-day offset is left to callers.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5b5ed9d167eaef6313a59f377aefda0", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5b5ed9d167eaef6313a59f377aefda0", new Class[0], Long.TYPE)).longValue() : (mDate.getHours() * 60 * 60 + mDate.getMinutes() * 60);
        }
    }
}
