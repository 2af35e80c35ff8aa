/*
 * Singleton that routes IM message batches for channel 1029 to registered listeners and to a
 * processing delegate. onPrepare registers the shared receiveListener with IMClient; onComplete
 * unregisters it and drops every listener. Each incoming batch goes through withDelegate and then
 * dispatchMessages, which queues listener callbacks on the UI thread and then runs the delegate on
 * the caller's thread. Listeners are held weakly, so one that has been garbage collected is
 * skipped rather than called.
 */
package com.sankuai.meituan.retail.im.message;

import com.sankuai.meituan.retail.common.im.message.interfaces.MessageCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.IMMessageListener;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.message.delegate.GroupMessageDelegate;
import com.sankuai.meituan.retail.im.message.delegate.MessageFilterDelegate;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息监听者调度器 负责调度相应的监听者
 */
public final class RetailMessageDispatcher implements MessageCallback {


    /**
     * Maps a channel to weak references to its listeners. Cleared references stay in the list
     * until removeListener, removeListenersForType or a clear takes them out.
     */
    public final HashMap<Short, List<WeakReference<IMMessageListener>>> listenersByType =
            new HashMap<>();

    public final MessageReceiveListener receiveListener = new MessageReceiveListener();

    /**
     * Null until withDelegate is first called with 1029; after that it is replaced on each such
     * call.
     */
    public MessageFilterDelegate delegate;

    private RetailMessageDispatcher() {
    }

    /**
     * 获取RetailMessageDispatcher单例对象
     *
     * @return RetailMessageDispatcher
     */
    public static RetailMessageDispatcher getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public final void onPrepare() {
        RetailIMManager.getInstance();
        // The same listener instance is later passed to unregister, so it must stay this field.
        IMClient.getInstance().registerReceiveMessageListener((short) 1029, receiveListener);
    }

    @Override
    public final void onComplete() {
        RetailIMManager.getInstance();
        IMClient.getInstance().unregisterReceiveMessageListener((short) 1029, receiveListener);
        // After this, no listener is notified until new ones are added.
        listenersByType.clear();
    }

    /**
     * Duplicates are not checked, so adding one listener twice stores two references and it is
     * called twice per batch.
     */
    private void addListener(short channel, IMMessageListener listener) {
        if (listener == null) {
            return;
        }
        List<WeakReference<IMMessageListener>> receivers = listenersByType.get(channel);
        if (receivers == null) {
            receivers = new ArrayList<>();
            receivers.add(new WeakReference<>(listener));
            listenersByType.put(channel, receivers);
            return;
        }
        receivers.add(new WeakReference<>(listener));
    }

    /**
     * Matches by identity and removes only the first matching reference, so a listener added twice
     * needs two calls.
     */
    private void removeListener(short channel, IMMessageListener listener) {
        List<WeakReference<IMMessageListener>> receivers = listenersByType.get(channel);
        if (CollectionUtils2.isEmpty(receivers)) {
            return;
        }
        WeakReference<IMMessageListener> target = null;
        for (WeakReference<IMMessageListener> ref : receivers) {
            if (ref != null && ref.get() == listener) {
                target = ref;
                break;
            }
        }
        if (target != null) {
            receivers.remove(target);
        }
    }

    private void removeListenersForType(short channel) {
        listenersByType.remove(channel);
    }

    private void clearAllListeners() {
        listenersByType.clear();
    }

    /**
     * Only channel 1029 installs a new GroupMessageDelegate; any other channel leaves the previous
     * delegate, or null, in place.
     */
    RetailMessageDispatcher withDelegate(short channel) {
        if (channel == 1029) {
            delegate = new GroupMessageDelegate(channel);
        }
        return this;
    }

    void dispatchMessages(final short channel, final List<IMMessage> messageList,
                                  final boolean bLost) {
        // Listener callbacks are only queued here, so delegate.process can run before or after
        // them.
        notifyListeners(channel, messageList, bLost);
        if (delegate == null) {
            return;
        }
        delegate.process(messageList);
    }

    private void notifyListeners(final short channel, final List<IMMessage> messageList,
                                 final boolean bLost) {
        // This checks the whole map, not the channel; a non-empty map with no entry for this
        // channel still posts a task that returns early.
        if (listenersByType.isEmpty()) {
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                // The list is read when the task runs, so listeners added or removed after posting
                // affect who is notified.
                List<WeakReference<IMMessageListener>> receivers = listenersByType.get(channel);
                if (CollectionUtils2.isEmpty(receivers)) {
                    return;
                }
                for (WeakReference<IMMessageListener> ref : receivers) {
                    if (ref != null && ref.get() != null) {
                        ref.get().onMessagesReceived(channel, messageList, bLost);
                    }
                }
            }
        });
    }

    /**
     * Holder class whose static field creates the single dispatcher when the holder is first
     * loaded, that is, on the first getInstance call.
     */
    private static final class SingletonHolder {

        public static RetailMessageDispatcher INSTANCE = new RetailMessageDispatcher();

        public SingletonHolder() {
            // empty constructor for singleton
        }

        public static RetailMessageDispatcher get() {
            return INSTANCE;
        }
    }
}
