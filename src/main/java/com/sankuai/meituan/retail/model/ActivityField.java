/*
 * Per-SKU activity record that Gson fills through the SerializedName keys and that can also travel
 * as a Parcel or through Java serialization. The Parcel form holds id, skuId, activityNum and
 * activityList in that fixed order. The Parcel constructor and writeToParcel must change together,
 * because parcel data carries no field names.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ActivityField implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2744581979608643015L);
    }

    @SerializedName("id")
    public int id;//字段id

    @SerializedName("skuId")
    public long skuId;//商品的skuId

    @SerializedName("activityNum")
    public int activityNum;//参与活动数量

    @SerializedName("activityList")
    public List<SpuActivityInfo> activityList;//spu活动信息

    public ActivityField(Parcel in) {
        id = in.readInt();
        skuId = in.readLong();
        activityNum = in.readInt();
        // createTypedArrayList pairs with writeTypedList below and gives back null when a null
        // list was written.
        activityList = in.createTypedArrayList(SpuActivityInfo.CREATOR);
    }

    public int getFieldId() {
        return id;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public List<SpuActivityInfo> getActivityList() {
        return activityList;
    }

    /**
     * Fixed UID, so serialized instances don't depend on a UID computed from the class shape.
     */
    public static final long serialVersionUID = 2557559415223721927L;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(skuId);
        dest.writeInt(activityNum);
        dest.writeTypedList(activityList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel factory; createFromParcel delegates to the Parcel constructor unless PatchProxy
     * redirects it.
     */
    public static final Creator<ActivityField> CREATOR = new Creator<ActivityField>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ActivityField createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, redirect, false, "aefe7774aa049b131869cf1b285e1cda", 4611686018427387904L) ? (ActivityField) PatchProxy.accessDispatch(objArr, this, redirect, false, "aefe7774aa049b131869cf1b285e1cda") : new ActivityField(in);
        }

        @Override
        public ActivityField[] newArray(int size) {
            return new ActivityField[size];
        }
    };

    /**
     * Value equality over all four fields. Classes must match exactly, so a subclass instance
     * never equals a parent instance. The lists compare element by element through
     * SpuActivityInfo.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityField that = (ActivityField) o;
        return id == that.id &&
                skuId == that.skuId &&
                activityNum == that.activityNum &&
                Objects.equals(activityList, that.activityList);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, skuId, activityNum, activityList);
    }
}
