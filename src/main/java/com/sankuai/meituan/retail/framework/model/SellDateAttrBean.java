/*
 * Holds a sell-date attribute on top of DynamicAttrBean, with label, placeholder, value, jump URL,
 * prompt, error and a required flag. Gson maps the fields from JSON keys of the same names, and
 * the Parcelable code copies them with the base data leading. Here value is written third and the
 * boolean last, an order belonging to this class that the parcel constructor mirrors field for
 * field.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class SellDateAttrBean extends DynamicAttrBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(472367469088842732L);
    }

    public static final Parcelable.Creator<SellDateAttrBean> CREATOR = new Parcelable.Creator<SellDateAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Routes creation through PatchProxy when its hook reports support for this method;
        // otherwise it reads the parcel through the constructor.
        @Override
        public final SellDateAttrBean createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "1df02dea99f40355f1df053cc0530d23", 4611686018427387904L)) {
                return (SellDateAttrBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "1df02dea99f40355f1df053cc0530d23");
            }
            return new SellDateAttrBean(parcel);
        }

        @Override
        public final SellDateAttrBean[] newArray(int size) {
            return new SellDateAttrBean[size];
        }
    };

    /**
     * The empty constructor leaves every field at its default, with strings null and isRequired
     * false, until Gson or the caller assigns them.
     */
    public SellDateAttrBean() {
    }

    public SellDateAttrBean(Parcel source) {
        super(source);
        label = source.readString();
        placeholder = source.readString();
        value = source.readString();
        jumpUrl = source.readString();
        prompt = source.readString();
        error = source.readString();
        // Only an int of 1 becomes true; the writer emits 1 or 0 as its final value, so this is
        // the last read.
        isRequired = source.readInt() == 1;
    }

    @SerializedName("label")
    public String label;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("value")
    public String value;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeString(value);
        dest.writeString(jumpUrl);
        dest.writeString(prompt);
        dest.writeString(error);
        dest.writeInt(isRequired ? 1 : 0);
    }
}
