/*
 * Carries an integer importance flag and a nested message with a link and a title, and moves both
 * through Android Parcels. writeToParcel writes the int, then passes the nested ImportantInfo to
 * writeParcelable, which writes it through its own writeToParcel. The Parcel constructor reads in
 * the same order and gives readParcelable the class loader of ImportantInfo so its CREATOR can be
 * found. Each CREATOR first asks the patch hook for a replacement result before it builds from the
 * parcel.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ImportantMsg implements Parcelable {
    public int important;
    public ImportantInfo important_msg;

    public static final Creator<ImportantMsg> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3627493787448706582L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // When the patch hook reports support, its dispatched result is returned instead
                // of a new object.
                if (PatchProxy.isSupport(objArr, this, redirect, false, "7916f901005a69d6d52d1d30db66d91f", 4611686018427387904L)) {
                    return PatchProxy.accessDispatch(objArr, this, redirect, false, "7916f901005a69d6d52d1d30db66d91f");
                }
                return new ImportantMsg(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                // Returns an array of nulls with the requested length, as the Creator contract
                // requires.
                return new ImportantMsg[i];
            }
        };
    }

    public ImportantMsg(Parcel parcel) {
        this.important = parcel.readInt();
        // The read order must mirror writeToParcel; a null important_msg written with
        // writeParcelable comes back as null.
        this.important_msg = (ImportantInfo) parcel.readParcelable(ImportantInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.important);
        parcel.writeParcelable(this.important_msg, i);
    }

    /**
     * Leaves important at 0 and important_msg null.
     */
    public ImportantMsg() {
    }

    @Keep
    public static class ImportantInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String link_url;
        public String title;
        public static final Creator<ImportantInfo> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "756ee96c044569542d7a9f8cf7d8f37e", 4611686018427387904L)) {
                    return PatchProxy.accessDispatch(objArr, this, redirect, false, "756ee96c044569542d7a9f8cf7d8f37e");
                }
                return new ImportantInfo(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new ImportantInfo[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.link_url);
            parcel.writeString(this.title);
        }

        /**
         * Reads link_url and then title, the same order writeToParcel writes them; changing only
         * one side would swap the two strings.
         */
        public ImportantInfo(Parcel parcel) {
            this.link_url = parcel.readString();
            this.title = parcel.readString();
        }
    }
}
