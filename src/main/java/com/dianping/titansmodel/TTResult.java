package com.dianping.titansmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the bridge result models: the status fields every result carries, convertible to and
 * from a Parcel and JSON. Subclasses add their own fields and override the conversions.
 */
public class TTResult implements Parcelable {

    public String status;
    public int errorCode;
    public String errorMsg;
    public String result;

    public void readFromJSON(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.status = jsonObject.optString("status");
            this.errorCode = jsonObject.optInt("errorCode");
            this.errorMsg = jsonObject.optString("errorMsg");
            this.result = jsonObject.optString("result");
        }
    }

    public void writeToJSON(JSONObject jsonObject) {
        try {
            jsonObject.put("status", this.status);
            jsonObject.put("errorCode", this.errorCode);
            jsonObject.put("errorMsg", this.errorMsg);
            jsonObject.put("result", this.result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject writeToJSON() {
        JSONObject jsonObject = new JSONObject();
        writeToJSON(jsonObject);
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.result);
    }
}
