/*
 * Holds a product's label data as a Parcelable: a category, key definitions, per-key value lists
 * and custom values. It is filled by Gson from labelInfo responses, or built in part from a
 * FoodLabelTemplate. writeToParcel and the Parcel constructor share a fixed field order, which
 * ends with the map written as a count followed by key and list pairs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

@Keep
public class FoodLabelInfo implements Parcelable {
    public static final Parcelable.Creator<FoodLabelInfo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long categoryId;
    public FoodCategoryInfo category;
    /**
     * JSON names differ from the field names; the annotations give the names Gson matches.
     */
    @SerializedName("customPropertiesValues")
    public ArrayList<FoodLabelValueInfo> customValues;
    /**
     * isCustomizable() is true only when this is 1.
     */
    public int customizable;
    @SerializedName("propertiesKeys")
    public ArrayList<FoodLabelKeyInfo> labelInfos;
    /**
     * Maps a string key to its list of label values; note the snake_case JSON name, unlike the
     * others.
     */
    @SerializedName("properties_values")
    public HashMap<String, ArrayList<FoodLabelValueInfo>> labelValues;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b75fd90b2cfff2d0c7c178c2e85f89b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b75fd90b2cfff2d0c7c178c2e85f89b", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<FoodLabelInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final FoodLabelInfo createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "8f8e4e53f1febcb4d8264e95dd5ce125", 4611686018427387904L, new Class[]{Parcel.class}, FoodLabelInfo.class) ? (FoodLabelInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "8f8e4e53f1febcb4d8264e95dd5ce125", new Class[]{Parcel.class}, FoodLabelInfo.class) : new FoodLabelInfo(source);
                }

                @Override
                public final FoodLabelInfo[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new FoodLabelInfo[size];
                }
            };
        }
    }

    public FoodLabelInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b88f1dbbc3a0158ace14c45010fdb27f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b88f1dbbc3a0158ace14c45010fdb27f", new Class[0], Void.TYPE);
        }
    }

    public FoodLabelInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "f206badbe1536e16fca594f441f69d13", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "f206badbe1536e16fca594f441f69d13", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.categoryId = parcel.readLong();
        // Passes the category class's own loader so the framework can find its CREATOR.
        this.category = (FoodCategoryInfo) parcel.readParcelable(FoodCategoryInfo.class.getClassLoader());
        this.customValues = parcel.createTypedArrayList(FoodLabelValueInfo.CREATOR);
        this.customizable = parcel.readInt();
        this.labelInfos = parcel.createTypedArrayList(FoodLabelKeyInfo.CREATOR);
        // Always a new map, so a null map written as count 0 comes back as an empty map, not null.
        this.labelValues = new HashMap<>();
        int size = parcel.readInt();
        int i = 0;
        while (i < size) {
            // Reads the key before its list, matching the write loop.
            this.labelValues.put(parcel.readString(), parcel.createTypedArrayList(FoodLabelValueInfo.CREATOR));
            i++;
        }
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "1c98704e9d2facebe894eecc20ca1bfa", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "1c98704e9d2facebe894eecc20ca1bfa", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        parcel.writeLong(this.categoryId);
        parcel.writeParcelable(this.category, flags);
        // writeTypedList writes a null list as a -1 marker, which createTypedArrayList turns back
        // into null.
        parcel.writeTypedList(this.customValues);
        parcel.writeInt(this.customizable);
        parcel.writeTypedList(this.labelInfos);
        // Count first, so the reader knows how many pairs follow; for example, two keys give 2,
        // key1, list1, key2, list2.
        if (this.labelValues != null) {
            parcel.writeInt(this.labelValues.size());
            for (String str : this.labelValues.keySet()) {
                parcel.writeString(str);
                parcel.writeTypedList(this.labelValues.get(str));
            }
            return;
        }
        // A null map still needs its count slot, or the reader would read past the data.
        parcel.writeInt(0);
    }

    @NonNull
    public static FoodLabelInfo fromTemplate(@NonNull FoodLabelTemplate template) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{template}, null, changeQuickRedirect, true, "4a14b515976fe438b8bc73388e9c0928", 4611686018427387904L, new Class[]{FoodLabelTemplate.class}, FoodLabelInfo.class)) {
            return (FoodLabelInfo) PatchProxy.accessDispatch(new Object[]{template}, null, changeQuickRedirect, true, "4a14b515976fe438b8bc73388e9c0928", new Class[]{FoodLabelTemplate.class}, FoodLabelInfo.class);
        }
        // categoryId stays 0, and category, customValues and labelValues stay null. labelInfos is
        // the template's own list, so a change made through either object shows in the other.
        FoodLabelInfo info = new FoodLabelInfo();
        info.customizable = template.customizable;
        info.labelInfos = template.labelInfos;
        return info;
    }

    public boolean isCustomizable() {
        Exist.b(Exist.a() ? 1 : 0);
        // Values other than 1, including the unset 0, give false.
        return this.customizable == 1;
    }
}
