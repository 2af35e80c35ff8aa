/*
 * Carries a result (status, error code, error message, result string) plus an extra value string,
 * and moves it between an Android Parcel and a JSONObject. Each method first asks PatchProxy
 * whether a replacement is registered through changeQuickRedirect. If one is, it passes the call
 * to accessDispatch and skips its own body. The parcel constructor and writeToParcel must keep the
 * same five-field order, and readFromJSON and writeToJSON must use the same keys, so that an
 * object comes back unchanged after a round trip. The static CREATOR and JSON_CREATOR let callers
 * build single instances and typed arrays from either form.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTRetrieve extends TTResult {
    /**
     * Extra string on top of the inherited fields; it is parcelled last and stored under the JSON
     * key "value".
     */
    public String value;
    public static final Parcelable.Creator<TTRetrieve> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Builds instances from a JSONObject through the JSON constructor, and typed arrays for JSON
     * array parsing.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTRetrieve> JSON_CREATOR;

    public TTRetrieve(Parcel in) {
        // When a redirect is supported, the dispatched call replaces the reads below and returns
        // early, so no field is read from the parcel here.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "02ae972189c8cd92a09b0b81fd4fdb01", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "02ae972189c8cd92a09b0b81fd4fdb01", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must follow the order writeToParcel writes: status, errorCode, errorMsg, result,
        // value; moving any read would shift every later value into the wrong field.
        this.status = in.readString();
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.result = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ef96093d608db4921607a7b44e648bc4", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ef96093d608db4921607a7b44e648bc4", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same order as the parcel constructor reads; a field added here must be read at the same
        // position there.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        dest.writeString(this.value);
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
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "d7e69722f76a13e388b38c9a17cd683a", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "d7e69722f76a13e388b38c9a17cd683a", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (json != null) {
            this.status = json.optString("status");
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            this.result = json.optString("result");
            this.value = json.optString("value");
        }
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "eef97109c0896401f643ce057ac14283", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "eef97109c0896401f643ce057ac14283", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // JSONObject.put with a null value removes the key, so a null field is left out;
            // reading that object back through readFromJSON then gives an empty string rather than
            // null.
            jsonObject.put("status", this.status);
            jsonObject.put("errorCode", this.errorCode);
            jsonObject.put("errorMsg", this.errorMsg);
            jsonObject.put("result", this.result);
            jsonObject.put("value", this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "354ca2770cb75658da424d34207c4412", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "354ca2770cb75658da424d34207c4412", new Class[0], JSONObject.class);
        }
        // Fills a new object through the one-argument overload, so both overloads write the same
        // keys.
        JSONObject json = new JSONObject();
        writeToJSON(json);
        return json;
    }

    static {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        // On the redirected path neither creator is built, so both static fields stay null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ee5433ea5d4b759653bf3b520e4f1a8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ee5433ea5d4b759653bf3b520e4f1a8d", new Class[0], Void.TYPE);
            // final fields must be assigned on this path as well
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect retrieveCreatorRedirect;

                @Override
                public final Object createFromParcel(Parcel source) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{source}, this, retrieveCreatorRedirect, false, "b8015ab588a517ab7f7f09ad960001c2", 4611686018427387904L, new Class[]{Parcel.class}, TTRetrieve.class)) {
                        return (TTRetrieve) PatchProxy.accessDispatch(new Object[]{source}, this, retrieveCreatorRedirect, false, "b8015ab588a517ab7f7f09ad960001c2", new Class[]{Parcel.class}, TTRetrieve.class);
                    }
                    // Delegates to the parcel constructor, which reads the fields in writeToParcel
                    // order.
                    return new TTRetrieve(source);
                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    // Returns an array of the requested size whose slots are all null.
                    return new TTRetrieve[size];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator() {
                public static ChangeQuickRedirect jsonCreatorRedirect;

                @Override
                public final Object createFromJSON(JSONObject json) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{json}, this, jsonCreatorRedirect, false, "eaef86b116fd9df7b45c817289d82649", 4611686018427387904L, new Class[]{JSONObject.class}, TTRetrieve.class)) {
                        return (TTRetrieve) PatchProxy.accessDispatch(new Object[]{json}, this, jsonCreatorRedirect, false, "eaef86b116fd9df7b45c817289d82649", new Class[]{JSONObject.class}, TTRetrieve.class);
                    }
                    // Delegates to the JSON constructor, which leaves the fields at their defaults
                    // when json is null.
                    return new TTRetrieve(json);
                }

                @Override
                public final Object[] newArray(int size) {
                    Exist.consume(Exist.isPresent() ? 1 : 0);
                    return new TTRetrieve[size];
                }
            };
        }
    }

    public TTRetrieve() {
        // Nothing is assigned here; every field keeps its Java default until set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fde55ed23c5ec4fee8103b4d544a505", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fde55ed23c5ec4fee8103b4d544a505", new Class[0], Void.TYPE);
        }
    }

    public TTRetrieve(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "6a90084fc4877029d6f8137f01f47cad", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "6a90084fc4877029d6f8137f01f47cad", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // readFromJSON ignores a null json, so new TTRetrieve(null) gives an object with
            // default fields.
            readFromJSON(json);
        }
    }
}
