/*
 * Holds a result plus one extra string, ajaxResult, and moves its five values between Java fields,
 * a JSONObject and an Android Parcel. Four of the values (status, errorCode, errorMsg, result) are
 * inherited fields. The Parcel constructor and writeToParcel must handle the values in the same
 * order, and the JSON reader and writers share key names. Most methods first check
 * PatchProxy.isSupport and, when a redirect exists, hand the call to PatchProxy.accessDispatch
 * instead of running their own body. The static block creates the Parcel and JSON factories used
 * to rebuild instances.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAjax extends TTResult {
    /**
     * Redirect handle passed to each PatchProxy check in this class's own methods; the anonymous
     * creators below hold separate handles.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TTAjax> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTAjax> JSON_CREATOR;
    /**
     * Last item in both the Parcel and JSON forms. readFromJSON turns a missing key into the empty
     * string, but the no-argument constructor leaves it null, so callers may see either.
     */
    public String ajaxResult;

    /**
     * Fields keep their Java defaults (null strings, errorCode 0); a redirect is the only extra
     * work.
     */
    public TTAjax() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41c441145305507d26fd36c13296fadc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41c441145305507d26fd36c13296fadc", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads in the order writeToParcel writes: string, int, string, string, string. If one side
     * changes without the other, every later read is shifted. For example, ajaxResult would
     * receive a value written for a different field. A redirect returns early and leaves the
     * fields at their defaults unless it sets them.
     */
    public TTAjax(Parcel parcel) {
        super();
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "ad5d82ed2a7d9b9f2919010cb8e139c4", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "ad5d82ed2a7d9b9f2919010cb8e139c4", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.ajaxResult = parcel.readString();
    }

    /**
     * Goes through readFromJSON, so passing null yields an instance with every field at its
     * default.
     */
    public TTAjax(JSONObject jSONObject) {
        super();
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "18860eb0e07fba38847dd24ab66400c4", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "18860eb0e07fba38847dd24ab66400c4", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(jSONObject);
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Missing keys do not throw: optString gives the empty string and optInt gives 0. For example,
     * {"status":"ok","ajaxResult":"x"} sets errorCode 0, errorMsg "" and result "". A null object
     * leaves all fields unchanged.
     */
    @Override
    public void readFromJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "758f6983dfba3e44e82dbaa954a56bec", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "758f6983dfba3e44e82dbaa954a56bec", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.ajaxResult = jSONObject.optString("ajaxResult");
        }
    }

    @Override
    public void writeToJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "87bf6b38ffb0f602cb1376b8fe0d05f4", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "87bf6b38ffb0f602cb1376b8fe0d05f4", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException from put is printed, not rethrown, so the object may hold only the keys
        // written before the failure.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("ajaxResult", this.ajaxResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65f15f722f21e3ac9b800f04f867aef3", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65f15f722f21e3ac9b800f04f867aef3", new Class[0], JSONObject.class);
        }
        // Each call returns a new object filled by the one-argument overload, so both forms carry
        // the same keys.
        JSONObject jSONObject2 = new JSONObject();
        writeToJSON(jSONObject2);
        return jSONObject2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "c81138d202a8fa2d67c709d15683cc0d", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "c81138d202a8fa2d67c709d15683cc0d", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order must match the reads in the Parcel constructor; keep both in step.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.ajaxResult);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff86cd043ba0fdd5bbae78226990a1ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff86cd043ba0fdd5bbae78226990a1ea", new Class[0], Void.TYPE);
            // A patched initializer leaves the creators unset.
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Android's Parcel machinery calls createFromParcel, which builds the instance through
            // the Parcel constructor.
            CREATOR = new Parcelable.Creator<TTAjax>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTAjax[] newArray(int i) {
                    // Array slots start as null.
                    return new TTAjax[i];
                }

                @Override
                public final TTAjax createFromParcel(Parcel parcel) {
                    return (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "56cf9ae84c60a7f782fc21990f323beb", 4611686018427387904L, new Class[]{Parcel.class}, TTAjax.class) ? (TTAjax) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "56cf9ae84c60a7f782fc21990f323beb", new Class[]{Parcel.class}, TTAjax.class) : new TTAjax(parcel));
                }
            };
            // Creates instances through the JSONObject constructor, so missing keys get the
            // readFromJSON defaults and a null object gives an all-default instance.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTAjax>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTAjax createFromJSON(JSONObject jSONObject) {
                    return (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "6626108220eeb268ecfc7639d3963e9a", 4611686018427387904L, new Class[]{JSONObject.class}, TTAjax.class) ? (TTAjax) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "6626108220eeb268ecfc7639d3963e9a", new Class[]{JSONObject.class}, TTAjax.class) : new TTAjax(jSONObject));
                }

                @Override
                public final TTAjax[] newArray(int i) {
                    return new TTAjax[i];
                }
            };
        }
    }
}
