/*
 * Carries a result record holding a status, an error code, an error message, a result text and a
 * mapiResult string, and converts it to and from JSON and Android Parcels. Instances come from the
 * three constructors or from the two static creators, which call the Parcel and JSONObject
 * constructors; those read the fields in the order writeToParcel writes them, or hand off to
 * readFromJSON. Apart from describeContents and the newArray methods, each method and constructor
 * first asks PatchProxy about its own key; on a match it dispatches there and skips its local
 * body. The four common fields are inherited, and only mapiResult is declared here.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTMapi extends TTResult {
    /**
     * Builds instances from JSONObjects by calling the JSONObject constructor; stays null when the
     * static initializer takes the patched branch.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTMapi> JSON_CREATOR;
    /**
     * Shared static handle passed to every PatchProxy check in the class body; the local code runs
     * whenever isSupport returns false for that key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android rebuilds parcelled instances through this static creator, so it must keep its name
     * and be public; it is null after a patched initializer.
     */
    public static final Parcelable.Creator<TTMapi> CREATOR;
    /**
     * After readFromJSON this holds "" rather than null when the key is absent; after the
     * no-argument constructor it stays null until it is set.
     */
    public String mapiResult;

    @Override // com.dianping.titansmodel.TTResult
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "833076168f88495dfe6e85f713ff51d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "833076168f88495dfe6e85f713ff51d4", new Class[0], Void.TYPE);
            // A patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTMapi>() {
                public static ChangeQuickRedirect creatorChangeRedirect;

                @Override // android.os.Parcelable.Creator
                public TTMapi createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    Object[] objArr = {parcel};
                    // Without a patch this delegates to the Parcel constructor, which consumes
                    // five values from the parcel's current position.
                    return PatchProxy.isSupport(objArr, this, creatorChangeRedirect, false, "a1edfe7331b01875599158e35b08e1de", 4611686018427387904L, new Class[]{Parcel.class}, TTMapi.class) ? (TTMapi) PatchProxy.accessDispatch(objArr, this, creatorChangeRedirect, false, "a1edfe7331b01875599158e35b08e1de", new Class[]{Parcel.class}, TTMapi.class) : new TTMapi(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public TTMapi[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns i null slots for the platform to fill; a negative i throws
                    // NegativeArraySizeException.
                    return new TTMapi[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTMapi>() {
                public static ChangeQuickRedirect jsonCreatorChangeRedirect;

                @Override
                public TTMapi createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    Object[] objArr = {jSONObject};
                    // Without a patch this delegates to the JSONObject constructor, so a null
                    // argument gives an instance whose fields all keep their defaults.
                    return PatchProxy.isSupport(objArr, this, jsonCreatorChangeRedirect, false, "79f5898fd8ccf67c288009ed21de4e9a", 4611686018427387904L, new Class[]{JSONObject.class}, TTMapi.class) ? (TTMapi) PatchProxy.accessDispatch(objArr, this, jsonCreatorChangeRedirect, false, "79f5898fd8ccf67c288009ed21de4e9a", new Class[]{JSONObject.class}, TTMapi.class) : new TTMapi(jSONObject);
                }

                @Override
                public TTMapi[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTMapi[i];
                }
            };
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {jSONObject};
        // A patch replaces the whole read, and a null object leaves every field untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e8c1709ea379578fbfa53daea047d51", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e8c1709ea379578fbfa53daea047d51", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject == null) {
        } else {
            // optString gives "" and optInt gives 0 for absent keys, so a read overwrites all five
            // fields; for example, {"status":"ok"} leaves errorCode 0 and errorMsg, result and
            // mapiResult as "".
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.mapiResult = jSONObject.optString("mapiResult");
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {jSONObject};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d6e0a172867a6d4d8d79a3aa3e7d3292", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d6e0a172867a6d4d8d79a3aa3e7d3292", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException stops at the failing key: keys put before it stay in the object, and the
        // error is only printed, never rethrown.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("mapiResult", this.mapiResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {parcel, new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40b0792899f98cf4c5c1a3df457c4ad4", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40b0792899f98cf4c5c1a3df457c4ad4", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This order (status, errorCode, errorMsg, result, mapiResult) must match the reads in the
        // Parcel constructor exactly, or every later field is read from the wrong slot; the flags
        // argument i is not used.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.mapiResult);
    }

    @Override // com.dianping.titansmodel.TTResult
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "690cf18539f16dc654b2dba529cc80e1", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "690cf18539f16dc654b2dba529cc80e1", new Class[0], JSONObject.class);
        }
        // Builds a fresh object and fills it through the one-argument overload, so a patch on
        // either method changes what is returned here.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    public TTMapi() {
        // Without a patch, nothing is set here: the strings stay null and errorCode stays 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ed79166f6dac4b621e0633694b39615", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ed79166f6dac4b621e0633694b39615", new Class[0], Void.TYPE);
        }
    }

    public TTMapi(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "63641cc67386ef15fac7a0f0d8c04137", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "63641cc67386ef15fac7a0f0d8c04137", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // These reads mirror writeToParcel one for one; adding a field means changing both methods
        // in the same position.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.mapiResult = parcel.readString();
    }

    public TTMapi(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "6557d8d168278ab6fde6df82e1117c1b", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "6557d8d168278ab6fde6df82e1117c1b", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Reuses readFromJSON, so the defaults for absent keys and the null case behave the same
        // for both paths.
        readFromJSON(jSONObject);
    }
}
