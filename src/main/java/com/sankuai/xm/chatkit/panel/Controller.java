/*
 * Abstract base for controllers. It keeps the Context it was built with, offers a log helper that
 * writes through UILog.d, and has a destroy hook. Callers end a controller through the final
 * performDestroy, which calls the overridable onDestroy, where subclasses put their cleanup.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UILog;

/**
 * info: 控制器基类
 */
public abstract class Controller {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    /**
     * 构造方法
     *
     * @param context
     */
    public Controller(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "03e4c1dd59f6869c71429355115ae40e", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "03e4c1dd59f6869c71429355115ae40e", new Class[]{Context.class}, void.class);
            return;
        }
        // The context is held for the controller's whole life and returned unchanged by
        // getContext.
        mContext = context;
    }

    public final void performDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83944130ab5c90356aa9ea73ee025220", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83944130ab5c90356aa9ea73ee025220", new Class[0], void.class);
            return;
        }
        // performDestroy is final, so every destroy goes through this one entry before reaching
        // the subclass hook.
        onDestroy();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6589f2c25ea238c69cc05ae08e4cd14", 6917529027641081856L, new Class[0], void.class)) {
            // Apart from the redirect check, the base body does nothing, so subclasses can
            // override it without a super call.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6589f2c25ea238c69cc05ae08e4cd14", new Class[0], void.class);
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public void log(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "15a7bc27099dcadd087508035ed248d0", 6917529027641081856L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "15a7bc27099dcadd087508035ed248d0", new Class[]{String.class}, void.class);
        } else {
            UILog.d(msg);
        }
    }
}
