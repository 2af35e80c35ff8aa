package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A sticker message ({@link IMConstant.Message#TYPE_EMOTION}): the sticker's name and the group
 * (sticker package) it belongs to.
 */
public class EmotionMessage extends IMMessage {

    private String name;
    private String group;

    public EmotionMessage() {
        super(IMConstant.Message.TYPE_EMOTION);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
