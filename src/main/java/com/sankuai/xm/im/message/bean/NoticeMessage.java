package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A notice message ({@link IMConstant.Message#TYPE_NOTICE}): a titled announcement with its text,
 * a link to open and an image.
 */
public class NoticeMessage extends IMMessage {

    private String title;
    private String content;
    private String link;
    private String image;

    public NoticeMessage() {
        super(IMConstant.Message.TYPE_NOTICE);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
