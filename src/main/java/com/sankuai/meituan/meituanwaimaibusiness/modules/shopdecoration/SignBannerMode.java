/*
 * Carries one banner's data (picture URL, landing type, custom URL and category id) so it can be
 * filled from JSON by Gson through the @SerializedName keys and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor work as a pair and must write and read
 * the four fields in the same order. CREATOR rebuilds instances by calling that constructor. Most
 * methods first ask PatchProxy whether a redirect is registered; if one is, they hand the call to
 * accessDispatch and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SignBannerMode implements Parcelable {
    /**
     * Passed to each PatchProxy check in this class's own methods and constructors, so a redirect
     * set here can take over those calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required by the Parcelable contract: Android looks up this static field to rebuild
     * SignBannerMode objects from a Parcel.
     */
    public static final Parcelable.Creator<SignBannerMode> CREATOR;
    /**
     * The JSON keys equal the field names, but because of these annotations, renaming a Java field
     * will not change the key Gson reads.
     */
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("landingType")
    public int landingType;
    @SerializedName("cus_url")
    public String cus_url;
    @SerializedName("category_id")
    public long category_id;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // If a redirect takes over class initialisation, CREATOR is set to null and no Creator is
        // built.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "756afd803ebbed47d88f805ff7df9ab0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "756afd803ebbed47d88f805ff7df9ab0", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final Object createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Normally delegates to SignBannerMode(Parcel), so the field read order is
                    // kept in that one constructor.
                    return (PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "4446d02967fcee26712302e2f656a540", 4611686018427387904L, new Class[]{Parcel.class}, SignBannerMode.class) ? (SignBannerMode) PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "4446d02967fcee26712302e2f656a540", new Class[]{Parcel.class}, SignBannerMode.class) : new SignBannerMode(source));
                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Only allocates the array; every slot stays null until the caller fills it.
                    return new SignBannerMode[size];
                }

                private SignBannerMode fromParcel(Parcel in) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{in}, this, patchRedirect, false, "4446d02967fcee26712302e2f656a540", 4611686018427387904L, new Class[]{Parcel.class}, SignBannerMode.class) ? (SignBannerMode) PatchProxy.accessDispatch(new Object[]{in}, this, patchRedirect, false, "4446d02967fcee26712302e2f656a540", new Class[]{Parcel.class}, SignBannerMode.class) : new SignBannerMode(in);
                }

                private static SignBannerMode[] createArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new SignBannerMode[size];
                }
            };
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Every value is wrapped in single quotes, numbers included: landingType 2 and category_id
        // 15 print as landingType = '2' and category_id = '15', and a null picUrl prints as
        // 'null'.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d28144dd4a63a04c3aed774c90166d10", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d28144dd4a63a04c3aed774c90166d10", new Class[0], String.class) : "Response{" +
                "picUrl = '" + picUrl + '\'' +
                ",landingType = '" + landingType + '\'' +
                ",cus_url = '" + cus_url + '\'' +
                ",category_id = '" + category_id + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero tells Android the flattened form holds no file descriptors; the four fields are
        // only strings and numbers.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "d891f6e8ac5e1369f84d312dbf817b54", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "d891f6e8ac5e1369f84d312dbf817b54", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order is String, int, String, long, and SignBannerMode(Parcel) must read the
        // same sequence. A Parcel stores no field names, so any mismatch would shift every later
        // read.
        dest.writeString(this.picUrl);
        dest.writeInt(this.landingType);
        dest.writeString(this.cus_url);
        dest.writeLong(this.category_id);
    }

    /**
     * Gson can use this no-argument constructor to create an instance and then set the annotated
     * fields from JSON.
     */
    public SignBannerMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7b655093290a445f34196271fc49247", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7b655093290a445f34196271fc49247", new Class[0], Void.TYPE);
        }
    }

    public SignBannerMode(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "346298828f63031e004c0f29143f7aaf", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "346298828f63031e004c0f29143f7aaf", new Class[]{Parcel.class}, Void.TYPE);
            // When redirected, the fields keep their defaults (null strings, zero numbers) and
            // nothing is read from the Parcel.
            return;
        }
        // The reads mirror writeToParcel exactly: picUrl, landingType, cus_url, category_id.
        this.picUrl = in.readString();
        this.landingType = in.readInt();
        this.cus_url = in.readString();
        this.category_id = in.readLong();
    }
}
