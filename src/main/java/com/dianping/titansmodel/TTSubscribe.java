/*
 * Carries a result (status, error code, error message, result string) plus an action string, and
 * converts it to and from an Android Parcel and a JSONObject. Before running its own body, each
 * method checks PatchProxy for a replacement registered on changeQuickRedirect and, if there is
 * one, passes the call to accessDispatch. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them. readFromJSON and writeToJSON share the keys "status",
 * "errorCode", "errorMsg", "result" and "action". CREATOR and JSON_CREATOR build single instances
 * and typed arrays from either form.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTSubscribe extends TTResult {
    /**
     * Extra string on top of the inherited fields; it is parcelled last and kept under the JSON
     * key "action".
     */
    public String action;
    public static final Parcelable.Creator<TTSubscribe> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Builds instances from a JSONObject through the JSON constructor, and typed arrays for JSON
     * array parsing.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTSubscribe> JSON_CREATOR;

    public TTSubscribe(Parcel in) {
        // A supported redirect takes over construction and returns before any field is read from
        // the parcel.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "f1b47c8c4e07e2ace77e1865897f16c4", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "f1b47c8c4e07e2ace77e1865897f16c4", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // The order is status, errorCode, errorMsg, result, action, matching writeToParcel; a
        // mismatch would shift each later value into the wrong field or misread the int.
        this.status = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.result = in.readString();
        this.action = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "34e76f1803a26e5ce6e3ff7fbf3ff9ba", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "34e76f1803a26e5ce6e3ff7fbf3ff9ba", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Must stay in step with the parcel constructor; a new field goes at the same position in
        // both.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        dest.writeString(this.action);
    }

    @Override
    public int describeContents() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject json) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "b56625be2fb3029f58b13b3fbb7ea1f7", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "b56625be2fb3029f58b13b3fbb7ea1f7", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (json != null) {
            this.status = json.optString("status");
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            this.result = json.optString("result");
            this.action = json.optString("action");
        }
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "d80743061e2453ea728ac23ec5777110", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "d80743061e2453ea728ac23ec5777110", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // JSONObject.put with a null value removes the key, so a null action is omitted and
            // reads back as an empty string.
            jsonObject.put("status", this.status);
            jsonObject.put("errorCode", this.errorCode);
            jsonObject.put("errorMsg", this.errorMsg);
            jsonObject.put("result", this.result);
            jsonObject.put("action", this.action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df5ac4dec2b48c6b48715dfbf28bcc2b", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df5ac4dec2b48c6b48715dfbf28bcc2b", new Class[0], JSONObject.class);
        }
        // Creates an empty object and fills it through the overload above, so both overloads write
        // identical keys.
        JSONObject json = new JSONObject();
        writeToJSON(json);
        return json;
    }

    static {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // On the redirected path neither creator is built, so both static fields are left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "830952159e68ab5673aac30def5752d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "830952159e68ab5673aac30def5752d6", new Class[0], Void.TYPE);
            // final fields must be assigned on this path as well
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect subscribeCreatorRedirect;

                @Override
                public final Object createFromParcel(Parcel source) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{source}, this, subscribeCreatorRedirect, false, "6ea42dbb5735acde2883dddcb0970ba7", 4611686018427387904L, new Class[]{Parcel.class}, TTSubscribe.class)) {
                        return (TTSubscribe) PatchProxy.accessDispatch(new Object[]{source}, this, subscribeCreatorRedirect, false, "6ea42dbb5735acde2883dddcb0970ba7", new Class[]{Parcel.class}, TTSubscribe.class);
                    }
                    // Delegates to the parcel constructor, which reads fields in writeToParcel
                    // order.
                    return new TTSubscribe(source);
                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    // Returns an array of the requested size with every slot null.
                    return new TTSubscribe[size];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator() {
                public static ChangeQuickRedirect jsonCreatorRedirect;

                @Override
                public final Object createFromJSON(JSONObject json) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{json}, this, jsonCreatorRedirect, false, "366cde0861b8fbb3516440473bbbdcf7", 4611686018427387904L, new Class[]{JSONObject.class}, TTSubscribe.class)) {
                        return (TTSubscribe) PatchProxy.accessDispatch(new Object[]{json}, this, jsonCreatorRedirect, false, "366cde0861b8fbb3516440473bbbdcf7", new Class[]{JSONObject.class}, TTSubscribe.class);
                    }
                    // Delegates to the JSON constructor; a null json yields an object with default
                    // fields.
                    return new TTSubscribe(json);
                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    return new TTSubscribe[size];
                }
            };
        }
    }

    public TTSubscribe() {
        // Nothing is assigned here, so all fields start at their Java defaults.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e62130537e0599c64757b0a910bc4d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e62130537e0599c64757b0a910bc4d6", new Class[0], Void.TYPE);
        }
    }

    public TTSubscribe(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "0c2f7fccfd6a9875dbb61f3f67255c3d", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "0c2f7fccfd6a9875dbb61f3f67255c3d", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Fills the fields from the same keys writeToJSON writes; a null json leaves them at
            // their defaults.
            readFromJSON(json);
        }
    }
}
