/*
 * Holds one shop-sign entry (reject reason, status, image url and audit id), with JSON keys given
 * by SerializedName, and moves it between Android components through a Parcel. Each method and
 * constructor first asks PatchProxy whether a replacement is registered under changeQuickRedirect;
 * if so, it dispatches there and skips its own body. writeToParcel and the Parcel constructor must
 * use the same order: rejectReason, url, status ordinal, auditId. CREATOR rebuilds instances by
 * calling the Parcel constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.ShopSignStatusEnum;

import pnf.this_.object.does.not.Exist;

public class ShopSignListMode implements Parcelable {
    /**
     * Passed to every PatchProxy check in this class; the anonymous Creator has its own separate
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("rejectReason")
    public String rejectReason;
    @SerializedName("status")
    public ShopSignStatusEnum status;
    @SerializedName("url")
    public String url;
    @SerializedName("auditId")
    public long auditId;
    /**
     * Assigned once in the static block below, either the anonymous Creator or null.
     */
    public static final Creator<ShopSignListMode> CREATOR;

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Unpatched, an entry with url "a", status null and auditId 7 prints as
        // Response{rejectReason = 'null',url = 'a',status = 'null',auditId = '7'}.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "475b0dcf19bd8dab0949fb1631e72efb", 4611686018427387904L,
                new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "475b0dcf19bd8dab0949fb1631e72efb", new Class[0], String.class)
                : "Response{rejectReason = '" + this.rejectReason + '\'' + ',' + "url = '" +
                        this.url + '\'' + ',' + "status = '" + this.status + '\'' + ',' + "auditId = '" +
                        this.auditId + '\'' + '}';
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false,
                "165b4c493f424724a6840281fd241800", 4611686018427387904L, new Class[]{Parcel.class,
                        Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect,
                    false, "165b4c493f424724a6840281fd241800", new Class[]{Parcel.class, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        parcel.writeString(this.rejectReason);
        parcel.writeString(this.url);
        // A null status is written as -1, and any other status as its enum ordinal, so both ends
        // need the same constant order in ShopSignStatusEnum.
        parcel.writeInt(this.status == null ? -1 : this.status.ordinal());
        // auditId goes last, matching the last read in the Parcel constructor.
        parcel.writeLong(this.auditId);
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles static initialization, CREATOR is left unset
        Creator<ShopSignListMode> creator = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "078c1107619eceedf66848eeaad04723", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "078c1107619eceedf66848eeaad04723", new Class[0], Void.TYPE);
        } else {
            creator = new Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                            "1503f1b0d66ac71b5da979b8a880fdef", 4611686018427387904L, new Class[]{Parcel.class},
                            ShopSignListMode.class) ? (ShopSignListMode) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false,
                            "1503f1b0d66ac71b5da979b8a880fdef", new Class[]{Parcel.class}, ShopSignListMode.class)
                            : new ShopSignListMode(parcel);
                }

                @Override
				public final Object[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of nulls of length i, for the Parcelable framework to fill.
                    return new ShopSignListMode[i];
                }
            };
        }
        CREATOR = creator;
    }


    /**
     * With no patch, all fields keep their Java defaults: null strings, null status and auditId 0.
     */
    public ShopSignListMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6f917dedff7e9b2c666d29361869a755", 6917529027641081856L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6f917dedff7e9b2c666d29361869a755", new Class[0], Void.TYPE);
        }
    }


    public ShopSignListMode(Parcel parcel) {
        // The check is negated, so the unpatched path comes first and returns early; the dispatch
        // after it runs only when a patch is registered.
        if (!PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false,
                "997b21970885a430c8322a5796000976", 6917529027641081856L, new Class[]{Parcel.class},
                Void.TYPE)) {
            this.rejectReason = parcel.readString();
            this.url = parcel.readString();
            int readInt = parcel.readInt();
            // Undoes the -1 sentinel from writeToParcel; for example, a stored 2 becomes the third
            // constant of ShopSignStatusEnum.values().
            this.status = readInt == -1 ? null : ShopSignStatusEnum.values()[readInt];
            this.auditId = parcel.readLong();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false,
                "997b21970885a430c8322a5796000976", new Class[]{Parcel.class}, Void.TYPE);
    }
}
