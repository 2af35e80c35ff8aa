/*
 * Holds six int counters (important, market, system, activity, function, imMsgCount) and an
 * optional ImportantInfo, and lets both pass between Android components in a Parcel. Each class
 * writes its fields in writeToParcel and reads them back in its Parcel constructor, which its
 * static CREATOR calls, so the two field orders must match. Every parcel method first asks
 * PatchProxy whether a patch set in the shared static changeQuickRedirect should take the call; if
 * it does, the patch runs and the normal body is skipped.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IMCountBean implements Parcelable {
    /**
     * Static, so every IMCountBean shares one patch hook, and it is never written to the parcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int important;
    public int market;
    public int system;
    public int activity;
    public int function;
    public int imMsgCount;
    public ImportantInfo important_msg;

    public IMCountBean() {
    }

    /**
     * Reads the six ints and then the nested object in exactly the order writeToParcel writes
     * them; a new field must go at the same position in both methods, or every later value lands
     * in the wrong field.
     */
    public IMCountBean(Parcel parcel) {
        // When a patch takes the call the rest of this body is skipped, so the fields are filled
        // only by the patched code.
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "0dcc2333cc810ceb08119d0a219c783b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "0dcc2333cc810ceb08119d0a219c783b");
            return;
        }
        this.important = parcel.readInt();
        this.market = parcel.readInt();
        this.system = parcel.readInt();
        this.activity = parcel.readInt();
        this.function = parcel.readInt();
        this.imMsgCount = parcel.readInt();
        // The ImportantInfo class loader lets the nested CREATOR be found; a null written by
        // writeParcelable comes back here as null.
        this.important_msg = (ImportantInfo) parcel.readParcelable(ImportantInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero, because neither class writes file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "11b6a5a1ef58969219a90e6f79025700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "11b6a5a1ef58969219a90e6f79025700");
            return;
        }
        parcel.writeInt(this.important);
        parcel.writeInt(this.market);
        parcel.writeInt(this.system);
        parcel.writeInt(this.activity);
        parcel.writeInt(this.function);
        parcel.writeInt(this.imMsgCount);
        // Passes the same flags on to the nested object; a null important_msg is written as a null
        // marker rather than failing.
        parcel.writeParcelable(this.important_msg, i);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so its name
     * and modifiers must stay as they are.
     */
    public final static Parcelable.Creator<IMCountBean> CREATOR = new Parcelable.Creator<IMCountBean>() {

        @Override
        public IMCountBean createFromParcel(Parcel parcel) {
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "666123ae551eb63c9606c50178701a63", 4611686018427387904L) ? (IMCountBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "666123ae551eb63c9606c50178701a63") : new IMCountBean(parcel);
        }

        @Override
        public IMCountBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new IMCountBean[size];
        }
    };

    /**
     * Nested Parcelable of ints and strings for one entry; it declares only the Parcel
     * constructor, so new can build it only from a Parcel.
     */
    @Keep
    public static class ImportantInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int clicks;
        public String info_abstract;
        public String info_id;
        public int isRead;
        public int level;
        public String link_name;
        public String link_url;
        public int position;
        public String title;

        public ImportantInfo(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "228ae06faf27f89b20553f86309956a6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "228ae06faf27f89b20553f86309956a6");
                return;
            }
            // Strings come from readString and may be null; the mix of int and string reads must
            // mirror writeToParcel field for field.
            this.clicks = parcel.readInt();
            this.info_abstract = parcel.readString();
            this.info_id = parcel.readString();
            this.isRead = parcel.readInt();
            this.level = parcel.readInt();
            this.link_name = parcel.readString();
            this.link_url = parcel.readString();
            this.position = parcel.readInt();
            this.title = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "19a4f83b8d2c15aecc1fe992b51e35c4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "19a4f83b8d2c15aecc1fe992b51e35c4");
                return;
            }
            parcel.writeInt(this.clicks);
            parcel.writeString(this.info_abstract);
            parcel.writeString(this.info_id);
            parcel.writeInt(this.isRead);
            parcel.writeInt(this.level);
            parcel.writeString(this.link_name);
            parcel.writeString(this.link_url);
            parcel.writeInt(this.position);
            parcel.writeString(this.title);
        }

        public final static Parcelable.Creator<ImportantInfo> CREATOR = new Parcelable.Creator<ImportantInfo>() {
            @Override
            public ImportantInfo createFromParcel(Parcel parcel) {
                return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "a57a454538d9e3b9f5f7d40c6f06f675", 4611686018427387904L) ? (ImportantInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "a57a454538d9e3b9f5f7d40c6f06f675") : new ImportantInfo(parcel);
            }

            @Override
            public ImportantInfo[] newArray(int size) {
                return new ImportantInfo[size];
            }
        };
    }
}
