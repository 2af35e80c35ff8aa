/*
 * Unchecked exception for looking up a key that is absent; callers need not declare or catch it,
 * and the message is passed unchanged to RuntimeException.
 */
package com.meituan.msc.jse.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.common.annotations.DoNotStrip;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Error case when looking up an absent key.
 */
@DoNotStrip
public class NoSuchKeyException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(290652145838665442L);
    }

    @DoNotStrip
    public NoSuchKeyException(String message) {
        super(message);
    }
}
