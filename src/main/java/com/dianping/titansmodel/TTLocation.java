/*
 * Carries a location result, a latitude, longitude and type string next to the inherited status,
 * errorCode, errorMsg and result fields, and converts it to and from Android Parcels and JSON
 * objects. writeToParcel and the Parcel constructor share one fixed field order, and CREATOR
 * rebuilds objects through that constructor. JSON input flows through readFromJSON, which the JSON
 * constructor and JSON_CREATOR both use. JSON output goes through writeToJSON(JSONObject), which
 * writeToJSON() calls on a fresh object. Most methods and constructors first let
 * PatchProxy.isSupport decide whether the call is handed to PatchProxy.accessDispatch instead of
 * running the local body.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTLocation extends TTResult {
    /**
     * Passed to every PatchProxy check in this class's own methods; each anonymous creator below
     * has its own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android uses this to rebuild instances that were written with writeToParcel.
     */
    public static final Parcelable.Creator<TTLocation> CREATOR;
    public static final TitansJSONUtil.JSONArrayCreator<TTLocation> JSON_CREATOR;
    /**
     * Both coordinates stay 0.0 after the no-arg constructor but become NaN when read from JSON
     * that lacks the key.
     */
    public double lat;
    public double lng;
    /**
     * Null after the no-arg constructor, but an empty string when read from JSON without a type
     * key.
     */
    public String type;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc8ab7745b5c406195eae0f884ea22ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc8ab7745b5c406195eae0f884ea22ee", new Class[0], Void.TYPE);
            // the creators stay unset when the initializer is dispatched to a patch
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<TTLocation>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTLocation createFromParcel(Parcel parcel) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Hands the Parcel to the Parcel constructor, which reads from where
                    // writeToParcel began writing.
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "509491fe6a96e8fa482868440278dff7", 4611686018427387904L, new Class[]{Parcel.class}, TTLocation.class) ? (TTLocation) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "509491fe6a96e8fa482868440278dff7", new Class[]{Parcel.class}, TTLocation.class) : new TTLocation(parcel);
                }

                @Override
                public final TTLocation[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of nulls, for example two empty slots when size is 2.
                    return new TTLocation[size];
                }
            };

            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTLocation>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTLocation createFromJSON(JSONObject jSONObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Builds through the JSON constructor, so a null JSONObject gives an instance
                    // with default fields.
                    return PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e71c69d1d920617b77439808b52b47cb", 4611686018427387904L, new Class[]{JSONObject.class}, TTLocation.class) ? (TTLocation) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e71c69d1d920617b77439808b52b47cb", new Class[]{JSONObject.class}, TTLocation.class) : new TTLocation(jSONObject);
                }

                @Override
                public final TTLocation[] newArray(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTLocation[i];
                }
            };
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "37a32aed61da3d7339b1907e7075c4d7", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "37a32aed61da3d7339b1907e7075c4d7", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A Parcel keeps no names, only positions, so this sequence (status, errorCode, errorMsg,
        // result, lat, lng, type) must match the Parcel constructor's reads; inserting a field in
        // only one of the two makes every later read return the wrong value.
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
        // writeDouble keeps NaN, so a coordinate missing from the source JSON stays NaN after a
        // Parcel round trip.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.type);
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9a7591e14fd373a0ad750cf40e103c2e", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "9a7591e14fd373a0ad750cf40e103c2e", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // A null JSONObject skips every assignment and leaves the current values.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            // optDouble gives NaN for an absent key and optString an empty string, so
            // {"lat":31.2,"lng":121.5} yields lat 31.2, lng 121.5, type "", status "" and
            // errorCode 0.
            this.lat = jSONObject.optDouble("lat");
            this.lng = jSONObject.optDouble("lng");
            this.type = jSONObject.optString("type");
        }
    }

    @Override
    public void writeToJSON(JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "64c44b78c7d85a9d9b6136367be9a701", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "64c44b78c7d85a9d9b6136367be9a701", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // The target must be non-null or this put throws NullPointerException; a null String
            // value removes the key, so a null status or type is absent from the output, while the
            // empty string that readFromJSON stores is written as "".
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            // put throws JSONException for a NaN or infinite double, and the catch then skips
            // every later key, so a NaN coordinate is left out. For example, an object read from
            // {"lat":1.5} has lng NaN, so the output has lat and type but no lng.
            if (!Double.isNaN(this.lat)) {
                jSONObject.put("lat", this.lat);
            }
            if (!Double.isNaN(this.lng)) {
                jSONObject.put("lng", this.lng);
            }
            jSONObject.put("type", this.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20856b0643bec1bb2078b2400c3072dd", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20856b0643bec1bb2078b2400c3072dd", new Class[0], JSONObject.class);
        }
        // Filled through the overload above, so both forms write the same keys.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    /**
     * Leaves every field at its Java default: null strings, errorCode 0, and 0.0 for both
     * coordinates.
     */
    public TTLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed9c18e179763151c54dc901f0936ec2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed9c18e179763151c54dc901f0936ec2", new Class[0], Void.TYPE);
        }
    }

    public TTLocation(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "e653e4878b991c0077481636c929253a", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "e653e4878b991c0077481636c929253a", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in the order writeToParcel wrote.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.lat = parcel.readDouble();
        this.lng = parcel.readDouble();
        this.type = parcel.readString();
    }

    public TTLocation(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "cde07181423b9196d3279763069157ab", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "cde07181423b9196d3279763069157ab", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Shares the null handling of readFromJSON, so passing null keeps the default fields.
            readFromJSON(jSONObject);
        }
    }
}
