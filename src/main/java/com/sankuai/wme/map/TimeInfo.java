/*
 * Holds a time of day (hours and minutes) plus a flag saying whether it falls today or tomorrow.
 * Times are parsed from and formatted to "HH:mm" through one shared formatter. It passes between
 * Android components as a Parcelable: the flag is written first, then the epoch millis, or -1 for
 * a null date. The Parcel constructor reads them back in that same order.
 */
package com.sankuai.wme.map;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * des：时刻（HH:mm），并区分今天与明天
 *
 */

@Keep
public class TimeInfo implements Parcelable {

    public static final String TAG = "TimeInfo";

    /**
     * Parsing "20:00" gives a Date on the formatter's base day with only hour and minute set, so
     * comparisons between parsed values come down to time of day.
     */
    public static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    public Date mDate;
    public boolean mIsToday = true;

    public TimeInfo(Parcel in) {
        mIsToday = in.readByte() != 0;
        long tmpMDate = in.readLong();
        // -1 marks a null date, matching what writeToParcel writes.
        mDate = tmpMDate == -1 ? null : new Date(tmpMDate);
    }

    public TimeInfo(@Nullable String timeStr) {
        //20:00
        try {
            // A null string means the current time; an unparsable string is logged and also falls
            // back to the current time.
            mDate = timeStr != null ? mSimpleDateFormat.parse(timeStr) : new Date();
        } catch (ParseException e) {
            AppLogger.logExceptionTagged(TAG, e);
            mDate = new Date();
        }
    }

    public TimeInfo(String timeStr, @Nullable TimeInfo compare) {
        //20:00
        this(timeStr);
        // With compare at 20:00 and this at 08:00, beforeTime is false, so this becomes tomorrow;
        // equal times also give tomorrow, and a null compare keeps today.
        mIsToday = compare == null || compare.beforeTime(this);
    }

    public TimeInfo(boolean isToday, String hour, String minute) {
        // Both parts go through the string constructor's parse and fallback.
        this(hour + ":" + minute);
        mIsToday = isToday;
    }

    static {
        Paladin.record(5593239511886556041L);
    }

    public boolean isToday() {
        return mIsToday;
    }

    public String getHour() {
        return DateUtils.a(mDate.getHours());
    }

    public String getMinute() {
        return DateUtils.a(mDate.getMinutes());
    }

    public boolean beforeTime(TimeInfo info) {
        // A null argument gives false, and so do equal times.
        return info != null && mDate.before(info.mDate);
    }

    public String getDesc() {
        // The label is today or tomorrow, then a space, then the time; a null date shows the
        // current time.
        return TextResources
                .getString13(mIsToday ? R.string.picker_today : R.string.picker_tomorrow) + " " + (mDate != null ? mSimpleDateFormat.format(mDate) : mSimpleDateFormat.format(new Date()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsToday ? 1 : 0));
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
    }

    public long getSeconds() {
        // Counts seconds since midnight, ignoring the date's seconds; e.g. 20:30 gives 20*3600 +
        // 30*60 = 73800.
        return mDate.getHours() * 60 * 60 + mDate.getMinutes() * 60;
    }

    public static final Creator<TimeInfo> CREATOR = new Creator<TimeInfo>() {
        @Override
        public TimeInfo createFromParcel(Parcel in) {
            return new TimeInfo(in);
        }

        @Override
        public TimeInfo[] newArray(int size) {
            return new TimeInfo[size];
        }
    };
}
