/*
 * Rx predicate that DataMsgReceiveManager applies to parsed models, keeping those whose type has a
 * key in the manager's callback map; it reads the live map on every call and logs each result.
 */
package com.sankuai.meituan.retail.common.im.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Func1;

/**
 * 通过用type注册的listener过滤消息
 */

final class ListenerFilter implements Func1<DataMsgModel, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DataMsgReceiveManager manager;

    ListenerFilter(DataMsgReceiveManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean call(DataMsgModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "96f86abdf8af1e04d05539f2d537a97a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "96f86abdf8af1e04d05539f2d537a97a");
        }
        // Tests key presence, not live callbacks: a type whose list was emptied by removeListener,
        // or whose weak references were all cleared, still passes and reaches dispatch, which then
        // finds the list empty.
        boolean result = DataMsgReceiveManager.getReceivedListeners(manager).indexOfKey(model.getType()) >= 0;
        AppLogger.logVerbose(DataMsgReceiveManager.TAG, "onMessageReceived call :: result " + result + " :: " + model.toString());
        return result;
    }
}
