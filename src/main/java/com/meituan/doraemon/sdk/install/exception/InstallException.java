/*
 * Unchecked exception that carries an InstallErrorCode. The code's toString becomes the exception
 * message, and getErrorCode returns the code itself, so callers can branch on it instead of
 * parsing message text.
 */
package com.meituan.doraemon.sdk.install.exception;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstallException extends RuntimeException {
    static {
        b.a("84b6c9e84dec0086e270848b1bcfe0c0");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private InstallErrorCode code;

    public InstallException(InstallErrorCode code) {
        super(code.toString());
        // When PatchProxy reports support, construction is handed to PatchProxy.accessDispatch and
        // the field assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "744d4800df3aa75c634814c54f8860b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "744d4800df3aa75c634814c54f8860b3");
            return;
        }
        this.code = code;
    }

    public InstallErrorCode getErrorCode() {
        return code;
    }
}
