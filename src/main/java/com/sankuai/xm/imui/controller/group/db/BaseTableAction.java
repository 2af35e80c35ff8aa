/*
 * Turns a result code into a Callback call: code 0 calls onSuccess with the result, any other code
 * calls onFailure with the code and message, and a null callback makes the call a no-op.
 */
package com.sankuai.xm.imui.controller.group.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;

import pnf.this_.object.does.not.Exist;

public class BaseTableAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no state to set up; its body is only the patch check.
     */
    public BaseTableAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a43090a41003d4cababc26fd5f86f2f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a43090a41003d4cababc26fd5f86f2f9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only code 0 counts as success, e.g. code -1 with message "x" leads to onFailure(-1, "x") and
     * the result is dropped; result itself is never checked, so a null result with code 0 is still
     * passed to onSuccess.
     */
    public <T> void callback(Callback<T> callback, T result, int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{callback, result, new Integer(code), message}, this, changeQuickRedirect, false, "38e4dc427d5fdf6422034b9aeb598fc3", 6917529027641081856L, new Class[]{Callback.class, Object.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, result, new Integer(code), message}, this, changeQuickRedirect, false, "38e4dc427d5fdf6422034b9aeb598fc3", new Class[]{Callback.class, Object.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (callback != null) {
            if (code == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(code, message);
            }
        }
    }
}
