/*
 * RxJava action that, on receiving a value, asks the tools' bridge to send a command with no
 * message and no callback, but only if a bridge exists. The value is cast to Boolean, but its
 * content does not change what is sent. handleStatus repeats the same steps for an argument
 * already typed as Boolean.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MSCDevTools$8 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDevTools tools;

    public MSCDevTools$8(MSCDevTools tools) {
        this.tools = tools;
    }

    @Override
    public final void call(Object obj) {
        // The cast runs before any check, so a non-Boolean item throws ClassCastException, while
        // null passes.
        Object[] objArr = new Object[]{(Boolean) obj};
        ChangeQuickRedirect changeQuickRedirect = MSCDevTools$8.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc1b63bf1154c69aa0b7ec54131aa6cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc1b63bf1154c69aa0b7ec54131aa6cd");
        } else if (MSCDevTools.getDevToolsBridge(this.tools) != null) {
            MSCDevTools.getDevToolsBridge(this.tools).sendCommand(null, null);
        }
    }

    /**
     * Same steps as call, but takes the Boolean directly.
     */
    private void handleStatus(Boolean status) {
        Object[] objArr = new Object[]{status};
        ChangeQuickRedirect changeQuickRedirect = MSCDevTools$8.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc1b63bf1154c69aa0b7ec54131aa6cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc1b63bf1154c69aa0b7ec54131aa6cd");
        } else if (MSCDevTools.getDevToolsBridge(this.tools) != null) {
            MSCDevTools.getDevToolsBridge(this.tools).sendCommand(null, null);
        }
    }
}
