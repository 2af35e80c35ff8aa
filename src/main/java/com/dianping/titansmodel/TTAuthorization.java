/*
 * Carries a result record (status, error code, error message, result text and an int state) and
 * converts it to and from an Android Parcel and an org.json JSONObject. The Parcel path writes in
 * writeToParcel and reads back in the Parcel constructor, which CREATOR reaches. The JSON path
 * reads in readFromJSON, used by the JSON constructor and JSON_CREATOR, and writes in writeToJSON.
 * Each method and constructor first asks PatchProxy whether a redirect held in changeQuickRedirect
 * takes the call, and when it does, the local body is skipped.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTAuthorization extends TTResult {
    /**
     * PatchProxy.isSupport consults this before every body in the class runs; the two anonymous
     * creators below declare their own separate field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Travels in both the Parcel and JSON forms; a JSON input without this key reads it as 0.
     */
    public int state;

    /**
     * Leaves every field at its Java default, null strings and zero ints, unless a redirect takes
     * the call.
     */
    public TTAuthorization() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a63e9b891a09595b465e8e5f0938f51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a63e9b891a09595b465e8e5f0938f51", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the redirect takes this call, nothing is written to dest, so the parcel receives
        // none of the five fields.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e1214830da6fd1bca39a5219dfc31b03", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e1214830da6fd1bca39a5219dfc31b03", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This order must match the Parcel constructor exactly: status, errorCode, errorMsg,
        // result, state. Parcel values carry no names, so reordering or adding a field on one side
        // only shifts every later read onto the wrong value.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        dest.writeInt(this.state);
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject json) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "99e68eb9284a65a32cb1af5ea6f2e2eb", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "99e68eb9284a65a32cb1af5ea6f2e2eb", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (json != null) {
            // optString gives an empty string for an absent key and optInt gives 0; numeric
            // strings are coerced, so {"errorCode":"12.9"} reads errorCode as 12 because the value
            // is truncated.
            this.status = json.optString("status");
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            this.result = json.optString("result");
            this.state = json.optInt("state");
        }
    }

    @Override
    public void writeToJSON(JSONObject json) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "a5e62d1dbf38d10dd3adb63c88f2254a", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "a5e62d1dbf38d10dd3adb63c88f2254a", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // json must be non-null, since a null argument throws NullPointerException, which this
        // catch does not handle; if put throws JSONException, writing stops at that key and the
        // earlier keys stay.
        try {
            // A null status, errorMsg or result removes that key instead of storing JSON null, so
            // readFromJSON later reads it back as an empty string.
            json.put("status", this.status);
            json.put("errorCode", this.errorCode);
            json.put("errorMsg", this.errorMsg);
            json.put("result", this.result);
            json.put("state", this.state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a946d830598d035ed6a8608dc21c9e", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a946d830598d035ed6a8608dc21c9e", new Class[0], JSONObject.class);
        }
        // A fresh object is built on each call, so callers never share or mutate an earlier
        // result.
        JSONObject result = new JSONObject();
        writeToJSON(result);
        return result;
    }

    /**
     * Reads the parcel in the same order writeToParcel wrote it; if the redirect takes the call,
     * the return leaves all fields at their defaults.
     */
    public TTAuthorization(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "9811cc0323a2d58741780d9fd29dbff5", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "9811cc0323a2d58741780d9fd29dbff5", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.result = in.readString();
        this.state = in.readInt();
    }

    /**
     * Delegates to readFromJSON, so a null json yields an instance with null strings and zero ints
     * instead of an exception.
     */
    public TTAuthorization(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "4387566154c33213bb53c8105885ad35", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "4387566154c33213bb53c8105885ad35", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(json);
        }
    }

    public static final Parcelable.Creator<TTAuthorization> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTAuthorization> JSON_CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c3b8f2a61dafbc09d25eb6081b6ec7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c3b8f2a61dafbc09d25eb6081b6ec7f", new Class[0], Void.TYPE);
            // a patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Android looks up this public static CREATOR to rebuild instances from a parcel, and
            // each one goes through the Parcel constructor.
            CREATOR = new Parcelable.Creator<TTAuthorization>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public TTAuthorization createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "3326161cd59c210d002a03275f937b4c", 4611686018427387904L, new Class[]{Parcel.class}, TTAuthorization.class) ? (TTAuthorization) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "3326161cd59c210d002a03275f937b4c", new Class[]{Parcel.class}, TTAuthorization.class) : new TTAuthorization(source);
                }

                @Override
                public TTAuthorization[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of nulls of the requested size; filling it is up to the
                    // caller.
                    return new TTAuthorization[size];
                }
            };
            // Builds one instance per JSONObject through the JSON constructor, so a null input
            // yields an instance with default fields rather than null.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTAuthorization>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public TTAuthorization createFromJSON(JSONObject json) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "18f40838f5a9d910ec8df9c71ea355fb", 4611686018427387904L, new Class[]{JSONObject.class}, TTAuthorization.class) ? (TTAuthorization) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "18f40838f5a9d910ec8df9c71ea355fb", new Class[]{JSONObject.class}, TTAuthorization.class) : new TTAuthorization(json);
                }

                @Override
                public TTAuthorization[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTAuthorization[size];
                }
            };
        }
    }
}
