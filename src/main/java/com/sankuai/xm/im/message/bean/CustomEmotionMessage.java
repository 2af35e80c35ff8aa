package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A custom sticker message ({@link IMConstant.Message#TYPE_CUSTOM_EMOTION}): the sticker's id,
 * the package it belongs to and its name.
 */
public class CustomEmotionMessage extends IMMessage {

    private String id;
    private String packageId;
    private String name;

    public CustomEmotionMessage() {
        super(IMConstant.Message.TYPE_CUSTOM_EMOTION);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
