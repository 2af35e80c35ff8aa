/*
 * Holds the reply to an authorization-status query and moves it between Android Parcels and JSON.
 * The reply is the four result fields inherited from TTResult plus an array of
 * TTGetAuthorizationStatus entries. CREATOR and JSON_CREATOR build instances from a Parcel or a
 * JSONObject. The Parcel constructor reads fields in the same order writeToParcel writes them, and
 * readFromJSON and writeToJSON share one set of key names, so either round trip restores every
 * field. Most members first ask PatchProxy.isSupport whether a patch is registered under their key
 * string; if one is, accessDispatch runs it and the member's own body is skipped.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class TTGetAuthorizationStatusInfo extends TTResult {
    /**
     * Passed to every PatchProxy call made by the static and instance members here; each anonymous
     * creator declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android finds this static field by name when it unparcels the class; it stays null when the
     * patched branch of the static initializer runs.
     */
    public static final Parcelable.Creator<TTGetAuthorizationStatusInfo> CREATOR;
    /**
     * JSON counterpart of CREATOR: it builds one instance from a JSONObject and allocates typed
     * arrays, the role TTGetAuthorizationStatus.JSON_CREATOR plays for the nested entries in
     * readFromJSON.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTGetAuthorizationStatusInfo> JSON_CREATOR;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // Both creator fields are final, so each branch must assign them exactly once; the patched
        // branch sets them to null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f67f7e4968820a8ede26cd657ce5391a",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f67f7e4968820a8ede26cd657ce5391a", new Class[0], Void.TYPE);
            // final fields must be assigned on every path
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Without a patch, this uses the two-argument constructor, which fills every
                    // field from the parcel through this(parcel).
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "beed48d5f95c1919f4ff6fcbd4abbdc9", 4611686018427387904L, new Class[]{Parcel.class}, TTGetAuthorizationStatusInfo.class) ? (TTGetAuthorizationStatusInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "beed48d5f95c1919f4ff6fcbd4abbdc9", new Class[]{Parcel.class}, TTGetAuthorizationStatusInfo.class) : new TTGetAuthorizationStatusInfo(parcel, null);
                }

                @Override
                public final Object[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // The array's runtime type must be TTGetAuthorizationStatusInfo[] rather than
                    // Object[], so that Parcel code can store and cast its elements.
                    return new TTGetAuthorizationStatusInfo[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromJSON(JSONObject object) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Delegates to the JSONObject constructor, so the keys it accepts are exactly
                    // the ones readFromJSON looks up.
                    return PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "48378fb8ef9f69ebd52a587b0a5e069b", 4611686018427387904L, new Class[]{JSONObject.class}, TTGetAuthorizationStatusInfo.class) ? (TTGetAuthorizationStatusInfo) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "48378fb8ef9f69ebd52a587b0a5e069b", new Class[]{JSONObject.class}, TTGetAuthorizationStatusInfo.class) : new TTGetAuthorizationStatusInfo(object);
                }

                @Override
                public final Object[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    return new TTGetAuthorizationStatusInfo[i];
                }
            };
        }
    }

    /**
     * This is null after unparcelling when a null array was written, because writeParcelableArray
     * records null and readParcelableArray gives it back as null.
     */
    public TTGetAuthorizationStatus[] statusInfos;

    /**
     * Leaves all fields at their Java defaults: null strings, a null array and an errorCode of 0.
     */
    public TTGetAuthorizationStatusInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7392ca6d846f2d6bb53d6ca7d68c46c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7392ca6d846f2d6bb53d6ca7d68c46c0", new Class[0], Void.TYPE);
        }
    }

    /**
     * The reads must stay in step with writeToParcel: status, errorCode, errorMsg, result, then
     * the array. Inserting or reordering one read shifts every later value.
     */
    public TTGetAuthorizationStatusInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "3eaadd07c914313cf3a52d54afb9d8af", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "3eaadd07c914313cf3a52d54afb9d8af", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        // The class loader of TTGetAuthorizationStatus lets the parcel find that class's CREATOR
        // for each element.
        Parcelable[] parcelables = parcel.readParcelableArray(TTGetAuthorizationStatus.class.getClassLoader());
        // readParcelableArray returns an array whose runtime type is Parcelable[], so a direct
        // cast would throw ClassCastException. Arrays.copyOf with the target class copies the
        // references into a new array of the right type. For example, three entries become a
        // TTGetAuthorizationStatus[3].
        this.statusInfos = parcelables == null ? null : Arrays.copyOf(parcelables, parcelables.length, TTGetAuthorizationStatus[].class);
    }

    public TTGetAuthorizationStatusInfo(Parcel parcel, Object creator) {
        // Java requires this(parcel) to come first, so the fields are already read before this
        // constructor's own patch check runs; creator is only passed on to PatchProxy.
        this(parcel);
        if (PatchProxy.isSupport(new Object[]{parcel, creator}, this, changeQuickRedirect, false, "92f99c7634d59eec3cef8b5aa31d6447", 4611686018427387904L, new Class[]{Parcel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, creator}, this, changeQuickRedirect, false, "92f99c7634d59eec3cef8b5aa31d6447", new Class[]{Parcel.class, Object.class}, Void.TYPE);
        }
    }

    public TTGetAuthorizationStatusInfo(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "ab026987044bb29d556cd8dbad9da6ad", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "ab026987044bb29d556cd8dbad9da6ad", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // When object is null, readFromJSON changes nothing and the instance keeps its default
            // field values.
            readFromJSON(object);
        }
    }

    @Override
    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject object) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "c5839d1c4317c1540068f0478e45ded9", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "c5839d1c4317c1540068f0478e45ded9", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (object != null) {
            this.status = object.optString("status");
            this.errorCode = object.optInt("errorCode");
            this.errorMsg = object.optString("errorMsg");
            this.result = object.optString("result");
            // optJSONArray returns null when the key is missing or is not an array, and
            // TitansJSONUtil receives that value together with the element creator.
            this.statusInfos = TitansJSONUtil.optJSONObjectArray(object.optJSONArray("statusInfos"), TTGetAuthorizationStatus.JSON_CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "b62e10382d4dd5657dd3b076e937cd14", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "b62e10382d4dd5657dd3b076e937cd14", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeParcelableArray(this.statusInfos, i);
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "862758614427b236e14e934f47f33401", 4611686018427387904L, new Class[0], JSONObject.class)) {
            // When a patch handles this call, its JSONObject is returned and no fresh object is
            // built.
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "862758614427b236e14e934f47f33401", new Class[0], JSONObject.class);
        }
        JSONObject object = new JSONObject();
        writeToJSON(object);
        return object;
    }

    @Override
    public void writeToJSON(JSONObject object) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "50bd133e26f9d60ffb6a5f7aa05bdef4", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "50bd133e26f9d60ffb6a5f7aa05bdef4", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            object.put("status", this.status);
            object.put("errorCode", this.errorCode);
            object.put("errorMsg", this.errorMsg);
            object.put("result", this.result);
            object.put("statusInfos", TitansJSONUtil.putArray(this.statusInfos));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
