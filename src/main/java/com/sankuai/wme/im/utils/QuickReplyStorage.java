package com.sankuai.wme.im.utils;

import android.content.Context;

import com.sankuai.wme.im.bean.IMQuickReplyItem;
import com.sankuai.wme.im.chat.model.SessionRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's quick replies for the quick-reply panel, taken from those SessionRepository keeps.
 */
public class QuickReplyStorage {

    /** A new list each call; empty while no quick replies are loaded. */
    public static List<IMQuickReplyItem> getQuickReplies(Context context) {
        List<IMQuickReplyItem> items = new ArrayList<>();
        List<com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem> kept =
                SessionRepository.getInstance().getQuickReplies();
        if (kept != null) {
            for (com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem each : kept) {
                if (each == null) {
                    continue;
                }
                IMQuickReplyItem item = new IMQuickReplyItem();
                item.imQuickReplyMsg = each.imQuickReplyMsg;
                items.add(item);
            }
        }
        return items;
    }
}
