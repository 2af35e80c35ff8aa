/*
 * Holds a binding record made of the result fields status, errorCode, errorMsg and result plus
 * token, expires_in and openid, and moves it between an Android Parcel and an org.json JSONObject.
 * writeToParcel and the Parcel constructor, which CREATOR reaches, form one round trip.
 * readFromJSON, used by the JSON constructor and JSON_CREATOR, forms the other together with the
 * two writeToJSON overloads. Before any body runs, PatchProxy may hand the call to a redirect in
 * changeQuickRedirect, in which case the local code is skipped.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTBindQQ extends TTBind {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String token;
    /**
     * Kept as a double in every form, through writeDouble/readDouble in the parcel and as a JSON
     * number, so a value such as 7200.5 survives both round trips unchanged.
     */
    public double expires_in;
    public String openid;

    /**
     * Fields start as null strings and zero numbers unless a redirect takes the call.
     */
    public TTBindQQ() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "675a51ee1db2fac1d352329e5eb2e17d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "675a51ee1db2fac1d352329e5eb2e17d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        // If the redirect handles the call, this method writes nothing to the parcel.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c27123f4e0a4092b7076b1bf36b19928", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "c27123f4e0a4092b7076b1bf36b19928", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Seven values go out in a fixed order that the Parcel constructor repeats: the four
        // result fields, then token, expires_in, openid. Both sides must change together, or every
        // later read lands on the wrong value.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        dest.writeString(this.token);
        dest.writeDouble(this.expires_in);
        dest.writeString(this.openid);
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject json) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "0760d1f0eaf7eb174c803a3d6d9818b0", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "0760d1f0eaf7eb174c803a3d6d9818b0", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (json != null) {
            // optString turns an absent key into an empty string, not null; for example
            // {"token":"abc"} leaves status, errorMsg, result and openid as empty strings.
            this.status = json.optString("status");
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            this.result = json.optString("result");
            this.token = json.optString("token");
            // A missing or non-numeric "expires_in" reads as 0, the field's default.
            this.expires_in = json.optDouble("expires_in", 0.0);
            this.openid = json.optString("openid");
        }
    }

    @Override
    public void writeToJSON(JSONObject json) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "40c63d904eb30cefdbf9421203733645", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "40c63d904eb30cefdbf9421203733645", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // json must not be null, because a null argument raises NullPointerException, which the
        // JSONException catch does not cover.
        try {
            // Null strings are not written as JSON null: put with a null value drops the key, and
            // readFromJSON then reads an empty string for it.
            json.put("status", this.status);
            json.put("errorCode", this.errorCode);
            json.put("errorMsg", this.errorMsg);
            json.put("result", this.result);
            json.put("token", this.token);
            // put rejects NaN and infinite doubles with JSONException. If this line throws, openid
            // is never written while the six keys before it remain.
            json.put("expires_in", this.expires_in);
            json.put("openid", this.openid);
        } catch (JSONException e) {
            // Only the stack trace is printed; the caller gets no signal that json is incomplete.
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5466372a4b9fdb5a333878f6079a0fa", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5466372a4b9fdb5a333878f6079a0fa", new Class[0], JSONObject.class);
        }
        // Each call builds a new JSONObject and fills it through the overload above, including
        // that overload's partial result when expires_in cannot be written.
        JSONObject result = new JSONObject();
        writeToJSON(result);
        return result;
    }

    /**
     * Reads the seven values back in writeToParcel's order; a redirect that takes the call leaves
     * all fields at their defaults.
     */
    public TTBindQQ(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "06891592112725ea2e4d48813846ba36", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "06891592112725ea2e4d48813846ba36", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.status = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.result = in.readString();
        this.token = in.readString();
        this.expires_in = in.readDouble();
        this.openid = in.readString();
    }

    /**
     * Goes through readFromJSON, so a null json produces an instance with default fields, not an
     * exception.
     */
    public TTBindQQ(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "66d2197d90864d5652572a03f483d02f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "66d2197d90864d5652572a03f483d02f", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            readFromJSON(json);
        }
    }

    public static final Parcelable.Creator<TTBindQQ> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTBindQQ> JSON_CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d035f7bd11d8ae39521b469c83ccc64b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d035f7bd11d8ae39521b469c83ccc64b", new Class[0], Void.TYPE);
            // a patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // The system reads this static CREATOR field when unmarshalling, and each
            // createFromParcel call builds a new instance through the Parcel constructor.
            CREATOR = new Parcelable.Creator<TTBindQQ>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public TTBindQQ createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "3d5a3f3517df4c91fc5d8a46ef231cda", 4611686018427387904L, new Class[]{Parcel.class}, TTBindQQ.class) ? (TTBindQQ) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "3d5a3f3517df4c91fc5d8a46ef231cda", new Class[]{Parcel.class}, TTBindQQ.class) : new TTBindQQ(source);
                }

                @Override
                public TTBindQQ[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Only allocates the array; its slots start null.
                    return new TTBindQQ[size];
                }
            };
            // Each createFromJSON call constructs a fresh instance from one JSONObject through the
            // JSON constructor.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTBindQQ>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public TTBindQQ createFromJSON(JSONObject json) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "6076d1ecd0994343c6f88a69ff7f26b2", 4611686018427387904L, new Class[]{JSONObject.class}, TTBindQQ.class) ? (TTBindQQ) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "6076d1ecd0994343c6f88a69ff7f26b2", new Class[]{JSONObject.class}, TTBindQQ.class) : new TTBindQQ(json);
                }

                @Override
                public TTBindQQ[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTBindQQ[size];
                }
            };
        }
    }
}
