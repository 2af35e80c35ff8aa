/*
 * Abstract controller that tracks which InputPanel.State the input area is in and is told about
 * InputPanel.Operation events. attach() stores the SendPanel and then calls the onAttached() hook.
 * setState() forwards to onStateChanged only when the state differs from the stored one, while
 * notifyOperationTrigger() passes each operation straight to onOperationTrigger. The INTERCEPT_
 * constants are return codes for onInterceptOperationTrigger, which returns NOT_INTERCEPT by
 * default.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public abstract class PanelSwitchController extends Controller {
    /**
     * INTERCEPT_ALL equals INTERCEPT_SENDPANEL | INTERCEPT_OPERATION_NOTIFY, that is, 1 | 2 = 3.
     */
    public static final int INTERCEPT_ALL = 3;
    public static final int INTERCEPT_OPERATION_NOTIFY = 2;
    public static final int INTERCEPT_SENDPANEL = 1;
    public static final int NOT_INTERCEPT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private SendPanel mSendPanel;
    /**
     * Starts null, so the first setState with a non-null state counts as a change.
     */
    private InputPanel.State mState;

    public PanelSwitchController(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "78896bdf5b2900d512674ec6d68bb945", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "78896bdf5b2900d512674ec6d68bb945", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void attach(SendPanel sendPanel) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sendPanel}, this, changeQuickRedirect, false, "ff30a6ea9d4ddcbe9e4f273a9935fce2", 6917529027641081856L, new Class[]{SendPanel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sendPanel}, this, changeQuickRedirect, false, "ff30a6ea9d4ddcbe9e4f273a9935fce2", new Class[]{SendPanel.class}, Void.TYPE);
            return;
        }
        // Assigned before onAttached() runs, so the hook can already use getSendPanel().
        this.mSendPanel = sendPanel;
        onAttached();
    }

    public SendPanel getSendPanel() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns null until attach() has been called.
        return this.mSendPanel;
    }

    public final void setState(InputPanel.State state) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "41a5e786da7c07696f9d2d22cab912c1", 6917529027641081856L, new Class[]{InputPanel.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "41a5e786da7c07696f9d2d22cab912c1", new Class[]{InputPanel.State.class}, Void.TYPE);
        } else if (this.mState != state) {
            this.mState = state;
            onStateChanged(state);
        }
    }

    public final void notifyOperationTrigger(InputPanel.Operation operation) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{operation}, this, changeQuickRedirect, false, "d9d9119c279b61ca29debff38f73a83f", 6917529027641081856L, new Class[]{InputPanel.Operation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{operation}, this, changeQuickRedirect, false, "d9d9119c279b61ca29debff38f73a83f", new Class[]{InputPanel.Operation.class}, Void.TYPE);
        } else {
            onOperationTrigger(operation);
        }
    }

    public int onInterceptOperationTrigger(InputPanel.Operation operation) {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 is NOT_INTERCEPT; subclasses override this to return another INTERCEPT_ value.
        return 0;
    }

    /**
     * Empty hook, called at the end of attach() after the SendPanel is stored.
     */
    public void onAttached() {
    }

    public abstract void onOperationTrigger(InputPanel.Operation operation);

    public abstract void onStateChanged(InputPanel.State state);
}
