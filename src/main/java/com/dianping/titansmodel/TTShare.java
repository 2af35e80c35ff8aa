package com.dianping.titansmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a share: the channel index and code it went to and the target's name.
 */
public class TTShare extends TTResult {

    public int channel;
    public int channelV2;
    public String sharedTo;
    public String target;

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void writeToJSON(JSONObject jsonObject) {
        super.writeToJSON(jsonObject);
        try {
            jsonObject.put("channel", this.channel);
            jsonObject.put("channelV2", this.channelV2);
            jsonObject.put("sharedTo", this.sharedTo);
            jsonObject.put("target", this.target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
