/*
 * Wraps a RiskManaVo as the value, parceled as a nested Parcelable after the base fields. The
 * Parcel constructor, writeToParcel and the creator's fromParcel each check PatchProxy first. When
 * a patch is installed, they hand the call to it and skip the rest of the body.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;

public class RiskCodeValueData extends BaseCharacterValueData<RiskManaVo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4170110192020816318L);
    }

    public RiskCodeValueData(Parcel in) {
        super(in);
        // Runs after super(in), so the base fields are already consumed. When a patch takes the
        // call, the nested object is not read here.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "d46dfccdfe8b20853cbf0ed9e9dbcae3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "d46dfccdfe8b20853cbf0ed9e9dbcae3");
            return;
        }

        // readParcelable must resolve the class name that writeParcelable stored; passing
        // RiskManaVo's own class loader lets that lookup find it. A null written value reads back
        // as null.
        value = in.readParcelable(RiskManaVo.class.getClassLoader());
    }

    /**
     * value stays null until set. writeParcelable accepts null and writes a marker that
     * readParcelable turns back into null.
     */
    public RiskCodeValueData() {
    }

    public static final Creator<RiskCodeValueData> CREATOR = new Creator<RiskCodeValueData>() {
        private RiskCodeValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "d86bb259e08c0c8ab42044d9a4a188c5", 4611686018427387904L)) {
                return (RiskCodeValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "d86bb259e08c0c8ab42044d9a4a188c5");
            }
            return new RiskCodeValueData(parcel);
        }

        private RiskCodeValueData[] newArrayOfSize(int i) {
            return new RiskCodeValueData[i];
        }

        @Override
        public RiskCodeValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public RiskCodeValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "59310c6c076a71aa5be5048f2c37049b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "59310c6c076a71aa5be5048f2c37049b");
            return;
        }
        super.writeToParcel(parcel, i);

        // writeParcelable records the object's class name and then its own fields, passing the
        // same flags through.
        parcel.writeParcelable(value, i);
    }
}
