package com.sankuai.wme.im.chat.list;

/**
 * The unread and unreplied chats shown under the IM rights page (IMRightCenterActivity); the same
 * list as {@link IMUnReplyChatListFragment}, opened from there.
 */
public class IMUnreadAndUnreplyListFragment extends IMUnReplyChatListFragment {
}
