package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A message of several link cards ({@link IMConstant.Message#TYPE_MULTI_LINK}); the cards are
 * kept as the JSON text they came in.
 */
public class MultiLinkMessage extends IMMessage {

    private String content;

    public MultiLinkMessage() {
        super(IMConstant.Message.TYPE_MULTI_LINK);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
