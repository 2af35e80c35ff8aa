/*
 * Holds one voice message record and converts it to and from JSON strings through the shared Gson
 * instance, logging each string; the JSONObject-based interface methods return null.
 */
package com.sankuai.wme.voice;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class VoiceMessageItem implements JsonBean<VoiceMessageItem> {

    @SerializedName("id")
    public long mId;

    @SerializedName("time")
    public long mTimeStamp;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("content")
    public String mContent;

    static {
        Paladin.record(1490287793882293588L);
    }

    @Override
    public JSONObject toJSONObject() {
        return null;
    }

    @Override
    public VoiceMessageItem parseJSON(JSONObject jsonObject) {
        return null;
    }

    @Override
    public String toJSONString() {
        String parseString = GsonProvider2.getGson().toJson(this);
        AppLogger.logInfo("VoiceMessageItem", "VoiceMessageItem to json Str = " + parseString);
        return parseString;
    }

    @Override
    public VoiceMessageItem parseJSON(String s) {
        AppLogger.logInfo("VoiceMessageItem", "VoiceMessageItem from disk Str = " + s);
        return GsonProvider2.getGson().fromJson(s, VoiceMessageItem.class);
    }

}
