/*
 * Holds a product's label data (the chosen category, the label keys, the values per key and any
 * custom values), filled by Gson from the SerializedName keys or written to and read from a Parcel
 * in one fixed order. fromTemplate builds a partial instance from a FoodLabelTemplate.
 */
package com.sankuai.wme.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public class FoodLabelInfo implements Parcelable {

    public long categoryId;
    public FoodCategoryInfo category;
    @SerializedName("properties_values")
    public HashMap<String, ArrayList<FoodLabelValueInfo>> labelValues;
    @SerializedName("propertiesKeys")
    public ArrayList<FoodLabelKeyInfo> labelInfos;
    @SerializedName("customPropertiesValues")
    public ArrayList<FoodLabelValueInfo> customValues;
    public int customizable;

    /**
     * Reads categoryId, category, customValues, customizable and labelInfos, then the map as a
     * count followed by that many key and list pairs, mirroring writeToParcel.
     */
    public FoodLabelInfo(Parcel in) {
        categoryId = in.readLong();
        category = in.readParcelable(FoodCategoryInfo.class.getClassLoader());
        customValues = in.createTypedArrayList(FoodLabelValueInfo.CREATOR);
        customizable = in.readInt();
        labelInfos = in.createTypedArrayList(FoodLabelKeyInfo.CREATOR);
        // The map is always created here, so a null map, which is written as count 0, comes back
        // empty rather than null.
        labelValues = new HashMap<>();
        int mapSize = in.readInt();
        for (int i = 0; i < mapSize; i++) {
            labelValues.put(in.readString(), in.createTypedArrayList(FoodLabelValueInfo.CREATOR));
        }
    }

    public FoodLabelInfo() {
    }

    public static final Creator<FoodLabelInfo> CREATOR = new Creator<FoodLabelInfo>() {
        @Override
        public FoodLabelInfo createFromParcel(Parcel in) {
            return new FoodLabelInfo(in);
        }

        @Override
        public FoodLabelInfo[] newArray(int size) {
            return new FoodLabelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeParcelable(category, flags);
        dest.writeTypedList(customValues);
        dest.writeInt(customizable);
        dest.writeTypedList(labelInfos);
        if (labelValues != null) {
            dest.writeInt(labelValues.size());
            // Writes each key and then its list, in HashMap iteration order; the reader re-inserts
            // entries by key, so that order need not match.
            for (String key : labelValues.keySet()) {
                dest.writeString(key);
                dest.writeTypedList(labelValues.get(key));
            }
        } else {
            dest.writeInt(0);
        }
    }

    @NonNull
    public static FoodLabelInfo fromTemplate(@NonNull FoodLabelTemplate template) {
        FoodLabelInfo info = new FoodLabelInfo();
        info.customizable = template.customizable;
        info.labelInfos = template.labelInfos;
        return info;
    }

    public boolean isCustomizable() {
        return customizable == 1;
    }
}
