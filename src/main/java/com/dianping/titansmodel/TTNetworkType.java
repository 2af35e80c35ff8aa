/*
 * Holds a result record with a status, an error code, an error message, a result text and a
 * network type string, and moves it between JSON objects and Android Parcels. Instances are made
 * by the three constructors or by the two static creators, which call the Parcel and JSONObject
 * constructors; the Parcel one reads values in writeToParcel's order, while the JSON one defers to
 * readFromJSON. Except for describeContents and the newArray methods, every method and constructor
 * checks PatchProxy for its own key first and, on a match, dispatches there instead of running its
 * body. Only the type field is declared here; the other four are inherited.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTNetworkType extends TTResult {
    /**
     * Turns JSONObjects into instances through the JSONObject constructor; it is null if the
     * static initializer took the patched branch.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTNetworkType> JSON_CREATOR;
    /**
     * Single static handle given to every PatchProxy check in the class body; whenever isSupport
     * answers false, the local code path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The static creator Android uses to rebuild parcelled instances; it is left null by a patched
     * initializer.
     */
    public static final Parcelable.Creator<TTNetworkType> CREATOR;
    /**
     * Set to "" rather than null by readFromJSON when the "type" key is missing; it is null after
     * the no-argument constructor.
     */
    public String type;

    @Override // com.dianping.titansmodel.TTResult
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returning zero states that no file descriptors are part of the flattened data.
        return 0;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7de9975c7f0f139fa9f45478b1873ab9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7de9975c7f0f139fa9f45478b1873ab9", new Class[0], Void.TYPE);
            // A patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTNetworkType>() {
                public static ChangeQuickRedirect creatorChangeRedirect;

                @Override // android.os.Parcelable.Creator
                public TTNetworkType createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    Object[] objArr = {parcel};
                    // Unpatched, this calls the Parcel constructor, which reads five values
                    // starting at the parcel's current position.
                    return PatchProxy.isSupport(objArr, this, creatorChangeRedirect, false, "098a1db845e5207325a9c22b4794f40a", 4611686018427387904L, new Class[]{Parcel.class}, TTNetworkType.class) ? (TTNetworkType) PatchProxy.accessDispatch(objArr, this, creatorChangeRedirect, false, "098a1db845e5207325a9c22b4794f40a", new Class[]{Parcel.class}, TTNetworkType.class) : new TTNetworkType(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public TTNetworkType[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Gives an array of i nulls; a negative size throws
                    // NegativeArraySizeException.
                    return new TTNetworkType[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTNetworkType>() {
                public static ChangeQuickRedirect jsonCreatorChangeRedirect;

                @Override
                public TTNetworkType createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    Object[] objArr = {jSONObject};
                    // Unpatched, this calls the JSONObject constructor; a null object therefore
                    // yields an instance with all fields at their defaults.
                    return PatchProxy.isSupport(objArr, this, jsonCreatorChangeRedirect, false, "8b2ffe446cd10b5dc3b48c88267cdae1", 4611686018427387904L, new Class[]{JSONObject.class}, TTNetworkType.class) ? (TTNetworkType) PatchProxy.accessDispatch(objArr, this, jsonCreatorChangeRedirect, false, "8b2ffe446cd10b5dc3b48c88267cdae1", new Class[]{JSONObject.class}, TTNetworkType.class) : new TTNetworkType(jSONObject);
                }

                @Override
                public TTNetworkType[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTNetworkType[i];
                }
            };
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {jSONObject};
        // A patch takes over the whole read; a null object changes no field.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b215adf0a03228c4d88dc8ac47946e56", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b215adf0a03228c4d88dc8ac47946e56", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject == null) {
        } else {
            // Missing keys become "" through optString and 0 through optInt, so every field is
            // overwritten; for example, {"type":"wifi"} sets status, errorMsg and result to "" and
            // errorCode to 0.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.type = jSONObject.optString("type");
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {jSONObject};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "401d4ae5a07176d3277d973baff40733", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "401d4ae5a07176d3277d973baff40733", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // On a JSONException, keys already put remain in the object and the exception is printed
        // but not propagated.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("type", this.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.dianping.titansmodel.TTResult
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] objArr = {parcel, new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48d90682d13205c3d57ebfeade2ee03a", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48d90682d13205c3d57ebfeade2ee03a", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order (status, errorCode, errorMsg, result, type) must equal the read order in
        // the Parcel constructor, or each following field picks up the wrong value; the int flags
        // are ignored.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.type);
    }

    @Override // com.dianping.titansmodel.TTResult
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98bc0f262f0ed345927ae19bb17c783a", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98bc0f262f0ed345927ae19bb17c783a", new Class[0], JSONObject.class);
        }
        // Creates an empty object and fills it through the one-argument overload, so patches to
        // either method shape the returned value.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    public TTNetworkType() {
        // Unpatched, this sets nothing: errorCode is 0 and the string fields are null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e15d2f730a942c60687e819492997aaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e15d2f730a942c60687e819492997aaa", new Class[0], Void.TYPE);
        }
    }

    public TTNetworkType(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "d8d03a8dec9b35af4f2cabe73a68ab53", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "d8d03a8dec9b35af4f2cabe73a68ab53", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Each read pairs with the write at the same position in writeToParcel; a new field must
        // be added at the same place in both.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.type = parcel.readString();
    }

    public TTNetworkType(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "177d345e38802df69e5018935480327f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "177d345e38802df69e5018935480327f", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Delegates to readFromJSON, so absent keys and a null argument are handled the same way
        // as in a direct call.
        readFromJSON(jSONObject);
    }
}
