package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

/**
 * Click on an avatar in a chat: of a user, of a group, of a pub account, or of a customer served by a pub
 * account's agent (chat id and sender).
 */
public interface AvatarClickListener {

    void avatarInfoClick(Context context, long uid, String name);

    void avatarGroupInfoClick(Context context, long groupId, String name);

    void avatarPubInfoClick(Context context, long pubId, String name);

    void avatarPubKFInfoClick(Context context, long chatId, long uid, String name);
}
