package com.sankuai.xm.imui.controller.group.bean;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * The announcement of a group: its id, text, who edited it and when, and whether it was read
 * (1 read).
 */
@Entity(name = "group_announcement")
public class GroupAnnouncement {
    @Id
    @Property(name = "gid")
    private long gid;
    @Property(name = "announcement_id")
    private long announcementId;
    @Property(name = "content")
    private String content;
    @Property(name = "editor")
    private String editor;
    @Property(name = "editor_uid")
    private long editorUid;
    @Property(name = "editor_time")
    private long editorTime;
    @Property(name = "read")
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

    public boolean isRead() {
        return read == 1;
    }

    public void setRead(short read) {
        this.read = read;
    }
}
