package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as a page sees it.
 */
public class TTUserInfo extends TTResult {

    public String userId;
    public String unionId;
    public String token;

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        super.writeToJSON(jsonObject);
        try {
            jsonObject.put("userId", this.userId);
            jsonObject.put("unionId", this.unionId);
            jsonObject.put("token", this.token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
