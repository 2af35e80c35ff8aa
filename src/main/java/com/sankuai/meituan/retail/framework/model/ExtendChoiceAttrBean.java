/*
 * Models a choice attribute with a label, current value, error text, placeholder, required flag, a
 * list of ExtendAttrValue options and a supportExtend flag, and passes them through Android
 * Parcels after the DynamicAttrBean part. The constructor reads fields back in exactly the write
 * order. Both booleans travel as ints, and the option list is written with writeTypedList and
 * rebuilt with ExtendAttrValue.CREATOR.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.List;

public class ExtendChoiceAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-294298565517448615L);
    }

    public ExtendChoiceAttrBean() {
    }

    public ExtendChoiceAttrBean(final Parcel in) {
        super(in);
        label = in.readString();
        value = in.readString();
        error = in.readString();
        placeholder = in.readString();
        isRequire = in.readInt() == 1;
        // A null valueList is written as a -1 count and comes back as null rather than as an empty
        // list; an empty list comes back empty.
        valueList = in.createTypedArrayList(ExtendAttrValue.CREATOR);
        supportExtend = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(error);
        dest.writeString(placeholder);
        dest.writeInt(isRequire ? 1 : 0);
        dest.writeTypedList(valueList);
        dest.writeInt(supportExtend ? 1 : 0);
    }

    public static final Parcelable.Creator<ExtendChoiceAttrBean> CREATOR = new Parcelable.Creator<ExtendChoiceAttrBean>() {
        @Override
        public ExtendChoiceAttrBean createFromParcel(final Parcel source) {
            if (PatchProxy.isSupport(new Object[] {source}, this, changeQuickRedirect, false, "af502dea7994ba9e86316a69ca35b727", 4611686018427387904L)) {
                return (ExtendChoiceAttrBean) PatchProxy.accessDispatch(new Object[] {source}, this, changeQuickRedirect, false, "af502dea7994ba9e86316a69ca35b727");
            }
            return new ExtendChoiceAttrBean(source);
        }

        @Override
        public ExtendChoiceAttrBean[] newArray(final int size) {
            return new ExtendChoiceAttrBean[size];
        }
    };

    /**
     * Neither the Parcel constructor nor writeToParcel touches this field, so it is null on any
     * instance rebuilt from a parcel.
     */
    public CategoryAttrAndValue categoryAttrAndValue;// 只做数据传递桥潞，不用作序列化
    public String label;
    public String value;
    public String error;
    public String placeholder;
    public boolean isRequire;
    public List<ExtendAttrValue> valueList;
    /**
     * Like isRequire, this flag is written as 1 or 0 and read as true only for 1.
     */
    public boolean supportExtend;
}
