/*
 * Carries a map from SessionId to JSONObject as the payload of an Event, so extension data for
 * several sessions is delivered as one event.
 */
package com.sankuai.xm.im.session.listener;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.entity.Event;
import com.sankuai.xm.im.session.SessionId;

import java.util.Map;

import org.json.JSONObject;

public class SessionExtensionEvent extends Event<Map<SessionId, JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7450458003943249714L);
    }

    public SessionExtensionEvent(Map<SessionId, JSONObject> jsonObjectMap) {
        super(jsonObjectMap);
        Object[] args = {jsonObjectMap};
        ChangeQuickRedirect redirect = SessionExtensionEvent.changeQuickRedirect;
        // The payload is passed to super before this check; when PatchProxy reports support, the
        // call goes to accessDispatch and the constructor returns early.
        if (PatchProxy.isSupport(args, this, redirect, false, "3820629d6481da118d13bdf1e7051e5a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3820629d6481da118d13bdf1e7051e5a");
            return;
        }
    }
}
