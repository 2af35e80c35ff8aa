package com.sankuai.wme.im.bean;

import com.sankuai.wme.user.base.BaseBean;

/**
 * The JSON extension of a group (three-party) chat message: the sender's role in the group
 * (1 customer, 2 rider, 3 shop), the shop's nickname, the order and whether the chat is about an
 * anonymous comment.
 */
public class GroupExtension extends BaseBean<GroupExtension> {
    public int imRole;
    public String poiNickName;
    public String orderId;
    public boolean hide_push_dialog;
    /** 1 for a chat about an anonymous comment. */
    public int anonymous;

    public boolean isAnonymous() {
        return anonymous == 1;
    }
}
