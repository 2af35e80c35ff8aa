/*
 * One delivery time period as the server sends it: its class and type codes, name, remark, start
 * and end times, validity flag and the PlanEntity areas that apply in it. Gson fills it from JSON.
 * Because it implements Parcelable, a period can be put in a Parcel together with its plans.
 * writeToParcel and the Parcel constructor must write and read the fields in exactly the same
 * order.
 */
package com.sankuai.wme.me.logistics.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PeriodEntity implements Parcelable {
    private static final int VALID_TRUE = 1;


    /**
     * 正常时段
     */
    public static final int PERIOD_TYPE_NORMAL = 0;
    /**
     * 特殊时段
     */
    public static final int PERIOD_TYPE_SPECIAL = 1;

    /**
     * The IntDef has source retention only. Lint can flag ints outside these two values wherever
     * the annotation is applied, but nothing checks them at run time.
     */
    @IntDef({
            PERIOD_TYPE_NORMAL,
            PERIOD_TYPE_SPECIAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PERIOD_TYPE_ENUM {
    }

    @SerializedName("cls")
    public int cls;
    @SerializedName("periodType")
    public int periodType;
    @SerializedName("periodName")
    public String periodName;
    @SerializedName("periodRemark")
    public String periodRemark;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("plan")
    public List<PlanEntity> plan;
    @SerializedName("valid")
    public int valid;

    /**
     * Returns true only when valid is 1. A value of 0, any other number, or a missing JSON key
     * (which leaves the field at 0) gives false.
     */
    public boolean isValid() {
        return valid == VALID_TRUE;
    }

    public static final Parcelable.Creator<PeriodEntity> CREATOR = new Creator<PeriodEntity>() {
        @Override
        public PeriodEntity createFromParcel(Parcel source) {
            return new PeriodEntity(source);
        }

        @Override
        public PeriodEntity[] newArray(int size) {
            return new PeriodEntity[size];
        }
    };


    /**
     * Nothing with a file descriptor is written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch is registered on changeQuickRedirect, PatchProxy runs it in place of this
        // body and the method returns.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d4c5dfa1e44f3ce7d5d8570c145c09bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "d4c5dfa1e44f3ce7d5d8570c145c09bb");
            return;
        }
        // The write order here is the read order in PeriodEntity(Parcel): cls, periodType, four
        // strings, plan, then valid. Moving one line shifts every field after it.
        dest.writeInt(this.cls);
        dest.writeInt(this.periodType);
        dest.writeString(this.periodName);
        dest.writeString(this.periodRemark);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeList stores each PlanEntity together with its class name, which is why the reader
        // passes PlanEntity's class loader.
        dest.writeList(this.plan);
        dest.writeInt(this.valid);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public PeriodEntity() {
    }

    static {
        com.meituan.android.paladin.b.a("180a2e153b9a95ee898ab027d324fc83");
    }

    public PeriodEntity(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b3c762ee71ba9bcde59db0c48bb1246d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b3c762ee71ba9bcde59db0c48bb1246d");
        } else {
            this.cls = in.readInt();
            this.periodType = in.readInt();
            this.periodName = in.readString();
            this.periodRemark = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            // readList fills an existing list, so one is allocated first. On this path plan is
            // therefore never null after construction.
            this.plan = new ArrayList<>();
            in.readList(this.plan, PlanEntity.class.getClassLoader());
            this.valid = in.readInt();
        }
    }
}
