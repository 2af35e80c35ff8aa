/*
 * Carries a result with an installed flag next to the status, errorCode, errorMsg and result
 * fields it inherits, and moves it between Android Parcels and JSON objects. writeToParcel and the
 * Parcel constructor must use one field order, and CREATOR rebuilds instances through that
 * constructor. JSON input goes through readFromJSON, which the JSON constructor and JSON_CREATOR
 * both reach, and writeToJSON() fills a fresh object through writeToJSON(JSONObject). Most methods
 * and constructors first ask PatchProxy.isSupport whether the call should go to
 * PatchProxy.accessDispatch, and when it says yes the local body is skipped.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTIsInstalledApp extends TTResult {
    /**
     * Passed to every PatchProxy check in this class's own methods; each anonymous creator below
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android uses this to rebuild instances that were written with writeToParcel.
     */
    public static final Parcelable.Creator<TTIsInstalledApp> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTIsInstalledApp> JSON_CREATOR;
    /**
     * Travels through a Parcel as the int 1 or 0 and through JSON as a boolean; false until set.
     */
    public boolean installed;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d01ff85bd0023e18d9308050b8f9ffa7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d01ff85bd0023e18d9308050b8f9ffa7", new Class[0], Void.TYPE);
            // the creators stay unset when the initializer is dispatched to a patch
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTIsInstalledApp>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTIsInstalledApp createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Hands the Parcel to the Parcel constructor, which reads from the position
                    // where writeToParcel began writing.
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "21c5ac790a15c941838b60b670367743", 4611686018427387904L, new Class[]{Parcel.class}, TTIsInstalledApp.class) ? (TTIsInstalledApp) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "21c5ac790a15c941838b60b670367743", new Class[]{Parcel.class}, TTIsInstalledApp.class) : new TTIsInstalledApp(parcel);
                }

                @Override
                public final TTIsInstalledApp[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of nulls, for example three empty slots when size is 3.
                    return new TTIsInstalledApp[size];
                }
            };

            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTIsInstalledApp>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTIsInstalledApp createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Builds through the JSON constructor, so a null JSONObject gives an instance
                    // with default fields.
                    return PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1520472fbf30b21eac33e66ff5bf5210", 4611686018427387904L, new Class[]{JSONObject.class}, TTIsInstalledApp.class) ? (TTIsInstalledApp) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1520472fbf30b21eac33e66ff5bf5210", new Class[]{JSONObject.class}, TTIsInstalledApp.class) : new TTIsInstalledApp(jSONObject);
                }

                @Override
                public final TTIsInstalledApp[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTIsInstalledApp[i];
                }
            };
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "a0099f16221912f151ed6d65f0d11c4e", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "a0099f16221912f151ed6d65f0d11c4e", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A Parcel stores values by position, not by name, so this order (status, errorCode,
        // errorMsg, result, installed) must match the reads in the Parcel constructor exactly; a
        // field added in only one place would shift every later value.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        dest.writeInt(this.installed ? 1 : 0);
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1ef0b119a766392c3fe80fafb390755a", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1ef0b119a766392c3fe80fafb390755a", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // A null JSONObject leaves every field unchanged. Missing keys fall back to org.json
            // defaults: an empty string for the three text fields, 0 for errorCode and false for
            // installed, so {"installed":true} yields status "", errorCode 0 and installed true.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.installed = jSONObject.optBoolean("installed");
        }
    }

    @Override
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "07f961b503cf6ef8f8f9dfc7150aab74", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "07f961b503cf6ef8f8f9dfc7150aab74", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // The target must be non-null, or this first put throws NullPointerException; putting
            // a null String removes the key, so a null status, errorMsg or result is left out
            // rather than written as null.
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("installed", this.installed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b62f0ac4199cec32143c2de1303703f1", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b62f0ac4199cec32143c2de1303703f1", new Class[0], JSONObject.class);
        }
        // Filled through the overload above, so both forms write the same keys.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    /**
     * Leaves every field at its Java default: null strings, errorCode 0, installed false.
     */
    public TTIsInstalledApp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a76a1c481c8f51f5030c5bf2f8b7b61c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a76a1c481c8f51f5030c5bf2f8b7b61c", new Class[0], Void.TYPE);
        }
    }

    public TTIsInstalledApp(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "896ce732def68ce45c8de19a8a34499b", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "896ce732def68ce45c8de19a8a34499b", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in the order writeToParcel wrote.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        // Any int other than 1 reads as false.
        this.installed = parcel.readInt() == 1;
    }

    public TTIsInstalledApp(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "420c7722618ad4ec9d6205460b780f69", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "420c7722618ad4ec9d6205460b780f69", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Shares the null handling of readFromJSON, so passing null keeps the default fields.
            readFromJSON(jSONObject);
        }
    }
}
