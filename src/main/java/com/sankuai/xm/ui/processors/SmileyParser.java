package com.sankuai.xm.ui.processors;

import android.content.Context;

import com.sankuai.xm.ui.sendpanel.SmileysCenter;

/**
 * Smiley help for cutting texts of the IM kit: where a text may be cut without splitting one of
 * the kit's small smiley codes (those of {@link SmileysCenter}, written like "[smile]").
 */
public class SmileyParser {

    private final com.sankuai.xm.chatkit.panel.SmileyParser mParser;

    private SmileyParser(Context context) {
        mParser = SmileysCenter.get(context).getSmallSmileyCombinationParser();
    }

    public static SmileyParser getInstance(Context context) {
        return new SmileyParser(context);
    }

    /**
     * The length to cut the text at, at least size: when a smiley code starts before size and
     * ends after it, the cut moves to the end of that code so the smiley stays whole.
     */
    public int addSmileySpans(CharSequence text, int size) {
        if (text == null || size <= 0 || size >= text.length()) {
            return size;
        }
        String str = text.toString();
        int start = str.lastIndexOf('[', size - 1);
        if (start < 0) {
            return size;
        }
        int end = str.indexOf(']', start);
        if (end < size || (str.lastIndexOf(']', size - 1) > start)) {
            return size;
        }
        if (mParser != null && mParser.contains(str.substring(start, end + 1))) {
            return end + 1;
        }
        return size;
    }
}
