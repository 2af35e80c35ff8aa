/*
 * Generic holder that pairs a value of any type with a boolean flag and a message. It follows the
 * same construct-or-redirect pattern as the product item wrapper, and its getters are private, so
 * outside code uses the public fields.
 */
package com.sankuai.meituan.retail.domain.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaggedValue<T> {

    public T value;
    public boolean flag;
    public String message;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1944556307977801644L);
    }

    public TaggedValue(@NonNull T value, boolean flag, @NonNull String message) {
        // True becomes byte 1 and false becomes byte 0 inside the argument array checked by
        // PatchProxy.
        Object[] args = {value, new Byte(flag ? (byte) 1 : (byte) 0), message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // On redirect none of the three fields is assigned.
        if (!PatchProxy.isSupport(args, this, redirect, false, "6244b5e27c600151ceccf26d8cd45389", 6917529027641081856L)) {
            this.value = value;
            this.flag = flag;
            this.message = message;
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "6244b5e27c600151ceccf26d8cd45389");
    }

    @NonNull
    private T getValue() {
        return value;
    }

    private boolean getFlag() {
        return flag;
    }

    private String getMessage() {
        return message;
    }
}
