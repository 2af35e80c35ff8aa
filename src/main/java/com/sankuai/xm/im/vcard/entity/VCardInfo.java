package com.sankuai.xm.im.vcard.entity;

/**
 * The card of a user, group or public account as the conversation shows it: name, avatars, id,
 * type of the id, status, whether the current user is in the group, and the related session id.
 */
public class VCardInfo {

    public long infoId;
    public short type;
    public String name;
    public String avatarUrl;
    public String bigAvatarUrl;
    public int status;
    public boolean inGroup;
    public String sid;

    /**
     * Takes every field of the other card.
     */
    public void copyFrom(VCardInfo other) {
        if (other == null) {
            return;
        }
        infoId = other.infoId;
        type = other.type;
        name = other.name;
        avatarUrl = other.avatarUrl;
        bigAvatarUrl = other.bigAvatarUrl;
        status = other.status;
        inGroup = other.inGroup;
        sid = other.sid;
    }
}
