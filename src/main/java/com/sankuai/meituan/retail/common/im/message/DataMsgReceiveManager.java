/*
 * Routes incoming IM data messages to callbacks registered per content type. onPrepare registers
 * the shared DataMsgListener with the SDK, and onComplete unregisters it and drops every callback,
 * so callbacks must be added again after a new onPrepare. Each batch is logged, passed to
 * TgMessageFilter, parsed by GroupForbidMsgDelegate into models, filtered by ListenerFilter to
 * types that have a map key, moved to the main thread and delivered by ReceiveSubscriber.
 * Callbacks are held through weak references, so one that is no longer referenced elsewhere stops
 * receiving without being removed.
 */
package com.sankuai.meituan.retail.common.im.message;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.message.delegate.GroupForbidMsgDelegate;
import com.sankuai.meituan.retail.common.im.message.interfaces.MessageLifecycle;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.im.message.parser.DataMsgParser;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public final class DataMsgReceiveManager implements MessageLifecycle {
    public static final String TAG = "DataMsgReceiveManager::";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One listener instance serves both register and unregister, so onComplete removes the same
     * object onPrepare added.
     */
    public final DataMsgListener messageListener = new DataMsgListener();
    /**
     * Key is the content type and each value a list of weak references; a key stays after its list
     * empties, which still lets ListenerFilter pass that type.
     */
    public final SparseArray<List<WeakReference<MessageCallback>>> receivedListeners = new SparseArray<>();
    /**
     * Turns a raw message list into an Rx stream of DataMsgModel; built once in the constructor
     * around a DataMsgParser.
     */
    public GroupForbidMsgDelegate messageProcessor;

    static {
        Paladin.record(-7430532006968428561L);
    }

    private DataMsgReceiveManager() {
        messageProcessor = new GroupForbidMsgDelegate(new DataMsgParser());
    }

    /**
     * Static accessor ListenerFilter uses to read the map; it returns the live map, so the filter
     * sees adds and removes as they happen.
     */
    public static SparseArray getReceivedListeners(DataMsgReceiveManager manager) {
        return manager.receivedListeners;
    }

    public static DataMsgReceiveManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "573a6a615384075882cff80bacd8e14a", 4611686018427387904L)) {
            return (DataMsgReceiveManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "573a6a615384075882cff80bacd8e14a");
        } else {
            // The holder class creates the single instance when getInstance first touches it, with
            // the class loader guarding that one-time creation.
            return InstanceHolder.getInstance();
        }
    }

    @Override
    public final void onPrepare() {
        IMData.getInstance().registerDataMessageListener(messageListener);
    }

    @Override
    public final void onComplete() {
        IMData.getInstance().unregisterReceiveDataMsgListener(messageListener);
        // After this a batch still in flight finds the map empty and is logged and dropped in
        // dispatch.
        receivedListeners.clear();
    }

    public final void addListener(final int contentType, MessageCallback msgReceivedListener) {
        if (PatchProxy.isSupport(new Object[]{contentType, msgReceivedListener}, this, changeQuickRedirect, false, "9f9dc53a5a7ea241f122f75e5662a904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentType, msgReceivedListener}, this, changeQuickRedirect, false, "9f9dc53a5a7ea241f122f75e5662a904");
            return;
        }
        if (msgReceivedListener == null) {
            return;
        }

        // The first callback for a type creates its list and later ones append; nothing checks for
        // duplicates, so a callback added twice is stored twice and called twice per message.
        final List<WeakReference<MessageCallback>> list = receivedListeners.get(contentType);
        if (list == null) {
            List<WeakReference<MessageCallback>> receivedTypeList = new ArrayList<>();
            receivedTypeList.add(new WeakReference<>(msgReceivedListener));
            receivedListeners.put(contentType, receivedTypeList);
        } else {
            list.add(new WeakReference<>(msgReceivedListener));
        }
    }

    public final void removeListener(int contentType, MessageCallback msgReceivedListener) {
        if (PatchProxy.isSupport(new Object[]{contentType, msgReceivedListener}, this, changeQuickRedirect, false, "c0a62517cbe4722234703888de77c9c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentType, msgReceivedListener}, this, changeQuickRedirect, false, "c0a62517cbe4722234703888de77c9c8");
            return;
        }

        if (msgReceivedListener == null || receivedListeners.size() == 0) {
            return;
        }
        final List<WeakReference<MessageCallback>> list = receivedListeners.get(contentType);
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // Scans the whole list and keeps the last matching reference, so a callback added twice
        // needs two removals; cleared references are left in the list.
        WeakReference<MessageCallback> item = null;
        for (WeakReference<MessageCallback> i : list) {
            if (i != null && i.get() != null && i.get() == msgReceivedListener) {
                item = i;
            }
        }
        if (item != null) {
            list.remove(item);
        }
    }

    /**
     * isOffline receives the SDK's fromServer value and is stored in ReceiveSubscriber as
     * fromServer.
     */
    void onMsgReceived(final List<DataMessage> messages, boolean isOffline) {
        if (PatchProxy.isSupport(new Object[]{messages, new Byte(isOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "048af441b0225326ce7e9258a36044b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messages, new Byte(isOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "048af441b0225326ce7e9258a36044b5");
            return;
        }

        // messages.toString() runs before anything else, so a null list throws here.
        AppLogger.logVerbose(TAG, "onMsgReceived--" + messages.toString());
        TgMessageFilter.handleDataMessages(messages, isOffline);
        // Models without a registered type key are dropped before the thread switch, and every
        // callback reached through this path runs on the Android main thread.
        messageProcessor.process(messages)
                .filter(new ListenerFilter(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveSubscriber(messages, isOffline));
    }

    /**
     * 将消息分发给按 type 注册的监听
     */
    private void dispatchMsgReceiverListener(final int type, final DataMessage message, final DataMsgModel messageModel, boolean fromServer) {
        if (PatchProxy.isSupport(new Object[]{type, message, messageModel, new Byte(fromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e5b29a57bd67451a66922452dcb0024d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, message, messageModel, new Byte(fromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e5b29a57bd67451a66922452dcb0024d");
            return;
        }

        AppLogger.logVerbose(TAG, "dispatchMsgReceiverListener type " + type + "---" + message.toString());
        // Checks run in order: no callbacks for any type, none for this type, then a health B2C
        // store, which suppresses every delivery; each exit writes a log line.
        if (receivedListeners.size() == 0) {
            AppLogger.logVerbose(TAG, "dispatchMsgReceiverListener mReceivedListeners empty");
            return;
        }
        final List<WeakReference<MessageCallback>> receivedTypeList = receivedListeners.get(type);
        if (CollectionUtils2.isEmpty(receivedTypeList)) {
            AppLogger.logVerbose(TAG, "dispatchMsgReceiverListener list empty");
            return;
        }

        /**如果是Health，则忽略推送*/
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            AppLogger.logVerbose(TAG, "Health push ignore");
            return;
        }
        // Cleared weak references are skipped, and the loop goes on to the next one.
        for (WeakReference<MessageCallback> receiveListener : receivedTypeList) {
            if (receiveListener != null && receiveListener.get() != null) {
                AppLogger.logVerbose(TAG, "item onReceived");
                receiveListener.get().onMessage(message, messageModel, fromServer);
            }
        }
    }

    /**
     * 收到消息后分发到注册监听上
     */
    static final class ReceiveSubscriber extends Subscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Captured per batch, so each subscription serves exactly one onMsgReceived call.
         */
        public boolean fromServer;
        public List<DataMessage> messages;

        public ReceiveSubscriber(List<DataMessage> messages, boolean fromServer) {
            if (PatchProxy.isSupport(new Object[]{messages, new Byte(fromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2cf225d3d74e085a4a780d1327e04b2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{messages, new Byte(fromServer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2cf225d3d74e085a4a780d1327e04b2");
                return;
            }
            this.messages = messages;
            this.fromServer = fromServer;
        }

        @Override
        public final void onCompleted() {

        }

        @Override
        public final void onError(Throwable e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "188a0fdf52fa8ef1b71cb707e591f028", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "188a0fdf52fa8ef1b71cb707e591f028");
                return;
            }
            // An error from parsing or filtering is only logged; Rx ends the stream, so later
            // models from the same batch are not delivered.
            AppLogger.logVerbose(TAG, "onError" + e.toString());
        }

        @Override
        public final void onNext(Object o) {
            DataMsgModel model = (DataMsgModel) o;
            if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "a18034d84821ca9fbacbb12bd05defda", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "a18034d84821ca9fbacbb12bd05defda");
                return;
            }

            AppLogger.logVerbose(TAG, "onNext" + model.toString());
            // Every model from the batch is paired with messages.get(0), the first raw message of
            // the batch.
            DataMsgReceiveManager.getInstance().dispatchMsgReceiverListener(model.getType(), messages.get(0), model, fromServer);
        }
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created on first access through getInstance, which runs the private constructor and
         * builds the parser delegate.
         */
        public static final DataMsgReceiveManager INSTANCE = new DataMsgReceiveManager();

        public InstanceHolder() {
        }


        public static DataMsgReceiveManager getInstance() {
            return INSTANCE;
        }
    }
}
