/*
 * Generic response envelope carrying a status code, typed payload, message, trace id and action,
 * with a readable toString for logging.
 */
package com.meituan.banma.matrix.net;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class BaseBanmaResponse<T> implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-1877428117877108438L);
    }
    
    /**
     * BaseBanmaSubscriber treats 0 as success; any other value becomes a NetError.
     */
    public int code;
    public T data;
    public String msg;
    public String traceId;
    
    public String action;
    
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3bffbd583f2be13d2168120bd4d2a8a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3bffbd583f2be13d2168120bd4d2a8a");
        }
        // A null data prints as null rather than throwing.
        return String.format("{ code:%d, data:%s, msg:%s, traceId:%s , action:%s }", code, data == null ? null : data.toString(), msg, traceId, action);
    }
}
