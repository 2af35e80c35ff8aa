package com.sankuai.xm.imui.controller.group.bean;

/**
 * The announcement of a group: its id, text, who edited it and when, and whether it was read
 * (1 read).
 */
public class GroupAnnouncement {
    private long gid;
    private long announcementId;
    private String content;
    private String editor;
    private long editorUid;
    private long editorTime;
    private short read;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(long announcementId) {
        this.announcementId = announcementId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public long getEditorUid() {
        return editorUid;
    }

    public void setEditorUid(long editorUid) {
        this.editorUid = editorUid;
    }

    public long getEditorTime() {
        return editorTime;
    }

    public void setEditorTime(long editorTime) {
        this.editorTime = editorTime;
    }

    public short getRead() {
        return read;
    }

    public void setRead(short read) {
        this.read = read;
    }
}
