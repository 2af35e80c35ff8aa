/*
 * An IOException subtype, so it can be thrown wherever IOException is declared. The two
 * constructors without a message take their default text from a string resource.
 */
package com.meituan.passport.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.IOException;

public class PassportInterceptException extends IOException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9194770319737512212L);
    }

    public PassportInterceptException() {
        // The text is read on each construction from ContextHolder's context, and the cause-taking
        // constructor below uses the same resource.
        this(Utils.getString(ContextHolder.getContext(), R.string.passport_tips_io_error));
    }

    public PassportInterceptException(Throwable cause) {
        this(Utils.getString(ContextHolder.getContext(), R.string.passport_tips_io_error), cause);
    }

    public PassportInterceptException(String message) {
        super(message);
    }

    public PassportInterceptException(String message, Throwable cause) {
        super(message, cause);
    }

}
