/*
 * Carries one attribute's label, jump link, placeholder, prompt, error text, required flag and
 * value, read from JSON by the @SerializedName keys and sent across Android components as a
 * Parcelable. The Parcel constructor reads exactly what writeToParcel wrote, in the same order.
 * The DynamicAttrBean part comes first, then label through value, and CREATOR routes unparcelling
 * into that constructor.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class LibraryCreateInfoAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @SerializedName("value")
    public String value;

    static {
        Paladin.record(-5196682633470592424L);
    }

    /**
     * Strings stay null and the flag false, so a bean built here and parcelled at once round-trips
     * those defaults.
     */
    public LibraryCreateInfoAttrBean() {

    }

    public LibraryCreateInfoAttrBean(Parcel source) {
        // The base class consumes its own data first. Reading these fields before it would take
        // the base values as label and the rest.
        super(source);
        label = source.readString();
        jumpUrl = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // Only a stored 1 yields true, so a parcel holding 0 gives false.
        isRequired = source.readInt() == 1;
        value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(jumpUrl);
        dest.writeString(placeholder);
        dest.writeString(prompt);
        dest.writeString(error);
        // true is written as 1 and false as 0, the pair the constructor tests for.
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<LibraryCreateInfoAttrBean> CREATOR = new Creator<LibraryCreateInfoAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LibraryCreateInfoAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // If PatchProxy.isSupport accepts the arguments, the result of
            // PatchProxy.accessDispatch is returned and the constructor below is skipped.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "7df6df3e8cd78080920cb543a178c238", 4611686018427387904L)) {
                return (LibraryCreateInfoAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "7df6df3e8cd78080920cb543a178c238");
            }
            return new LibraryCreateInfoAttrBean(source);
        }

        @Override
        public LibraryCreateInfoAttrBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new LibraryCreateInfoAttrBean[size];
        }
    };
}
