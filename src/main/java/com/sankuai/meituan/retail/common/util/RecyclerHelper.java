package com.sankuai.meituan.retail.common.util;

import android.support.v7.widget.RecyclerView;

/**
 * Common set-up of the retail lists that update their rows in place (e.g. the chat list of
 * RetailIMChatFragment): item changes show at once, without the change crossfade.
 */
public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    public static void init(RecyclerView recyclerView) {
        RecyclerAnimationUtils.disableAnimation(recyclerView);
    }
}
