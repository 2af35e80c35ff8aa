/*
 * A Parcelable holder for an important-message flag and its optional detail, so it can travel in
 * Intents and Bundles. writeToParcel writes the int important first and then the nested
 * ImportantInfo through writeParcelable. The Parcel constructor reads them in that same order, so
 * the two methods must change together. ImportantInfo follows the same rule for its two strings,
 * writing and reading link_url and then title. Each CREATOR rebuilds instances through the Parcel
 * constructors. Any method guarded by PatchProxy can be replaced at runtime by a Robust patch.
 */
package com.sankuai.meituan.retail.workbench.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ImportantMsg implements Parcelable {
    /**
     * Android finds this public static CREATOR by name when unparceling, for example through
     * readParcelable or getParcelableExtra.
     */
    public static final Parcelable.Creator<ImportantMsg> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImportantInfo important_msg;
    public int important;

    static {
        com.meituan.android.paladin.b.a("08812d0819e26133ff07ad0be1061a7d");
        // The creator is built in the static block after the paladin call, so it is ready before
        // any instance is unparceled.
        CREATOR = new Parcelable.Creator() { // from class: com.sankuai.meituan.retail.workbench.bean.ImportantMsg.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Without a patch, this delegates to the ImportantMsg(Parcel) constructor, which
                // consumes the fields in write order.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fd3fb372e0dff81c13d16945090fd62", 4611686018427387904L) ? (ImportantMsg) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fd3fb372e0dff81c13d16945090fd62") : new ImportantMsg(parcel);
            }

            private ImportantMsg create(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fd3fb372e0dff81c13d16945090fd62", 4611686018427387904L)) {
                    return (ImportantMsg) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fd3fb372e0dff81c13d16945090fd62");
                }
                return new ImportantMsg(parcel);
            }

            private ImportantMsg[] createArray(int size) {
                return new ImportantMsg[size];
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new ImportantMsg[size];
            }
        };
    }

    /**
     * Leaves the defaults in place: important is 0 and important_msg is null.
     */
    public ImportantMsg() {
    }

    public ImportantMsg(Parcel parcel) {
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ed679623c24fffd304e5aab55d651e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ed679623c24fffd304e5aab55d651e9");
            return;
        }
        // The read order (int, then parcelable) must mirror writeToParcel. Swapping it would
        // misread the stream.
        this.important = parcel.readInt();
        // ImportantInfo's class loader lets Parcel locate the nested class. A null written by
        // writeParcelable reads back as null.
        this.important_msg = (ImportantInfo) parcel.readParcelable(ImportantInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a437f41914b297c08bedb01e4a2041b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a437f41914b297c08bedb01e4a2041b");
            return;
        }
        // The int comes first to match the constructor's readInt.
        dest.writeInt(this.important);
        // A null important_msg is written as a null marker and restored as null, so the detail is
        // optional.
        dest.writeParcelable(this.important_msg, flags);
    }

    @Keep
    public static class ImportantInfo implements Parcelable {
        public static final Parcelable.Creator<ImportantInfo> CREATOR = new Parcelable.Creator() { // from class: com.sankuai.meituan.retail.workbench.bean.ImportantMsg.ImportantInfo.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Without a patch, this builds the object from the parcel through the
                // ImportantInfo(Parcel) constructor.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "886aa2a399a7954f2eb4f18c1f2b405e", 4611686018427387904L) ? (ImportantInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "886aa2a399a7954f2eb4f18c1f2b405e") : new ImportantInfo(parcel);
            }

            private ImportantInfo create(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "886aa2a399a7954f2eb4f18c1f2b405e", 4611686018427387904L)) {
                    return (ImportantInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "886aa2a399a7954f2eb4f18c1f2b405e");
                }
                return new ImportantInfo(parcel);
            }

            private ImportantInfo[] createArray(int size) {
                return new ImportantInfo[size];
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int size) {
                return new ImportantInfo[size];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        public String link_url;
        public String title;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This is the only declared constructor, so code in this document creates ImportantInfo
         * only from a Parcel.
         */
        public ImportantInfo(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44659b7a91e7e9e3bc111f48c73666e4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44659b7a91e7e9e3bc111f48c73666e4");
                return;
            }
            // Reads link_url and then title, the same order writeToParcel uses. Reordering either
            // side would swap the two values.
            this.link_url = parcel.readString();
            this.title = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Object[] objArr = {dest, new Integer(flags)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3cf8c93ba984716337a7b05f52815f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3cf8c93ba984716337a7b05f52815f8");
                return;
            }
            // writeString accepts null, and readString returns it as null, so missing fields
            // survive the round trip.
            dest.writeString(this.link_url);
            dest.writeString(this.title);
        }
    }
}
