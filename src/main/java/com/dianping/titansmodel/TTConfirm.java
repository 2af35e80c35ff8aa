/*
 * Holds the answer to a confirmation: status, error code, error message and result text plus the
 * boolean ret, moved between Android Parcels and org.json objects. The creators assigned in the
 * static block at the end build instances through the Parcel and JSON constructors, which mirror
 * writeToParcel and writeToJSON. Parcel storage turns ret into an int, and the two sides must
 * agree on that encoding and on field order. Each constructor and method first offers the call to
 * PatchProxy and runs its own body only when PatchProxy.isSupport is false.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * Adds only ret; the other four fields are inherited but read and written here.
 */
public class TTConfirm extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored in a Parcel as int 1 for true and 0 for false, and in JSON under the key "ret".
     */
    public boolean ret;
    public static Parcelable.Creator<TTConfirm> CREATOR;
    public static TitansJSONUtil.JSONArrayCreator<TTConfirm> JSON_CREATOR;

    public TTConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76d24f13f786736e2428e2dbe52d7273", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76d24f13f786736e2428e2dbe52d7273", new Class[0], Void.TYPE);
        }
    }

    public TTConfirm(Parcel parcel) {
        // z starts true so the final read can choose it when the Parcel int is 1.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "c9e6160cb1fb11024b24e677b23861c2", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "c9e6160cb1fb11024b24e677b23861c2", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in the same order writeToParcel writes: status, errorCode, errorMsg, result, then
        // the ret int.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        // Only the exact value 1 becomes true; 0, or any other int such as 2 or -1, becomes false.
        this.ret = parcel.readInt() != 1 ? false : z;
    }

    /**
     * A null object leaves every field at its default, with ret false, because readFromJSON skips
     * null.
     */
    public TTConfirm(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "f5d2b722f06df387392ed8380575d1f6", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "f5d2b722f06df387392ed8380575d1f6", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(jSONObject);
        }
    }

    @Override // com.dianping.titansmodel.TTResult, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // i2 starts at 1 and drops to 0 when ret is false, giving the int that the Parcel
        // constructor compares with 1.
        int i2 = 1;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "64397185db4fad1f8ae3ccec0cae6570", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "64397185db4fad1f8ae3ccec0cae6570", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        if (!this.ret) {
            i2 = 0;
        }
        // Written last so it lines up with the final readInt in the Parcel constructor.
        parcel.writeInt(i2);
    }

    @Override // com.dianping.titansmodel.TTResult, android.os.Parcelable
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns 0, meaning no file descriptors or other special objects are flattened.
        return 0;
    }

    @Override // com.dianping.titansmodel.TTResult
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "67a83f38227e431e7e4589944f82db8f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "67a83f38227e431e7e4589944f82db8f", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // Missing keys fall back to "" for strings and 0 for errorCode instead of throwing.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            // optBoolean yields false when "ret" is missing or not readable as a boolean; org.json
            // also accepts the string "true", so {"ret":"true"} sets ret to true.
            this.ret = jSONObject.optBoolean("ret");
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "5d4eba17e7fa4fadda7d28cd15a2157e", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "5d4eba17e7fa4fadda7d28cd15a2157e", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException is printed and swallowed, so keys put before the failure stay; a null
        // argument throws NullPointerException, which this catch does not handle.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("ret", this.ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5984faca0e42aa0723e0b3013ee0b502", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5984faca0e42aa0723e0b3013ee0b502", new Class[0], JSONObject.class);
        }
        // Delegates to writeToJSON(JSONObject) so both forms emit the same five keys.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When this check holds, initialisation is dispatched and CREATOR and JSON_CREATOR stay
        // null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d0ae01fe248b94585cdb7c3b655ecb8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d0ae01fe248b94585cdb7c3b655ecb8d", new Class[0], Void.TYPE);
        } else {
            // Lets Android rebuild an instance from a Parcel that writeToParcel filled, ret int
            // included.
            CREATOR = new Parcelable.Creator<TTConfirm>() { // from class: com.dianping.titansmodel.TTConfirm.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.Parcelable.Creator
                public TTConfirm createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "a9b3e43af928c87240dc8e0bb5547957", 4611686018427387904L, new Class[]{Parcel.class}, TTConfirm.class) ? (TTConfirm) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "a9b3e43af928c87240dc8e0bb5547957", new Class[]{Parcel.class}, TTConfirm.class) : new TTConfirm(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public TTConfirm[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTConfirm[i];
                }
            };
            // Builds instances through the JSONObject constructor, so defaults for missing keys
            // follow readFromJSON.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTConfirm>() { // from class: com.dianping.titansmodel.TTConfirm.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.dianping.titansmodel.ABTestSupportService.CategoriesPicsLoaderCallbacks
                public TTConfirm createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "02d91bfc4e72653b88ec8b3641c74f4b", 4611686018427387904L, new Class[]{JSONObject.class}, TTConfirm.class) ? (TTConfirm) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "02d91bfc4e72653b88ec8b3641c74f4b", new Class[]{JSONObject.class}, TTConfirm.class) : new TTConfirm(jSONObject);
                }

                @Override // com.dianping.titansmodel.ABTestSupportService.CategoriesPicsLoaderCallbacks
                public TTConfirm[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Only allocates; every slot of the returned array starts null.
                    return new TTConfirm[i];
                }
            };
        }
    }
}
