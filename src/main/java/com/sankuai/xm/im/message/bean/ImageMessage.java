package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image message ({@link IMConstant.Message#TYPE_IMAGE}): the three sizes on the server, the
 * thumbnail size, the image format ("jpg", "gif", ...) and whether the original is uploaded.
 */
public class ImageMessage extends MediaMessage {

    private String thumbnailUrl;
    private String normalUrl;
    private String originUrl;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private String type;
    private boolean uploadOrigin;

    public ImageMessage() {
        super(IMConstant.Message.TYPE_IMAGE);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isUploadOrigin() {
        return uploadOrigin;
    }

    public void setUploadOrigin(boolean uploadOrigin) {
        this.uploadOrigin = uploadOrigin;
    }

    @Override
    public JSONObject toServerJson() throws JSONException {
        JSONObject json = super.toServerJson();
        json.put("thumbnail", thumbnailUrl == null ? "" : thumbnailUrl);
        json.put("normal", normalUrl == null ? "" : normalUrl);
        json.put("original", originUrl == null ? "" : originUrl);
        json.put("width", thumbnailWidth);
        json.put("height", thumbnailHeight);
        json.put("imageType", type == null ? "" : type);
        return json;
    }
}
