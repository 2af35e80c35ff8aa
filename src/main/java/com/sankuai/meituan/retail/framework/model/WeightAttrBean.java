/*
 * Parcelable model for a weight field: a list of options with a selected index, a unit list with
 * its own selected unitIndex, texts and a required flag over DynamicAttrBean. It is filled from
 * JSON by the SerializedName keys or restored from a parcel through the Creator. The parcel
 * constructor reads the base part through super, then the class's own fields in the order
 * writeToParcel writes them. That order differs from the field declaration order, so both methods
 * must be edited together.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

import java.util.List;

public class WeightAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("list")
    public List<String> list;

    /**
     * Kept apart from list, and nothing here checks that it is a valid position in it; a list of
     * two entries with index 5, for example, is carried unchanged.
     */
    @SerializedName("index")
    public int index;

    @SerializedName("label")
    public String label;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @SerializedName("unitIndex")
    public int unitIndex;

    @SerializedName("unitList")
    public List<String> unitList;

    static {
        Paladin.record(-4590650486624475791L);
    }

    public static final Parcelable.Creator<WeightAttrBean> CREATOR = new Parcelable.Creator<WeightAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final WeightAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac4c2029daa02bb7183416d9199f6ad4", 4611686018427387904L)) {
                return (WeightAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac4c2029daa02bb7183416d9199f6ad4");
            }
            return new WeightAttrBean(source);
        }

        @Override
        public final WeightAttrBean[] newArray(int size) {
            return new WeightAttrBean[size];
        }
    };

    public WeightAttrBean() {
        // 重量属性数据模型
    }


    public WeightAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        placeholder = source.readString();
        // createStringArrayList returns null when the list was written as null, and otherwise a
        // new list holding the same strings.
        list = source.createStringArrayList();
        index = source.readInt();
        prompt = source.readString();
        error = source.readString();
        isRequired = source.readInt() == 1;
        unitList = source.createStringArrayList();
        // unitList then unitIndex close the sequence, matching the last two writes.
        unitIndex = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeStringList(list);
        dest.writeInt(index);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeStringList(unitList);
        dest.writeInt(unitIndex);
    }
}
