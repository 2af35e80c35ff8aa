/*
 * Generic response envelope pairing a status string with a payload of type T and an optional
 * ErrorBean. isSuccess judges the outcome only by comparing status with "success"; data and error
 * play no part in it, so callers check it and then read getData or getError. All three fields are
 * filled through setters after construction. The nested ErrorBean has the same shape as the one in
 * BaseResult.
 */
package com.meituan.fd.xiaodai.base.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class NetResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Needs an exact, case-sensitive match, so "SUCCESS" or a null status makes isSuccess return
     * false.
     */
    private static final String STATUS_SUCCESS = "success";
    private String status;
    private T data;
    private ErrorBean error;

    public NetResponse() {
        // When a Robust patch handles this constructor, control returns at once and the null
        // assignments below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e477deb3f6147c805c4c9144b069d24c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e477deb3f6147c805c4c9144b069d24c", new Class[0], Void.TYPE);
            return;
        }
        // These explicit nulls equal the field defaults, so a fresh response has neither data nor
        // error.
        data = null;
        error = null;
    }

    /**
     * 请求是否成功
     */
    public boolean isSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched result wins when present; otherwise the constant-first equals cannot throw on
        // a null status, e.g. null gives false and "success" gives true.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe4d0262f79a2a75ff8d0463bdad23de", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe4d0262f79a2a75ff8d0463bdad23de", new Class[0], Boolean.TYPE)).booleanValue() : STATUS_SUCCESS.equals(status);
    }

    public String getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ErrorBean getError() {
        Exist.b(Exist.a() ? 1 : 0);
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Has the same four fields as BaseResult.ErrorBean but is a separate type, so neither can be
     * assigned to the other.
     */
    @Keep
    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int code;
        private String message;
        private String type;
        private int level;

        public ErrorBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e4adedf8848035e27fe7e818c291569", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e4adedf8848035e27fe7e818c291569", new Class[0], Void.TYPE);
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
