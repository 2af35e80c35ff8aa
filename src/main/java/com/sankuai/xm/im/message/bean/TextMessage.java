package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text message ({@link IMConstant.Message#TYPE_TEXT}).
 */
public class TextMessage extends IMMessage {

    private String text;

    public TextMessage() {
        super(IMConstant.Message.TYPE_TEXT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("text", text == null ? "" : text);
        return json;
    }
}
