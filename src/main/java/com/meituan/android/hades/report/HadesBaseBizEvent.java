package com.meituan.android.hades.report;

/**
 * Base of report events, which say whether they may be sent.
 */
public abstract class HadesBaseBizEvent {

    /**
     * Whether the event carries the fields needed to be reported.
     */
    public abstract boolean valid();
}
