/*
 * Carries a city reply that holds two ids and two names, cityId/cityName and
 * locCityId/locCityName, together with the result fields inherited from TTResult. It converts this
 * reply to and from Android Parcels and JSON. CREATOR rebuilds instances from a Parcel through the
 * two-argument constructor, and JSON_CREATOR rebuilds them from a JSONObject through readFromJSON.
 * Parcel reads and writes follow one fixed field order, and the JSON methods share one set of
 * keys. Most members check PatchProxy first and let a registered patch replace their body.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTGetCityId extends TTResult {
    /**
     * Every PatchProxy call in the static and instance members of this class passes this field;
     * each anonymous creator has its own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android reads this static field by name to unparcel TTGetCityId; it is null if the patched
     * branch of the static initializer runs.
     */
    public static final Parcelable.Creator<TTGetCityId> CREATOR;
    /**
     * Lets JSON array helpers create TTGetCityId elements and typed arrays, in the same way
     * TTGetAuthorizationStatus.JSON_CREATOR serves readFromJSON in TTGetAuthorizationStatusInfo.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTGetCityId> JSON_CREATOR;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // Because both creators are final, the patched branch still has to assign them, and it
        // uses null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aac44977df464955ec016de0931ca399",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aac44977df464955ec016de0931ca399", new Class[0], Void.TYPE);
            // final fields must be assigned on every path
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // The default path calls the two-argument constructor, which fills every field
                    // from the parcel through this(parcel) before any patch check of its own.
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "1519541843b1bf84f17c720e571ad57f", 4611686018427387904L, new Class[]{Parcel.class}, TTGetCityId.class) ? (TTGetCityId) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "1519541843b1bf84f17c720e571ad57f", new Class[]{Parcel.class}, TTGetCityId.class) : new TTGetCityId(parcel, null);
                }

                @Override
                public final Object[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Returns a TTGetCityId[] of length i with every slot null, which Parcel code
                    // fills with elements.
                    return new TTGetCityId[i];
                }
            };
            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromJSON(JSONObject object) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    // Goes through the JSONObject constructor, so a null object produces an
                    // instance whose fields keep their defaults.
                    return PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "7921d23b24561b4f1fd02d731c6f9e5b", 4611686018427387904L, new Class[]{JSONObject.class}, TTGetCityId.class) ? (TTGetCityId) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "7921d23b24561b4f1fd02d731c6f9e5b", new Class[]{JSONObject.class}, TTGetCityId.class) : new TTGetCityId(object);
                }

                @Override
                public final Object[] newArray(int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    return new TTGetCityId[i];
                }
            };
        }
    }

    /**
     * All four city fields are plain strings. They are null after the no-argument constructor and
     * "" after readFromJSON when their key is absent.
     */
    public String cityId;
    public String cityName;
    public String locCityId;
    public String locCityName;

    /**
     * Leaves the strings null and errorCode at 0 unless a patch runs instead.
     */
    public TTGetCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b563174912c3ddd035739994053cbbf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b563174912c3ddd035739994053cbbf1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Eight reads in the same order writeToParcel writes them: status, errorCode, errorMsg,
     * result, cityId, cityName, locCityId, locCityName. A mismatch puts values into the wrong
     * fields.
     */
    public TTGetCityId(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "4c334f3b3b321be33c3917768a51c9c0", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "4c334f3b3b321be33c3917768a51c9c0", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // A parcel string can be null, and readString returns it as null, so null fields survive a
        // parcel round trip.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.cityId = parcel.readString();
        this.cityName = parcel.readString();
        this.locCityId = parcel.readString();
        this.locCityName = parcel.readString();
    }

    public TTGetCityId(Parcel parcel, Object creator) {
        // The this(parcel) call must come first in Java, so the reads happen before the patch
        // check below; creator is only handed to PatchProxy.
        this(parcel);
        if (PatchProxy.isSupport(new Object[]{parcel, creator}, this, changeQuickRedirect, false, "80ad5046ebcd263110db82c8610e20ed", 4611686018427387904L, new Class[]{Parcel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, creator}, this, changeQuickRedirect, false, "80ad5046ebcd263110db82c8610e20ed", new Class[]{Parcel.class, Object.class}, Void.TYPE);
        }
    }

    public TTGetCityId(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "d5c8a7a211347a9e95c17444e9853d1c", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "d5c8a7a211347a9e95c17444e9853d1c", new Class[]{JSONObject.class}, Void.TYPE);
        } else {
            // Sends all JSON parsing through readFromJSON so that the constructor and later calls
            // apply the same key rules.
            readFromJSON(object);
        }
    }

    @Override
    public int describeContents() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void readFromJSON(JSONObject object) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "56098e4fb84a98df4aa923ec1ed36fee", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "56098e4fb84a98df4aa923ec1ed36fee", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (object != null) {
            this.status = object.optString("status");
            this.errorCode = object.optInt("errorCode");
            this.errorMsg = object.optString("errorMsg");
            this.result = object.optString("result");
            this.cityId = object.optString("cityId");
            this.cityName = object.optString("cityName");
            // optString converts non-string values to text, so a numeric locCityId such as 10 is
            // stored as "10".
            this.locCityId = object.optString("locCityId");
            this.locCityName = object.optString("locCityName");
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "525ab82a06ffe5644102f05bd1f56418", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "525ab82a06ffe5644102f05bd1f56418", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        parcel.writeString(this.cityId);
        parcel.writeString(this.cityName);
        parcel.writeString(this.locCityId);
        parcel.writeString(this.locCityName);
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "802b0075a9d6fbecfe6b229a52006577", 4611686018427387904L, new Class[0], JSONObject.class)) {
            // A patch may supply the whole JSONObject; otherwise a new object is filled by the
            // overload below.
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "802b0075a9d6fbecfe6b229a52006577", new Class[0], JSONObject.class);
        }
        JSONObject object = new JSONObject();
        writeToJSON(object);
        return object;
    }

    @Override
    public void writeToJSON(JSONObject object) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "fbddddcfa57cbdd020b36d956938cada", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "fbddddcfa57cbdd020b36d956938cada", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // A JSONException stops at the failing key, leaves the keys already written in object, and
        // is printed rather than thrown to the caller.
        try {
            object.put("status", this.status);
            object.put("errorCode", this.errorCode);
            object.put("errorMsg", this.errorMsg);
            object.put("result", this.result);
            object.put("cityId", this.cityId);
            object.put("cityName", this.cityName);
            object.put("locCityId", this.locCityId);
            object.put("locCityName", this.locCityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
