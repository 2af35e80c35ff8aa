package com.dianping.titansmodel.apimodel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parameters of a share call: what to share and where (shareType) and which panel to show.
 */
public final class ShareTitans implements InitAPIModel {
    public String title;
    public String desc;
    public String content;
    public String url;
    public String image;
    public int shareType;
    public String panel;
    public int[] channelV2s;

    public ShareTitans() {
    }

    public ShareTitans(JSONObject json) {
        initParamWithJSON(json);
    }

    @Override
    public final void initParamWithJSON(JSONObject json) {
        if (json != null) {
            this.title = json.optString("title");
            this.desc = json.optString("desc");
            this.content = json.optString("content");
            this.url = json.optString("url");
            this.image = json.optString("image");
            this.shareType = json.optInt("shareType");
            this.panel = json.optString("panel");
            JSONArray channels = json.optJSONArray("channelV2s");
            if (channels != null) {
                this.channelV2s = new int[channels.length()];
                for (int i = 0; i < channels.length(); i++) {
                    this.channelV2s[i] = channels.optInt(i);
                }
            }
        }
    }
}
