/*
 * Builds one shared helper on first use and, only when AppEnv reports debug mode, inflates a given
 * ViewStub into a tappable debug panel. Both send panel adapters in this package call
 * attachDebugPanel from createView with their own stub. A tap reads the current session from
 * SessionCenter and opens a debug route through the router, passing the session's ids as string
 * parameters.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.view.View;
import android.view.ViewStub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

public class DebugPanelHelper {

    /**
     * Passed to every PatchProxy check in this class; when a check reports support, the call goes
     * to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7410416776227084312L);
    }

    interface ChatSourceNames {
        String IM_PEER = "im-peer";
        String IM_GROUP = "im-group";

        String PUB_SERVICE = "pub-service";
        String PUB_PROXY = "pub-proxy";
    }

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed helper,
     * not a half-built one.
     */
    public static volatile DebugPanelHelper instance = null;

    public static DebugPanelHelper getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "51297714758c740278e31164320d1493", 4611686018427387904L)) {
            return (DebugPanelHelper) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "51297714758c740278e31164320d1493");
        }
        // The first check avoids locking once the helper exists; the second, inside the lock,
        // keeps two threads that both saw null from each creating a helper.
        if (instance == null) {
            synchronized (DebugPanelHelper.class) {
                if (instance == null) {
                    instance = new DebugPanelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 添加调试面板
     */
    public final void attachDebugPanel(ViewStub stub) {
        if (PatchProxy.isSupport(new Object[]{stub}, this, changeQuickRedirect, false, "ecccc0d3fc9d41c958e21cec74423791", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stub}, this, changeQuickRedirect, false, "ecccc0d3fc9d41c958e21cec74423791");
            return;
        }
        // A layout without the debug stub simply gets no panel.
        if (stub == null) {
            return;
        }

        // Outside debug mode the stub is never inflated, so it stays invisible and takes up no
        // layout space.
        if (AppEnv.isDebugMode()) {
            // A ViewStub can be inflated only once, because inflating removes it from its parent,
            // so each stub yields at most one panel.
            View debugView = stub.inflate();
            if (debugView != null) {
                debugView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The session is read at click time, not at attach time, so the parameters
                        // describe whichever chat is current when tapped.
                        SessionId session = SessionCenter.getInstance().getSessionId();

                        // Chat id goes out as uid, sub-chat id as peerUid, channel as channelId
                        // and category as sessionType, each turned into a string with
                        // String.valueOf.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                        "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=supermarket&mrn_entry=retail-im-message-debug&mrn_component=retail-im-message-debug")
                                .appendParam("uid", String.valueOf(session.getChatId()))
                                .appendParam("peerUid", String.valueOf(session.getSubChatId()))
                                .appendParam("peerAppId", String.valueOf(session.getPeerAppId()))
                                .appendParam("channelId", String.valueOf(session.getChannel()))
                                .appendParam("sessionType", String.valueOf(session.getCategory()))
                                .open(v.getContext());
                    }
                });
            }
        }
    }


}
