package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file message ({@link IMConstant.Message#TYPE_FILE}): the file on the server, its name, size,
 * format and the token to download it with.
 */
public class FileMessage extends MediaMessage {

    private String url;
    private String name;
    private long size;
    private String format;
    private String token;

    public FileMessage() {
        super(IMConstant.Message.TYPE_FILE);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("url", url == null ? "" : url);
        json.put("name", name == null ? "" : name);
        json.put("size", size);
        json.put("format", format == null ? "" : format);
        json.put("token", token == null ? "" : token);
        return json;
    }
}
