package com.sankuai.wme.im.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Checks on a chat's extension used by the older chat lists: whether the chat is folded under
 * "show all", left out of the unreplied count, or shown shaded. Neither extension bean carries a
 * fold or filter flag, so no chat is folded, filtered or shaded: every list shows all chats.
 */
public final class ChatMessageUtils {

    public static ChangeQuickRedirect patchRedirect;

    private ChatMessageUtils() {
    }

    /** Whether the chat goes into the folded group at the end of the all-chats list. */
    public static boolean isFoldedMessage(com.sankuai.wme.im.bean.Extension extension) {
        return false;
    }

    /** Whether the chat's user is left out of the unreplied-count request. */
    public static boolean isFiltered(com.sankuai.wme.adapter.im.Extension extension) {
        return false;
    }

    /** The content type of the chat's extension; 0 is a plain customer chat. */
    public static int getExtensionType(com.sankuai.wme.adapter.im.Extension extension) {
        return 0;
    }

    /** Whether a plain chat is shown shaded in the list. */
    public static boolean checkExtension(com.sankuai.wme.adapter.im.Extension extension) {
        return false;
    }
}
