/*
 * Routes named events with string parameters to receivers that are keyed by miniAppId and
 * subscribed per action. In the main process, send posts a record to RouterQueue, which runs every
 * app handler on it and then has Register call each subscribed receiver; the event is also
 * published to OutsizeBizCommunication. In a sub process, send, register, subscribe and their
 * reverses are forwarded over the IPC client, and the async register callback hands the returned
 * action and params to the local receiver. Register keeps receivers, subscriptions and a
 * miniAppId-to-bizId map, so onRemoteProcessLived can replay everything, while onRemoteProcessDied
 * drops a dead sub process's receiver in the main process.
 */
package com.meituan.doraemon.api.router;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.router.outside.OutsizeBizCommunication;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCCallback;
import com.sankuai.meituan.multiprocess.ipc.IPCCallbackWrapper;
import com.sankuai.meituan.multiprocess.ipc.IPCConnection;
import com.sankuai.meituan.multiprocess.process.IRemoteProcessListener;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 小程序事件路由类
 * 小程序间通讯、小程序与基础库、小程序与业务方通讯均同这个事件路由类。
 */
public class MCEventRouter implements IRemoteProcessListener {
    /**
     * Volatile so that a thread on the unlocked fast path of getInstance sees a fully constructed
     * router.
     */
    private static volatile MCEventRouter instance = null;

    // 存储事件
    private RouterQueue mEventQueue;
    // 基础库内事件的执行者，app内不同模块的事件的执行者
    private List<IEventHandle> appHandlers;
    // 注册管理类
    private Register register;
    // 生成虚拟miniAppId用的
    private int randomPosition = 0;

    /**
     * Double-checked locking takes the class lock only while the instance is still null. The
     * constructor is also public, but the registry code always registers the getInstance router as
     * the process listener.
     */
    public static MCEventRouter getInstance() {
        if (instance == null) {
            synchronized (MCEventRouter.class) {
                if (instance == null) {
                    instance = new MCEventRouter();
                }
            }
        }
        return instance;
    }

    /**
     * The DefaultEventHandle is added here, so every event posted through this router passes
     * through it before any receiver sees it.
     */
    public MCEventRouter() {
        register = new Register();
        mEventQueue = new RouterQueue();
        appHandlers = new ArrayList<>();
        // 注册默认的事件处理者
        addEventHandler(new DefaultEventHandle());
    }

    /**
     * 注册事件接收器
     *
     * @param miniAppId
     */
    public synchronized void registerReceiver(String bizId, String miniAppId, IMCEventReceiver receiver) {
        // Each registry change goes through these synchronized wrappers, so the plain HashMaps in
        // Register are only touched under this router's lock.
        register.registerReceiver(bizId, miniAppId, receiver);
    }

    /**
     * 解注册事件接收器
     *
     * @param miniAppId
     */
    public synchronized void unregisterReceiver(String bizId, String miniAppId) {
        register.unregisterReceiver(bizId, miniAppId);
    }

    /**
     * 事件订阅
     *  @param action
     * @param miniAppId
     */
    public synchronized void subscribe(String action, String bizId, String miniAppId) {
        register.subscribe(action, bizId, miniAppId);
    }

    /**
     * 取消事件订阅
     *  @param action
     * @param miniAppId
     */
    public synchronized void unsubscribe(String action, String bizId, String miniAppId) {
        register.unsubscribe(action, bizId, miniAppId);
    }

    /**
     * 发送事件
     *
     * @param action
     * @param params
     */
    public synchronized void send(String action, String params) {
        // In a sub process nothing is dispatched locally; action and params travel in a Bundle to
        // the main process. In the main process, local receivers are notified before outside
        // subscribers are published to.
        if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("app:bundle_action", action);
            bundle.putString("app:bundle_extras", params);
            ProcessManager.getInstance().getIpcClient().send("app:process_event_router_send", null, null, bundle);
        } else {
            mEventQueue.post(new RouterEventRecord(action, params));
            OutsizeBizCommunication.getInstance().publish(action, params);
        }
    }

    /**
     * 添加app事件处理者
     *
     * @param handle
     */
    private synchronized void addEventHandler(IEventHandle handle) {
        if (handle == null) {
            return;
        }
        appHandlers.add(handle);
    }

    /**
     * The ID is the process id plus a per-router counter, e.g. pid 1234 yields
     * "VIRTUAL_ID_1234_0", then "VIRTUAL_ID_1234_1". The counter is bumped under the lock, so
     * concurrent callers get distinct values.
     */
    public synchronized String generateVirtualId() {
        return "VIRTUAL_ID_" + android.os.Process.myPid() + "_" + (randomPosition++);
    }

    @Override
    public void onRemoteProcessDied(String bizId, String miniAppId) {
        try {
            // 清理Receiver无效引用
            if (!TextUtils.isEmpty(miniAppId) && ProcessManager.isMainProcess(APIEnviroment.getInstance().getAppContext())) {
                MCEventRouter.getInstance().unregisterReceiver(bizId, miniAppId);
                MCLog.logan("MCIPCConnection", "clear RegisterReceiver:miniId=" + miniAppId);
            }
        } catch (Throwable tr) {
            MCLog.babel("BinderFail", tr);
        }
    }

    @Override
    public synchronized void onRemoteProcessLived(String bizId, String miniAppId) {
        try {
            // 远端进程恢复后，重新注册接收器和订阅
            if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())) {
                register.restoreReceivers();
            }
        } catch (Throwable tr) {
            MCLog.babel("BinderFail", tr);
        }
    }

    /**
     * 抽象事件队列
     */
    public class RouterQueue {
        private ArrayList<RouterEventRecord> eventQueue;

        private RouterQueue() {
            eventQueue = new ArrayList<>();
        }

        /**
         * 在队尾添加事件，并依次取出队首事件执行
         *
         * @param eventRecord
         */
        private void post(RouterEventRecord eventRecord) {
            eventQueue.add(eventRecord);
            prepareHandle(eventRecord);
            try {
                while (!eventQueue.isEmpty()) {
                    handleEvent(pop());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 始终取出链表中的第一个记录
         *
         * @return
         */
        private RouterEventRecord pop() {
            return eventQueue.remove(0);
        }

        /**
         * 事件通知者
         *
         * @param event
         */
        private void handleEvent(RouterEventRecord event) {
            // Records without an action are dropped after handlers already ran on them.
            // dispatchTime marks when notification began.
            if (event == null || TextUtils.isEmpty(event.action)) {
                MCLog.codeLog("Register", "event is error");
                return;
            }
            event.dispatchTime = System.currentTimeMillis();
            register.notifyReceivers(event);
        }

        private void prepareHandle(RouterEventRecord event) {
            // Handlers run in the order they were added; null entries are skipped.
            for (IEventHandle appHandle : appHandlers) {
                if (appHandle != null) {
                    appHandle.process(event);
                }
            }
        }
    }

    /**
     * 小程序API事件注册中心
     * 所有事件接收者和事件均在此注册
     */
    public class Register {
        /**
         * 存储接收者的集合
         */
        public HashMap<String, IMCEventReceiver> receiverList;

        /**
         * 事件订阅者
         * action-miniAppId
         */
        public HashMap<String, List<String>> actionList;

        /**
         * miniAppId与bizId的对应关系，进程恢复时使用
         */
        public HashMap<String, String> miniAppId2bizMap;

        /**
         * 初始化注册表
         */
        public Register() {
            receiverList = new LinkedHashMap<>();
            actionList = new LinkedHashMap<>();
            miniAppId2bizMap = new HashMap<>();
        }

        /**
         * 注册事件接收器
         *
         * @param miniAppId
         */
        private void registerReceiver(final String bizId, final String miniAppId, final IMCEventReceiver receiver) {
            // A second registration for the same miniAppId keeps the first receiver and bizId and
            // sends no IPC. This is why restoreReceivers must clear the map before replaying.
            if (TextUtils.isEmpty(miniAppId) || receiver == null) {
                MCLog.codeLog("Register", "miniAppId/receiver为空");
                return;
            }
            MCLog.i("MCLog", "【事件路由】注册监听_" + miniAppId);
            if (receiverList.containsKey(miniAppId)) {
                MCLog.codeLog("Register", "miniAppId已经存在");
            } else {
                receiverList.put(miniAppId, receiver);
                miniAppId2bizMap.put(miniAppId, bizId);
                // In a sub process the registration is sent asynchronously. Its success result, if
                // it carries data, is delivered straight to this receiver, and a failure is
                // ignored. The router also listens for the remote process so it can restore state
                // later.
                if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())) {
                    ProcessManager.getInstance().getIpcClient().sendAsync("app:process_event_router_register", bizId, miniAppId, null,
                            new IPCCallbackWrapper(new IPCCallback() {
                                @Override
                                public void success(IPCResult result) {
                                    if (result != null && result.getData() != null) {
                                        try {
                                            String action = result.getData().getString("app:bundle_action");
                                            String params = result.getData().getString("app:bundle_extras");
                                            receiver.onReceive(action, params);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void fail(IPCResult result) {

                                }
                            }));
                    // 监听远端进程状态
                    ProcessManager.getInstance().getIpcClient()
                            .addRemoteProcessListener(MCEventRouter.getInstance());
                } else {
                    // In the main process the router listens on this miniAppId's connection, if
                    // one exists, so onRemoteProcessDied can clean up.
                    IPCConnection connection = ProcessManager.getInstance().getConnection(miniAppId);
                    if (connection != null) {
                        connection.addRemoteProcessListener(MCEventRouter.getInstance());
                    }
                }
            }
        }

        /**
         * 解注册事件接收器
         *
         * @param miniAppId
         */
        private void unregisterReceiver(String bizId, String miniAppId) {
            // The miniAppId is removed from every action list, but the action keys stay, possibly
            // with empty lists. Its miniAppId2bizMap entry is kept.
            if (TextUtils.isEmpty(miniAppId)) {
                MCLog.codeLog("Register", "miniAppId为空");
                return;
            }
            MCLog.i("MCLog", "【事件路由】取消监听_" + miniAppId);
            receiverList.remove(miniAppId);
            for (String k : actionList.keySet()) {
                List<String> miniAppIDList = actionList.get(k);
                if (miniAppIDList != null) {
                    miniAppIDList.remove(miniAppId);
                }
            }
            if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())) {
                ProcessManager.getInstance().getIpcClient().send("app:process_event_router_unregister", bizId, miniAppId, null);
                // 取消监听远端进程状态
                ProcessManager.getInstance().getIpcClient().removeRemoteProcessListener(MCEventRouter.getInstance());
            } else {
                OutsizeBizCommunication.getInstance().unsubscribe(miniAppId);
                IPCConnection connection = ProcessManager.getInstance().getConnection(miniAppId);
                if (connection != null) {
                    connection.removeRemoteProcessListener(MCEventRouter.getInstance());
                }
            }
        }

        /**
         * 事件订阅
         *
         * @param action
         * @param miniAppId
         */
        private void subscribe(String action, String bizId, String miniAppId) {
            // The subscription is recorded locally even in a sub process, so restoreReceivers can
            // resend it. Subscribing twice leaves one entry, but the IPC or outside subscribe is
            // still repeated.
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(miniAppId)) {
                MCLog.codeLog("Register", "miniAppId/action为空");
                return;
            }
            MCLog.i("MCLog", "【事件路由】订阅事件_" + action);
            List<String> miniAppIDList = actionList.get(action);
            if (miniAppIDList == null) {
                miniAppIDList = new ArrayList<>();
                actionList.put(action, miniAppIDList);
            }
            if (!miniAppIDList.contains(miniAppId)) {
                miniAppIDList.add(miniAppId);
            }
            if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("app:bundle_action", action);
                ProcessManager.getInstance().getIpcClient().sendAsync("app:process_event_router_subscribe", bizId, miniAppId, bundle, null);
            } else {
                OutsizeBizCommunication.getInstance().subscribe(action, miniAppId);
            }
        }

        /**
         * 取消事件订阅
         *
         * @param action
         * @param miniAppId
         */
        private void unsubscribe(String action, String bizId, String miniAppId) {
            // Mirrors subscribe: the list is removed from or lazily created, then the change is
            // forwarded over IPC or to OutsizeBizCommunication.
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(miniAppId)) {
                MCLog.codeLog("Register", "miniAppId/action为空");
                return;
            }
            MCLog.i("MCLog", "【事件路由】取消订阅事件_" + action);
            List<String> miniAppIDList = actionList.get(action);
            if (miniAppIDList == null) {
                miniAppIDList = new ArrayList<>();
                actionList.put(action, miniAppIDList);
            }
            miniAppIDList.remove(miniAppId);
            if (ProcessManager.isSubProcess(APIEnviroment.getInstance().getAppContext())){
                Bundle bundle = new Bundle();
                bundle.putString("app:bundle_action", action);
                ProcessManager.getInstance().getIpcClient().sendAsync("app:process_event_router_unsubscribe", bizId, miniAppId, bundle, null);
            }else {
                OutsizeBizCommunication.getInstance().unsubscribe(action, miniAppId);
            }
        }

        /**
         * 事件通知
         *
         * @param eventRecord
         */
        private void notifyReceivers(RouterEventRecord eventRecord) {
            if (eventRecord == null || TextUtils.isEmpty(eventRecord.action)) {
                MCLog.codeLog("Register", "action is empty");
                return;
            }
            // The list is copied before looping, so a receiver that subscribes or unsubscribes
            // inside onReceive does not break the iteration. Subscribed ids with no receiver are
            // skipped. receiverTime and finishTime are set only when the action has at least one
            // subscriber.
            List<String> receivers = actionList.get(eventRecord.action);
            if (receivers != null && !receivers.isEmpty()) {
                eventRecord.receiverTime = System.currentTimeMillis();
                for (String miniAppId : new ArrayList<>(receivers)) {
                    // "app:log_record" events skip the dispatch log line.
                    if (!"app:log_record".equals(eventRecord.action)) {
                        MCLog.i("MCLog", "【事件路由】分发事件_" + eventRecord.action);
                    }
                    if (receiverList.get(miniAppId) != null) {
                        receiverList.get(miniAppId).onReceive(eventRecord.action, eventRecord.params);
                    }
                }
                eventRecord.finishTime = System.currentTimeMillis();
            }
        }

        /**
         * 重新注册所有接收器和订阅，恢复现场
         */
        private void restoreReceivers() {
            // The receivers are cloned and cleared first, so each registerReceiver call passes its
            // duplicate check and resends the IPC registration. For example, receivers A and B are
            // each re-registered with their stored bizId. Subscriptions are then resent;
            // subscribe's contains check stops the lists from growing.
            if (receiverList.size() <= 0) {
                return;
            }
            // receiverList is built as a LinkedHashMap, so the clone is one too, the cast holds,
            // and registration order is kept.
            HashMap<String, IMCEventReceiver> temp = (HashMap<String, IMCEventReceiver>) receiverList.clone();
            receiverList.clear();
            for (String miniAppId : temp.keySet()) {
                IMCEventReceiver receiver = temp.get(miniAppId);
                if (receiver != null) {
                    registerReceiver(miniAppId2bizMap.get(miniAppId), miniAppId, receiver);
                }
            }
            if (actionList.size() <= 0) {
                return;
            }
            for (String k : actionList.keySet()) {
                List<String> miniAppIDList = actionList.get(k);
                if (miniAppIDList != null) {
                    for (String miniAppId : miniAppIDList) {
                        subscribe(k, miniAppId2bizMap.get(miniAppId), miniAppId);
                    }
                }
            }
        }
    }

    /**
     * 存储事件
     */
    public static class RouterEventRecord {
        /**
         * All times are wall-clock milliseconds. startTime is set when the record is built,
         * dispatchTime when the queue hands it on, and receiverTime and finishTime around receiver
         * notification.
         */
        public String action;
        public String params;
        public long startTime;
        public long dispatchTime;
        public long receiverTime;
        public long finishTime;

        public RouterEventRecord(String action, String params) {
            this.action = action;
            this.params = params;
            this.startTime = System.currentTimeMillis();
        }
    }
}
