/*
 * Carries the outcome of a babel service call as an integer code, an optional payload of type T
 * and a message. Both constructors are private, so code outside this class cannot create instances
 * with new and uses the FAILURE and SUCCESS constants declared here.
 */
package com.meituan.android.mrn.base.service.babel;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BabelResult<T> {
    static {
        Paladin.record(-2621859147516171122L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /** 结果码 */
    public int code;
    /** 结果内容 */
    @Nullable
    public T data;
    /** 结果描述 */
    public String message;

    /**
     * FAILURE has code -1 and SUCCESS has code 0, each with an empty message and null data; each
     * is one shared instance whose fields are public and mutable, so assigning to them changes the
     * value for every reader.
     */
    public static final BabelResult FAILURE = new BabelResult(-1, "");

    public static final BabelResult SUCCESS = new BabelResult(0, "");

    /**
     * If PatchProxy.isSupport reports a replacement registered through changeQuickRedirect, the
     * call goes to PatchProxy.accessDispatch and the fields keep their default values.
     */
    private BabelResult(int code, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this,
                changeQuickRedirect, false, "fcf72f779f2c90c199e9aa40ac497061", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this,
                    changeQuickRedirect, false, "fcf72f779f2c90c199e9aa40ac497061");
        } else {
            this.code = code;
            this.message = message;
        }
    }

    private BabelResult(int code, T data, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), data, message}, this,
                changeQuickRedirect, false, "3d8aa5c84a38ff4c36c9c398570cafd2", 6917529027641081856L)) {
            PatchProxy
                    .accessDispatch(new Object[]{new Integer(code), data, message}, this,
                            changeQuickRedirect, false, "3d8aa5c84a38ff4c36c9c398570cafd2");
        } else {
            this.code = code;
            this.data = data;
            this.message = message;
        }
    }
}
