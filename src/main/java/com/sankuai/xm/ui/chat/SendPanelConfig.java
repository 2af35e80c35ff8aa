/*
 * Extends the chat kit send-panel config with a flag for using the default smiley set, which
 * starts true, and a setter that passes an icon-order choice to the inherited setNormal. The
 * constructor and setSendPanelUIIconOrder first ask PatchProxy whether to forward the call through
 * accessDispatch, and run their own body only when it does not.
 */
package com.sankuai.xm.ui.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.ChatKitSendPanelConfig;

import pnf.this_.object.does.not.Exist;

public class SendPanelConfig extends ChatKitSendPanelConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mUseDefaultSmiley;

    public SendPanelConfig() {
        // When the call is dispatched, mUseDefaultSmiley is never set here, so it keeps the Java
        // default of false rather than true.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ef885e3706f9361fcde564db31b791a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ef885e3706f9361fcde564db31b791a", new Class[0], Void.TYPE);
        } else {
            this.mUseDefaultSmiley = true;
        }
    }

    public boolean isUseDefaultSmiley() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mUseDefaultSmiley;
    }

    public void setUseDefaultSmiley(boolean useDefaultSmiley) {
        this.mUseDefaultSmiley = useDefaultSmiley;
    }

    public void setSendPanelUIIconOrder(boolean normal) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(normal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d49e7cc51f1d92ecadf41fb1d4598bd4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(normal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d49e7cc51f1d92ecadf41fb1d4598bd4", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            setNormal(normal);
        }
    }
}
