/*
 * Holds an authorization status as an int and a type as a string, and converts them to and from
 * JSONObject and Android Parcel, implementing ReadWriteJSON and Parcelable itself instead of
 * extending TTResult. JSON enters through readFromJSON, which the JSONObject constructor and
 * JSON_CREATOR reach, and leaves through the two writeToJSON overloads. Parcels pass through the
 * Parcel constructor, which CREATOR reaches, and through writeToParcel. Each constructor and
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

public class TTGetAuthorizationStatus
        implements ReadWriteJSON, Parcelable {
    /**
     * Used by this class's own PatchProxy checks. Inside each anonymous creator, a field of the
     * same name shadows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this static field by name when rebuilding instances from a Parcel. It is
     * null if the static block takes the dispatch path.
     */
    public static final Creator<TTGetAuthorizationStatus> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTGetAuthorizationStatus> JSON_CREATOR;
    /**
     * Because this is an int, it is read with optInt and readInt, and in both formats it is
     * written after type.
     */
    public int status;
    public String type;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // The final creators must be assigned on both branches, which is why the dispatch branch
        // sets them to null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "077282f283bc5e5f24c00ebec59d9e4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "077282f283bc5e5f24c00ebec59d9e4c", new Class[0], Void.TYPE);
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Creator<TTGetAuthorizationStatus>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTGetAuthorizationStatus createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "02b8d01a84d2b3a07caa50517b181d69", 4611686018427387904L, new Class[]{Parcel.class}, TTGetAuthorizationStatus.class)) {
                        return (TTGetAuthorizationStatus) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "02b8d01a84d2b3a07caa50517b181d69", new Class[]{Parcel.class}, TTGetAuthorizationStatus.class);
                    }
                    // Hands off to the Parcel constructor, which expects type first and status
                    // second.
                    return new TTGetAuthorizationStatus(parcel);
                }

                @Override
                public final TTGetAuthorizationStatus[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The array's slots are all null; its length is the requested i.
                    return new TTGetAuthorizationStatus[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTGetAuthorizationStatus>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTGetAuthorizationStatus createFromJSON(JSONObject jsonObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "5bb5bd76235e22af44074b839d20458a", 4611686018427387904L, new Class[]{JSONObject.class}, TTGetAuthorizationStatus.class)) {
                        return (TTGetAuthorizationStatus) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "5bb5bd76235e22af44074b839d20458a", new Class[]{JSONObject.class}, TTGetAuthorizationStatus.class);
                    }
                    // Uses readFromJSON, so a null object gives null type and 0 status.
                    return new TTGetAuthorizationStatus(jsonObject);
                }

                @Override
                public final TTGetAuthorizationStatus[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTGetAuthorizationStatus[i];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero signals that no file descriptors or other special objects are written.
        return 0;
    }

    public void readFromJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87361e464e4c3852d6db78b3fefe76d0", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87361e464e4c3852d6db78b3fefe76d0", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jsonObject != null) {
            // A missing type reads as an empty string, not null. A null object leaves both fields
            // unchanged.
            this.type = jsonObject.optString("type");
            // A missing or non-numeric status reads as 0, so an absent value cannot be told apart
            // from a real 0.
            this.status = jsonObject.optInt("status");
        }
    }

    public void writeToJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "1ea2c1b46ab0b91f34c1160398508ec9", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "1ea2c1b46ab0b91f34c1160398508ec9", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // The key names match readFromJSON, so this output reads back to the same values,
            // except that a null type returns as an empty string.
            jsonObject.put("type", this.type);
            jsonObject.put("status", this.status);
        } catch (JSONException e) {
            // Any failure is only printed, and keys already put remain. A null argument throws
            // NullPointerException, which this catch does not handle.
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da5f1d8518bf35777f792d3c03dc1f25", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da5f1d8518bf35777f792d3c03dc1f25", new Class[0], JSONObject.class);
        }
        // Creates a fresh object and fills it through the one-argument overload, so that
        // overload's dispatch check runs as well.
        JSONObject jsonObject = new JSONObject();
        writeToJSON(jsonObject);
        return jsonObject;
    }

    public TTGetAuthorizationStatus() {
        // Only the dispatch check runs here, so type stays null and status stays 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6a4fcc74b30665b3f3c6a4cc4ad47fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6a4fcc74b30665b3f3c6a4cc4ad47fb", new Class[0], Void.TYPE);
        }
    }

    public TTGetAuthorizationStatus(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a4236cad96352b56668c194a2565fdcc", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a4236cad96352b56668c194a2565fdcc", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Relies on readFromJSON to tolerate a null argument.
        readFromJSON(jsonObject);
    }

    public TTGetAuthorizationStatus(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "a272a02a909a047969760de4b28c3c9c", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "a272a02a909a047969760de4b28c3c9c", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Must stay in step with writeToParcel, which writes type and then status. Swapping the
        // order would read the int's bytes as a string.
        this.type = parcel.readString();
        this.status = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e8daa413626080e1aeb6e7b5dd2fd7a1", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e8daa413626080e1aeb6e7b5dd2fd7a1", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The flags value i plays no part in what gets written.
        parcel.writeString(this.type);
        parcel.writeInt(this.status);
    }
}
