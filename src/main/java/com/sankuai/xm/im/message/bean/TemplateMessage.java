package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A template message (title, content and a link, made from a named template); IMConstant has no type code of its own for it, so it is created with TYPE_UNKNOWN and the parsed type set later.
 */
public class TemplateMessage extends IMMessage {

    private String templateName;
    private String contentTitle;
    private String content;
    private String linkName;
    private String link;

    public TemplateMessage() {
        super(IMConstant.Message.TYPE_UNKNOWN);
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
