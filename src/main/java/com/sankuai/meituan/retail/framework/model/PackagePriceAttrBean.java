/*
 * Describes a package price attribute: a label and subLabel1, a placeholder, two unit strings,
 * prompt and error texts, and a required flag. The keys come from JSON through @SerializedName,
 * and the bean moves as a Parcelable. Unlike the value-carrying beans it has no value field, so
 * the flag is the last item in the parcel. writeToParcel and the Parcel constructor share one
 * order after the base DynamicAttrBean data, and CREATOR calls that constructor.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class PackagePriceAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("label")
    public String label;

    @SerializedName("subLabel1")
    public String subLabel1;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("unit")
    public String unit;

    @SerializedName("unit1")
    public String unit1;

    @SerializedName("prompt")
    public String prompt;

    @SerializedName("error")
    public String error;

    @SerializedName("isRequired")
    public boolean isRequired;

    static {
        Paladin.record(6081492317299926858L);
    }

    /**
     * Every string starts null and isRequired false.
     */
    public PackagePriceAttrBean() {

    }

    public PackagePriceAttrBean(Parcel source) {
        // The base reads come first. After them the order is label, subLabel1, placeholder, unit,
        // unit1, prompt, error, flag, exactly as writeToParcel writes them.
        super(source);
        label = source.readString();
        subLabel1 = source.readString();
        placeholder = source.readString();
        // unit precedes unit1 here and in writeToParcel. Reversing only one side would swap the
        // two unit strings.
        unit = source.readString();
        unit1 = source.readString();
        prompt = source.readString();
        error = source.readString();
        // The last item: 1 gives true, and any other int gives false.
        isRequired = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(subLabel1);
        dest.writeString(placeholder);
        dest.writeString(unit);
        dest.writeString(unit1);
        dest.writeString(prompt);
        dest.writeString(error);
        // Written last, as 1 or 0, so the constructor's final readInt picks it up.
        dest.writeInt(isRequired ? 1 : 0);
    }

    public static final Parcelable.Creator<PackagePriceAttrBean> CREATOR = new Creator<PackagePriceAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PackagePriceAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // When PatchProxy.isSupport accepts the local copy of the redirect, the instance
            // returned is the one PatchProxy.accessDispatch produces rather than a parcel-built
            // one.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "0c2e35ac54232a2949dec150f6ff7c6f", 4611686018427387904L)) {
                return (PackagePriceAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "0c2e35ac54232a2949dec150f6ff7c6f");
            }
            return new PackagePriceAttrBean(source);
        }

        @Override
        public PackagePriceAttrBean[] newArray(int size) {
            return new PackagePriceAttrBean[size];
        }
    };
}
