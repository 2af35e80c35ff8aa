/*
 * Holds a clock time of day plus a today-or-tomorrow flag, and passes it between Android
 * components as a Parcelable. Strings are parsed with one shared "HH:mm" formatter, and getDesc
 * uses the same formatter to render the time back. getHour, getMinute and getSeconds read the hour
 * and minute off the stored Date. The two-argument constructors first run the String constructor
 * and then overwrite the flag, so the flag they set is the final value. writeToParcel and the
 * Parcel constructor must keep the same field order: one byte for the flag, then one long for the
 * date.
 */
package com.sankuai.wme.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class TimeInfo implements Parcelable {
    /**
     * Redirect hook read by every PatchProxy.isSupport check below; when a check succeeds,
     * PatchProxy.accessDispatch handles the call and the local body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every instance for both parsing and formatting; a string with only hours and
     * minutes parses onto the formatter's base date, so two parsed values compare by clock time
     * alone.
     */
    private static SimpleDateFormat mSimpleDateFormat;
    private static final String TAG = "TimeInfo";

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e5ad94a3284608ae4b2f68d63275bb7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e5ad94a3284608ae4b2f68d63275bb7b", new Class[0], Void.TYPE);
        } else {
            mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        }
    }

    /**
     * True means today and false means tomorrow; getDesc picks its label from this flag.
     */
    public boolean mIsToday;
    /**
     * Only its hours and minutes are read, and the Parcel path may leave it null.
     */
    public Date mDate;

    /**
     * Parses an "HH:mm" string into mDate, e.g. "09:05" gives 9 hours and 5 minutes. A null string
     * takes the current moment, and an unparseable one is logged and also falls back to now. The
     * flag starts as today.
     */
    public TimeInfo(@Nullable String time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, "502f23f70f15b3baa17b4e62eb15b761", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, "502f23f70f15b3baa17b4e62eb15b761", new Class[]{String.class}, Void.TYPE);
            return;
        }
        mIsToday = true;
        try {
            mDate = time != null ? mSimpleDateFormat.parse(time) : new Date();
        } catch (ParseException e) {
            LogUtils.error(TAG, e);
            mDate = new Date();
        }
    }

    /**
     * Joins hour and minute with a colon, so ("09", "05") parses as "09:05", then replaces the
     * default flag with isToday once the parse is done.
     */
    public TimeInfo(boolean isToday, String hour, String min) {
        this(hour + ":" + min);
        if (PatchProxy.isSupport(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, min}, this, changeQuickRedirect, false, "cf448423963cd18224c73b351519274c", 6917529027641081856L, new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isToday ? (byte) 1 : (byte) 0), hour, min}, this, changeQuickRedirect, false, "cf448423963cd18224c73b351519274c", new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            mIsToday = isToday;
        }
    }

    /**
     * Marks the time as tomorrow when it is at or before the start. With a start of 22:00, "01:30"
     * gives tomorrow and "23:00" gives today, and an equal "22:00" also gives tomorrow. A null
     * start keeps today.
     */
    public TimeInfo(String time, @Nullable TimeInfo starTime) {
        this(time);
        if (PatchProxy.isSupport(new Object[]{time, starTime}, this, changeQuickRedirect, false, "02903c96fcf30489697773dad7daf063", 6917529027641081856L, new Class[]{String.class, TimeInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time, starTime}, this, changeQuickRedirect, false, "02903c96fcf30489697773dad7daf063", new Class[]{String.class, TimeInfo.class}, Void.TYPE);
        } else {
            mIsToday = starTime == null || starTime.beforeTime(this);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any nonzero byte means today.
     */
    public TimeInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "bd92a9a010c55c66f208d6a8651b2722", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "bd92a9a010c55c66f208d6a8651b2722", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        mIsToday = true;
        mIsToday = in.readByte() != 0;
        long tmpDate = in.readLong();
        // -1 marks a missing date
        mDate = tmpDate == -1 ? null : new Date(tmpDate);
    }

    public boolean isToday() {
        return mIsToday;
    }

    /**
     * Hour of mDate (0 to 23), formatted through DateUtils.fillZero; getMinute below does the same
     * for minutes.
     */
    public String getHour() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcb2c947ca673042bec71e6bb6c17417", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcb2c947ca673042bec71e6bb6c17417", new Class[0], String.class) : DateUtils.fillZero(mDate.getHours());
    }

    public String getMinute() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a019f8ef0b441f9ae86bd11b24b3ff7", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a019f8ef0b441f9ae86bd11b24b3ff7", new Class[0], String.class) : DateUtils.fillZero(mDate.getMinutes());
    }

    /**
     * True only when this time is strictly earlier than the argument; a null argument and an equal
     * time both give false.
     */
    public boolean beforeTime(TimeInfo timeInfo) {
        return PatchProxy.isSupport(new Object[]{timeInfo}, this, changeQuickRedirect, false, "398fc59f48b63c30d08cdf5ec4b8f4e6", 4611686018427387904L, new Class[]{TimeInfo.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{timeInfo}, this, changeQuickRedirect, false, "398fc59f48b63c30d08cdf5ec4b8f4e6", new Class[]{TimeInfo.class}, Boolean.TYPE)).booleanValue() : timeInfo != null && mDate.before(timeInfo.mDate);
    }

    /**
     * Builds the label text: the today or tomorrow string, a space, then the time, e.g. "08:30". A
     * null mDate is shown as the current clock time instead.
     */
    public String getDesc() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c92dab2b0a422ef211b4442e9faf43a", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c92dab2b0a422ef211b4442e9faf43a", new Class[0], String.class) : (mIsToday ? ResourceUtils.getString(R.string.picker_today) : ResourceUtils.getString(R.string.picker_tomorrow)) + " " + (mDate != null ? mSimpleDateFormat.format(mDate) : mSimpleDateFormat.format(new Date()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag as a single byte, then the date as epoch milliseconds; the Parcel
     * constructor reads them back in this order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "3c30482efef220b51681203bef508a6e", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "3c30482efef220b51681203bef508a6e", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeByte((byte) (mIsToday ? 1 : 0));
        dest.writeLong(mDate != null ? mDate.getTime() : -1);
    }

    /**
     * Seconds since midnight from the hour and minute only, ignoring the seconds field and the
     * date, e.g. 09:30 gives 9*3600 + 30*60 = 34200.
     */
    public long getSeconds() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cfad55386e942039680e0e789e94fa6", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cfad55386e942039680e0e789e94fa6", new Class[0], Long.TYPE)).longValue() : (mDate.getHours() * 60 * 60) + (mDate.getMinutes() * 60);
    }

    /**
     * Rebuilds instances through the Parcel constructor and sizes arrays for Parcel array reads.
     */
    public static final Creator<TimeInfo> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TimeInfo parseParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "6db5e0b5e0c8ad92a2cf034b66dbbd9a", 4611686018427387904L, new Class[]{Parcel.class}, TimeInfo.class) ? (TimeInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "6db5e0b5e0c8ad92a2cf034b66dbbd9a", new Class[]{Parcel.class}, TimeInfo.class) : new TimeInfo(in);
        }

        @Override
        public TimeInfo createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "6db5e0b5e0c8ad92a2cf034b66dbbd9a", 4611686018427387904L, new Class[]{Parcel.class}, TimeInfo.class) ? (TimeInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "6db5e0b5e0c8ad92a2cf034b66dbbd9a", new Class[]{Parcel.class}, TimeInfo.class) : new TimeInfo(in);
        }

        private static TimeInfo[] newTimeInfoArray(int size) {
            return new TimeInfo[size];
        }

        @Override
        public TimeInfo[] newArray(int size) {
            return new TimeInfo[size];
        }
    };
}
