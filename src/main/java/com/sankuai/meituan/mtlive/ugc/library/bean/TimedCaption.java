/*
 * Pairs a long timestamp with caption text in public fields and is the argument type of
 * EditorController.addCaption. Its accessors are private, so other classes read the fields
 * directly.
 */
package com.sankuai.meituan.mtlive.ugc.library.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TimedCaption {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2008303700109512942L);
    }

    /**
     * No unit is fixed for the timestamp here; it is stored exactly as given.
     */
    public long timestamp;
    public String text;

    private long getTimestamp() {
        return timestamp;
    }

    private void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private String getText() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
    }
}
