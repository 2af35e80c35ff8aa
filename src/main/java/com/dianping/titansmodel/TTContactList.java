/*
 * Adds a string array of contacts and an authorized flag to the TTResult fields status, errorCode,
 * errorMsg and result, and moves all six to and from an Android Parcel and a JSONObject. In a
 * Parcel the values go by position in the order status, errorCode, errorMsg, result, contactList,
 * authorized, so writeToParcel and the Parcel constructor must change together. On the JSON side,
 * contactList is converted between String[] and JSONArray inline. Each of these conversions has
 * its own PatchProxy check against TitansJSONUtil.changeQuickRedirect, while the rest of the class
 * checks changeQuickRedirect or the creators' patchRedirect. CREATOR and JSON_CREATOR build
 * instances from each form.
 */
package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人信息列表。
 */
public class TTContactList extends TTResult {
    /**
     * Redirect checked by the guards in the constructors and instance methods; when no patch is
     * supported, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. A Parcel keeps null apart from an empty array, but a JSON round trip turns null
     * into an empty array.
     */
    public String[] contactList; //联系人信息列表
    /**
     * Sent through a Parcel as the int 1 or 0.
     */
    public boolean authorized; //权限是否授权了
    /**
     * Rebuilds an instance by position from data written by writeToParcel of this class.
     */
    public static final Parcelable.Creator<TTContactList> CREATOR = new Parcelable.Creator<TTContactList>() {
        public static ChangeQuickRedirect patchRedirect;

        public final TTContactList createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, patchRedirect, false, "54bd27750557460444e248b34dd9ab1b", 4611686018427387904L, new Class[]{Parcel.class}, TTContactList.class)) {
                return (TTContactList) PatchProxy.accessDispatch(new Object[]{parcel}, this, patchRedirect, false, "54bd27750557460444e248b34dd9ab1b", new Class[]{Parcel.class}, TTContactList.class);
            }
            // The null argument picks the two-argument constructor, which reads the Parcel through
            // this(parcel) first.
            return new TTContactList(parcel, null);
        }

        public final TTContactList[] newArray(int i) {
            return new TTContactList[i];
        }
    };

    /**
     * Builds an instance from one JSONObject through the JSON constructor.
     */
    public static final TitansJSONUtil.JSONArrayCreator<TTContactList> JSON_CREATOR = new TitansJSONUtil.JSONArrayCreator<TTContactList>() {
        public static ChangeQuickRedirect patchRedirect;

        public final TTContactList createFromJSON(JSONObject jSONObject) {
            if (PatchProxy.isSupport(new Object[]{jSONObject}, this, patchRedirect, false, "356aaf4a8132f54f8ea67ed5c4000543", 4611686018427387904L, new Class[]{JSONObject.class}, TTContactList.class)) {
                return (TTContactList) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, patchRedirect, false, "356aaf4a8132f54f8ea67ed5c4000543", new Class[]{JSONObject.class}, TTContactList.class);
            }
            return new TTContactList(jSONObject);
        }

        public final TTContactList[] newArray(int i) {
            return new TTContactList[i];
        }
    };

    /**
     * Leaves contactList null and authorized false; a supported patch is dispatched, but the
     * object is still created.
     */
    public TTContactList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bfdb774c94db9addd335f884f978684", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bfdb774c94db9addd335f884f978684", new Class[0], Void.TYPE);
        }
    }

    public TTContactList(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "ebca511bcebb4fd6f558bb393e90e91a", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "ebca511bcebb4fd6f558bb393e90e91a", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // readFromJSON ignores a null object, so every field then keeps its default.
        readFromJSON(jSONObject);
    }

    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fecc3a0da47caf190de1ec1780b04371", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fecc3a0da47caf190de1ec1780b04371", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inherited fields go first, then contactList, then authorized; the Parcel constructor
        // reads in the same order.
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMsg);
        parcel.writeString(this.result);
        // writeStringArray accepts null and marks it with a length of -1, which createStringArray
        // turns back into null.
        parcel.writeStringArray(this.contactList);
        // z starts true and is cleared here, so the flag goes out as 1 for true and 0 for false.
        if (!this.authorized) {
            z = false;
        }
        parcel.writeInt(z ? 1 : 0);
    }

    /**
     * Zero tells Android the data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void readFromJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "a1c91af8cbc75098f826641bbba55b08", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "a1c91af8cbc75098f826641bbba55b08", new Class[]{JSONObject.class}, Void.TYPE);
        } else if (jSONObject != null) {
            // Missing keys give defaults: "" for the strings, 0 for errorCode and false for
            // authorized.
            this.status = jSONObject.optString("status");
            this.errorCode = jSONObject.optInt("errorCode");
            this.errorMsg = jSONObject.optString("errorMsg");
            this.result = jSONObject.optString("result");
            // optJSONArray returns null when the key is missing or the value is not an array, so
            // "contactList":"x" leaves contactList null.
            JSONArray jSONArray = jSONObject.optJSONArray("contactList");
            // 将 JSON 数组转换为字符串数组
            String[] strings;
            // Static converter guard: the null target and the true flag route it through
            // TitansJSONUtil's redirect rather than this instance's.
            if (PatchProxy.isSupport(new Object[]{jSONArray}, null, TitansJSONUtil.changeQuickRedirect, true, "8ccb8c9bdbff1dbb545f3793386428de", 4611686018427387904L, new Class[]{JSONArray.class}, String[].class)) {
                strings = (String[]) PatchProxy.accessDispatch(new Object[]{jSONArray}, null, TitansJSONUtil.changeQuickRedirect, true, "8ccb8c9bdbff1dbb545f3793386428de", new Class[]{JSONArray.class}, String[].class);
            } else if (jSONArray == null) {
                strings = null;
            } else {
                int length = jSONArray.length();
                strings = new String[length];
                for (int i = 0; i < length; i++) {
                    // optString converts each element to text, so ["Ann", 7] becomes {"Ann", "7"}.
                    strings[i] = jSONArray.optString(i);
                }
            }
            this.contactList = strings;
            this.authorized = jSONObject.optBoolean("authorized");
        }
    }

    public void writeToJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e12708440847b9a8deb2cee9c2bcdf07", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "e12708440847b9a8deb2cee9c2bcdf07", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        try {
            // A null string field makes org.json drop its key, and readFromJSON later reads it
            // back as "".
            jSONObject.put("status", this.status);
            jSONObject.put("errorCode", this.errorCode);
            jSONObject.put("errorMsg", this.errorMsg);
            jSONObject.put("result", this.result);
            String[] contactList = this.contactList;
            // 将字符串数组转换为 JSON 数组
            JSONArray jSONArray;
            if (PatchProxy.isSupport(new Object[]{contactList}, null, TitansJSONUtil.changeQuickRedirect, true, "a62e2b364730dac599899bf10ba04f5f", 4611686018427387904L, new Class[]{String[].class}, JSONArray.class)) {
                jSONArray = (JSONArray) PatchProxy.accessDispatch(new Object[]{contactList}, null, TitansJSONUtil.changeQuickRedirect, true, "a62e2b364730dac599899bf10ba04f5f", new Class[]{String[].class}, JSONArray.class);
            } else {
                jSONArray = new JSONArray();
                // A null or empty contactList both produce an empty JSONArray, so a null list
                // comes back from JSON as an array of length 0.
                if (contactList != null && contactList.length > 0) {
                    for (String s : contactList) {
                        jSONArray.put(s);
                    }
                }
            }
            jSONObject.put("contactList", jSONArray);
            jSONObject.put("authorized", this.authorized);
        } catch (JSONException e) {
            // On a JSONException the keys already put stay in the object and the error is only
            // printed.
            e.printStackTrace();
        }
    }

    public JSONObject writeToJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6fc8108a89845e3eed4decaf88c9eda", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6fc8108a89845e3eed4decaf88c9eda", new Class[0], JSONObject.class);
        }
        // Fills and returns a fresh object on each call.
        JSONObject jSONObject = new JSONObject();
        writeToJSON(jSONObject);
        return jSONObject;
    }

    public TTContactList(Parcel parcel) {
        // z stays false unless the Parcel holds exactly 1.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "acb5a50031400e110baff15f7e6083a6", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "acb5a50031400e110baff15f7e6083a6", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must follow writeToParcel's order: status, errorCode, errorMsg, result,
        // contactList, authorized.
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.errorMsg = parcel.readString();
        this.result = parcel.readString();
        this.contactList = parcel.createStringArray();
        int readInt = parcel.readInt();
        // Only 1 counts as true; writeToParcel writes only 1 or 0.
        if (readInt == 1) {
            z = true;
        }
        this.authorized = z;
    }

    public TTContactList(Parcel parcel, Object tTContactList$1) {
        // The fields are read before the patch check, and the check does not stop anything that
        // follows.
        this(parcel);
        if (PatchProxy.isSupport(new Object[]{parcel, tTContactList$1}, this, changeQuickRedirect, false, "22235ad5502c206a920cae5f22751373", 4611686018427387904L, new Class[]{Parcel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, tTContactList$1}, this, changeQuickRedirect, false, "22235ad5502c206a920cae5f22751373", new Class[]{Parcel.class, Object.class}, Void.TYPE);
        }
    }
}
