/*
 * Tracks a single current push tunnel connection, choosing a server by racing connections to an IP
 * list and moving to a faster server when routing measurements show one. The constructor
 * subscribes to RxBus twice: Message events drive connection checks, data forwarding, reconnects
 * and debug queries, while SmartRoutingMsg events trigger a delayed soft switch. Racing in
 * checkConnection and softSwitchConnection both install the winner in connectionRef and close
 * whatever it replaced, and postBroke clears it when that connection drops. Connections report
 * back through postNotifyMessage, which forwards only the current connection's status and data
 * onto RxBus. A config switch listener either schedules a delayed close on the handler or cancels
 * it and reconnects.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.debug.NVDebugEvent;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.tunnel.FetchIPListManager;
import com.dianping.nvnetwork.tunnel2.BaseTunnelConnection;
import com.dianping.nvnetwork.tunnel2.ConnectRacingTask;
import com.dianping.nvnetwork.tunnel2.SmartRouting;
import com.dianping.nvnetwork.tunnel2.SmartRoutingMsg;
import com.dianping.nvnetwork.util.Daemon;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.RxBus;

import java.net.SocketAddress;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SharkPushTunnel implements NVGlobalConfig.TunnelSwitchChangeListener {

    public final static int CONNECT_INNER_SHARK = 1;
    public final static int DISCONNECT_INNER_SHARK = 2;
    public final static int WRITE_INNER_SHARK = 4;
    /**
     * These status codes are also sent as Message.what by postNotifyMessage, so RxBus subscribers
     * and tunnelStatus() see the same values.
     */
    public final static int TUNNEL_STATUS_CONNECTED = 10000;
    public final static int TUNNEL_STATUS_DISCONNECT = -10000;
    public final static int NOTIFY_CONNECT = 20000;
    public final static int NOTIFY_RECONNECT = 30000;
    /**
     * Tag carried in Message.arg1: the constructor's subscriber requires it for connect checks and
     * data sends, and postNotifyMessage sets it on everything it posts.
     */
    public final static int SHARK_CHECK = 13579;

    /**
     * Debug request codes, matched only against Message.what in the constructor's RxBus
     * subscriber; they need no SHARK_CHECK tag.
     */
    private final static int CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA = 10004;
    private final static int CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL = 10005;
    private final static int CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL = 10006;

    /**
     * Written only by postNotifyMessage when the current connection reports a connect or
     * disconnect; it starts as disconnected.
     */
    private int tunnelStatus;
    private FetchIPListManager fetchIPListManager;
    private Context context;
    /**
     * Bound to Daemon.looper(), so runnables given to scheduleRun, including the soft close, run
     * on that looper's thread.
     */
    private Handler handler;

    /**
     * The live connection, or null when none. Racing and soft switching replace it with getAndSet,
     * and postBroke clears it only when it still holds the connection that broke.
     */
    private AtomicReference<SharkPushTunnelConnection> connectionRef;
    /**
     * Non-null while a race is running; checkConnection claims it with compareAndSet so only one
     * race runs at a time, and the race listener resets it to null on failure or completion.
     */
    private AtomicReference<MyConnectRacingTask> connectRacingTaskRef;
    /**
     * Holds the soft-close runnable while it is scheduled and not yet run; null means no close is
     * pending.
     */
    private AtomicReference<Runnable> sofeCloseRunnableRef;

    public SharkPushTunnel(Context context) {
        connectionRef = new AtomicReference<>();
        connectRacingTaskRef = new AtomicReference<>();
        sofeCloseRunnableRef = new AtomicReference<>();
        handler = new Handler(Daemon.looper());
        tunnelStatus = TUNNEL_STATUS_DISCONNECT;
        this.context = context.getApplicationContext();
        fetchIPListManager = FetchIPListManager.newInstance(this.context);
        NVGlobalConfig.instance().setSharkPushTunnelSwitchChangeListener(this);
        // 外层shark业务
        RxBus.getDefault().toObserverable(Message.class)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message msg) {
                        // 检查连接状态
                        if (msg.arg1 == SHARK_CHECK && msg.what == NOTIFY_CONNECT) {
                            // Subscriber callbacks run on the io scheduler because of observeOn,
                            // so checkConnection can be entered from several threads; its
                            // compareAndSet on connectRacingTaskRef covers that.
                            checkConnection();
                        }
                        // 数据发送(外层shark)
                        else if (msg.arg1 == SHARK_CHECK && msg.what == 150) {
                            SharkPushTunnelConnection connection = connectionRef.get();
                            if (connection != null) {
                                // Outgoing data is dropped silently when no connection is current.
                                connection.notifyConnectionMessage(msg);
                            }
                        }
                        // 关闭旧连接
                        else if (msg.what == NOTIFY_RECONNECT) {
                            Log.w(">>>> notify disconnect.");
                            SharkPushTunnelConnection connection = connectionRef.get();
                            if (connection != null) {
                                connection.closeConnection();
                            }
                            // checkConnection only starts a race when connectionRef is empty, so a
                            // new connection follows only once the closed one has been cleared,
                            // for example by postBroke.
                            checkConnection();
                        }
                        // DEBUG:请求初始数据
                        else if (msg.what == CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA) {
                            SharkPushTunnelConnection connection = connectionRef.get();
                            if (connection != null) {
                                NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE,
                                        connection.getAddressIp());
                            } else {
                                NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, null);
                            }
                        }
                        // DEBUG:关闭连接
                        else if (msg.what == CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL) {
                            SharkPushTunnelConnection connection = connectionRef.get();
                            if (connection != null) {
                                connection.closeConnection();
                            }
                        }
                        // DEBUG:重新发起连接
                        else if (msg.what == CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL) {
                            checkConnection();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        //服务器ip智能切换（测速结果落地后调用）
        RxBus.getDefault().toObserverable(SmartRoutingMsg.class)
                .onBackpressureBuffer()
                .observeOn(Schedulers.computation())
                .subscribe(new Action1<SmartRoutingMsg>() {
                    @Override
                    public void call(SmartRoutingMsg smartRoutingBean) {
                        if (smartRoutingBean.what == 1) {
                            // The cast assumes the object of a message with what == 1 is a
                            // LinkedList of routing beans; other what values are ignored.
                            final LinkedList<SmartRouting.RountingBean> smartRoutingList = (LinkedList<SmartRouting.RountingBean>) smartRoutingBean.object;
                            // Waits three seconds before comparing, and the list is captured so
                            // the comparison uses this message's results.
                            Observable.timer(3, TimeUnit.SECONDS).subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    processSoftSwitch(smartRoutingList);
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Compares the head of the routing list with the current server. The current RTT comes from
     * the list entry whose address matches the connection, or from the connection's own average
     * when the address is not listed. Example: head avgRtt 40, current 100, threshold 30 gives 40
     * < 70, so it switches; with current 60 it stays (40 < 30 is false). An empty list or no
     * current connection does nothing.
     */
    private void processSoftSwitch(LinkedList<SmartRouting.RountingBean> list) {
        SharkPushTunnelConnection connection = connectionRef.get();
        if (!list.isEmpty() && connection != null) {
            SmartRouting.RountingBean bean = list.get(0);
            LinkedList<SocketAddress> addrList = new LinkedList<>();
            for (SmartRouting.RountingBean item : list) {
                addrList.add(item.address);
            }
            // addrList was built in list order, so this index also selects the matching bean in
            // list.
            int index = addrList.indexOf(connection.getAddress());
            int avgRtt = index != -1 ? list.get(index).avgRtt : connection.averageRtt();
            if (bean.avgRtt < avgRtt - NVGlobalConfig.instance().getRttSPThreshold()) {
                softSwitchConnection(bean.address);
            }
        }
    }

    // 连接指定地址，成功后替换当前连接
    public void softSwitchConnection(SocketAddress addressIp) {
        if (addressIp == null) {
            return;
        }
        // The new connection is built beside the current one, so the tunnel keeps working until
        // the new one connects.
        SharkPushTunnelConnection sharkPushTunnelConnection = new SharkPushTunnelConnection(this, addressIp);
        sharkPushTunnelConnection.connect(5000, new BaseTunnelConnection.ConnectListener<SharkPushTunnelConnection>() {
            @Override
            public void connectSuccess(SharkPushTunnelConnection connection, int reconnectCount) {
                // Swap then close, so connectionRef never holds the closed connection. Installing
                // it before notifyConnectionStartWork means anything it then reports through
                // postNotifyMessage already matches connectionRef.
                SharkPushTunnelConnection prevConnection = connectionRef.getAndSet(connection);
                if (prevConnection != null) {
                    prevConnection.closeConnection();
                }
                connection.notifyConnectionStartWork();
                NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE,
                        connection.getAddressIp());
            }
            @Override
            public void connectFailed(SharkPushTunnelConnection connection, int reconnectCount, Object re) {
            }
        });
    }

    /**
     * Adapts the generic racing task to this tunnel: each raced address gets a
     * SharkPushTunnelConnection tied to this tunnel, with a five second connect timeout.
     */
    private class MyConnectRacingTask extends ConnectRacingTask<SharkPushTunnelConnection> {

        public MyConnectRacingTask(FetchIPListManager.IPServersModel model) {
            super(model);
        }

        @Override
        public SharkPushTunnelConnection newConnection(SocketAddress ipAddress) {
            return new SharkPushTunnelConnection(SharkPushTunnel.this, ipAddress);
        }

        @Override
        public int defaultTimeout() {
            return 5000;
        }
    }

    public void checkConnection() {
        // 通道关闭、客户端状态不允许或后台关闭时不发起连接
        if (NVGlobalConfig.instance().isCloseSharkPushTunnel()
                || NVGlobal.clientStatus() == 10000
                || (NVGlobal.clientStatus() == 10002
                    && NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground())) {
            return;
        }
        // Connections are only started when the NIO tunnel setting is on; otherwise the method
        // does nothing.
        if (NVGlobalConfig.instance().isUseNioTunnel()) {
            // Skips when a connection exists, a race is already running, or the device reports no
            // network.
            if (connectionRef.get() == null && connectRacingTaskRef.get() == null
                    && isNetworkConnected()) {
                FetchIPListManager.IPServersModel serversModel = fetchIPListManager.getTunnelIPList();
                MyConnectRacingTask task = null;
                // One cacheType value selects the feeder-thread task below; every other value uses
                // the plain racing task.
                if (serversModel.cacheType == 3) {
                    task = new NIOBlockConnectingTask(serversModel);
                } else {
                    task = new MyConnectRacingTask(fetchIPListManager.getTunnelIPList());
                }
                // Another caller may have claimed the slot after the null check above; the loser
                // drops its unstarted task.
                if (!connectRacingTaskRef.compareAndSet(null, task)) {
                    return;
                }
                task.startConnectRacing(new ConnectRacingTask.RacingConnectListener<SharkPushTunnelConnection>() {
                    @Override
                    public void connected(SharkPushTunnelConnection connection, int reconnectCount) {
                        // Same swap-then-close order as softSwitchConnection, so a race that
                        // finishes while a connection exists replaces it.
                        SharkPushTunnelConnection prevConnection = connectionRef.getAndSet(connection);
                        if (prevConnection != null) {
                            prevConnection.closeConnection();
                        }
                        connection.notifyConnectionStartWork();
                        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE,
                                connection.getAddressIp());
                    }

                    @Override
                    public void failed(Object result) {
                        Log.d("shark push racing connect failed:" + result);
                        // Clearing the slot lets a later checkConnection start a new race.
                        connectRacingTaskRef.set(null);
                    }

                    @Override
                    public void complete(int connectSize) {
                        Log.d("shark push racing connect complete.");
                        connectRacingTaskRef.set(null);
                    }
                });
            }
        }
    }

    private boolean isNetworkConnected() {
        return NetworkInfoHelper.isNetworkConnected(context);
    }

    /**
     * Racing variant that creates a connection for every address up front and starts them from its
     * own thread, at most size at a time.
     */
    private class NIOBlockConnectingTask extends MyConnectRacingTask {
        private LinkedBlockingQueue<SharkPushTunnelConnection> pending;

        public NIOBlockConnectingTask(FetchIPListManager.IPServersModel model) {
            super(model);
            pending = new LinkedBlockingQueue<>();
            for (SocketAddress address : model.ipList) {
                pending.add(newConnection(address));
            }
        }

        @Override
        public synchronized void startConnectRacing(RacingConnectListener<SharkPushTunnelConnection> connectListener) {
            if (isStart()) {
                return;
            }
            // The feeder thread starts only when no racing threads are counted; setStart(true)
            // runs either way, so later calls return at isStart().
            if (getRacingConnectionThreads().get() == 0) {
                this.listener = connectListener;
                startTime = System.currentTimeMillis();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The feeder stops once size connections have won or no addresses remain.
                        // Example: size 2 with five addresses starts two, sleeps one second, then
                        // starts more whenever fewer than two are racing.
                        while (!(getFastestConnCount() == size || pending.isEmpty())) {
                            // Feeds attempts while fewer than size are racing. Then it waits one
                            // second before the next batch.
                            while (getRacingConnectionCount() < size) {
                                SharkPushTunnelConnection connection = pending.poll();
                                if (connection == null) {
                                    break;
                                }
                                Log.d("start connect to : " + connection.getAddress());
                                // The thread count rises before connect, so a quick callback on
                                // another thread sees it already counted.
                                getRacingConnectionThreads().incrementAndGet();
                                connection.connect(defaultTimeout(), NIOBlockConnectingTask.this);
                                addRacingConnection(connection);
                            }
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
            setStart(true);
        }

        @Override
        public synchronized void connectSuccess(SharkPushTunnelConnection connection, int reconnectCount) {
            super.connectSuccess(connection, reconnectCount);
            // Clearing pending once size winners exist makes the feeder loop's pending.isEmpty()
            // test true, so no further addresses are started.
            if (getFastestConnCount() == size) {
                pending.clear();
            }
        }
    }

    /**
     * Delay is in milliseconds on the daemon looper; the same Runnable instance must be passed to
     * unscheduleRun to cancel it.
     */
    public void scheduleRun(Runnable runnable, long timeout) {
        handler.postDelayed(runnable, timeout);
    }

    public void unscheduleRun(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
    /**
     * 延迟一段时间(defaultClientTimeout)后关闭外层shark链接。
     */
    private void softCloseConnection() {
        // Does nothing when a close is already pending or there is no connection to close.
        if (sofeCloseRunnableRef.get() != null || connectionRef.get() == null) {
            return;
        }
        Runnable closeRunable = new Runnable() {
            @Override
            public void run() {
                // Closes only if this runnable is still the registered one; if
                // tunnelSwitchChange(false) cleared the reference first, the run is a no-op even
                // when removeCallbacks came too late.
                if (sofeCloseRunnableRef.compareAndSet(this, null)) {
                    Log.w("start soft close sharkpush connection.");
                    SharkPushTunnelConnection connection = connectionRef.get();
                    if (connection != null) {
                        connection.closeConnection();
                    }
                }
            }
        };
        // Only the caller that registers the runnable schedules it, so two racing calls cannot
        // schedule two closes.
        if (sofeCloseRunnableRef.compareAndSet(null, closeRunable)) {
            scheduleRun(closeRunable, defaultClientTimeout());
        }
    }

    public void postBroke(SharkPushTunnelConnection sharkPushTunnelConnection) {
        // compareAndSet ignores breaks from a connection that has already been replaced, so a
        // stale report cannot clear a newer connection.
        if (connectionRef.compareAndSet(sharkPushTunnelConnection, null)) {
            NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_TUNNEL_STATUS_CHANGE, null);
        }
    }

    @Override
    public void tunnelSwitchChange(boolean enable) {
        // True schedules a delayed close of the current connection; false cancels any pending
        // close and tries to connect again.
        if (enable) {
            softCloseConnection();
        } else {
            Runnable runnable = sofeCloseRunnableRef.get();
            // The compareAndSet makes sure a runnable that another thread already claimed is not
            // removed twice; once cleared, the runnable's own check stops it from closing.
            if (runnable != null && sofeCloseRunnableRef.compareAndSet(runnable, null)) {
                unscheduleRun(runnable);
            }
            checkConnection();
        }
    }

    public int tunnelStatus() {
        return tunnelStatus;
    }

    // 将当前连接的状态和数据转发到RxBus
    public void postNotifyMessage(SharkPushTunnelConnection sharkPushTunnelConnection, Message connectMsg) {
        SharkPushTunnelConnection connection = connectionRef.get();
        // Messages from connections that are not current are dropped, so a closing or replaced
        // connection cannot change tunnelStatus.
        if (sharkPushTunnelConnection == connection) {
            Message message = new Message();
            message.arg1 = SHARK_CHECK;
            // Maps the connection's codes: 1 to connected, 2 to disconnected, 4 to a data message
            // carrying its obj. Any other code is still posted, with the default what of 0 from
            // new Message().
            if (connectMsg.what == 1) {
                message.what = TUNNEL_STATUS_CONNECTED;
                tunnelStatus = TUNNEL_STATUS_CONNECTED;
                Log.e("sharkpush", "tunnel->tunnel connected.");
            } else if (connectMsg.what == 2) {
                message.what = TUNNEL_STATUS_DISCONNECT;
                tunnelStatus = TUNNEL_STATUS_DISCONNECT;
                Log.e("sharkpush", "tunnel->tunnel disconnected.");
            } else if (connectMsg.what == 4) {
                message.what = 151;
                message.obj = connectMsg.obj;
            }
            RxBus.getDefault().post(message);
        }
    }

    public int defaultClientTimeout() {
        // Read from config on each call, so a config change affects the next soft close scheduled.
        return NVGlobalConfig.instance().getCipTimeout();
    }
}
