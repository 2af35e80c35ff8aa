package com.sankuai.xm.im.vcard.db;

import com.sankuai.xm.tinyormapt.annotation.Entity;
import com.sankuai.xm.tinyormapt.annotation.Id;
import com.sankuai.xm.tinyormapt.annotation.Property;

/**
 * The stored card of a user or group: id, type, name, description, avatars, status, whether the
 * user is in the group and when it was last updated.
 */
@Entity(name = "vcard")
public class VCard {
    @Id
    @Property(name = "info_id")
    private long infoId;
    @Id
    @Property(name = "type")
    private int type;
    @Property(name = "name")
    private String name;
    @Property(name = "description")
    private String description;
    @Property(name = "avatar_url")
    private String avatarUrl;
    @Property(name = "big_avatar_url")
    private String bigAvatarUrl;
    @Property(name = "status")
    private int status;
    @Property(name = "in_group")
    private boolean inGroup;
    @Property(name = "uts")
    private long updateStamp;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBigAvatarUrl() {
        return bigAvatarUrl;
    }

    public void setBigAvatarUrl(String bigAvatarUrl) {
        this.bigAvatarUrl = bigAvatarUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public long getUpdateStamp() {
        return updateStamp;
    }

    public void setUpdateStamp(long updateStamp) {
        this.updateStamp = updateStamp;
    }
}
