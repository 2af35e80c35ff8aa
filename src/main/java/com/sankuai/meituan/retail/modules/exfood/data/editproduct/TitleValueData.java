/*
 * Holds a title string as the field value, together with a manual-title int, an H5 URL and a list
 * of TitleRule entries, and moves all of them through a Parcel. Unlike the tag types, its Parcel
 * constructor and writeToParcel have no PatchProxy check. They call the base class first and then
 * handle value, manualTitle, h5Url and rule in one fixed order. getValue reports a missing title
 * as an empty string without storing it.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TitleValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TitleValueData> CREATOR;
    public String h5Url;
    public int manualTitle;
    /**
     * May be null. A null list survives a Parcel round trip as null, because writeTypedList and
     * createTypedArrayList both keep the null marker.
     */
    public List<TitleRule> rule;

    static {
        Paladin.record(-7394765733569910801L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TitleValueData[] createArray(int i) {
                return new TitleValueData[i];
            }

            private TitleValueData fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bef46abf20cee67f98dd597ca1d36951", 4611686018427387904L)) {
                    return (TitleValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bef46abf20cee67f98dd597ca1d36951");
                }
                return new TitleValueData(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bef46abf20cee67f98dd597ca1d36951", 4611686018427387904L)) {
                    return (TitleValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bef46abf20cee67f98dd597ca1d36951");
                }
                return new TitleValueData(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return new TitleValueData[i];
            }
        };
    }

    public int getManualTitle() {
        return this.manualTitle;
    }

    public void setManualTitle(int i) {
        this.manualTitle = i;
    }

    public String getH5Url() {
        return this.h5Url;
    }

    public void setH5Url(String str) {
        this.h5Url = str;
    }

    public List<TitleRule> getRule() {
        return this.rule;
    }

    public void setRule(List<TitleRule> list) {
        this.rule = list;
    }

    public TitleValueData() {
    }

    /**
     * Reads value, manualTitle, h5Url and then the rules, the exact order writeToParcel uses after
     * the base fields. Each rule is built through TitleRule.CREATOR.
     */
    public TitleValueData(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
        this.manualTitle = parcel.readInt();
        this.h5Url = parcel.readString();
        this.rule = parcel.createTypedArrayList(TitleRule.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Base fields go first so that super(parcel) on the reading side consumes them before the
        // title string.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.value);
        parcel.writeInt(this.manualTitle);
        parcel.writeString(this.h5Url);
        parcel.writeTypedList(this.rule);
    }

    @Override
    public String getValue() {
        // Returns "" for a missing title but leaves value null. writeToParcel therefore still
        // writes a null string, and a reader gets null back.
        if (this.value == null) {
            return "";
        }
        return this.value;
    }
}
