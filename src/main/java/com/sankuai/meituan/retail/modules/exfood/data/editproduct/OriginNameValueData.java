/*
 * String version of the wrapper: the base class parcels its own fields, then this class appends
 * the string. getValue turns an unset value into an empty string for readers but leaves the field
 * itself unchanged.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OriginNameValueData extends BaseCharacterValueData<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3592656754602840632L);
    }

    public OriginNameValueData(Parcel in) {
        super(in);

        // Read after the base fields, in the same order writeToParcel writes them.
        value = in.readString();
    }

    /**
     * value stays null here until set; getValue hides that from readers.
     */
    public OriginNameValueData() {
    }

    public static final Creator<OriginNameValueData> CREATOR = new Creator<OriginNameValueData>() {
        private OriginNameValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "1d4757c9ec7b846627e11405c0d7d1b5", 4611686018427387904L)) {
                return (OriginNameValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "1d4757c9ec7b846627e11405c0d7d1b5");
            }
            return new OriginNameValueData(parcel);
        }

        private OriginNameValueData[] newArrayOfSize(int i) {
            return new OriginNameValueData[i];
        }

        @Override
        public OriginNameValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public OriginNameValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Writes the raw field, so a null value stays null through a parcel round trip rather than
        // becoming an empty string.
        dest.writeString(value);
    }

    @Override
    public String getValue() {
        // Returns "" without storing it, so the field stays null and is still parceled as null.
        if (value == null) {
            return "";
        }
        return value;
    }
}
