/*
 * A checked exception that carries an optional integer code and a type string alongside its
 * message. The message-only constructor leaves the code at -1 and the type null.
 */
package com.meituan.passport.oauthlogin.handler.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OauthException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 marks that no code was supplied.
     */
    public int code = -1;
    public String type;

    static {
        Paladin.record(1327009357510822786L);
    }

    public OauthException(String detailMessage) {
        super(detailMessage);
    }

    public OauthException(int code, String detailMessage, String type) {
        super(detailMessage);
        this.code = code;
        this.type = type;
    }

    public OauthException(int code, String detailMessage, String type, Throwable throwable) {
        super(detailMessage, throwable);
        Object[] args = {new Integer(code), detailMessage, type, throwable};
        ChangeQuickRedirect changeQuickRedirect = OauthException.changeQuickRedirect;
        // When PatchProxy.isSupport reports true, accessDispatch runs and the constructor returns
        // early. In that case the message and cause are already set by super, but code stays -1
        // and type stays null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
