/*
 * Holds one form attribute's display texts, jump link, required flag and current value, filled
 * from JSON through the @SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor work as a pair. The base DynamicAttrBean
 * data goes first, then the seven fields in one fixed order. CREATOR rebuilds an instance by
 * calling that constructor.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class LibraryCreateAttrBean extends DynamicAttrBean {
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
        Paladin.record(-4871158609132384909L);
    }

    /**
     * Leaves every string null and isRequired false until the fields are assigned or deserialized.
     */
    public LibraryCreateAttrBean() {

    }

    public LibraryCreateAttrBean(Parcel source) {
        // This call must stay first, and the reads below must match writeToParcel field for field,
        // because a Parcel stores no field names. Swapping two readString calls would silently
        // exchange label and jumpUrl, for example.
        super(source);
        label = source.readString();
        jumpUrl = source.readString();
        placeholder = source.readString();
        prompt = source.readString();
        error = source.readString();
        // The flag travels as an int, so true becomes 1 and comes back as 1 == 1, true. Any other
        // stored int reads as false.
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
        dest.writeInt(isRequired ? 1 : 0);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<LibraryCreateAttrBean> CREATOR = new Creator<LibraryCreateAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public LibraryCreateAttrBean createFromParcel(Parcel source) {
            Object[] clArgs = {source};
            ChangeQuickRedirect localRedirect = changeQuickRedirect;
            // The static redirect is read once into a local so the check and the dispatch see the
            // same value. When PatchProxy.isSupport accepts, the returned instance comes from
            // PatchProxy.accessDispatch instead of the constructor.
            if (PatchProxy.isSupport(clArgs, this, localRedirect, false, "244fd5f09d8a5f169450407d31d876c5", 4611686018427387904L)) {
                return (LibraryCreateAttrBean) PatchProxy.accessDispatch(clArgs, this, localRedirect, false, "244fd5f09d8a5f169450407d31d876c5");
            }
            return new LibraryCreateAttrBean(source);
        }

        @Override
        public LibraryCreateAttrBean[] newArray(int size) {
            return new LibraryCreateAttrBean[size];
        }
    };
}
