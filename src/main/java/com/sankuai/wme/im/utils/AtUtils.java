package com.sankuai.wme.im.utils;

import java.util.List;

/**
 * Helpers for @ mentions in group chats.
 */
public final class AtUtils {

    private AtUtils() {
    }

    /** The IM ids, given as decimal strings, as the long array an AtInfo takes. */
    public static long[] toLongArray(List<String> ids) {
        if (ids == null) {
            return new long[0];
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            result[i] = Long.parseLong(ids.get(i));
        }
        return result;
    }
}
