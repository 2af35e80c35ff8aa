/*
 * Holds one dynamic attribute: its key, item type and its visibility and editable flags. It is
 * read from JSON under the Gson field names and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must stay in step, handling the same four values in the
 * same order: the two strings, then each flag as an int where 1 means true.
 */
package com.sankuai.meituan.retail.framework.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class DynamicAttrBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4667295733227431383L);
    }

    @SerializedName("key")
    public String key;

    @SerializedName("itemType")
    public String itemType;

    @SerializedName("visibility")
    public boolean visibility = true;

    @SerializedName("editable")
    public boolean editable = true;

    public DynamicAttrBean() {

    }

    public DynamicAttrBean(Parcel in) {
        key = in.readString();
        itemType = in.readString();
        // Any int other than 1 reads back as false; writeToParcel only ever writes 1 or 0.
        visibility = in.readInt() == 1;
        editable = in.readInt() == 1;
    }

    public static final Creator<DynamicAttrBean> CREATOR = new Creator<DynamicAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public DynamicAttrBean createFromParcel(Parcel in) {
            // When PatchProxy reports a redirect for this method, its dispatched result replaces
            // the construction below.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "4c77eca206d61623157ea2c842ad10a1",
                4611686018427387904L)) {
                return (DynamicAttrBean) PatchProxy.accessDispatch(new Object[]{in}, this,
                    changeQuickRedirect, false, "4c77eca206d61623157ea2c842ad10a1");
            }
            // Always builds the base type, so a subclass read through this creator comes back as a
            // plain DynamicAttrBean.
            return new DynamicAttrBean(in);
        }

        @Override
        public DynamicAttrBean[] newArray(int size) {
            return new DynamicAttrBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(itemType);
        dest.writeInt(visibility ? 1 : 0);
        dest.writeInt(editable ? 1 : 0);
    }

}
