/*
 * Extends ConnectManager so that login results and incoming packets pass through a CorpPlugin
 * before the base class sees them. A successful auth lets the plugin detect a corporation change
 * for the uid. The plugin consumes the corporation bind and unbind packets and leaves every other
 * packet to ConnectManager.
 */
package com.sankuai.xm.im.connection;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.corp.CorpPlugin;
import com.sankuai.xm.login.beans.AuthResult;

public class DXConnectManager extends ConnectManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and exposed through getCorpPlugin; listeners registered on it are
     * the ones notified by the auth and packet handling below.
     */
    private CorpPlugin mCorpPlugin;

    public DXConnectManager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
            "769abfa787bb299b922d4310ea0d6787", 6917529027641081856L, new Class[]{Context.class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                "769abfa787bb299b922d4310ea0d6787", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mCorpPlugin = new CorpPlugin();
    }

    public CorpPlugin getCorpPlugin() {
        return mCorpPlugin;
    }

    @Override
    public void onAuth(AuthResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
            "e4729941629fb160c54a4a4417756cc4", 6917529027641081856L,
            new Class[]{AuthResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                "e4729941629fb160c54a4a4417756cc4", new Class[]{AuthResult.class}, Void.TYPE);
            return;
        }
        // A null result is dropped entirely: neither the plugin nor ConnectManager.onAuth is
        // called.
        if (result == null) {
            return;
        }
        // Only result code 0 reaches the plugin, before the base class handles the result; any
        // other code goes straight to super.onAuth.
        if (result.getResultCode() == 0) {
            mCorpPlugin.onAuthSuccess(result.getUid(), result.getBusinessInfo());
        }
        super.onAuth(result);
    }

    @Override
    public void onData(int uri, byte[] data) {
        if (PatchProxy.isSupport(new Object[]{uri, data}, this, changeQuickRedirect, false,
            "5d247ecec9fc0584bd0b83b277cc0bcc", 6917529027641081856L,
            new Class[]{int.class, byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri, data}, this, changeQuickRedirect, false,
                "5d247ecec9fc0584bd0b83b277cc0bcc", new Class[]{int.class, byte[].class},
                Void.TYPE);
            return;
        }
        // True only for the two uris the plugin handles, which then never reach
        // ConnectManager.onData.
        if (mCorpPlugin.onData(uri, data)) {
            return;
        }
        super.onData(uri, data);
    }
}
