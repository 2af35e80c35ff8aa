package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video message ({@link IMConstant.Message#TYPE_VIDEO}): the video and its screenshot on the
 * server, the local screenshot, its length, size, frame size and when it was recorded.
 */
public class VideoMessage extends MediaMessage {

    private String url;
    private String screenshotUrl;
    private String screenshotPath;
    private int duration;
    private long size;
    private short width;
    private short height;
    private long timestamp;

    public VideoMessage() {
        super(IMConstant.Message.TYPE_VIDEO);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public String getScreenshotPath() {
        return screenshotPath;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("url", url == null ? "" : url);
        json.put("screenshotUrl", screenshotUrl == null ? "" : screenshotUrl);
        json.put("duration", duration);
        json.put("size", size);
        json.put("width", width);
        json.put("height", height);
        json.put("timestamp", timestamp);
        return json;
    }
}
