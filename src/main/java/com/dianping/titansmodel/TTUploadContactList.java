/*
 * Carries the reply of a contact list upload by converting its fields to and from an Android
 * Parcel and an org.json JSONObject. Each method and constructor below first asks
 * PatchProxy.isSupport whether a redirect exists for its key. If one does, it passes its arguments
 * to PatchProxy.accessDispatch and skips its own body. The static CREATOR and JSON_CREATOR rebuild
 * instances through the Parcel and JSONObject constructors, which must read values in the order
 * and under the keys the writers use. The authorized flag and data string are declared here, and
 * the status, errorCode, errorMsg and result fields are inherited.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTUploadContactList extends TTResult {
    /**
     * Consulted by the PatchProxy.isSupport calls on this class's own methods; each anonymous
     * creator shadows it with its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the static initializer takes the redirected branch; otherwise it rebuilds
     * instances from parcels.
     */
    public static final Parcelable.Creator<TTUploadContactList> CREATOR;

    /**
     * JSON counterpart of CREATOR; it is also null on the redirected static branch.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTUploadContactList> JSON_CREATOR;

    /**
     * Travels as the int 1 or 0 in a parcel and as a JSON boolean under the key authorized.
     */
    public boolean authorized;

    public String data;

    /**
     * Writes status, errorCode, errorMsg, result, authorized, data in that order, which the Parcel
     * constructor mirrors; a write added or moved here without the matching read shifts all later
     * values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "ef65d140a26be1998540bb5b2d1dd818", 4611686018427387904L, new Class[]{Parcel.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "ef65d140a26be1998540bb5b2d1dd818", new Class[]{Parcel.class, int.class}, void.class);
            return;
        }
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        // The parcel has no boolean slot here, so true becomes 1 and false becomes 0.
        parcel.writeInt(this.authorized ? 1 : 0);
        parcel.writeString(this.data);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    /**
     * Overwrites all six fields with opt getters: missing text keys give an empty string, a
     * missing errorCode gives 0, and a missing or non-boolean authorized gives false. The strings
     * "true" or "false" are also accepted for authorized, ignoring case. A null object changes
     * nothing.
     */
    @Override
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "23ded2ba46d663db2da9080498762545", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "23ded2ba46d663db2da9080498762545", new Class[]{JSONObject.class}, void.class);
        } else if (jSONObject != null) {
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.authorized = jSONObject.optBoolean("authorized");
            this.data = jSONObject.optString("data");
        }
    }

    /**
     * Puts the six fields into the caller's object, replacing same-named keys; a null data string
     * removes the data key, which readFromJSON later turns into an empty string.
     */
    @Override
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "320ce875cd074618d180bb13f4e0c4f4", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "320ce875cd074618d180bb13f4e0c4f4", new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("authorized", this.authorized);
            jSONObject.put("data", this.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new object filled by the overload above, so both forms of output match for the
     * same state.
     */
    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59f06ba02ac10d2c969c84f426d25707", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59f06ba02ac10d2c969c84f426d25707", new Class[0], JSONObject.class);
        }
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Runs with a null target and the static flag set, since no instance exists while the
        // class initializes.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d421b842676ab24b7c6614f63b6f662c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d421b842676ab24b7c6614f63b6f662c", new Class[0], void.class);
            // the patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTUploadContactList>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTUploadContactList createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "001a8df41d801a98514111ee30e02630", 4611686018427387904L, new Class[]{Parcel.class}, TTUploadContactList.class)) {
                        return (TTUploadContactList) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "001a8df41d801a98514111ee30e02630", new Class[]{Parcel.class}, TTUploadContactList.class);
                    }
                    // Each parcel record becomes a new instance through the Parcel constructor
                    // unless a redirect supplies it.
                    return new TTUploadContactList(parcel);
                }

                @Override
                public final TTUploadContactList[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of i nulls; a negative i throws NegativeArraySizeException.
                    return new TTUploadContactList[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTUploadContactList>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTUploadContactList createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e3233129afc714ce0b7a6fab98d12e69", 4611686018427387904L, new Class[]{JSONObject.class}, TTUploadContactList.class)) {
                        return (TTUploadContactList) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e3233129afc714ce0b7a6fab98d12e69", new Class[]{JSONObject.class}, TTUploadContactList.class);
                    }
                    // Each JSON element becomes a new instance through the JSONObject constructor
                    // unless a redirect supplies it.
                    return new TTUploadContactList(jSONObject);
                }

                @Override
                public final TTUploadContactList[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTUploadContactList[i];
                }
            };
        }
    }

    /**
     * Sets nothing itself, so authorized starts false and data starts null.
     */
    public TTUploadContactList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cfcc0646b23e9586a65ed32065bb746", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cfcc0646b23e9586a65ed32065bb746", new Class[0], void.class);
        }
    }

    /**
     * Expects a parcel positioned at data written by writeToParcel and reads the six values in
     * that order; on the redirected branch it returns early, leaving authorized false.
     */
    public TTUploadContactList(Parcel parcel) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "350c4635478f0de63c2b1676a2a31354", 4611686018427387904L, new Class[]{Parcel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "350c4635478f0de63c2b1676a2a31354", new Class[]{Parcel.class}, void.class);
            return;
        }
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        // Only the exact value 1 sets the flag, so a stored 0 or any other int, such as 2, leaves
        // authorized false.
        if (parcel.readInt() == 1) {
            z = true;
        }
        this.authorized = z;
        this.data = parcel.readString();
    }

    /**
     * Delegates to readFromJSON, so a null object yields an instance with authorized false and
     * data null.
     */
    public TTUploadContactList(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "17011482372da62984ab6681d2f74456", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "17011482372da62984ab6681d2f74456", new Class[]{JSONObject.class}, void.class);
        } else {
            readFromJSON(jSONObject);
        }
    }
}
