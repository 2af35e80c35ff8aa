/*
 * Carries device identifiers (idfa, imei, mac) together with the status, errorCode, errorMsg and
 * result fields inherited from TTResult, and converts them to and from JSONObject and Android
 * Parcel. JSON enters through readFromJSON, which both the JSONObject constructor and JSON_CREATOR
 * reach, and leaves through the two writeToJSON overloads. Parcels enter through the Parcel
 * constructor, which CREATOR reaches, and leave through writeToParcel. Each constructor and
 * conversion method first asks PatchProxy whether to hand the call to accessDispatch; when it
 * does, the method returns that outcome and skips its own body.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTDeviceInfo
        extends TTResult {
    /**
     * Passed to the PatchProxy checks in this class's own methods. Each anonymous creator below
     * declares a field with the same name, and inside that creator's methods that field shadows
     * this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android finds this static field by name to rebuild instances from a Parcel. It is left null
     * when the static block takes the dispatch path.
     */
    public static final Parcelable.Creator<TTDeviceInfo> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTDeviceInfo> JSON_CREATOR;
    /**
     * These fields are written to and read from a parcel in the order idfa, mac, imei, which
     * differs from the order they are declared in. Only the parcel order matters.
     */
    public String idfa;
    public String imei;
    public String mac;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Both creators are final and must be assigned on every path, so the dispatch branch sets
        // them to null explicitly.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aeae7a26ec8bc22489f03200b7cfdb16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aeae7a26ec8bc22489f03200b7cfdb16", new Class[0], Void.TYPE);
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTDeviceInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTDeviceInfo createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "2f0810feb124126b7f6a064abada9599", 4611686018427387904L, new Class[]{Parcel.class}, TTDeviceInfo.class)) {
                        return (TTDeviceInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "2f0810feb124126b7f6a064abada9599", new Class[]{Parcel.class}, TTDeviceInfo.class);
                    }
                    // Delegates to the Parcel constructor, which reads the fields in the order
                    // writeToParcel wrote them.
                    return new TTDeviceInfo(parcel);
                }

                @Override
                public final TTDeviceInfo[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of length i whose slots are all null.
                    return new TTDeviceInfo[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTDeviceInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTDeviceInfo createFromJSON(JSONObject jsonObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "82541a5ec2edb3f58b858ab721534af0", 4611686018427387904L, new Class[]{JSONObject.class}, TTDeviceInfo.class)) {
                        return (TTDeviceInfo) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "82541a5ec2edb3f58b858ab721534af0", new Class[]{JSONObject.class}, TTDeviceInfo.class);
                    }
                    // Goes through readFromJSON, so a null object yields an instance whose own
                    // fields keep their defaults.
                    return new TTDeviceInfo(jsonObject);
                }

                @Override
                public final TTDeviceInfo[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTDeviceInfo[i];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero means the parcel content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "1bdd83df0039d950a4fa309a1b4ec47e", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "1bdd83df0039d950a4fa309a1b4ec47e", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jsonObject != null) {
            // optString turns a missing key into an empty string rather than null, so null fields
            // do not survive a JSON round trip. A null object skips every assignment and leaves
            // the current values in place.
            this.status = jsonObject.optString("status");
            // A missing or non-numeric errorCode reads as 0.
            this.errorCode = jsonObject.optInt("errorCode");
            this.errorMsg = jsonObject.optString("errorMsg");
            this.result = jsonObject.optString("result");
            this.idfa = jsonObject.optString("idfa");
            this.mac = jsonObject.optString("mac");
            this.imei = jsonObject.optString("imei");
        }
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "88a1c5b13d7fefa894db37c7dcfa0d3c", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "88a1c5b13d7fefa894db37c7dcfa0d3c", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // The keys match those readFromJSON reads, so feeding this output back into
            // readFromJSON restores the values, except that null strings come back empty.
            jsonObject.put("status", this.status);
            jsonObject.put("errorCode", this.errorCode);
            jsonObject.put("errorMsg", this.errorMsg);
            jsonObject.put("result", this.result);
            jsonObject.put("idfa", this.idfa);
            jsonObject.put("mac", this.mac);
            jsonObject.put("imei", this.imei);
        } catch (JSONException e) {
            // Keys put before a failure stay in the object, and the error is printed rather than
            // rethrown. A null jsonObject raises NullPointerException, which this catch does not
            // handle.
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "020319b84ef8b38c4818a1f98153c2e4", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "020319b84ef8b38c4818a1f98153c2e4", new Class[0], JSONObject.class);
        }
        // Builds a new object and fills it through the one-argument overload, so that overload's
        // own dispatch check also applies here.
        JSONObject jsonObject = new JSONObject();
        writeToJSON(jsonObject);
        return jsonObject;
    }

    public TTDeviceInfo() {
        // Apart from the dispatch check the body is empty, so the strings declared here stay null
        // until a read method or a caller sets them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f6b9114781446e72a511e6a77635258", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f6b9114781446e72a511e6a77635258", new Class[0], Void.TYPE);
        }
    }

    public TTDeviceInfo(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "840e16babdf5f628002660eab80f5c58", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "840e16babdf5f628002660eab80f5c58", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Delegates to readFromJSON; unlike the Parcel constructor, this one tolerates a null
        // argument.
        readFromJSON(jsonObject);
    }

    public TTDeviceInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "5a7805caced4298a3eca54c5929d4877", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "5a7805caced4298a3eca54c5929d4877", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field
        // in one method but not the other misaligns every later value. readString gives back null
        // where null was written, so nulls survive this path.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.idfa = parcel.readString();
        this.mac = parcel.readString();
        this.imei = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1a60865d4aeb2e20ce3c4e315d36a43b", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1a60865d4aeb2e20ce3c4e315d36a43b", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The flags argument i is not consulted; every field is written unconditionally.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.idfa);
        parcel.writeString(this.mac);
        parcel.writeString(this.imei);
    }
}
