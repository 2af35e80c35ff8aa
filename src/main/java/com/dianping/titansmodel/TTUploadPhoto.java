/*
 * Serializes a photo-upload result into JSON: the four inherited fields plus the ret array of
 * TTPhotoInfo, which is passed through TitansJSONUtil.putArray before it is stored. The
 * no-argument overload creates, fills and returns a new JSONObject.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class TTUploadPhoto extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7613125812704096681L);
    }

    public TTPhotoInfo[] ret;

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        try {
            jsonObject.put("result", result);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("status", status);
            jsonObject.put("errorCode", errorCode);
            // ret is written last, so if this put throws, the four earlier keys are already in the
            // object.
            jsonObject.put("ret", TitansJSONUtil.putArray(ret));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        JSONObject json = new JSONObject();
        writeToJSON(json);
        return json;
    }
}
