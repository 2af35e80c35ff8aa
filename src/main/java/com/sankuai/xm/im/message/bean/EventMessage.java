package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event (system notice) message ({@link IMConstant.Message#TYPE_EVENT}): a line of text shown
 * in the middle of the conversation, with the type of the event.
 */
public class EventMessage extends IMMessage {

    private String text;
    private int type;

    public EventMessage() {
        super(IMConstant.Message.TYPE_EVENT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("text", text == null ? "" : text);
        json.put("eventType", type);
        return json;
    }
}
