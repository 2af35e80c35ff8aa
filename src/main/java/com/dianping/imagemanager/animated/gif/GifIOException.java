/*
 * Wraps a GIF error code, mapped through GifError, and an optional native message in an
 * IOException. fromCode turns a raw code into an exception, or into null when the code means no
 * error. getMessage joins the error's formatted description with the native message when one is
 * present.
 */
package com.dianping.imagemanager.animated.gif;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class GifIOException extends IOException {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 13038402904505L;

    /**
     * Annotated non-null; getMessage dereferences it with no check.
     */
    @NonNull
    public  GifError reason;

    /**
     * Optional extra text; it is null when the exception is built through fromCode, which leaves
     * getMessage with the description alone.
     */
    private String mErrnoMessage;

    @Override
    public String getMessage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this method, the patched result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "2f5f59cf5417a9e51e953114ed218e65", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "2f5f59cf5417a9e51e953114ed218e65");
        } else if (this.mErrnoMessage == null) {
            return this.reason.getFormattedDescription();
        } else {
            // For example, a description D and a native message M give "D: M".
            return this.reason.getFormattedDescription() + ": " + this.mErrnoMessage;
        }
    }

    static {
        b.a("ecaa1149cc95c6b39e549a0035635456");
    }

    public GifIOException(int i, String nativeErrorMsg) {
        Object[] args = {Integer.valueOf(i), nativeErrorMsg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "71be71fe8922f5cde6f93a1b4e9b0b4e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "71be71fe8922f5cde6f93a1b4e9b0b4e");
            return;
        }
        this.reason = GifError.fromCode(i);
        this.mErrnoMessage = nativeErrorMsg;
    }

    public static GifIOException fromCode(int i) {
        Object[] args = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "53b9fe47923d0b1c8ca17761fd638a21", 4611686018427387904L)) {
            return (GifIOException) PatchProxy.accessDispatch(args, null, redirect, true, "53b9fe47923d0b1c8ca17761fd638a21");
        } else if (i == GifError.NO_ERROR.errorCode) {
            return null;
        } else {
            return new GifIOException(i, null);
        }
    }
}
