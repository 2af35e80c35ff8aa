/*
 * Generic envelope pairing a payload of type T with a Status that has a code and a message.
 * Callers read isSuccess, getStatusCode and getStatusMessage rather than the raw status, since
 * each of those checks for a null status first; data is returned as stored and nothing ties it to
 * the status.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class EPassportApiResponse<T> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7386018802981130545L);
    }

    public T data;
    public Status status;

    public EPassportApiResponse() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55f67cd572a93848127e92d19ff5c66c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55f67cd572a93848127e92d19ff5c66c");
            return;
        }
        // Both fields start null, so until they are set isSuccess is false, getStatusCode is -1
        // and getStatusMessage returns its argument.
        this.data = null;
        this.status = null;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    // 获取一个 boolean 值，表示该请求是否成功
    public boolean isSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportApiResponse.changeQuickRedirect;
        // A patch registered through changeQuickRedirect supplies the result here; otherwise
        // success needs both a status and a code of exactly 0, so a null status gives false and a
        // code of 1 gives false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2eb6b98f3fcb98099ce2e35b610594b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2eb6b98f3fcb98099ce2e35b610594b");
        }
        return status != null && status.code == 0;
    }

    // 获取该请求结果的状态信息，如果该请求没有状态信息则使用默认的状态信息 defaultValue
    public String getStatusMessage(String defaultValue) {
        Object[] objArr = {defaultValue};
        ChangeQuickRedirect changeQuickRedirect = EPassportApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6aa83e8193a70dcab9f8dd2e632632c5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6aa83e8193a70dcab9f8dd2e632632c5");
        }
        // Falls back to defaultValue when status is null or its message is null or empty; for
        // example a message of "" with defaultValue "network error" returns "network error".
        return (status != null && !TextUtils.isEmpty(status.getMessage())) ? status.getMessage() : defaultValue;
    }

    public int getStatusCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportApiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "678668badcb4c7c5fca77e5a2a24e274", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "678668badcb4c7c5fca77e5a2a24e274");
        }
        if (status != null) {
            return status.getCode();
        }
        // -1 stands for a missing status, so by this value alone a missing status cannot be told
        // apart from a server code of -1.
        return -1;
    }


    /**
     * Static nested, so it can be created and serialized without an enclosing response; code 0 is
     * the only value isSuccess treats as success.
     */
    @Keep
    public static class Status implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
