/*
 * Holds the outcome of a prompt, a boolean ret and a text string, beside the status, error code,
 * error message and result fields inherited from TTResult, and moves it between Parcel, JSONObject
 * and object form. writeToParcel and the Parcel constructor share one positional layout, while
 * readFromJSON and writeToJSON share the keys status, errorCode, errorMsg, result, ret and text.
 * Every method first lets PatchProxy decide whether a patch replaces it. The static block creates
 * CREATOR and JSON_CREATOR, which construct instances through the Parcel and JSON constructors
 * respectively.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TTPrompt extends TTResult {
    @SuppressWarnings("unused")
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Crosses a Parcel as an int (1 or 0) and JSON as a boolean, and becomes false when the JSON
     * key is missing.
     */
    public boolean ret;
    /**
     * A missing JSON key yields "", and a null value is left out of written JSON.
     */
    public String text;

    /**
     * Leaves ret false and text null, so written JSON carries "ret": false but no "text" key.
     */
    public TTPrompt(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be7f941495154073b65c8176ac046792", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be7f941495154073b65c8176ac046792", new Class[0], Void.TYPE);
        }
    }

    /**
     * Populates through readFromJSON; with a null argument, ret stays false and text stays null.
     */
    public TTPrompt(JSONObject jsonObject){
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "28ca0bdd39167becdc08681fba23d27c", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "28ca0bdd39167becdc08681fba23d27c", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        this.readFromJSON(jsonObject);
    }

    public TTPrompt(Parcel in){
        if(PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "529d1366fc9d6cbc48d324b818759615", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "529d1366fc9d6cbc48d324b818759615", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Field order mirrors writeToParcel exactly. The fifth item is the int for ret, so a
        // mismatch here would also misread text.
        status = in.readString();
        errorCode = in.readInt();
        errorMsg = in.readString();
        result = in.readString();
        // Only the value 1 means true; 0 or any other int read here gives false.
        ret = in.readInt() == 1;
        text = in.readString();
    }

    /**
     * Returns 0 because nothing in the parcel needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "81035aa1b3a46962609b5c0f6862b0e5", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "81035aa1b3a46962609b5c0f6862b0e5", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        dest.writeString(status);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeString(result);
        // The boolean is written as 1 or 0 because the constructor reads ret with readInt and
        // compares it to 1.
        dest.writeInt(ret ? 1 : 0);
        dest.writeString(text);
    }

    @Override
    public void readFromJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87607fc1dc78a15882893b4fead1f72f", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87607fc1dc78a15882893b4fead1f72f", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }

        // Skipped entirely on null, so earlier values survive. Otherwise missing keys reset
        // fields: optBoolean gives false, optString "" and optInt 0. For example, {"ret":true}
        // sets text to "" and errorCode to 0.
        if (jsonObject != null) {
            status = jsonObject.optString("status");
            errorCode = jsonObject.optInt("errorCode");
            errorMsg = jsonObject.optString("errorMsg");
            result = jsonObject.optString("result");
            ret = jsonObject.optBoolean("ret");
            text = jsonObject.optString("text");
        }
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "075a1c272fef72c2eb0632e2ad815311", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "075a1c272fef72c2eb0632e2ad815311", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }

        // put removes a key whose value is null, so a null text is omitted, while ret, being
        // primitive, is written as a JSON boolean.
        try {
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("result", result);
            jsonObject.put("ret", ret);
            jsonObject.put("text", text);
        } catch (JSONException e) {
            // The exception is printed and swallowed, leaving the keys written before the failing
            // put in the caller's object.
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e0130431082f014bae629557b6e61ed", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e0130431082f014bae629557b6e61ed", new Class[0], JSONObject.class);
        }

        // Creates a fresh object on each call and fills it through the one-argument overload, so
        // both overloads produce identical keys.
        JSONObject jsonObject = new JSONObject();
        writeToJSON(jsonObject);
        return jsonObject;
    }

    /**
     * Android's Parcelable machinery reads this field by its exact name to recreate TTPrompt
     * instances.
     */
    public static final Parcelable.Creator<TTPrompt> CREATOR;

    /**
     * JSON counterpart of CREATOR; its createFromJSON builds each element with the JSON
     * constructor.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTPrompt> JSON_CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8095fabc50f386e103d4539e1ddb4af9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8095fabc50f386e103d4539e1ddb4af9", new Class[0], Void.TYPE);
            // the patch replaces the initializer, so the creators stay unset
            CREATOR = null;
            JSON_CREATOR = null;
        } else {
            // Each anonymous creator carries its own changeQuickRedirect hook, separate from the
            // one in TTPrompt.
            CREATOR = new Parcelable.Creator<TTPrompt>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTPrompt createFromParcel(Parcel in) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "2029e7145855f1b96cd8af4c325d25d4", 4611686018427387904L, new Class[]{Parcel.class}, TTPrompt.class)) {
                        return (TTPrompt) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "2029e7145855f1b96cd8af4c325d25d4", new Class[]{Parcel.class}, TTPrompt.class);
                    }

                    // Reads the parcel through the positional constructor above.
                    return new TTPrompt(in);
                }

                @Override
                public final TTPrompt[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Returns an array of the requested size with all entries null.
                    return new TTPrompt[size];
                }

            };

            JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTPrompt>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TTPrompt createFromJSON(JSONObject jsonObject) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if(PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "6fc5280ddf1465ef64f7fc2d8dcdbb58", 4611686018427387904L, new Class[]{JSONObject.class}, TTPrompt.class)) {
                        return (TTPrompt) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "6fc5280ddf1465ef64f7fc2d8dcdbb58", new Class[]{JSONObject.class}, TTPrompt.class);
                    }

                    // A null jsonObject still yields a TTPrompt, with ret false and text null.
                    return new TTPrompt(jsonObject);
                }

                @Override
                public final TTPrompt[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new TTPrompt[size];
                }
            };
        }
    }
}
