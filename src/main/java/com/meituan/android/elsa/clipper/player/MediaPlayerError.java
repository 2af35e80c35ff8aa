/*
 * Unchecked exception that records the failed player operation and the source URL, and keeps the
 * original throwable as its cause.
 */
package com.meituan.android.elsa.clipper.player;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MediaPlayerError extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8820408174959280133L);
    }
    public String url;
    public MediaPlayerOp operation;

    public MediaPlayerError(Throwable e) {
        super(e);
    }

}
