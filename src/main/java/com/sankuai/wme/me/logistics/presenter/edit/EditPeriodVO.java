/*
 * Wraps one period record for editing and adds parsed start and end TimeInfo objects, an optional
 * display name and a business point. The constructor parses the entity's time strings once; later
 * changes through the setters affect only these wrapped objects, not the entity's strings. The
 * plan list is read and replaced directly on the entity, and getEditableEntities filters out plans
 * under audit. The whole object goes through a Parcel, written and read in one fixed field order.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.me.logistics.data.PeriodEntity;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditPeriodVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private PeriodEntity mPeriodEntity;
    @Nullable
    private TimeInfo mStartTimeInfo;
    @Nullable
    private TimeInfo mEndTimeInfo;
    @Nullable
    private String mPeriodName;
    /**
     * Neither constructor that takes an entity sets this; it arrives only through the parcel or by
     * direct assignment.
     */
    public AreaData.Point businessPoint;
    private static final String TAG = "EditPeriodVO";
    /**
     * These match the entity's periodType values; isSpecialType compares against the literal 1,
     * which equals PERIOD_TYPE_SPECIAL.
     */
    public static final int PERIOD_TYPE_NORMAL = 0;
    public static final int PERIOD_TYPE_SPECIAL = 1;

    static {
        PaladinResolver.register("ae3042dc8f6694785938f94db5974c9c");
    }

    public void setPeriodName(@Nullable String str) {
        this.mPeriodName = str;
    }

    public EditPeriodVO(@NonNull PeriodEntity periodEntity) {
        super();
        ChangeQuickRedirect obj = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{periodEntity}, this, obj, false, "a1305dafbc3500b45d5eec21597e32b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{periodEntity}, this, obj, false, "a1305dafbc3500b45d5eec21597e32b5");
            return;
        }
        this.mPeriodEntity = periodEntity;
        // TextUtils.isEmpty treats null and "" alike, so in both cases the start TimeInfo stays
        // null.
        if (!TextUtils.isEmpty(periodEntity.startTime)) {
            this.mStartTimeInfo = new TimeInfo(periodEntity.startTime);
        }
        if (!TextUtils.isEmpty(periodEntity.endTime)) {
            // The end time is built with the start TimeInfo as its second argument, which is null
            // when startTime was empty; for example, an empty start and a set end give new
            // TimeInfo(endTime, null).
            this.mEndTimeInfo = new TimeInfo(periodEntity.endTime, this.mStartTimeInfo);
        }
    }

    public boolean isSpecialType() {
        return this.mPeriodEntity.periodType == 1;
    }

    public int getCls() {
        return this.mPeriodEntity.cls;
    }

    public int getPeriodType() {
        return this.mPeriodEntity.periodType;
    }

    @Nullable
    public String getPeriodName() {
        return this.mPeriodName;
    }

    public List<PlanEntity> getPlanEntities() {
        // Returns the entity's own list, not a copy, so changes made through it reach the entity.
        return this.mPeriodEntity.plan;
    }

    //获取处于正常状态的Plan
    @Nullable
    public List<PlanEntity> getEditableEntities() {
        // Returns null rather than an empty list when the plan list is empty; otherwise it builds
        // a new list in the same order without plans for which isAuditing is true. For example,
        // three plans with one under audit give a list of two.
        ChangeQuickRedirect obj = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, obj, false, "c73f0ed049873afbd11ac363534b6810", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, obj, false, "c73f0ed049873afbd11ac363534b6810");
        } else if (CollectionUtils2.isEmpty(this.mPeriodEntity.plan)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator<PlanEntity> it = this.mPeriodEntity.plan.iterator();
            while (it.hasNext()) {
                PlanEntity next = it.next();
                if (!next.isAuditing()) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
    }

    public void setPlanEntities(List<PlanEntity> list) {
        // Replaces the entity's list, so later getPlanEntities and getEditableEntities calls see
        // the new one.
        this.mPeriodEntity.plan = list;
    }

    @Nullable
    public TimeInfo getStartTime() {
        return this.mStartTimeInfo;
    }

    public TimeInfo getEndTime() {
        return this.mEndTimeInfo;
    }

    public void setStartTimeInfo(@Nullable TimeInfo timeInfo) {
        // The setters change only the parsed objects; the entity's startTime and endTime strings
        // keep their original values.
        this.mStartTimeInfo = timeInfo;
    }

    public void setEndTimeInfo(@Nullable TimeInfo timeInfo) {
        this.mEndTimeInfo = timeInfo;
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        ChangeQuickRedirect obj = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, obj, false, "fb063da73cd17b92f928afc3b09bd464", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, obj, false, "fb063da73cd17b92f928afc3b09bd464");
            return;
        }
        // The write order (entity, start, end, name, point) must match the reads in the Parcel
        // constructor; reordering one side misaligns every later field.
        parcel.writeParcelable(this.mPeriodEntity, i);
        parcel.writeParcelable(this.mStartTimeInfo, i);
        parcel.writeParcelable(this.mEndTimeInfo, i);
        parcel.writeString(this.mPeriodName);
        parcel.writeParcelable(this.businessPoint, i);
    }

    public EditPeriodVO(Parcel parcel) {
        ChangeQuickRedirect obj = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, obj, false, "2780f472b31a63442a218f406ab474b9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, obj, false, "2780f472b31a63442a218f406ab474b9");
            return;
        }
        // Each read passes its own class's loader so the Parcel can rebuild the nested Parcelable.
        this.mPeriodEntity = (PeriodEntity) parcel.readParcelable(PeriodEntity.class.getClassLoader());
        this.mStartTimeInfo = (TimeInfo) parcel.readParcelable(TimeInfo.class.getClassLoader());
        this.mEndTimeInfo = (TimeInfo) parcel.readParcelable(TimeInfo.class.getClassLoader());
        this.mPeriodName = parcel.readString();
        this.businessPoint = (AreaData.Point) parcel.readParcelable(AreaData.Point.class.getClassLoader());
    }

    public String toString() {
        ChangeQuickRedirect obj = changeQuickRedirect;
        // Lists every field, with the name in quotes so an empty name stays visible.
        return PatchProxy.isSupport(new Object[0], this, obj, false, "57fe9fc81ee26e30f4b83f6a36d095d7", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, obj, false, "57fe9fc81ee26e30f4b83f6a36d095d7") : "EditPeriodVO{mPeriodEntity=" + this.mPeriodEntity + ", mStartTimeInfo=" + this.mStartTimeInfo + ", mEndTimeInfo=" + this.mEndTimeInfo + ", mPeriodName='" + this.mPeriodName + "', businessPoint=" + this.businessPoint + '}';
    }

    /**
     * The Parcelable framework uses this static CREATOR to rebuild instances; it is declared with
     * a raw Creator, so createFromParcel returns Object.
     */
    public static final Parcelable.Creator<EditPeriodVO> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ChangeQuickRedirect obj = changeQuickRedirect;
            return PatchProxy.isSupport(new Object[]{parcel}, this, obj, false, "7e984a38b67a5d22fbc99c8f49287b27", 4611686018427387904L) ? (EditPeriodVO) PatchProxy.accessDispatch(new Object[]{parcel}, this, obj, false, "7e984a38b67a5d22fbc99c8f49287b27") : new EditPeriodVO(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Returns an array of null slots of length i for the framework to fill.
            return new EditPeriodVO[i];
        }
    };
}
