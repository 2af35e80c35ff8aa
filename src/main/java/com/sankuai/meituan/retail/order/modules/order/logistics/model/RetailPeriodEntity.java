/*
 * Describes one delivery time period, with its type, names, remark, start and end times and
 * validity, together with the delivery ranges (RetailPlanEntity) that belong to it. Instances are
 * filled from JSON through the @SerializedName keys and can travel as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in step field by field.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RetailPeriodEntity implements Parcelable {
    public static final int VALID_TRUE = 1;
    /**
     * These two values are the only ones PERIOD_TYPE_ENUM allows for periodType.
     */
    public static final int PERIOD_TYPE_NORMAL = 0;
    public static final int PERIOD_TYPE_SPECIAL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cls")
    public int cls;

    @SerializedName("periodType")
    public int periodType;

    @SerializedName("periodNameAlias")
    public String periodNameAlias;

    @SerializedName("periodName")
    public String periodName;

    @SerializedName("periodRemark")
    public String periodRemark;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("endTime")
    public String endTime;

    @SerializedName("plan")
    public List<RetailPlanEntity> plan;

    @SerializedName("valid")
    public int valid;

    static {
        Paladin.record(7825934292651797815L);
    }

    public RetailPeriodEntity() {
    }

    /**
     * Only a valid of exactly 1 counts; 0, a missing key (which leaves 0) or any other number
     * makes this return false.
     */
    public boolean isValid() {
        return valid == VALID_TRUE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order in the Parcel constructor: nine values, with ints and
        // strings interleaved. Inserting a field on only one side shifts every later read.
        dest.writeInt(this.cls);
        dest.writeInt(this.periodType);
        dest.writeString(this.periodNameAlias);
        dest.writeString(this.periodName);
        dest.writeString(this.periodRemark);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeList stores each element together with its class, and the reader passes
        // RetailPlanEntity's class loader so those elements can be rebuilt.
        dest.writeList(this.plan);
        dest.writeInt(this.valid);
    }

    public RetailPeriodEntity(Parcel in) {
        this.cls = in.readInt();
        this.periodType = in.readInt();
        this.periodNameAlias = in.readString();
        this.periodName = in.readString();
        this.periodRemark = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The list is created before readList fills it, so plan comes back as a non-null list,
        // empty when nothing was written.
        this.plan = new ArrayList<RetailPlanEntity>();
        in.readList(this.plan, RetailPlanEntity.class.getClassLoader());
        this.valid = in.readInt();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RetailPeriodEntity> CREATOR = new Parcelable.Creator<RetailPeriodEntity>() {
        @Override
        public RetailPeriodEntity createFromParcel(Parcel source) {
            return new RetailPeriodEntity(source);
        }

        @Override
        public RetailPeriodEntity[] newArray(int size) {
            return new RetailPeriodEntity[size];
        }
    };

    /**
     * This IntDef is source-only: lint checks that annotated values are 0 or 1, but nothing is
     * enforced at run time.
     */
    @IntDef({PERIOD_TYPE_NORMAL, PERIOD_TYPE_SPECIAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PERIOD_TYPE_ENUM {
    }
}
