/*
 * Holds a list of strings as the wrapper's value, parceled as a string list after the base fields.
 * The Parcel constructor, writeToParcel, getValue and the creator's fromParcel each ask PatchProxy
 * first. When a patch is installed, they dispatch to it and skip their own body. getValue never
 * returns null, because it creates and keeps an empty list on first use.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PicContentValueData extends BaseCharacterValueData<ArrayList<String>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1565765989226015966L);
    }

    public PicContentValueData(Parcel in) {
        super(in);
        // The patch check comes only after super(in) has consumed the base fields. When a patch
        // takes the call, this constructor returns without reading the list.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "cdcf32923f18896c176e12fd4adfcbf3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "cdcf32923f18896c176e12fd4adfcbf3");
            return;
        }

        // A list written as null comes back null here; getValue swaps it for an empty list on
        // first read.
        value = in.createStringArrayList();
    }

    public PicContentValueData() {
    }

    public static final Creator<PicContentValueData> CREATOR = new Creator<PicContentValueData>() {
        private PicContentValueData fromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "62870263ca63288713d29f74086d0c08", 4611686018427387904L)) {
                return (PicContentValueData) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "62870263ca63288713d29f74086d0c08");
            }
            return new PicContentValueData(parcel);
        }

        private PicContentValueData[] newArrayOfSize(int i) {
            return new PicContentValueData[i];
        }

        @Override
        public PicContentValueData createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public PicContentValueData[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors in this parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "80fe78f2effb38df68a097cffbd0964d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "80fe78f2effb38df68a097cffbd0964d");
            return;
        }
        super.writeToParcel(parcel, i);

        // Written after the base fields, which is the order the Parcel constructor reads them
        // back.
        parcel.writeStringList(value);
    }

    @NonNull
    @Override
    public ArrayList<String> getValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85c765ce6890c31b59987847b435c63e", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85c765ce6890c31b59987847b435c63e");
        }
        // The new list is stored in the field, so later calls return the same instance and the
        // caller's additions are kept and parceled. Example: on a fresh instance,
        // getValue().add(s) leaves value holding one entry, which writeStringList then writes.
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }
}
