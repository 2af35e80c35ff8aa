package com.meituan.msc.modules.reporter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the text of report messages and splits tag maps into pieces short enough for one log
 * line each.
 */
public final class MessageFormatter {
    /**
     * Logcat cuts lines at about 4000 characters; pieces stay below this length.
     */
    public static final int MAX_LINE_LENGTH = 3000;

    private MessageFormatter() {
    }

    /**
     * The parts joined with single spaces, e.g. ("bind error", 3, 4) gives "bind error 3 4".
     */
    public static String format(Object... parts) {
        if (parts == null) {
            return "null";
        }
        return TextUtils.join(" ", parts);
    }

    /**
     * The entries in order, split into maps whose text stays under MAX_LINE_LENGTH; an entry
     * longer than that gets a map of its own. A null or empty map gives one empty map.
     */
    public static List<Map<String, Object>> formatTags(Map<String, ?> tags) {
        List<Map<String, Object>> pieces = new ArrayList<>();
        Map<String, Object> piece = new LinkedHashMap<>();
        int length = 0;
        if (tags != null) {
            for (Map.Entry<String, ?> entry : tags.entrySet()) {
                int entryLength = String.valueOf(entry.getKey()).length() + String.valueOf(entry.getValue()).length() + 2;
                if (!piece.isEmpty() && length + entryLength > MAX_LINE_LENGTH) {
                    pieces.add(piece);
                    piece = new LinkedHashMap<>();
                    length = 0;
                }
                piece.put(entry.getKey(), entry.getValue());
                length += entryLength;
            }
        }
        pieces.add(piece);
        return pieces;
    }
}
