/*
 * Models one delivery period from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the public fields by their @SerializedName keys. writeToParcel and the
 * Parcel constructor copy the same eight fields in one fixed order, carrying the nested PlanEntity
 * list along. isValid reads the int valid field as a boolean.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 配送时段
 */
public class PeriodEntity implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<PeriodEntity> CREATOR;
    /**
     * Values for periodType; nothing here checks that a parsed value is one of them.
     */
    public static final int PERIOD_TYPE_NORMAL = 0;
    public static final int PERIOD_TYPE_SPECIAL = 1;
    /**
     * isValid compares valid with the literal 1, which equals this constant.
     */
    private static final int VALID_TRUE = 1;
    @SerializedName("periodType")
    public int periodType;
    @SerializedName("cls")
    public int cls;
    /**
     * 配送时段名称
     */
    @SerializedName("periodName")
    public String periodName;
    /**
     * 配送时段备注
     */
    @SerializedName("periodRemark")
    public String periodRemark;
    /**
     * 起始时间
     */
    @SerializedName("startTime")
    public String startTime;
    /**
     * 结束时间
     */
    @SerializedName("endTime")
    public String endTime;
    /**
     * 配送范围方案
     */
    @SerializedName("plan")
    public List<PlanEntity> plan;
    /**
     * 是否有效
     */
    @SerializedName("valid")
    public int valid;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // CREATOR is assigned in both branches because a static final field must be assigned
        // exactly once before the initializer ends.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fcaf03df35518f4fbdf69b05fa5bf49c",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "fcaf03df35518f4fbdf69b05fa5bf49c", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            // Parcel uses CREATOR to rebuild a PeriodEntity from data written by writeToParcel;
            // the plain path delegates to the Parcel constructor.
            CREATOR = new Parcelable.Creator<PeriodEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public PeriodEntity createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                            "b00461b082a2f287535ea080b20df948", 4611686018427387904L, new Class[]{Parcel.class},
                            PeriodEntity.class)) {
                        return (PeriodEntity) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect,
                                false, "b00461b082a2f287535ea080b20df948", new Class[]{Parcel.class}, PeriodEntity.class);
                    }
                    return new PeriodEntity(parcel);
                }

                @Override
                public PeriodEntity[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    return new PeriodEntity[i];
                }
            };
        }
    }

    /**
     * Sets no fields, so an instance built here keeps 0 for ints and null for the strings and the
     * plan list. Gson also uses this constructor, so any key missing from the JSON keeps those
     * values.
     */
    public PeriodEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1610b07f4b54a211bb68e884c7f967f9",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1610b07f4b54a211bb68e884c7f967f9", new Class[0], Void.TYPE);
        }
    }

    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only exactly 1 counts; valid values such as 0, 2 or -1 all give false.
        return this.valid == 1;
    }

    @Override
    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                "085c1ddd8e33352f872867477b8bf1ea", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                    "085c1ddd8e33352f872867477b8bf1ea", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Write order is a contract with PeriodEntity(Parcel): cls, periodType, four strings,
        // plan, then valid. Swapping two lines here without the same swap there makes, for
        // example, periodType read back as cls.
        parcel.writeInt(this.cls);
        parcel.writeInt(this.periodType);
        parcel.writeString(this.periodName);
        parcel.writeString(this.periodRemark);
        parcel.writeString(this.startTime);
        parcel.writeString(this.endTime);
        // writeList stores each PlanEntity as a tagged value with its class name, which is why the
        // reader needs a class loader that can find PlanEntity.
        parcel.writeList(this.plan);
        parcel.writeInt(this.valid);
    }

    public PeriodEntity(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                "45224fb97a7269fade8511a017b6d454", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false,
                    "45224fb97a7269fade8511a017b6d454", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.cls = parcel.readInt();
        this.periodType = parcel.readInt();
        this.periodName = parcel.readString();
        this.periodRemark = parcel.readString();
        this.startTime = parcel.readString();
        this.endTime = parcel.readString();
        // readList appends into an existing list, so a fresh one is needed first. A null plan
        // written by writeList reads back as this empty list, not as null.
        this.plan = new ArrayList<>();
        parcel.readList(this.plan, PlanEntity.class.getClassLoader());
        this.valid = parcel.readInt();
    }

    /**
     * Source retention discards this marker at compile time, so it has no effect on class files or
     * on runtime reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PERIOD_TYPE_ENUM {
    }
}
