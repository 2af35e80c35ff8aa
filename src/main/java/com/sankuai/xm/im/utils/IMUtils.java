package com.sankuai.xm.im.utils;

import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Helpers on lists of IM messages.
 */
public class IMUtils {

    private IMUtils() {
    }

    /**
     * Sorts the messages by server stamp, ascending (oldest first) or descending.
     */
    public static void sortBySts(List<IMMessage> messages, final boolean ascending) {
        if (messages == null || messages.size() < 2) {
            return;
        }
        Collections.sort(messages, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                int result = Long.compare(a.getSts(), b.getSts());
                return ascending ? result : -result;
            }
        });
    }
}
