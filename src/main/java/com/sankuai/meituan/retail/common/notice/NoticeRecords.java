package com.sankuai.meituan.retail.common.notice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide record of the notices already handled: per page id, and over all pages, by notice
 * id. NoticeManager creates it on init and empties both on clear (logout / account switch).
 */
public final class NoticeRecords {

    public final HashMap<Integer, List<Long>> pageRecords = new HashMap<>();

    public final Set<Long> records = new HashSet<>();

    private NoticeRecords() {
    }

    private static final class Holder {
        private static final NoticeRecords INSTANCE = new NoticeRecords();
    }

    public static NoticeRecords getInstance() {
        return Holder.INSTANCE;
    }
}
