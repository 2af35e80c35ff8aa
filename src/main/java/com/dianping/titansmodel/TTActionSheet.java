/*
 * Holds a result plus one extra integer, selectedIndex, and moves its five values between Java
 * fields, a JSONObject and an Android Parcel. Four of the values (status, errorCode, errorMsg,
 * result) are inherited fields. The Parcel constructor must read in the same order that
 * writeToParcel writes. The JSON constructor and readFromJSON use the same key names as both
 * writeToJSON overloads. Most methods first ask PatchProxy.isSupport whether a redirect exists for
 * them; if it does, the call goes to PatchProxy.accessDispatch and the method's own body is
 * skipped. The static block builds the Parcel and JSON factories that rebuild instances.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class TTActionSheet extends TTResult {
    /**
     * Redirect handle passed to each PatchProxy check in this class's own methods; the two
     * anonymous creators below each declare a separate handle of their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TTActionSheet> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTActionSheet> JSON_CREATOR;
    /**
     * Written and read as the last item in both the Parcel and JSON forms. readFromJSON sets it to
     * 0 when the key is absent, so a stored 0 cannot tell a missing value from a real zero.
     */
    public int selectedIndex;

    /**
     * Leaves every field at its Java default, null for strings and 0 for ints; there is no other
     * body, so a redirect is the only extra work done here.
     */
    public TTActionSheet() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cbe2c64eee658246049696a9ec7ea0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cbe2c64eee658246049696a9ec7ea0d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, string, int. Adding or
     * swapping a field on one side only shifts every later read, so selectedIndex would pick up
     * data meant for another value. When a redirect runs, this returns early and the fields stay
     * at their defaults unless the redirect sets them.
     */
    public TTActionSheet(Parcel parcel) {
        super();
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "b59a9548ca80e4cbd9aeabcbb3841e17", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "b59a9548ca80e4cbd9aeabcbb3841e17", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.selectedIndex = parcel.readInt();
    }

    /**
     * Delegates to readFromJSON, so a null object gives an instance whose fields all keep their
     * defaults.
     */
    public TTActionSheet(JSONObject jSONObject) {
        super();
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1a0102c18740213000bfec0edbb28585", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "1a0102c18740213000bfec0edbb28585", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(jSONObject);
        }
    }

    /**
     * The Parcel form holds no file descriptors, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The opt getters never throw on a missing key: absent strings become the empty string and
     * absent ints become 0. For example, {"status":"ok"} gives errorCode 0, errorMsg "", result ""
     * and selectedIndex 0. A null object leaves every field as it was.
     */
    @Override
    public void readFromJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "239f704577b5df3a4e242262781e6fe2", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "239f704577b5df3a4e242262781e6fe2", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.selectedIndex = jSONObject.optInt("selectedIndex");
        }
    }

    @Override
    public void writeToJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "7dff3dc097d99be9ebda0d27b2545511", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "7dff3dc097d99be9ebda0d27b2545511", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException from any put is caught and printed, so the caller gets no error and the
        // object keeps only the keys written before the failure.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("selectedIndex", this.selectedIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36eb1f3b5ca9f45f45de2c242aa89dc6", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36eb1f3b5ca9f45f45de2c242aa89dc6", new Class[0], JSONObject.class);
        }
        // Builds a new object on each call and fills it through the one-argument overload, so both
        // forms carry the same keys.
        JSONObject jSONObject2 = new JSONObject();
        writeToJSON(jSONObject2);
        return jSONObject2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "57ed340acebb86350037da6a43e6012c", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "57ed340acebb86350037da6a43e6012c", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This write order is the contract with the Parcel constructor; change both lists
        // together.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeInt(this.selectedIndex);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "df928622ea2a2ef8087968e15758aa61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "df928622ea2a2ef8087968e15758aa61", new Class[0], Void.TYPE);
            // A patched initializer leaves the creators unset.
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Android's Parcel machinery calls createFromParcel, which rebuilds an instance
            // through the Parcel constructor.
            CREATOR = new Parcelable.Creator<TTActionSheet>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTActionSheet[] newArray(int i) {
                    // Array slots start as null and are filled by the caller.
                    return new TTActionSheet[i];
                }

                @Override
                public final TTActionSheet createFromParcel(Parcel parcel) {
                    return (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "0642fa041e55e002ea7230b43de97cf4", 4611686018427387904L, new Class[]{Parcel.class}, TTActionSheet.class) ? (TTActionSheet) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "0642fa041e55e002ea7230b43de97cf4", new Class[]{Parcel.class}, TTActionSheet.class) : new TTActionSheet(parcel));
                }
            };
            // Builds instances through the JSONObject constructor, so the readFromJSON defaults
            // apply to missing keys, and a null object gives an all-default instance.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTActionSheet>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTActionSheet createFromJSON(JSONObject jSONObject) {
                    return (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "7086ebfbbbd9ef78202552d1fc30449b", 4611686018427387904L, new Class[]{JSONObject.class}, TTActionSheet.class) ? (TTActionSheet) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "7086ebfbbbd9ef78202552d1fc30449b", new Class[]{JSONObject.class}, TTActionSheet.class) : new TTActionSheet(jSONObject));
                }

                @Override
                public final TTActionSheet[] newArray(int i) {
                    return new TTActionSheet[i];
                }
            };
        }
    }
}
