package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A card message ({@link IMConstant.Message#TYPE_VCARD}): the user, group or account shared, its name, and the type and sub type of its id.
 */
public class VCardMessage extends IMMessage {

    private long uid;
    private String name;
    private short type;
    private short subType;
    private String account;

    public VCardMessage() {
        super(IMConstant.Message.TYPE_VCARD);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getSubType() {
        return subType;
    }

    public void setSubType(short subType) {
        this.subType = subType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
