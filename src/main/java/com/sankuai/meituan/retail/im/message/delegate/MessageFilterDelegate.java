/*
 * Decides whether a batch of incoming IM messages is intercepted, judging by the last message in
 * the list, whether a POI is set and the IM client's uid. It plugs into MsgProcessDelegate with a
 * LastMessageParser and turns down caching for every message. Two small Rx actions log stream
 * completion and errors. Each non-trivial method first asks PatchProxy whether a redirect exists;
 * if so, the dispatched result is returned and the body is skipped.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.retail.common.im.message.MsgProcessDelegate;
import com.sankuai.meituan.retail.common.im.message.parser.MessageParser;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.message.parser.LastMessageParser;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class MessageFilterDelegate extends MsgProcessDelegate<List<IMMessage>, IMMessage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Short value from the public constructor, stored as given; it is separate from the
     * MessageParser handed to the superclass.
     */
    public short parser;

    static {
        Paladin.record(6512636761079760576L);
    }

    public MessageFilterDelegate(short parser) {
        // Java requires the super call first, so a new LastMessageParser is installed even when
        // the dispatch below returns early; in that case this.parser keeps its default of 0.
        super(new LastMessageParser());
        Object[] objArr = {Short.valueOf(parser)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd3ac9cf1f3fbc8faf5db35fee1034b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd3ac9cf1f3fbc8faf5db35fee1034b6");
            return;
        }
        this.parser = parser;
    }

    private short getParser() {
        return this.parser;
    }

    /**
     * Gives the same result as shouldIntercept for the same list and uses the same PatchProxy key.
     */
    private boolean shouldFilterMessages(List<IMMessage> msgs) {
        Object[] objArr = {msgs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2a1c1d957e83b03090400cb49b4010e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2a1c1d957e83b03090400cb49b4010e")).booleanValue();
        } else if (CollectionUtils2.isEmpty(msgs)) {
            return true;
        } else {
            // Only the last element decides the outcome; earlier messages are not inspected.
            IMMessage msg = msgs.get(msgs.size() - 1);
            boolean isPoiIdMiss = PoiManager.getInstance().getPoi() == null;
            // uid stays 0 when no POI is set, so a missing POI alone makes the method return true.
            long uid = 0;
            if (!isPoiIdMiss) {
                RetailIMManager.getInstance();
                uid = IMClient.getInstance().getUid();
            }
            // Example: POI set, uid 12345, a non-event message with direction 0 gives false; the
            // same message with direction 1, or any EventMessage, gives true.
            return uid == 0 || (msg instanceof EventMessage) || msg.getDirection() == 1;
        }
    }

    @Override // com.sankuai.meituan.retail.common.im.message.MsgProcessDelegate
    public final boolean shouldIntercept(List<IMMessage> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2a1c1d957e83b03090400cb49b4010e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2a1c1d957e83b03090400cb49b4010e")).booleanValue();
        } else if (CollectionUtils2.isEmpty(list)) {
            return true;
        } else {
            IMMessage msg = list.get(list.size() - 1);
            boolean isPoiIdMiss = PoiManager.getInstance().getPoi() == null;
            long uid = 0;
            if (!isPoiIdMiss) {
                RetailIMManager.getInstance();
                // RetailIMManager.getInstance() is called only for its side effect; the uid comes
                // from IMClient directly.
                uid = IMClient.getInstance().getUid();
            }
            return uid == 0 || (msg instanceof EventMessage) || msg.getDirection() == 1;
        }
    }

    @Override // com.sankuai.meituan.retail.common.im.message.MsgProcessDelegate
    public final boolean shouldCache(IMMessage msg) {
        // Returns false for every message, so nothing passed through this delegate is cached.
        return false;
    }

    static final class CompleteAction implements Action0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CompleteAction() {
        }

        @Override // rx.functions.Action0
        public final void call() {
            // Action0 for an Rx completion callback; it only writes a debug log line.
            LogUtil.debug("msg completed");
        }
    }

    static final class ErrorAction implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ErrorAction() {
        }

        @Override // rx.functions.Action1
        public final void call(Object o) {
            // The untyped argument is cast to Throwable, so any other object passed here raises
            // ClassCastException.
            logError((Throwable) o);
        }

        private void logError(Throwable e) {
            LogUtil.error(e);
        }
    }

    /**
     * Unless redirected, returns a new ErrorAction on each call, typed as Action1<Throwable>.
     */
    private Action1<Throwable> createErrorAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22500b45ce5cbab6412db37c9b256dda", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22500b45ce5cbab6412db37c9b256dda");
        }
        return new ErrorAction();
    }

    private Action0 createCompleteAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af6b6c53febea8723f095ef39ad031e1", 4611686018427387904L)) {
            return (Action0) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af6b6c53febea8723f095ef39ad031e1");
        }
        return new CompleteAction();
    }

    private boolean shouldFilterMessage(IMMessage msg) {
        return false;
    }

    /**
     * Takes any MessageParser instead of creating a LastMessageParser, and leaves the short parser
     * field at 0.
     */
    private MessageFilterDelegate(@NonNull MessageParser parser) {
        super(parser);
        Object[] objArr = {parser};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c2f9c433a692b3c43b0090f0d9ac330", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c2f9c433a692b3c43b0090f0d9ac330");
            return;
        }
    }
}
