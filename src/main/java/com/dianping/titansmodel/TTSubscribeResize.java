/*
 * Carries a resize subscription reply by converting its fields to and from an Android Parcel and
 * an org.json JSONObject. Each method and constructor below first asks PatchProxy.isSupport
 * whether a redirect exists for its key. If one does, it passes its arguments to
 * PatchProxy.accessDispatch and skips its own body. The static CREATOR and JSON_CREATOR rebuild
 * instances through the Parcel and JSONObject constructors. Those constructors must read values in
 * the order writeToParcel writes them and under the keys writeToJSON emits. The from and to fields
 * are the only state this class declares; status, errorCode, errorMsg, result and action are
 * inherited.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTSubscribeResize extends TTSubscribe {
    /**
     * Consulted by every PatchProxy.isSupport call made on this class's own methods; each
     * anonymous creator declares its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used by Parcel readers to rebuild instances; it is null when the static initializer takes
     * the redirected branch.
     */
    public static final Parcelable.Creator<TTSubscribeResize> CREATOR;

    /**
     * JSON counterpart of CREATOR, building instances from a JSONObject; it is also null on the
     * redirected static branch.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTSubscribeResize> JSON_CREATOR;

    public String from;

    public String to;

    /**
     * Writes status, errorCode, errorMsg, result, action, from, to in that order, which the Parcel
     * constructor mirrors; adding or moving a write without the matching read shifts every later
     * value, for example from would receive what was written as to.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "eea9dd060fceaae38b8f5da1ae2904de", 4611686018427387904L, new Class[]{Parcel.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "eea9dd060fceaae38b8f5da1ae2904de", new Class[]{Parcel.class, int.class}, void.class);
            return;
        }
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.action);
        parcel.writeString(this.from);
        parcel.writeString(this.to);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened data.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    /**
     * Overwrites all seven fields with opt getters, so a missing key yields an empty string for
     * text fields and 0 for errorCode instead of an exception; a null object leaves every field as
     * it was.
     */
    @Override
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9cae0c46c2b1127c95964c28220854bd", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9cae0c46c2b1127c95964c28220854bd", new Class[]{JSONObject.class}, void.class);
        } else if (jSONObject != null) {
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            this.action = jSONObject.optString("action");
            this.from = jSONObject.optString("from");
            this.to = jSONObject.optString("to");
        }
    }

    /**
     * Puts the seven fields into the caller's object, replacing same-named keys. A null string
     * field makes put remove that key, so a null from is absent from the output and reads back as
     * an empty string through readFromJSON.
     */
    @Override
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "b867d76dc0656693f8fc781f782c2337", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "b867d76dc0656693f8fc781f782c2337", new Class[]{JSONObject.class}, void.class);
            return;
        }
        try {
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            jSONObject.put("action", this.action);
            jSONObject.put("from", this.from);
            jSONObject.put("to", this.to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh object through the filling overload, so both forms of output hold the same
     * keys for the same state.
     */
    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc1e8ab7796e0a81e10bb393cb126fb0", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc1e8ab7796e0a81e10bb393cb126fb0", new Class[0], JSONObject.class);
        }
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // The redirect check passes a null target and true for the static flag, because no
        // instance exists during class initialization.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0b9aba7824129d53f823ee2955718ed8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0b9aba7824129d53f823ee2955718ed8", new Class[0], void.class);
            // the patched initializer leaves both creators unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Each parcel record becomes a new instance via the Parcel constructor, unless a
            // redirect supplies the result.
            CREATOR = new Parcelable.Creator<TTSubscribeResize>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTSubscribeResize createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "fea5a296162bd0292c30f696129634fe", 4611686018427387904L, new Class[]{Parcel.class}, TTSubscribeResize.class)) {
                        return (TTSubscribeResize) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "fea5a296162bd0292c30f696129634fe", new Class[]{Parcel.class}, TTSubscribeResize.class);
                    }
                    return new TTSubscribeResize(parcel);
                }

                @Override
                public final TTSubscribeResize[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of i nulls; a negative i throws NegativeArraySizeException.
                    return new TTSubscribeResize[i];
                }
            };
            // Each JSON element becomes a new instance via the JSONObject constructor, unless a
            // redirect supplies the result.
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTSubscribeResize>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTSubscribeResize createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "4ead28d28dc96c72092f6320cdf38358", 4611686018427387904L, new Class[]{JSONObject.class}, TTSubscribeResize.class)) {
                        return (TTSubscribeResize) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "4ead28d28dc96c72092f6320cdf38358", new Class[]{JSONObject.class}, TTSubscribeResize.class);
                    }
                    return new TTSubscribeResize(jSONObject);
                }

                @Override
                public final TTSubscribeResize[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTSubscribeResize[i];
                }
            };
        }
    }

    /**
     * Sets nothing itself, so from and to stay null until assigned or read in.
     */
    public TTSubscribeResize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdb68648699f3cb77555e0c0fa554d01", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdb68648699f3cb77555e0c0fa554d01", new Class[0], void.class);
        }
    }

    /**
     * Expects a parcel positioned at data written by writeToParcel and reads the seven values in
     * that order; on the redirected branch it returns with from and to still null.
     */
    public TTSubscribeResize(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "8d4632501d6349cd05d4385773460a53", 4611686018427387904L, new Class[]{Parcel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "8d4632501d6349cd05d4385773460a53", new Class[]{Parcel.class}, void.class);
            return;
        }
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.action = parcel.readString();
        this.from = parcel.readString();
        this.to = parcel.readString();
    }

    /**
     * Delegates to readFromJSON, so a null object yields an instance whose from and to remain
     * null.
     */
    public TTSubscribeResize(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "67417d25ef86a1ed208daded65a6e6dd", 4611686018427387904L, new Class[]{JSONObject.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "67417d25ef86a1ed208daded65a6e6dd", new Class[]{JSONObject.class}, void.class);
        } else {
            readFromJSON(jSONObject);
        }
    }
}
