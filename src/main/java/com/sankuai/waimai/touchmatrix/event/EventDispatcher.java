/*
 * A singleton that forwards posted callbacks, page-view factory registration and message flushing
 * to TMatrixMessageManager and AppInfo2.
 */
package com.sankuai.waimai.touchmatrix.event;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.touchmatrix.rebuild.factory.AppInfo2;
import com.sankuai.waimai.touchmatrix.rebuild.message.TMatrixMessageManager;
import com.sankuai.waimai.touchmatrix.show.ITMatrixPageViewFactory;

//对外上抛事件分发者
@Deprecated
public final class EventDispatcher {
    static {
        Paladin.record(-2053313933493273532L);
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this class, and class initialization
     * ensures it is built once without explicit locks.
     */
    private static final class InstanceHolder {
        public static final EventDispatcher INSTANCE = new EventDispatcher();

        public InstanceHolder() {
        }

        public static EventDispatcher getInstance() {
            return INSTANCE;
        }
    }

    private static EventDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventDispatcher() {
    }

    @Deprecated
    private synchronized void postMessage(final Callback2 callback) {
        if (callback != null)
            TMatrixMessageManager.getInstance().postMessage(callback); //传递一条回调给事件分发类
    }

    @Deprecated
    private void registerPageViewFactory(ITMatrixPageViewFactory messageViewFactory) {
        TMatrixMessageManager.getInstance();
        AppInfo2.getInstance().registerPageViewFactory(1, messageViewFactory);  //注册页面视图工厂
    }


    @Deprecated
    private void flushMessages() {
        TMatrixMessageManager.getInstance().flushMessages();
    }


}
