/*
 * Carries a picked contact's phone number and name, along with the status, error code, error
 * message and result fields inherited from TTResult, and converts it to and from a Parcel and a
 * JSONObject. The Parcel constructor and writeToParcel share one fixed positional order, and
 * readFromJSON and writeToJSON share the same keys, so each pair must change together. Each method
 * first asks PatchProxy whether a patch covers it; if one does, the dispatched patch runs and any
 * body after it is skipped. CREATOR and JSON_CREATOR are built once in the static block and
 * rebuild instances from a Parcel or a JSONObject.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTPickContact extends TTResult {
    @SuppressWarnings("unused")
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until set; after readFromJSON, a missing "phoneNumber" key gives an empty string,
     * not null.
     */
    public String phoneNumber;
    public String name;

    /**
     * Leaves phoneNumber and name null, so writeToJSON on a fresh instance writes no "phoneNumber"
     * or "name" key.
     */
    public TTPickContact(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75be75ee3056ad8d3dfb95795be44b3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75be75ee3056ad8d3dfb95795be44b3d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills fields through readFromJSON, so a null argument leaves them unset and missing keys
     * become empty strings or 0.
     */
    public TTPickContact(JSONObject jsonObject){
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "b4aed9f46fc3b845bead29f25b300c71", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "b4aed9f46fc3b845bead29f25b300c71", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        this.readFromJSON(jsonObject);
    }

    public TTPickContact(Parcel in){
        if(PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "2cc79056e8917ed4f8bbbcfe3e6719a5", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "2cc79056e8917ed4f8bbbcfe3e6719a5", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads in the exact order writeToParcel writes (status, errorCode, errorMsg, result,
        // phoneNumber, name); changing the order or adding a field on only one side shifts every
        // later read onto the wrong value.
        status = in.readString();
        errorCode = in.readInt();
        errorMsg = in.readString();
        result = in.readString();
        phoneNumber = in.readString();
        name = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "50a6c5c4d4ce3c6d02b3676c1e511622", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "50a6c5c4d4ce3c6d02b3676c1e511622", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // This order is the layout the Parcel constructor reads back. A null string written here
        // comes back as null, so nulls survive a parcel round trip, unlike a JSON one.
        dest.writeString(status);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeString(result);
        dest.writeString(phoneNumber);
        dest.writeString(name);
    }

    @Override
    public void readFromJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "770fe3fbd9ca027adb84e5e8ccbacb43", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "770fe3fbd9ca027adb84e5e8ccbacb43", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }

        // A null argument is ignored and every field keeps its previous value. Otherwise each
        // field is overwritten, with optString giving "" and optInt 0 for a missing key, so a
        // partial object clears the fields it does not mention.
        if (jsonObject != null) {
            status = jsonObject.optString("status");
            errorCode = jsonObject.optInt("errorCode");
            errorMsg = jsonObject.optString("errorMsg");
            result = jsonObject.optString("result");
            phoneNumber = jsonObject.optString("phoneNumber");
            name = jsonObject.optString("name");
        }
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "f40c9b75c940417aeb1b8ee8985b2279", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "f40c9b75c940417aeb1b8ee8985b2279", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }

        // put with a null value removes the key instead of storing JSON null. For example, name
        // null gives no "name" key, and reading that back through readFromJSON sets name to "".
        try {
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("result", result);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            // The exception is only printed, so keys put before the failing call stay in the
            // caller's object and later ones are not written.
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5fd62a0b1db8b72bc83f50531bc8c47", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5fd62a0b1db8b72bc83f50531bc8c47", new Class[0], JSONObject.class);
        }

        // Builds a fresh object and fills it through the one-argument overload, so both overloads
        // write the same keys.
        JSONObject jsonObject = new JSONObject();
        writeToJSON(jsonObject);
        return jsonObject;
    }

    /**
     * Android's Parcelable unmarshalling finds this public static field by its exact name, so it
     * must stay named CREATOR.
     */
    public static final Parcelable.Creator<TTPickContact> CREATOR;

    /**
     * JSON counterpart of CREATOR, typed by TitansJSONUtil.JSONArrayCreator.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTPickContact> JSON_CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dd6ea92db12e53238be4aeae8c2b264", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dd6ea92db12e53238be4aeae8c2b264", new Class[0], Void.TYPE);
            // the patch replaces the initializer, so the creators stay unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Both creators are anonymous classes with their own changeQuickRedirect hook, so
            // their methods can be patched separately from the outer class.
            CREATOR = new Parcelable.Creator<TTPickContact>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTPickContact createFromParcel(Parcel in) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "dc8a5e0538a2487fba38c73577542133", 4611686018427387904L, new Class[]{Parcel.class}, TTPickContact.class)) {
                        return (TTPickContact) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "dc8a5e0538a2487fba38c73577542133", new Class[]{Parcel.class}, TTPickContact.class);
                    }

                    // Delegates to the Parcel constructor, which consumes fields in writeToParcel
                    // order.
                    return new TTPickContact(in);
                }

                @Override
                public final TTPickContact[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of the requested size with every slot null.
                    return new TTPickContact[size];
                }

            };

            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTPickContact>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTPickContact createFromJSON(JSONObject jsonObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "d68baf4b57d4fb4a1fe1df23575a2606", 4611686018427387904L, new Class[]{JSONObject.class}, TTPickContact.class)) {
                        return (TTPickContact) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "d68baf4b57d4fb4a1fe1df23575a2606", new Class[]{JSONObject.class}, TTPickContact.class);
                    }

                    // Delegates to the JSON constructor, so a null jsonObject still yields an
                    // instance, with its fields unset.
                    return new TTPickContact(jsonObject);
                }

                @Override
                public final TTPickContact[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTPickContact[size];
                }
            };
        }
    }
}
