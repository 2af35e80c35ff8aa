/*
 * Generic response envelope holding a status code, a typed payload and a message.
 */
package com.meituan.pin.loader.impl.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BaseResponse<T> {
    static {
        Paladin.record(-5511733114368540116L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public T data;
    public String msg;

    /**
     * True only when code is 0 and data is non-null, so code 0 with null data, or code 1 with
     * data, both give false.
     */
    public boolean hasData() {
        return this.code == 0 && data != null;
    }
}
