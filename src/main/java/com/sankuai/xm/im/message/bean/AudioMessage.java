package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A voice message ({@link IMConstant.Message#TYPE_AUDIO}): the recording on the server, its
 * length in seconds and its codec.
 */
public class AudioMessage extends MediaMessage {

    private String url;
    private short duration;
    private short codec;

    public AudioMessage() {
        super(IMConstant.Message.TYPE_AUDIO);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public short getDuration() {
        return duration;
    }

    public void setDuration(short duration) {
        this.duration = duration;
    }

    public short getCodec() {
        return codec;
    }

    public void setCodec(short codec) {
        this.codec = codec;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("url", url == null ? "" : url);
        json.put("duration", duration);
        json.put("codec", codec);
        return json;
    }
}
