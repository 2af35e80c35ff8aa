/*
 * Holds a poster's validity window: a day range, a time-of-day range and a weekday list. It
 * travels between Android components as a Parcelable. createDefault builds the unrestricted
 * window, with every bound set to UN_LIMIT and all weekdays selected. writeToParcel and the Parcel
 * constructor must stay in step: both handle beginDay, endDay, beginTime, endTime and weeks in
 * exactly that order, with matching long, int and String types. CREATOR calls that constructor
 * when a Parcel is read back.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 对海报有效期， 以时间段来表示
 */
public class PosterEffectiveTimePeriodModel implements Parcelable {

     public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sentinel value -1 for an unbounded limit. It fits both the long day fields and the int time
     * fields.
     */
    public static final int UN_LIMIT = -1;


    /**
     * The day bounds are long and the time bounds below are int, matching the types of the
     * beginDay, endDay, beginTime and endTime parameters of PosterService.addPoster.
     */
    public long beginDay;
    public long endDay;
    public int beginTime;
    public int endTime;

    //选择的每周几, 形如 [1,3,5]
    public String weeks;

    /**
     * Returns a fresh instance on each call, so a caller may modify it without affecting others.
     */
    public static PosterEffectiveTimePeriodModel createDefault() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e1fa32c4a3accf897e39f63321171619", 4611686018427387904L, new Class[0], PosterEffectiveTimePeriodModel.class)) {
            return (PosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e1fa32c4a3accf897e39f63321171619", new Class[0], PosterEffectiveTimePeriodModel.class);
        }
        PosterEffectiveTimePeriodModel timePeriodModel = new PosterEffectiveTimePeriodModel();
        timePeriodModel.beginDay = UN_LIMIT;
        timePeriodModel.endDay = UN_LIMIT;
        timePeriodModel.beginTime = UN_LIMIT;
        timePeriodModel.endTime = UN_LIMIT;
        // Lists every value from 1 to 7, so the default excludes no weekday.
        timePeriodModel.weeks = "[1,2,3,4,5,6,7]";
        return timePeriodModel;
    }

    /**
     * Leaves the day and time fields at 0 and weeks at null, not at UN_LIMIT; use createDefault to
     * get the unrestricted window.
     */
    public PosterEffectiveTimePeriodModel() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee127da65e6b0d9c723eb55088945691", 6917529027641081856L, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee127da65e6b0d9c723eb55088945691", new Class[0], Void.TYPE);
         }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a0acb243bc1af6be06e819c02563d5f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a0acb243bc1af6be06e819c02563d5f", new Class[0], String.class);
        }
        // Prints all five fields, with weeks in quotes so a null value or an empty string stays
        // visible.
        return "PosterEffectiveTimePeriodModel{" +
                "beginDay=" + beginDay +
                ", endDay=" + endDay +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", weeks='" + weeks + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles the write, return at once so the fields are not written a second
        // time.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "37ebdb5b4568f4d0e22e98c14a30a352", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "37ebdb5b4568f4d0e22e98c14a30a352", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This write order is the wire format. Adding a field means adding it at the same position
        // here and in the Parcel constructor.
        dest.writeLong(this.beginDay);
        dest.writeLong(this.endDay);
        dest.writeInt(this.beginTime);
        dest.writeInt(this.endTime);
        // Parcel.writeString accepts null, and readString later returns it as null.
        dest.writeString(this.weeks);
    }

    /**
     * Reads must mirror writeToParcel. A mismatched type, such as readInt for a long, would shift
     * every later field.
     */
    public PosterEffectiveTimePeriodModel(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "4b429605741e0ba0f5590b8c6d6f371a", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "4b429605741e0ba0f5590b8c6d6f371a", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.beginDay = in.readLong();
        this.endDay = in.readLong();
        this.beginTime = in.readInt();
        this.endTime = in.readInt();
        this.weeks = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PosterEffectiveTimePeriodModel> CREATOR = new Parcelable.Creator<PosterEffectiveTimePeriodModel>() {
         public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PosterEffectiveTimePeriodModel createFromParcel(Parcel source) {
            Exist.b(Exist.a() ? 1 : 0);
            return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "249004c898eed3ae38819659380608cb", 4611686018427387904L, new Class[]{Parcel.class}, PosterEffectiveTimePeriodModel.class) ? (PosterEffectiveTimePeriodModel) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "249004c898eed3ae38819659380608cb", new Class[]{Parcel.class}, PosterEffectiveTimePeriodModel.class) : new PosterEffectiveTimePeriodModel(source);
        }

        @Override
        public PosterEffectiveTimePeriodModel[] newArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            // Returns an array of the requested size whose slots are all null.
            return new PosterEffectiveTimePeriodModel[size];
        }
    };
}
