/*
 * Holds one plan row in MealTimeInfoBean.plans, parsed from JSON by Gson and carried inside
 * MealTimeInfoBean's parcel. writeToParcel and the Parcel constructor handle the seven fields in
 * one order, with endOffsetSecond before beginOffsetSecond.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 备餐首页的配送计划条目item的Bean
 */
public class PlansItemBean implements Parcelable {

    static {
        Paladin.record(858419968402121151L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("valid")
    public int valid;
    @SerializedName("validPeriodRemark")
    public String validPeriodRemark;
    @SerializedName("sendoutSecond")
    public int sendoutSecond;
    /**
     * These offsets share names with CustomMealTimeBean, but this class does not implement
     * MealTimeRange, so MealTimeUtils.hasOverlap cannot take a list of these directly.
     */
    @SerializedName("endOffsetSecond")
    public int endOffsetSecond;
    @SerializedName("beginOffsetSecond")
    public int beginOffsetSecond;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;


    @Override
    public String toString() {
        return "PlansItemBean{" +
                "valid = '" + valid + '\'' +
                ",validPeriodRemark = '" + validPeriodRemark + '\'' +
                ",sendoutSecond = '" + sendoutSecond + '\'' +
                ",endOffsetSecond = '" + endOffsetSecond + '\'' +
                ",beginOffsetSecond = '" + beginOffsetSecond + '\'' +
                ",title = '" + title + '\'' +
                ",type = '" + type + '\'' +
                "}";
    }

    /**
     * Parcel.readList in MealTimeInfoBean finds this field through the class loader to rebuild
     * each plan. createFromParcel passes the PatchProxy check and then goes through createPlan to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<PlansItemBean> CREATOR = new Parcelable.Creator<PlansItemBean>() {

        private PlansItemBean createPlan(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b4c02d7e66048cdcb3058c52913ae158", 4611686018427387904L)) {
                return (PlansItemBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b4c02d7e66048cdcb3058c52913ae158");
            }
            return new PlansItemBean(in);
        }

        private PlansItemBean[] createPlanArray(int size) {
            return new PlansItemBean[size];
        }

        @Override
        public PlansItemBean createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "b4c02d7e66048cdcb3058c52913ae158", 4611686018427387904L)) {
                return (PlansItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "b4c02d7e66048cdcb3058c52913ae158");
            }
            return createPlan(source);
        }

        @Override
        public PlansItemBean[] newArray(int size) {
            return createPlanArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is valid, validPeriodRemark, sendoutSecond, endOffsetSecond,
        // beginOffsetSecond, title, type, and the constructor reads the same sequence. Swapping
        // the two offset lines on only one side would silently exchange begin and end. A null
        // validPeriodRemark or title passes through writeString and readString as null.
        dest.writeInt(this.valid);
        dest.writeString(this.validPeriodRemark);
        dest.writeInt(this.sendoutSecond);
        dest.writeInt(this.endOffsetSecond);
        dest.writeInt(this.beginOffsetSecond);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    public PlansItemBean() {
    }

    public PlansItemBean(Parcel in) {
        this.valid = in.readInt();
        this.validPeriodRemark = in.readString();
        this.sendoutSecond = in.readInt();
        this.endOffsetSecond = in.readInt();
        this.beginOffsetSecond = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
    }
}
