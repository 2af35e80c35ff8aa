package com.sankuai.wme.im.bean;

import com.sankuai.wme.user.base.BaseBean;

/**
 * The JSON extension of a fans group message: the sender's role, the customer who wrote it
 * (uid, nickname, avatar), the shop's nickname and the group's name.
 */
public class FansGroupExtension extends BaseBean<FansGroupExtension> {
    public int imRole;
    public String userId;
    public String cNickName;
    public String cAvatarUrl;
    public String poiNickName;
    public String groupName;
    public boolean hide_push_dialog;
}
