/*
 * Holds one contact's first name, last name and phone number, and moves them to and from two
 * forms: an Android Parcel, written and read by position in the order firstName, lastName, phone,
 * and a JSONObject with keys of the same names. CREATOR and JSON_CREATOR are the entry points that
 * build instances from each form. The JSON constructor delegates to readFromJSON, and the
 * no-argument writeToJSON delegates to the variant that fills a given object. Most methods first
 * ask PatchProxy.isSupport whether a replacement is registered and, if so, hand their arguments to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人信息。
 */
public class TTContactInfo implements Parcelable, ReadWriteJSON {
    /**
     * Redirect checked by the guards in the constructors and instance methods below; while no
     * patch is supported, the ordinary bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields stay null after the no-argument constructor, while readFromJSON turns a
     * missing key into an empty string rather than null.
     */
    public String firstName; //联系人名字
    public String lastName; //联系人姓氏
    public String phone;//手机号
    /**
     * Rebuilds an instance purely by position, so the Parcel must have been filled by
     * writeToParcel of this class.
     */
    public static final Parcelable.Creator<TTContactInfo> CREATOR = new Parcelable.Creator<TTContactInfo>() {
        // Each creator has its own redirect, separate from the instance-level changeQuickRedirect.
        public static ChangeQuickRedirect patchRedirect;

        public final TTContactInfo createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, patchRedirect, false, "da861e1300010c3da38f5ae974751064", 4611686018427387904L, new Class[]{Parcel.class}, TTContactInfo.class)) {
                return (TTContactInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, patchRedirect, false, "da861e1300010c3da38f5ae974751064", new Class[]{Parcel.class}, TTContactInfo.class);
            }
            // The null second argument selects the two-argument constructor, which reads the
            // Parcel through this(parcel) before doing its own patch check.
            return new TTContactInfo(parcel, null);
        }

        public final TTContactInfo[] newArray(int i) {
            return new TTContactInfo[i];
        }
    };

    public static final TitansJSONUtil.JSONArrayCreator<TTContactInfo> JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTContactInfo>() {
        public static ChangeQuickRedirect patchRedirect;

        public final TTContactInfo createFromJSON(JSONObject jSONObject) {
            if (PatchProxy.isSupport(new Object[]{jSONObject}, this, patchRedirect, false, "54e342d0e9eb6c88e4ddda19a32e7928", 4611686018427387904L, new Class[]{JSONObject.class}, TTContactInfo.class)) {
                return (TTContactInfo) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, patchRedirect, false, "54e342d0e9eb6c88e4ddda19a32e7928", new Class[]{JSONObject.class}, TTContactInfo.class);
            }
            return new TTContactInfo(jSONObject);
        }

        public final TTContactInfo[] newArray(int i) {
            return new TTContactInfo[i];
        }
    };

    /**
     * Leaves every field null; a supported patch is dispatched, but the object is still created
     * with the same null fields.
     */
    public TTContactInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3f9589a981a6a4afb287a215e463dca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3f9589a981a6a4afb287a215e463dca", new Class[0], Void.TYPE);
        }
    }

    public TTContactInfo(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "723cf2a7be26af0c3625b6f29fca459f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "723cf2a7be26af0c3625b6f29fca459f", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A null object leaves the fields null, because readFromJSON ignores it.
        readFromJSON(jSONObject);
    }

    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01c8a3ff07316f988822945d17d489b6", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01c8a3ff07316f988822945d17d489b6", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The order here must match the reads in the Parcel constructor; swapping two writes would
        // silently swap the fields on the other side.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phone);
    }

    public int describeContents() {
        // Zero means the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    public void readFromJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "3d6cd8f414937dfa746617a4c295fcea", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "3d6cd8f414937dfa746617a4c295fcea", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // optString yields "" for a missing key, so {"phone":"123"} gives firstName "",
            // lastName "" and phone "123".
            this.firstName = jSONObject.optString("firstName");
            this.lastName = jSONObject.optString("lastName");
            this.phone = jSONObject.optString("phone");
        }
    }

    public void writeToJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "c03358c3e55d1f2b60299bd212a5ee43", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "c03358c3e55d1f2b60299bd212a5ee43", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // With org.json, putting a null value removes the key, so a null field is simply
            // absent and comes back as "" through readFromJSON.
            jSONObject.put("firstName", this.firstName);
            jSONObject.put("lastName", this.lastName);
            jSONObject.put("phone", this.phone);
        } catch (JSONException e) {
            // On a JSONException the keys put before the failure stay in the object and the error
            // is only printed.
            e.printStackTrace();
        }
    }

    public JSONObject writeToJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0149face7e349c2b9f913c74838cbc5c", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0149face7e349c2b9f913c74838cbc5c", new Class[0], JSONObject.class);
        }
        // Each call fills a fresh object, so no state is shared between results.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    public TTContactInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "dad86cb859c3c321bcdfc2c03be5b64b", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "dad86cb859c3c321bcdfc2c03be5b64b", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must mirror writeToParcel's order exactly.
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.phone = parcel.readString();
    }

    public TTContactInfo(Parcel parcel, Object tTContactInfo$1) {
        // The fields are read first; the patch check that follows does not return early, and
        // nothing else happens after it.
        this(parcel);
        if (PatchProxy.isSupport(new Object[]{parcel, tTContactInfo$1}, this, changeQuickRedirect, false, "4b8bd42fa32729a69a062096f325d678", 4611686018427387904L, new Class[]{Parcel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, tTContactInfo$1}, this, changeQuickRedirect, false, "4b8bd42fa32729a69a062096f325d678", new Class[]{Parcel.class, Object.class}, Void.TYPE);
        }
    }
}
