package com.sankuai.xm.im.message.bean;

import android.util.Base64;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A general (custom) message ({@link IMConstant.Message#TYPE_GENERAL}): business data in bytes,
 * usually UTF-8 JSON, with the business type of the data and the summary shown in lists.
 */
public class GeneralMessage extends IMMessage {

    private byte[] data;
    private int type;
    private String summary;

    public GeneralMessage() {
        super(IMConstant.Message.TYPE_GENERAL);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("data", data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP));
        json.put("generalType", type);
        json.put("summary", summary == null ? "" : summary);
        return json;
    }
}
