/*
 * Carries the outcome of a bind request (status, error code, error message, result text and a code
 * string) and moves it between Android Parcels and org.json objects. The creators built in the
 * static block make instances through the Parcel and JSON constructors, which mirror writeToParcel
 * and writeToJSON field for field. Each constructor and method first asks PatchProxy.isSupport
 * whether the call goes to PatchProxy.accessDispatch; when it does, the normal body is skipped.
 * Parcel reads and writes must keep the same five-field order, because a Parcel stores values
 * without names.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * Adds only the code field; status, errorCode, errorMsg and result are inherited, yet this class
 * reads and writes all five itself.
 */
public class TTBindWeChat extends TTBind {
    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Travels under the JSON key "code" and as the fifth and last value in the Parcel.
     */
    public String code;
    /**
     * Assigned only in the static block's else branch, so it stays null when class initialisation
     * is dispatched.
     */
    public static Parcelable.Creator<TTBindWeChat> CREATOR;
    public static TitansJSONUtil.JSONArrayCreator<TTBindWeChat> JSON_CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When this check holds, initialisation is dispatched instead and neither CREATOR nor
        // JSON_CREATOR is assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb4153286f5495c32135758e17511b73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb4153286f5495c32135758e17511b73", new Class[0], Void.TYPE);
        } else {
            // Lets Android rebuild an instance from a Parcel that writeToParcel filled.
            CREATOR = new Parcelable.Creator<TTBindWeChat>() { // from class: com.dianping.titansmodel.TTBindWeChat.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.Parcelable.Creator
                public TTBindWeChat createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "0d26992fb6f68d8cd329f180d6d6a377", 4611686018427387904L, new Class[]{Parcel.class}, TTBindWeChat.class) ? (TTBindWeChat) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "0d26992fb6f68d8cd329f180d6d6a377", new Class[]{Parcel.class}, TTBindWeChat.class) : new TTBindWeChat(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public TTBindWeChat[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Only allocates; every slot of the returned array starts null.
                    return new TTBindWeChat[i];
                }
            };
            // Builds instances through the JSONObject constructor, so missing keys are handled as
            // readFromJSON handles them.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTBindWeChat>() { // from class: com.dianping.titansmodel.TTBindWeChat.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.dianping.titansmodel.ABTestSupportService.CategoriesPicsLoaderCallbacks
                public TTBindWeChat createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "ef224c03720cde246ca4d952a8e4706b", 4611686018427387904L, new Class[]{JSONObject.class}, TTBindWeChat.class) ? (TTBindWeChat) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "ef224c03720cde246ca4d952a8e4706b", new Class[]{JSONObject.class}, TTBindWeChat.class) : new TTBindWeChat(jSONObject);
                }

                @Override // com.dianping.titansmodel.ABTestSupportService.CategoriesPicsLoaderCallbacks
                public TTBindWeChat[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTBindWeChat[i];
                }
            };
        }
    }

    /**
     * Leaves the strings null and errorCode 0 unless the call is dispatched.
     */
    public TTBindWeChat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75ee29ea61f602225797a7ca2559968a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75ee29ea61f602225797a7ca2559968a", new Class[0], Void.TYPE);
        }
    }

    public TTBindWeChat(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "a3360eb34cb7fb74666d7b8d3b7454c3", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "a3360eb34cb7fb74666d7b8d3b7454c3", new Class[]{Parcel.class}, Void.TYPE);
            // Returning here skips the field reads, so a dispatched call leaves the Parcel
            // untouched by this constructor.
            return;
        }
        // Reads status, errorCode, errorMsg, result, code in exactly the order writeToParcel
        // writes them; swapping any two on one side shifts every later value into the wrong field.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.code = parcel.readString();
    }

    /**
     * A null object is accepted: readFromJSON skips it and the fields keep their defaults.
     */
    public TTBindWeChat(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "3fbb026fcf476758b95187b30a249d7d", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "3fbb026fcf476758b95187b30a249d7d", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(jSONObject);
        }
    }

    @Override // com.dianping.titansmodel.TTBind, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "a01bdd17c1999077bf133cc00ad073f2", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "a01bdd17c1999077bf133cc00ad073f2", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order here is the read order of the Parcel constructor; adding a field means
        // appending it on both sides.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.code);
    }

    @Override // com.dianping.titansmodel.TTBind, android.os.Parcelable
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns 0, meaning no file descriptors or other special objects are flattened.
        return 0;
    }

    @Override // com.dianping.titansmodel.TTBind
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "19efa300bae34b30bdbc70eda68c9e8f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "19efa300bae34b30bdbc70eda68c9e8f", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // optString and optInt fall back to "" and 0 for missing keys, so {"code":"abc"} gives
            // status "", errorCode 0, errorMsg "", result "" and code "abc" without throwing.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.code = jSONObject.optString("code");
        }
    }

    @Override // com.dianping.titansmodel.TTBind
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9d1e718557b435c4adae22fa8a113ea8", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9d1e718557b435c4adae22fa8a113ea8", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException is printed and swallowed, so keys put before the failure stay and the
        // caller sees no error; a null argument throws NullPointerException, which this catch does
        // not handle.
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("code", this.code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.dianping.titansmodel.TTBind
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af9825e6898dfe62b4165ad412e538ea", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af9825e6898dfe62b4165ad412e538ea", new Class[0], JSONObject.class);
        }
        // Fills a fresh object through writeToJSON(JSONObject), so both forms share one key list.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }
}
