/*
 * Models an editable extended attribute (label, value, error text, placeholder, required flag, a
 * maximum text length and a character type string) and moves it through Android Parcels after the
 * DynamicAttrBean fields. The Keep annotation stops code shrinking from removing or renaming the
 * class. writeToParcel and the Parcel constructor list the fields in the same order, and the two
 * must stay aligned.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

@Keep
public class ExtendEditAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is never parcelled, so a bean recreated from a Parcel holds null here.
     */
    public CategoryAttrAndValue categoryAttrAndValue;// 只做数据传递桥潞，不用作序列化
    public String label;
    public String value;
    public String error;
    public String placeholder;
    public boolean isRequire;
    public int textMaxLength;
    public String characterType;

    static {
        Paladin.record(-9104583773060085789L);
    }

    public ExtendEditAttrBean() {
    }

    public ExtendEditAttrBean(final Parcel in) {
        super(in);
        label = in.readString();
        value = in.readString();
        error = in.readString();
        placeholder = in.readString();
        isRequire = in.readInt() == 1;
        // textMaxLength is copied as a raw int, so 0 or a negative value passes through unchanged;
        // this class does no range check.
        textMaxLength = in.readInt();
        characterType = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(error);
        dest.writeString(placeholder);
        dest.writeInt(isRequire ? 1 : 0);
        dest.writeInt(textMaxLength);
        dest.writeString(characterType);
    }

    public static final Parcelable.Creator<ExtendEditAttrBean> CREATOR = new Parcelable.Creator<ExtendEditAttrBean>() {
        @Override
        public ExtendEditAttrBean createFromParcel(final Parcel source) {
            // Takes the patched creation path when PatchProxy supports it, otherwise the Parcel
            // constructor.
            if (PatchProxy.isSupport(new Object[] {source}, this, changeQuickRedirect, false, "a3e9d60bb8d09bcb45ccf3ca77d2beda", 4611686018427387904L)) {
                return (ExtendEditAttrBean) PatchProxy.accessDispatch(new Object[] {source}, this, changeQuickRedirect, false, "a3e9d60bb8d09bcb45ccf3ca77d2beda");
            }
            return new ExtendEditAttrBean(source);
        }

        @Override
        public ExtendEditAttrBean[] newArray(final int size) {
            return new ExtendEditAttrBean[size];
        }
    };
}
