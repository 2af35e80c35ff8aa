/*
 * Response body of getMealTimeInfo, which Gson fills through the SerializedName keys and which
 * passes between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in one fixed order. The nested plans are written and read through
 * PlansItemBean's own Parcelable methods.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 备餐首页的获取备餐数据的Bean
 */
public class MealTimeInfoBean implements Parcelable {

    static {
        Paladin.record(-1008702374643756336L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("restModifyCount")
    public int restModifyCount;
    @SerializedName("timeSelectList")
    public List<Integer> timeSelectList;
    @SerializedName("restOpenCount")
    public int restOpenCount;
    @SerializedName("plans")
    public List<PlansItemBean> plans;
    @SerializedName("customSizeMax")
    public int customSizeMax;
    @SerializedName("tempOpenMax")
    public int tempOpenMax;
    @SerializedName("suggestTime")
    public int suggestTime;
    @SerializedName("busySuggestTime")
    public int busySuggestTime;
    @SerializedName("whiteList")
    public boolean whiteList;
    @SerializedName("totalModifyMax")
    public int totalModifyMax;
    @SerializedName("writeSuggest")
    public List<String> writeSuggest;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "780159d31790b9a34549142511782a6a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "780159d31790b9a34549142511782a6a");
        }
        return "MealTimeInfoBean{" +
                "restModifyCount = '" + restModifyCount + '\'' +
                ",timeSelectList = '" + timeSelectList + '\'' +
                ",restOpenCount = '" + restOpenCount + '\'' +
                ",plans = '" + plans + '\'' +
                ",customSizeMax = '" + customSizeMax + '\'' +
                ",tempOpenMax = '" + tempOpenMax + '\'' +
                ",suggestTime = '" + suggestTime + '\'' +
                ",busySuggestTime = '" + busySuggestTime + '\'' +
                ",whiteList = '" + whiteList + '\'' +
                ",totalModifyMax = '" + totalModifyMax + '\'' +
                ",writeSuggest = '" + writeSuggest + '\'' +
                "}";
    }

    /**
     * Android unparcels this type through the public static CREATOR field. createFromParcel goes
     * through createBean to the Parcel constructor, and both of those first consult PatchProxy.
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<MealTimeInfoBean> CREATOR = new Parcelable.Creator<MealTimeInfoBean>() {

        private MealTimeInfoBean createBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "f745466e997a0d304233d3c7fef8476e", 4611686018427387904L)) {
                return (MealTimeInfoBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "f745466e997a0d304233d3c7fef8476e");
            }
            return new MealTimeInfoBean(in);
        }

        private MealTimeInfoBean[] createBeanArray(int size) {
            return new MealTimeInfoBean[size];
        }

        @Override
        public MealTimeInfoBean createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "f745466e997a0d304233d3c7fef8476e", 4611686018427387904L)) {
                return (MealTimeInfoBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "f745466e997a0d304233d3c7fef8476e");
            }
            return createBean(source);
        }

        @Override
        public MealTimeInfoBean[] newArray(int size) {
            return createBeanArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in exactly the order the Parcel constructor reads them: ints and lists
        // mixed, whiteList as a single byte 1 or 0, and writeSuggest last. Adding or moving a
        // field on only one side shifts every later read.
        dest.writeInt(this.restModifyCount);
        // writeList stores each Integer as a typed value. A null list is written with length -1,
        // which readList treats as having no elements, so a null timeSelectList arrives as an
        // empty list.
        dest.writeList(this.timeSelectList);
        dest.writeInt(this.restOpenCount);
        // Each PlansItemBean is written as a Parcelable value, so its class name and its
        // writeToParcel output both go into the parcel.
        dest.writeList(this.plans);
        dest.writeInt(this.customSizeMax);
        dest.writeInt(this.tempOpenMax);
        dest.writeInt(this.suggestTime);
        dest.writeInt(this.busySuggestTime);
        dest.writeByte((byte) (this.whiteList ? 1 : 0));
        dest.writeInt(this.totalModifyMax);
        // writeStringList writes -1 for null, and createStringArrayList then returns null, so a
        // null writeSuggest stays null, unlike the two lists written above.
        dest.writeStringList(this.writeSuggest);
    }

    /**
     * Leaves every list null, every int 0 and whiteList false until fields are assigned.
     */
    public MealTimeInfoBean() {
    }

    public MealTimeInfoBean(Parcel in) {
        this.restModifyCount = in.readInt();
        // The list is created before readList because readList only appends to an existing list.
        this.timeSelectList = new ArrayList<Integer>();
        in.readList(this.timeSelectList, Integer.class.getClassLoader());
        this.restOpenCount = in.readInt();
        this.plans = new ArrayList<PlansItemBean>();
        // With the PlansItemBean class loader, readList can find PlansItemBean.CREATOR for each
        // element.
        in.readList(this.plans, PlansItemBean.class.getClassLoader());
        this.customSizeMax = in.readInt();
        this.tempOpenMax = in.readInt();
        this.suggestTime = in.readInt();
        this.busySuggestTime = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.whiteList = in.readByte() != 0;
        this.totalModifyMax = in.readInt();
        this.writeSuggest = in.createStringArrayList();
    }
}
