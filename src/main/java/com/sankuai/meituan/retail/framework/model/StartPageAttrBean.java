/*
 * Parcelable form-field model for a start page entry: six text fields and a required flag on top
 * of the DynamicAttrBean data, filled from JSON through the SerializedName keys or rebuilt from a
 * parcel. The Creator calls the parcel constructor. That constructor lets the base class read its
 * part first, then reads this class's fields in exactly the order writeToParcel writes them after
 * the base part, so the two methods must change together.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class StartPageAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("value")
    public String value;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    /**
     * Has no SerializedName, so Gson matches it by the field name; it is neither read nor written
     * by the parcel methods.
     */
    public CategoryAttrAndValue categoryAttrAndValue;

    static {
        Paladin.record(-2461897332714038014L);
    }

    public static final Parcelable.Creator<StartPageAttrBean> CREATOR = new Parcelable.Creator<StartPageAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final StartPageAttrBean createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "755f5dfe5a78b7b9ce6b190334328c95", 4611686018427387904L)) {
                return (StartPageAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "755f5dfe5a78b7b9ce6b190334328c95");
            }
            return new StartPageAttrBean(source);
        }

        @Override
        public final StartPageAttrBean[] newArray(int size) {
            return new StartPageAttrBean[size];
        }
    };


    public StartPageAttrBean() {
    }

    /**
     * When PatchProxy.isSupport reports a replacement, accessDispatch runs and the constructor
     * returns once the base part is read, leaving the fields below at their defaults.
     */
    public StartPageAttrBean(Parcel source) {
        super(source);
        Object[] objArr = {source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c799bfe9bcf0f934360df1f99095df73", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c799bfe9bcf0f934360df1f99095df73");
            return;
        }
        label = source.readString();
        placeholder = source.readString();
        jumpUrl = source.readString();
        value = source.readString();
        prompt = source.readString();
        error = source.readString();
        // Booleans travel as an int, and only 1 reads back as true, so 0 or any other value gives
        // false.
        isRequired = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base fields must be written first because the parcel constructor reads them through
        // super before these.
        super.writeToParcel(out, flags);
        out.writeString(label);
        out.writeString(placeholder);
        out.writeString(jumpUrl);
        out.writeString(value);
        out.writeString(prompt);
        out.writeString(error);
        out.writeInt(isRequired ? 1 : 0);
    }
}
