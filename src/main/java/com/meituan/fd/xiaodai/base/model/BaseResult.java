/*
 * Mutable response model holding a status string and an optional error detail, with a getter and a
 * setter for each. Every field keeps Java's default (null or 0) until a setter fills it. The
 * nested ErrorBean groups an error's code, message, type and level.
 */
package com.meituan.fd.xiaodai.base.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class BaseResult {
    /**
     * Robust patch redirect shared by all instances; PatchProxy consults it in the constructor to
     * decide whether patched code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String status;
    private ErrorBean error;

    public BaseResult() {
        // If a patch covers this constructor it is dispatched, but no return follows, so the
        // normal (empty) body still runs afterwards.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2a24b0754e0e4feb12ad10ca21a22fa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2a24b0754e0e4feb12ad10ca21a22fa", new Class[0], Void.TYPE);
        }
    }

    public String getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ErrorBean getError() {
        Exist.b(Exist.a() ? 1 : 0);
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Error detail with an int code and level plus a string message and type, each 0 or null until
     * set.
     */
    @Keep
    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int code;
        private String message;
        private String type;
        private int level;

        public ErrorBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4110a33e150d5bb80573d83c56a4642d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4110a33e150d5bb80573d83c56a4642d", new Class[0], Void.TYPE);
            }
        }

        public int getCode() {
            Exist.b(Exist.a() ? 1 : 0);
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            Exist.b(Exist.a() ? 1 : 0);
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            Exist.b(Exist.a() ? 1 : 0);
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLevel() {
            Exist.b(Exist.a() ? 1 : 0);
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
