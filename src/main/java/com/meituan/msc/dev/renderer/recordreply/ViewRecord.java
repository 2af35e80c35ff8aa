/*
 * Holds the state saved for one view, tagged with its viewId, for RecordReplyHelper to collect and
 * replay.
 */
package com.meituan.msc.dev.renderer.recordreply;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ViewRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each handler fills only its own fields; the rest stay 0.
     */
    public int currentPage;
    public int offset;
    public int position;
    public int scrollLeft;
    public int scrollTop;
    public int viewId;

    static {
        Paladin.record(-4346854681613497845L);
    }
}
