/*
 * Keeps a push session alive over a long-lived tunnel that it reaches only through RxBus messages.
 * Incoming frames arrive on an io thread and are sent by their second byte to handlers that log in
 * with a push token, answer command registration, deliver pushes to SharkPushRequest callbacks,
 * acknowledge them and react to server degrade notices. Outgoing frames are built in writeBytes
 * and posted back on the bus. A handler on the Daemon looper drives heartbeats, the login and
 * command timeouts and reconnect checks. Commands can only be sent once login has set the tunnel
 * status to 2; until then they wait in pushCommandStatus and are sent in one batch when login
 * succeeds.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.debug.NVDebugEvent;
import com.dianping.nvnetwork.debug.NVDebugEventCode;
import com.dianping.nvnetwork.util.Daemon;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.RxBus;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Normally reached through instance(), which lazily builds one shared service. The constructor
 * itself is public.
 */
public class SharkPushService {

    /**
     * Sent as the "v" field of the login frame.
     */
    private static final String VERSION = "6.0";
    /**
     * Tag kept in arg1 of every RxBus message this class sends, and required on incoming ones
     * before they are treated as tunnel events.
     */
    private static final int CHECK_CODE = 13579;
    private static final String TAG = "SharkPushService";
    /**
     * Frame type codes that readBytes compares with the second byte of an incoming frame.
     */
    private static final int CODE_MESSAGE_PUSH_TOKEN = 2;//注册pushToken回应
    private static final int CODE_MESSAGE_REGISTER_CMD = 4;//注册Cmd回应
    private static final int CODE_MESSAGE_PUSH = 5;//push消息
    private static final int CODE_MESSAGE_HEARTBEAT = 8;//心跳
    private static final int CODE_MESSAGE_SERVER_SNIFFING = 9;
    private static final int CODE_MESSAGE_ACTIVITY_STATUS = 14;
    private static final int CODE_MESSAGE_DEGRADE = 15;
    private static final int CODE_MESSAGE_BROADCAST = 20;
    private static final int CODE_MESSAGE_GROUP_PUSH = 21;
    /**
     * Message codes for the Daemon-looper handler. None of them equals a frame type code, and each
     * branch of handleMessage matches exactly one of them.
     */
    private static final int CODE_HANDLER_PUSH_TIMEOUT = 1000;
    private static final int CODE_HANDLER_LOGIN_TIMEOUT = 1002;
    private static final int CODE_HANDLER_HEARTBEAT = 1003;
    public static final int CODE_HANDLER_CHECK_CONNECT = 1004;
    private static final int CODE_HANDLER_FORCE_HEARTBEAT = 1005;
    /**
     * The only RxBus message handled without CHECK_CODE in arg1; it reports the current tunnel
     * status to the debug tools.
     */
    private static final int CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA = 10004;
    /**
     * Tunnel events received on RxBus with CHECK_CODE in arg1. The foreground and background codes
     * also serve as the values of clientGround and serviceGround.
     */
    private static final int CODE_TUNNEL_BROKE = -10000;
    private static final int CODE_TUNNEL_READY = 10000;
    private static final int CODE_TUNNEL_FOREGROUND = 10001;
    private static final int CODE_TUNNEL_BACKGROUND = 10002;
    /**
     * Starting value of both ground fields. While clientGround holds it, checkConnection and the
     * reconnect loop do nothing.
     */
    private static final int CODE_TUNNEL_NONEGROUND = 10003;//无前后台状态
    /**
     * Error codes passed to SharkPushRequest callbacks through onError.
     */
    private static final int ERROR_CODE_PUSH_TIMEOUT = -1002;
    private static final int ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT = -1001;
    private static final int ERROR_CODE_SERVER_ERROR = -1003;
    private static final int ERROR_CODE_UNKNOW_ERROR = -1004;

    /**
     * Message code that checkConnection posts on RxBus to ask for the tunnel to connect.
     */
    private static final int CODE_CHECK_CONNECTION = 20000;

    /**
     * Volatile so that the double-checked read in instance() never sees a partly built object.
     */
    private static volatile SharkPushService instance;

    /**
     * In milliseconds. Used for both the login timeout and the timeout of each command request.
     * After login it is replaced by the server's "o" value in seconds.
     */
    private int timeout = 1000 * 30;
    /**
     * Heartbeat interval in milliseconds. After login it is replaced by the server's "h" value in
     * seconds, which defaults to 30.
     */
    private int time_heart_beat = 1000 * 150;
    /**
     * Issued by the server at login and stored in the "shark_push" preferences. Its hash16 must
     * match the two token bytes of each incoming push, or the push is refused with status -2.
     */
    private String spushtoken;
    private SharedPreferences sharedPreferences;
    /**
     * Command requests still waiting for a server reply, keyed by request id. An entry is removed
     * either by the reply or by the request's own timeout run.
     */
    private ConcurrentHashMap<Integer, RegisterCommandRequest> runningRequests = new ConcurrentHashMap<Integer, RegisterCommandRequest>();
    /**
     * Login state: 0 none, 1 login sent, 2 logged in, 3 rejected or degraded. It is separate from
     * isTunnelReady, which tracks the transport.
     */
    private AtomicInteger tunnelStatus = new AtomicInteger(0);
    private String unionid;
    private long registerPushTokenStartTime;
    private NetworkInfoHelper networkInfoHelper;
    private String userid = "";
    /**
     * With values 1 or 2, login sends userid as "r"; any other value sends oldID. updateUserId
     * with value 3 moves userid into oldID.
     */
    private int userOptype;
    private String oldID = "";
    /**
     * Batch id from the most recent broadcast frame. It is echoed as "b" in heartbeats and command
     * requests.
     */
    private int mLastBatchId = 0;
    /**
     * Ids of the last 50 delivered pushes. A push whose id is found here is acknowledged with
     * status -4 and is not delivered again.
     */
    private ArrayBlockingQueue<Long> pushMessageIds = new ArrayBlockingQueue<Long>(50);
    /**
     * Local listeners per command string. registerPush only adds a listener when the command's
     * list is missing or empty, so in practice each list holds at most one.
     */
    private ConcurrentHashMap<String, List<SharkPushRequest>> registerCommandSessions = new ConcurrentHashMap<>();
    /**
     * Server registration state per command. It outlives tunnel breaks, so everything waiting or
     * failed is re-sent after the next successful login.
     */
    private ConcurrentHashMap<String, PushCommandStatus> pushCommandStatus = new ConcurrentHashMap<String, PushCommandStatus>();
    /**
     * Epoch milliseconds until which isDegrade reports true. A value of 0 means no degrade window
     * is set.
     */
    private long degradeTime = 0;
    /**
     * True between the tunnel-ready and tunnel-broke bus events, that is, while the transport is
     * up. It is distinct from the login status.
     */
    private boolean isTunnelReady;
    /**
     * clientGround is the app state last reported on the bus; serviceGround is the state last sent
     * to the server. Both are static, so they are shared by every instance.
     */
    private static int clientGround = CODE_TUNNEL_NONEGROUND;
    private static int serviceGround = CODE_TUNNEL_NONEGROUND;

    /**
     * Used by runOnMainThread to move callbacks onto the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds a single listener; each call replaces the previous one. It is called from whichever
     * thread changes the status.
     */
    public void registerStatusListener(onStatusChangeListener listener) {
        statusListener = listener;
    }

    private onStatusChangeListener statusListener;

    /**
     * Runs every timer in this class on the Daemon looper, so the heartbeat, timeout and reconnect
     * branches never run at the same time as each other.
     */
    private Handler handler = new Handler(Daemon.looper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The heartbeat loop always reschedules itself, but it only sends while logged in (2)
            // or rejected (3). At status 3, heartbeat() first sends a new login.
            if (msg.what == CODE_HANDLER_HEARTBEAT) {
                if (tunnelStatus() == 2 || tunnelStatus() == 3) {
                    heartbeat();
                }
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            } else if (msg.what == CODE_HANDLER_PUSH_TIMEOUT) {
                PushUtils.log(TAG, "push timeout.");
                final SharkPushRequest req = (SharkPushRequest) msg.obj;
                if (req.callbackOnMainThread()) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            req.callback().onError(req.cmd(), ERROR_CODE_PUSH_TIMEOUT, "push timeout.");
                        }
                    });
                } else {
                    req.callback().onError(req.cmd(), ERROR_CODE_PUSH_TIMEOUT, "push timeout.");
                }
                unRegisterPush(req);
            } else if (msg.what == CODE_HANDLER_LOGIN_TIMEOUT) {
                // The status must return to 0 first, because registerPushToken returns at once
                // while the status is still 1.
                setTunnelStatus(0);
                PushUtils.log(TAG, "register pushtoken timeout.");
                PushUtils.logcat("sharkpush/login", -200, (int) (System.currentTimeMillis() - registerPushTokenStartTime));

                if (isTunnelReady && !isDegrade()) {
                    registerPushToken();
                }

            } else if (msg.what == CODE_HANDLER_CHECK_CONNECT) {
                // The reconnect loop runs only while the transport is down and the app is in the
                // foreground, or in the background with the background tunnel allowed. Otherwise
                // it clears any pending checks and stops.
                if (!isTunnelReady && (CODE_TUNNEL_FOREGROUND == clientGround || (CODE_TUNNEL_BACKGROUND == clientGround && !NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground()))) {
                    checkConnection();
                    // arg1 and arg2 hold the previous two delays, so each delay is the sum of the
                    // two before it. Starting from (0,1), the delays are 1, 2, 3, 5, 8, 13 and 21
                    // seconds, then capped at 30 for good.
                    int delay = msg.arg1 + msg.arg2; //检查间隔将持续增长
                    if (delay > 30) delay = 30; //最长间隔30s
                    Log.d(TAG, "check connect and retry after " + delay + "s.");
                    handler.sendMessageDelayed(handler.obtainMessage(CODE_HANDLER_CHECK_CONNECT, msg.arg2, delay), delay * 1000);
                } else {
                    handler.removeMessages(CODE_HANDLER_CHECK_CONNECT);
                }
            } else if (msg.what == CODE_HANDLER_FORCE_HEARTBEAT) {
                // heartbeat() still returns early while degraded. This message is scheduled just
                // after the degrade window ends, and it restarts the normal heartbeat loop.
                heartbeat(); //收到降级协议后仍需要发送心跳来尝试恢复
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            }
        }
    };


    /**
     * Timeout task for one command request. It is posted on the handler with the current timeout
     * and is cancelled by removeCallbacks when the server replies.
     */
    public class RegisterCommandRequest implements Runnable {

        public String cmd;
        public int id;
        public int action;
        public long startTime;


        /**
         * cmd may hold several commands joined with "|". action is 1 to register and 0 to
         * unregister.
         */
        public RegisterCommandRequest(String cmd, int id, int action) {
            this.cmd = cmd;
            this.id = id;
            this.action = action;
            startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            // Removing by id makes the reply and the timeout exclusive: whichever removes the
            // entry first acts, and the other finds null.
            RegisterCommandRequest request = runningRequests.remove(id);
            if (request != null) {
                String[] cmds = request.cmd.split("\\|");
                for (String cmd : cmds) {
                    PushCommandStatus status = pushCommandStatus.get(cmd);
                    if (status == null) {
                        continue;
                    }
                    // Each command that still has a status entry is marked failed on the matching
                    // path. This keeps it in the set that the next login re-sends.
                    if (action == 0) {
                        PushUtils.log(TAG, "unregister command failed: timeout cmd:" + cmd);
                        status.status = Status.UNREGISTER_FAILED;
                    } else {
                        PushUtils.log(TAG, "register command failed: timeout cmd:" + cmd);
                        status.status = Status.REGISTER_FAILED;
                    }
                }

                PushUtils.logcat("sharkpush/register", -200, "command:" + request.cmd + " action:" + action, (int) (System.currentTimeMillis() - startTime));

                // Resends the whole joined command list with the same action under a new request
                // id. This happens only while the transport is up.
                if (isTunnelReady) {
                    registerPushCmd(request.cmd, request.action);
                }
            }
        }

    }

    /**
     * Registration state of one push command on the tunnel.
     */
    public enum Status {
        /**
         * WAIT_ states are queued until login, the -ING states have been sent, and the SUCCESS and
         * FAILED states come from server replies or timeouts.
         */
        WAIT_REGISTER, REGISTERING, REGISTER_SUCCESS, REGISTER_FAILED,
        WAIT_UNREGISTER, UNREGISTERING, UNREGISTER_FAILED
    }

    /**
     * Told each time the tunnel status changes (0 none, 1 logging in, 2 logged in, 3 rejected).
     */
    public interface onStatusChangeListener {
        /**
         * Called on either the handler's looper thread or the RxBus io thread, depending on what
         * changed the status.
         */
        void onStatusChange(int status);
    }

    /**
     * Created only by registerPush, through its private constructor. An entry is removed on a
     * successful unregister, or when its last listener goes away before registration succeeded.
     */
    public static class PushCommandStatus {
        public String cmd;
        public Status status;

        private PushCommandStatus() {
        }

        /**
         * Treats all three unregister states as one path. Register replies skip such commands and
         * unregister replies handle only them.
         */
        public boolean isWaitUnRegister() {
            return status == Status.WAIT_UNREGISTER || status == Status.UNREGISTER_FAILED
                    || status == Status.UNREGISTERING;
        }

    }

    /**
     * Double-checked locking on the class, so that only one shared instance is built even when
     * threads race on the first call.
     */
    public static SharkPushService instance() {
        if (instance == null) {
            synchronized (SharkPushService.class) {
                if (instance == null) {
                    instance = new SharkPushService();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the stored token and the unionid. It logs in at once if the tunnel is already
     * connected, or starts the reconnect loop with delays (0,1). It then subscribes to tunnel
     * events and schedules receiver setup and the first heartbeat on the handler thread.
     */
    public SharkPushService() {

        sharedPreferences = NVGlobal.context().getSharedPreferences("shark_push", Context.MODE_PRIVATE);
        spushtoken = sharedPreferences.getString("spushtoken", "");
        unionid = NVGlobal.unionid();
        // 10000 is the same value as CODE_TUNNEL_READY.
        isTunnelReady = SharkPush.tunnelStatus() == 10000;
        if (isTunnelReady) {
            registerPushToken();
            PushUtils.logcat("sharkpush/tunnelalready", 200, 0);
        } else {
            handler.sendMessage(handler.obtainMessage(SharkPushService.CODE_HANDLER_CHECK_CONNECT, 0, 1));
        }

        // Buffers bursts instead of dropping them, and handles every message on the io scheduler
        // rather than on the thread that posted it.
        RxBus.getDefault().toObserverable(Message.class).onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message msg) {
                        int type = msg.what;
                        if (msg.arg1 == CHECK_CODE) {
                            // A ready event that arrives while already ready is logged with code
                            // 201, but the service still logs in again and stops the reconnect
                            // loop.
                            if (type == CODE_TUNNEL_READY) {
                                if (isTunnelReady) {
                                    PushUtils.logcat("sharkpush/tunnelalready", 201, 0);
                                }
                                PushUtils.log(TAG, "tunnel ready");
                                isTunnelReady = true;
                                registerPushToken();
                                handler.removeMessages(SharkPushService.CODE_HANDLER_CHECK_CONNECT);
                            } else if (type == CODE_TUNNEL_BROKE) {
                                // Only the first broke event after a ready one requeues the
                                // commands and restarts the reconnect loop from (0,1). Every broke
                                // event forgets the sent ground state and drops the status to 0.
                                if (isTunnelReady) {
                                    PushUtils.log(TAG, "tunnel broke.");
                                    isTunnelReady = false;
                                    resetCommandStatus();
                                    handler.removeMessages(SharkPushService.CODE_HANDLER_CHECK_CONNECT);
                                    handler.sendMessage(handler.obtainMessage(SharkPushService.CODE_HANDLER_CHECK_CONNECT, 0, 1));
                                }
                                serviceGround = CODE_TUNNEL_NONEGROUND;
                                setTunnelStatus(0);
                            } else if (type == 151) {
                                byte[] data = (byte[]) msg.obj;

                                try {
                                    readBytes(data);

                                } catch (Exception e) {
                                    PushUtils.log(TAG, "read bytes error:" + e.getMessage());
                                    e.printStackTrace();
                                }
                            } else if (type == CODE_TUNNEL_BACKGROUND) {
                                if (CODE_TUNNEL_BACKGROUND != clientGround) {
                                    clientGround = CODE_TUNNEL_BACKGROUND;
                                    if (tunnelStatus() == 2) {
                                        sendActivityStatus();
                                    }
                                }
                            } else if (type == CODE_TUNNEL_FOREGROUND) {
                                if (CODE_TUNNEL_FOREGROUND != clientGround) {
                                    clientGround = CODE_TUNNEL_FOREGROUND;
                                    if (tunnelStatus() == 2) {
                                        sendActivityStatus();
                                    }
                                }
                            }
                        } else {
                            if (type == CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA) {
                                NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, tunnelStatus.get());
                            } else {
                                PushUtils.log(TAG, "unknown type.");
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        // Posted so that registering the receiver and scheduling the first heartbeat happen on the
        // Daemon thread. If registration throws, the heartbeat is still scheduled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(handler);
                    NVGlobal.context().registerReceiver(networkChangeReceiver, intentFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            }
        });

    }

    /**
     * Reports login status 2, not the isTunnelReady field, which only says that the transport is
     * up.
     */
    public boolean isTunnelReady() {
        return tunnelStatus() == 2;
    }

    private int tunnelStatus() {
        return tunnelStatus.get();
    }

    /**
     * The listener is told only when the value actually changes, so repeated sets of the same
     * status send nothing.
     */
    private void setTunnelStatus(int status) {

        if (tunnelStatus.get() != status) {
            tunnelStatus.set(status);

            if (statusListener != null) {
                statusListener.onStatusChange(status);
            }
        }
    }

    /**
     * Frame type 13 with "c" set to 1 for foreground and 0 otherwise. Recording serviceGround lets
     * the login reply tell whether a resend is needed.
     */
    private void sendActivityStatus() {

        if (isDegrade()) return;

        try {
            JSONObject obj = new JSONObject();
            obj.put("i", PushUtils.generateRequestId());
            obj.put("c", CODE_TUNNEL_FOREGROUND == clientGround ? 1 : 0);
            obj.put("f", 1);
            obj.put("u", unionid);
            writeBytes((byte) 13, obj.toString().getBytes());
            serviceGround = clientGround;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each command, the first non-null listener decides the new state: global commands count
     * as registered and are never sent; commands on the unregister path become WAIT_UNREGISTER;
     * all others become WAIT_REGISTER. Commands with no listener list keep their state.
     */
    private void resetCommandStatus() {
        for (PushCommandStatus commandStatus : pushCommandStatus.values()) {
            List<SharkPushRequest> requests = registerCommandSessions.get(commandStatus.cmd);
            if (requests != null) {
                for (SharkPushRequest request : requests) {
                    if (request == null) {
                        continue;
                    }
                    if (request.globalCmd()) {
                        commandStatus.status = Status.REGISTER_SUCCESS;
                    } else if (commandStatus.isWaitUnRegister()) {
                        commandStatus.status = Status.WAIT_UNREGISTER;
                    } else {
                        commandStatus.status = Status.WAIT_REGISTER;
                    }
                    break;
                }
            }
        }
    }

    /**
     * 向长链注册推送token
     */
    private synchronized void registerPushToken() {
        // The method is synchronized, and the status 1 check below makes a second call return
        // while a login is in flight. The guards run in order: degraded, no unionid, already
        // logging in.
        if (isDegrade()) return;

        if (TextUtils.isEmpty(unionid)) {
            PushUtils.log(TAG, "registerPushToken  unionid is empty!!");
            return;
        }

        if (tunnelStatus() == 1) {
            return;
        }

        // Requeues every command so that the success reply to this login sends them again.
        resetCommandStatus();
        registerPushTokenStartTime = System.currentTimeMillis();
        PushUtils.log(TAG, "start registerPushToken.");

        if (networkInfoHelper == null)
            networkInfoHelper = new NetworkInfoHelper(NVGlobal.context());

        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("i", PushUtils.generateRequestId());
            obj.putOpt("v", VERSION);
            // The token is included only when one was stored. Without it, the server is expected
            // to issue one in its reply.
            if (!TextUtils.isEmpty(spushtoken)) {
                obj.putOpt("t", spushtoken);
            }
            // serviceGround takes the current client state here. It is compared again after login
            // to decide whether an activity status frame must follow.
            serviceGround = clientGround;
            obj.putOpt("f", serviceGround == CODE_TUNNEL_FOREGROUND ? 1 : 0);
            obj.putOpt("p", NVGlobal.appId());
            obj.putOpt("u", unionid);
            obj.putOpt("n", networkInfoHelper.getNetworkType());
            obj.putOpt("o", 1);
            obj.putOpt("a", NVGlobal.appVersion());
            // Example: after updateUserId with type 3, userid is "" and oldID holds the previous
            // id, so "r" carries the old id and "y" is 3.
            if (userOptype == 1 || userOptype == 2) {
                obj.putOpt("r", userid);
            } else {
                obj.putOpt("r", oldID);
            }

            // The "y" field is left out when the type is 0.
            if (userOptype != 0) {
                obj.put("y", userOptype);
            }

            PushUtils.log("sp_token", obj.toString());
            writeBytes((byte) 1, obj.toString().getBytes());
            // The status is set after the frame is posted, so listeners see 1 only once the login
            // is on its way.
            setTunnelStatus(1);

            NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, tunnelStatus.get());
            // Clearing first keeps at most one login timeout pending. A repeated login restarts
            // the full timeout.
            handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
            handler.sendEmptyMessageDelayed(CODE_HANDLER_LOGIN_TIMEOUT, timeout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 向长链注册
     *
     * @param action 1:注册  0：取消注册
     */
    private void registerPushCmd(String cmds, int action) {

        if (isDegrade()) return;

        PushUtils.log(TAG, "registerPushCmd  cmd:" + cmds + "  action:" + action);
        // The request is put in runningRequests before the frame is written, so a fast reply can
        // always find it by id. The same object then serves as the timeout task.
        RegisterCommandRequest request = new RegisterCommandRequest(cmds, PushUtils.generateRequestId(), action);
        runningRequests.put(request.id, request);
        JSONObject obj = new JSONObject();
        try {
            obj.put("i", request.id);
            obj.put("a", action);
            obj.put("c", cmds);
            // Echoes the last broadcast batch id.
            obj.put("b", mLastBatchId);
            writeBytes((byte) 3, obj.toString().getBytes());
            handler.postDelayed(request, timeout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * push 回馈给服务器
     *
     * @param status 0:push成功  -1：cmd不存在  -2：spushtoken不匹配  -4：重复消息  -7：userid不匹配
     */
    private void pushFeedback(long msgId, String cmd, int status) {

        // Sends nothing while degraded, so refused or duplicate pushes then go unacknowledged.
        if (isDegrade()) return;

        PushUtils.log(TAG, "pushFeedback cmd: " + cmd + "  pushMsgId: " + msgId);
        JSONObject obj = new JSONObject();
        try {
            obj.put("p", msgId);
            obj.put("c", cmd);
            obj.put("s", status);
            writeBytes((byte) 6, obj.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs 9 bytes per entry: the 8-byte message id from long2bytes, followed by the low byte of
     * its status. Example: entries {(7,0),(9,-4)} give 18 bytes, and -4 is stored as byte -4. An
     * empty array sends a frame with no payload.
     */
    private void pushFeedbackGroup(LongSparseArray<Integer> array) {
        int size = array.size();

        byte[] bytes = new byte[size * 9]; //msgid8字节,status1字节

        int offset = 0;
        for (int i = 0; i < size; i++) {
            long key = array.keyAt(i);
            System.arraycopy(PushUtils.long2bytes(key), 0, bytes, offset, 8);
            offset += 8;
            System.arraycopy(new byte[]{array.get(key).byteValue()}, 0, bytes, offset, 1);
            offset += 1;
        }

        writeBytes((byte) 22, bytes);
        PushUtils.log(TAG, "send group ack");
    }

    /**
     * 心跳报活
     */
    private void heartbeat() {

        // At status 3, a new login is sent first, and the heartbeat frame still follows it.
        if (isDegrade()) return;

        if (tunnelStatus.get() == 3) {
            registerPushToken();
        }

        PushUtils.log(TAG, "heartbeat  cmd with union id :: " + unionid);
        JSONObject obj = new JSONObject();
        try {
            obj.put("i", PushUtils.generateRequestId());
            obj.put("u", unionid);
            obj.put("p", NVGlobal.appId());
            obj.put("o", 1);
            obj.put("a", NVGlobal.appVersion());
            obj.put("b", mLastBatchId);
            // The heartbeat sends the current userid, which may be "". Unlike login, it never
            // sends oldID.
            obj.put("r", userid);
            writeBytes((byte) 7, obj.toString().getBytes());
            PushUtils.log(TAG, "send heartbeat: " + obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void replyServerSniffing(int id) {

        if (isDegrade()) return;

        PushUtils.log(TAG, "replyServerSniffing  id" + id);
        JSONObject obj = new JSONObject();
        try {
            obj.put("i", id);
            // Echoes the server's sniffing id in frame type 10.
            writeBytes((byte) 10, obj.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void writeBytes(byte cmd, byte[] data) {
        // Frame layout: a fixed leading byte 0x06, then the frame type, then the payload. Null
        // data gives a 2-byte frame.
        byte[] sendData = new byte[data == null ? 2 : data.length + 2];
        sendData[0] = 0x06;
        sendData[1] = cmd;

        if (data != null) {
            System.arraycopy(data, 0, sendData, 2, data.length);
        }
        // Posted on RxBus with what 150 and CHECK_CODE in arg1. It leaves through the same bus on
        // which incoming frames arrive as type 151.
        Message msg = new Message();
        msg.what = 150;
        msg.obj = sendData;
        msg.arg1 = CHECK_CODE;

        RxBus.getDefault().post(msg);
    }

    /**
     * Frames shorter than 2 bytes are dropped. Exceptions from the handlers below, such as an
     * index past the end of a short frame, are caught here and printed, so the io subscriber keeps
     * receiving.
     */
    private void readBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        if (bytes.length < 2) {
            return;
        }
        try {
            byte cmd = bytes[1];
            switch (cmd) {
                case CODE_MESSAGE_PUSH_TOKEN:
                    onReceivePushToken(bytes);
                    break;
                case CODE_MESSAGE_REGISTER_CMD:
                    onReceiveRegisterCmd(bytes);
                    break;
                case CODE_MESSAGE_PUSH:
                    onReceivePush(bytes);
                    break;
                case CODE_MESSAGE_HEARTBEAT:
                    onReceiveHeartBeat(bytes);
                    break;
                case CODE_MESSAGE_SERVER_SNIFFING:
                    onReceiveServerSniffing(bytes);
                    break;
                case CODE_MESSAGE_ACTIVITY_STATUS:
                    onReceiveActivityStatus(bytes);
                    break;
                case CODE_MESSAGE_BROADCAST:
                    onReceiveBroadcast(bytes);
                    break;
                case CODE_MESSAGE_GROUP_PUSH:
                    onReceiveGroupPush(bytes);
                    break;
                case CODE_MESSAGE_DEGRADE:
                    onReceiveDegrade(bytes);
                    break;
                default:
                    PushUtils.log(TAG, "unknown cmd:" + cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onReceivePushToken(byte[] bytes) {
        // Cancelled first, so that the login timeout cannot reset the status while this reply is
        // handled.
        handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
        String string = new String(bytes, 2, bytes.length - 2);
        int timeCost = (int) (System.currentTimeMillis() - registerPushTokenStartTime);
        try {
            JSONObject object = new JSONObject(string);
            // A reply without "s" counts as failure code 1.
            int code = object.optInt("s", 1);
            if (code == 0) {
                spushtoken = object.optString("t");
                PushUtils.log(TAG, "register pushtoken success:" + spushtoken);
                sharedPreferences.edit().putString("spushtoken", spushtoken).apply();
                // Example: "h" of 60 gives a 60000 ms heartbeat; a missing "h" gives 30000.
                time_heart_beat = object.optInt("h", 30) * 1000;
                object.optLong("e");
                int serviceTimeout = object.optInt("o", 30);
                // Example: "o" of 20 gives a 20000 ms timeout, 0 or a negative value gives 5000,
                // and a missing "o" gives 30000.
                timeout = (serviceTimeout > 0 ? serviceTimeout : 5) * 1000;//非正值时超时时间为5 s
                setTunnelStatus(2);

                // Gathers every waiting or failed command into one register request and one
                // unregister request, each joined with "|". Example: a in WAIT_REGISTER, b in
                // REGISTER_FAILED and c in WAIT_UNREGISTER send "a|b" with action 1 and "c" with
                // action 0. The order follows map iteration.
                Collection<PushCommandStatus> collection = pushCommandStatus.values();
                StringBuilder registerCommandBuilder = new StringBuilder();
                StringBuilder unRegisterCommandBuilder = new StringBuilder();
                boolean firstRegister = true;
                boolean firstUnregister = true;
                for (PushCommandStatus commandStatus : collection) {
                    if (commandStatus.status == Status.WAIT_REGISTER ||
                            commandStatus.status == Status.REGISTER_FAILED) {
                        // The command moves to REGISTERING before the unregister check below runs,
                        // so a single command is never added to both lists.
                        commandStatus.status = Status.REGISTERING;
                        if (!firstRegister) {
                            registerCommandBuilder.append("|");
                        } else {
                            firstRegister = false;
                        }
                        registerCommandBuilder.append(commandStatus.cmd);
                    }
                    if (commandStatus.status == Status.WAIT_UNREGISTER
                            || commandStatus.status == Status.UNREGISTER_FAILED) {
                        commandStatus.status = Status.UNREGISTERING;
                        if (!firstUnregister) {
                            unRegisterCommandBuilder.append("|");
                        } else {
                            firstUnregister = false;
                        }
                        unRegisterCommandBuilder.append(commandStatus.cmd);
                    }
                }
                String registerCommand = registerCommandBuilder.toString();
                if (!TextUtils.isEmpty(registerCommand)) {
                    registerPushCmd(registerCommand, 1);
                }
                String unRegisterCommand = unRegisterCommandBuilder.toString();
                if (!TextUtils.isEmpty(unRegisterCommand)) {
                    registerPushCmd(unRegisterCommand, 0);
                }
                PushUtils.logcat("sharkpush/login", 200, timeCost);
                // The activity status is sent only if the app's ground changed after the login
                // frame captured it.
                if (clientGround != serviceGround) sendActivityStatus(); //notify activityStatus
                // Restarts the heartbeat loop with the interval the server just gave.
                handler.removeMessages(CODE_HANDLER_HEARTBEAT);
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            } else {
                // Code -3 leaves the status at 3, so the next heartbeat sends a new login. Other
                // codes go back to 0. The logged code is shifted by -100, for example -3 becomes
                // -103.
                if (code == -3) setTunnelStatus(3);
                else setTunnelStatus(0);
                String error = object.optString("e");
                PushUtils.log(TAG, "register pushtoken error:" + error);
                PushUtils.logcat("sharkpush/login", code - 100, "error:" + error, timeCost);
                handler.removeMessages(CODE_HANDLER_HEARTBEAT);
                handler.sendEmptyMessageDelayed(CODE_HANDLER_HEARTBEAT, time_heart_beat);
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed leaves the status unchanged and is logged with code
            // -100.
            e.printStackTrace();
            PushUtils.logcat("sharkpush/login", -100, "error:" + getStackTrace(e), timeCost);
        }
        // Posted after every branch, so the debug view always gets the final status.
        NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_LOGIN_STATUS_CHANGE, tunnelStatus.get());

    }

    /**
     * 处理注册/取消注册命令的回应，逐条处理
     */
    private void onReceiveRegisterCmd(byte[] bytes) {
        String string = new String(bytes, 2, bytes.length - 2);
        try {
            JSONObject jsonObject = new JSONObject(string);
            int id = jsonObject.optInt("i");
            // "c" is a JSON string nested inside the reply that maps each command to its result.
            // When it is missing, every command's result defaults to -9 and counts as failed.
            JSONObject resultJson = new JSONObject(jsonObject.optString("c", "{}"));
            // Unknown or late ids are ignored. This covers replies that arrive after the timeout
            // has already removed the request and retried it under a new id.
            RegisterCommandRequest request = runningRequests.remove(id);
            if (request != null) {
                int timeCost = (int) (System.currentTimeMillis() - request.startTime);
                handler.removeCallbacks(request);
                int status = jsonObject.optInt("s", 1);
                // Logged as 200 on success and otherwise as status minus 100.
                PushUtils.logcat("sharkpush/register", status == 0 ? 200 : status - 100, status == 0 ? "command:" + request.cmd + " action:" + request.action : "command:" + request.cmd + " action:" + request.action + " error:" + jsonObject.optString("e")
                        , timeCost);
                String[] cmds = request.cmd.split("\\|");
                if (request.action == 1) {
                    PushUtils.log(TAG, "register command:" + request.cmd + "  statuscode:" + status);
                    for (String cmd : cmds) {
                        PushCommandStatus commandStatus = pushCommandStatus.get(cmd);
                        if (commandStatus == null) {
                            continue;
                        }
                        // Commands that moved to the unregister path after this request was sent
                        // are left alone.
                        if (commandStatus.isWaitUnRegister()) {
                            continue;
                        }
                        if (status == 0) {
                            // Overall status 0 also shows that the session is logged in. Each
                            // command's own result then decides its state.
                            setTunnelStatus(2);
                            int result = resultJson.optInt(cmd, -9);
                            if (result == 0) {
                                commandStatus.status = Status.REGISTER_SUCCESS;
                            } else {
                                commandStatus.status = Status.REGISTER_FAILED;
                                // Notifies every listener of the command. One-shot listeners are
                                // dropped, and the status entry is removed if no listener is left.
                                registerPushCommandFailed(cmd, ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT, "register push failed: code:" + result);
                            }

                        } else if (status == -1) {
                            // Codes -1 and -2 start a new login, and its success reply re-sends
                            // these REGISTER_FAILED commands. Later commands in the loop hit the
                            // status 1 guard, so only one login frame is sent.
                            commandStatus.status = Status.REGISTER_FAILED;
                            registerPushToken();
                        } else if (status == -2) {
                            commandStatus.status = Status.REGISTER_FAILED;
                            registerPushToken();
                        } else if (status == -3) {
                            commandStatus.status = Status.REGISTER_FAILED;
                            setTunnelStatus(3);
                            registerPushCommandFailed(cmd, ERROR_CODE_SERVER_ERROR, "Server connection unknown error, retrying");
                        } else if (status == -5) {//注册cmd失败
                            commandStatus.status = Status.REGISTER_FAILED;
                            String errorMessage = jsonObject.optString("e");
                            registerPushCommandFailed(cmd, ERROR_CODE_REGISTER_FAILED_COMMAND_NOT_SUPPORT, "register push failed:" + errorMessage);
                        } else {
                            commandStatus.status = Status.REGISTER_FAILED;
                            registerPushCommandFailed(cmd, ERROR_CODE_UNKNOW_ERROR, "Unknown error, retrying");
                        }

                    }
                } else {
                    PushUtils.log(TAG, "unregister command success:" + request.cmd);
                    for (String cmd : cmds) {
                        PushCommandStatus commandStatus = pushCommandStatus.get(cmd);
                        if (commandStatus == null) {
                            continue;
                        }
                        // Only commands still on the unregister path are handled here. A command
                        // that was registered again in the meantime is skipped.
                        if (!commandStatus.isWaitUnRegister()) {
                            continue;
                        }
                        if (status == 0) {
                            setTunnelStatus(2);
                            int result = resultJson.optInt(cmd, -9);
                            if (result == 0) {
                                // On success the entry is removed. Any failure leaves it as
                                // UNREGISTER_FAILED, so the next login retries it.
                                pushCommandStatus.remove(cmd);
                            } else {
                                commandStatus.status = Status.UNREGISTER_FAILED;
                            }
                        } else if (status == -1 || status == -2) {
                            commandStatus.status = Status.UNREGISTER_FAILED;
                            registerPushToken();
                        } else {
                            if (status == -3) {
                                setTunnelStatus(3);
                            }
                            commandStatus.status = Status.UNREGISTER_FAILED;
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            PushUtils.logcat("sharkpush/register", -100, getStackTrace(e), 0);
        }
    }

    private void onReceivePush(byte[] bytes) {
        int status = 0;
        // Frame layout: bytes 2-3 hold the token hash, 4-11 the message id, 12 the command length
        // n, and 13 onward the command. The content length sits at n+29 (2 bytes), the content
        // follows at n+31, and an optional user id length byte and user id come after it. Example:
        // for "abc", the length is at 32-33 and the content starts at 34.
        byte[] spushBytes = new byte[2];
        System.arraycopy(bytes, 2, spushBytes, 0, 2);
        char resultSpushToken = PushUtils.bytes2char(spushBytes);
        byte[] pushIdBytes = new byte[8];
        System.arraycopy(bytes, 4, pushIdBytes, 0, 8);
        long pushMsgId = PushUtils.bytes2long(pushIdBytes);
        final byte cmdLen = bytes[12];
        byte[] cmdBytes = new byte[cmdLen];
        System.arraycopy(bytes, 13, cmdBytes, 0, cmdLen);
        String cmd = new String(cmdBytes);


        // Checks are made in order: a token hash mismatch (-2, which also sends a new login), a
        // duplicate id (-4), no listener (-1), then a user mismatch (-7). Every case is
        // acknowledged through pushFeedback.
        if (resultSpushToken != PushUtils.hash16(spushtoken)) {//spushtoken不匹配
            status = -2;
            registerPushToken();
        } else if (pushMessageIds.contains(pushMsgId)) {
            status = -4;
        } else {
            List<SharkPushRequest> requestList = registerCommandSessions.get(cmd);
            if (requestList != null && requestList.size() > 0) {
                byte[] cmdIDBytes = new byte[2];
                System.arraycopy(bytes, cmdLen + 29, cmdIDBytes, 0, 2);
                final char cmdID = PushUtils.bytes2char(cmdIDBytes);
                final byte[] contentByte = new byte[cmdID];
                System.arraycopy(bytes, cmdLen + 31, contentByte, 0, cmdID);

                try {
                    // The user check runs only if bytes remain after the content and the length
                    // byte is non-zero.
                    if (bytes.length > cmdLen + 31 + cmdID) {
                        byte userIdLen = bytes[cmdLen + 31 + cmdID];
                        if (userIdLen != 0) {
                            byte[] useridBytes = new byte[userIdLen];
                            System.arraycopy(bytes, cmdLen + 31 + cmdID + 1, useridBytes, 0, userIdLen);
                            if (!new String(useridBytes).equals(userid)) {
                                status = -7;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // If reading the optional user id fails in any way, the push is still
                    // delivered as status 0.
                    status = 0;
                }

                if (status == 0) {

                    List<SharkPushRequest> removeRequests = new ArrayList<>();

                    NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                    // Listeners with a timeout are one-shot. They are collected during delivery
                    // and unregistered afterwards.
                    for (final SharkPushRequest req : requestList) {
                        if (req.callbackOnMainThread()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    req.callback().onReceive(req.cmd(), contentByte);
                                }
                            });
                        } else {
                            req.callback().onReceive(req.cmd(), contentByte);
                        }

                        //如果是定时任务只执行一次
                        if (req.timeout() > 0) {
                            removeRequests.add(req);
                        }

                    }

                    for (SharkPushRequest removeRequest : removeRequests) {
                        unRegisterPush(removeRequest);
                    }

                    // Only delivered ids are recorded. A push refused with -1 or -7 can therefore
                    // be delivered later without being flagged as a duplicate.
                    addMessgeIdToQueue(pushMsgId);
                    PushUtils.logReceivePush(cmd);
                }
            } else {
                status = -1;
            }
        }

        PushUtils.log(TAG, "receive push message:" + pushMsgId + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(bytes));

        pushFeedback(pushMsgId, cmd, status);
    }

    private void onReceiveHeartBeat(byte[] bytes) {
        String string = new String(bytes, 2, bytes.length - 2);
        try {
            JSONObject obj = new JSONObject(string);
            // A reply without "s" counts as an error code of 1, which is only logged.
            int status = obj.optInt("s", 1);
            PushUtils.log(TAG, "receive heartbeat :" + string);
            if (status != 0) {
                PushUtils.log(TAG, "heartbeat error code:" + status + " msg:" + obj.optString("errormsg"));
                if (status == -1) {
                    // Code -1 sends a new login and code -3 marks the session rejected. Any other
                    // non-zero code is only logged, and 0 restores the logged-in status.
                    registerPushToken();
                } else if (status == -3) {
                    setTunnelStatus(3);
                }
            } else {
                setTunnelStatus(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onReceiveServerSniffing(byte[] bytes) {
        String string = new String(bytes, 2, bytes.length - 2);
        PushUtils.log(TAG, "receive server sniffing :" + string);
        try {
            JSONObject object = new JSONObject(string);
            int i = object.optInt("i");
            // Any reply id the server sends is echoed, with 0 used when it is missing.
            replyServerSniffing(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onReceiveActivityStatus(byte[] bytes) {
        // The server's acknowledgement of an activity status frame is only logged.
        String string = new String(bytes, 2, bytes.length - 2);
        PushUtils.log(TAG, "receive activity status : " + string);
    }

    private void onReceiveBroadcast(byte[] bytes) {

        // Frame layout: bytes 2-3 hold the token hash, 4-7 the batch id, and entries start at 12.
        // Each entry is a 4-byte length L followed by an item of L bytes. Example: entries of 40
        // and 30 bytes put their items at 16 and 60, and the loop ends at 90.
        byte[] spushBytes = new byte[2];
        System.arraycopy(bytes, 2, spushBytes, 0, 2);
        char resultSpushToken = PushUtils.bytes2char(spushBytes);

        byte[] batchIdByte = new byte[4];
        System.arraycopy(bytes, 4, batchIdByte, 0, 4);
        // The batch id is stored before any item is checked, even if the token hash later fails to
        // match.
        mLastBatchId = PushUtils.bytes2int(batchIdByte);

        int cmdLen = 0;
        byte[] cmdLenByte = new byte[4];
        int beginIndex = 12;
        LongSparseArray<Integer> statusLongSparseArray = new LongSparseArray<>();
        while (beginIndex < bytes.length) {
            System.arraycopy(bytes, beginIndex, cmdLenByte, 0, 4);
            beginIndex += 4;
            cmdLen = PushUtils.bytes2int(cmdLenByte);
            long[] array = dealWithPushContent(bytes, beginIndex, resultSpushToken);
            if (array != null) {
                statusLongSparseArray.put(array[0], (int) array[1]);
            }
            beginIndex += cmdLen;
        }
        // All items are acknowledged together in one packed frame.
        pushFeedbackGroup(statusLongSparseArray);

    }

    private void onReceiveGroupPush(byte[] bytes) {
        // Same layout as a broadcast frame, but without a batch id: entries start at 8, each a
        // 4-byte length and then an item.
        byte[] spushBytes = new byte[2];
        System.arraycopy(bytes, 2, spushBytes, 0, 2);
        char resultSpushToken = PushUtils.bytes2char(spushBytes);
        int cmdLen = 0;
        byte[] cmdLenByte = new byte[4];
        int beginIndex = 8;
        LongSparseArray<Integer> statusLongSparseArray = new LongSparseArray<>();
        while (beginIndex < bytes.length) {
            System.arraycopy(bytes, beginIndex, cmdLenByte, 0, 4);
            beginIndex += 4;
            cmdLen = PushUtils.bytes2int(cmdLenByte);
            long[] array = dealWithPushContent(bytes, beginIndex, resultSpushToken);
            if (array != null) {
                statusLongSparseArray.put(array[0], (int) array[1]);
            }
            beginIndex += cmdLen;
        }
        pushFeedbackGroup(statusLongSparseArray);
    }

    private long[] dealWithPushContent(byte[] bytes, int beginIndex, int resultSpushToken) {
        // Item layout from beginIndex: 8-byte message id, 1-byte command length n, the command, a
        // 4-byte content length at 25+n and the content at 29+n. It returns the id and status for
        // the group ack, or null when there are no bytes or beginIndex is not positive.
        if (bytes.length > 0 && beginIndex > 0) {
            byte[] pushMesIdByte = new byte[8];
            System.arraycopy(bytes, beginIndex, pushMesIdByte, 0, 8);
            long pushmessage = PushUtils.bytes2long(pushMesIdByte);
            int cmdLen = bytes[beginIndex + 8];
            byte[] cmdByte = new byte[cmdLen];
            System.arraycopy(bytes, beginIndex + 9, cmdByte, 0, cmdLen);
            String cmd = new String(cmdByte);

            int status = 0;
            // Statuses follow single pushes (-2, -4, -1, 0), but there is no user id check. Each
            // item with a mismatched hash calls registerPushToken, which returns at once after the
            // first login is in flight.
            if (resultSpushToken != PushUtils.hash16(spushtoken)) {
                status = -2;
                registerPushToken();
            } else if (pushMessageIds.contains(pushmessage)) {
                status = -4;
            } else {
                List<SharkPushRequest> requestList = registerCommandSessions.get(cmd);
                if (requestList != null && requestList.size() > 0) {
                    //contentLen
                    byte[] contentLenByte = new byte[4];
                    System.arraycopy(bytes, beginIndex + 25 + cmdLen, contentLenByte, 0, 4);
                    int max = PushUtils.bytes2int(contentLenByte);
                    final byte[] contentByte = new byte[max];
                    System.arraycopy(bytes, beginIndex + 29 + cmdLen, contentByte, 0, max);

                    List<SharkPushRequest> removeRequests = new ArrayList<>();

                    NVDebugEvent.post(NVDebugEventCode.NV_SHARK_PUSH_DEBUG_EVENT_CODE_RECEIVE_MSG);
                    for (final SharkPushRequest req : requestList) {
                        if (req.callbackOnMainThread()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    req.callback().onReceive(req.cmd(), contentByte);
                                }
                            });
                        } else {
                            req.callback().onReceive(req.cmd(), contentByte);
                        }

                        //如果是定时任务只执行一次
                        if (req.timeout() > 0) {
                            removeRequests.add(req);
                        }

                    }

                    for (SharkPushRequest removeRequest : removeRequests) {
                        unRegisterPush(removeRequest);
                    }

                    addMessgeIdToQueue(pushmessage);
                } else {
                    status = -1;
                }
            }

            PushUtils.log(TAG, "receive push message:" + pushmessage + "  " + cmd + " status:" + status + " time:" + System.currentTimeMillis() + " msg:" + new String(bytes));
            // The status is widened to long to share the array with the id. The callers cast it
            // back to int.
            return new long[]{pushmessage, status};
        }
        return null;
    }

    /**
     * 注册push命令
     */
    public boolean registerPush(SharkPushRequest request) {

        // While degraded, the error callback runs on the caller's thread even for main-thread
        // requests, and the method returns false.
        if (isDegrade()) {
            request.callback().onError(request.cmd(), ERROR_CODE_SERVER_ERROR, "Server connection error");
            return false;
        }

        // A command that already has a listener refuses a second one, returning false with no
        // callback.
        List<SharkPushRequest> list = registerCommandSessions.get(request.cmd());
        if (list != null && list.size() > 0) {
            return false;
        }
        //注册本地监听器
        if (list == null) {
            list = new CopyOnWriteArrayList<SharkPushRequest>();
            registerCommandSessions.put(request.cmd(), list);
        }
        list.add(request);

        // A positive timeout makes this a one-shot listener. The timeout message carries the
        // request so that unRegisterPush can cancel exactly that message.
        if (request.timeout() > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(CODE_HANDLER_PUSH_TIMEOUT, request), request.timeout());
        }

        // An existing entry is reused. Example: if the command is in UNREGISTERING, it falls
        // through below and a register request is sent, and the pending unregister reply then
        // skips it because it has left the unregister path.
        PushCommandStatus commandStatus = pushCommandStatus.get(request.cmd());
        if (commandStatus == null) {
            commandStatus = new PushCommandStatus();
            commandStatus.cmd = request.cmd();

            // Global commands start as registered and are never sent to the server.
            if (request.globalCmd()) { //全局推送不用注册
                commandStatus.status = Status.REGISTER_SUCCESS;
            } else {
                commandStatus.status = Status.WAIT_REGISTER;
            }
            pushCommandStatus.put(request.cmd(), commandStatus);
        }
        if (commandStatus.status == Status.REGISTER_SUCCESS) {
        } else if (commandStatus.status == Status.REGISTERING) {
        } else {
            // When logged in, the request is sent now. Otherwise it is queued as WAIT_REGISTER and
            // a connection is requested, and the next successful login sends it.
            if (tunnelStatus() == 2) {
                commandStatus.status = Status.REGISTERING;
                registerPushCmd(request.cmd(), 1);
            } else {
                commandStatus.status = Status.WAIT_REGISTER;
                checkConnection();
            }
        }
        return true;
    }

    /**
     * 取消命令注册
     */
    public void unRegisterPush(SharkPushRequest request) {

        // The pending push timeout for this request is always cancelled first, including for
        // global commands.
        handler.removeMessages(CODE_HANDLER_PUSH_TIMEOUT, request);
        if (request.globalCmd()) { //全局推送不需要取消注册
            return;
        }
        List<SharkPushRequest> requests = registerCommandSessions.get(request.cmd());
        if (requests != null) {
            // The server hears about it only when this is the last listener for the command.
            if (requests.isEmpty() || (requests.size() == 1 && requests.get(0) == request)) {
                boolean need = pushCommandStatus.containsKey(request.cmd());
                if (need) {
                    PushCommandStatus status = pushCommandStatus.get(request.cmd());
                    // 未注册成功的命令直接移除，无需向服务端取消注册
                    if (status.status == Status.REGISTER_SUCCESS
                            || status.status == Status.WAIT_UNREGISTER
                            || status.status == Status.UNREGISTER_FAILED) {
                        // When logged in, the unregister is sent now. Otherwise it waits as
                        // WAIT_UNREGISTER for the next login.
                        if (tunnelStatus() == 2) {
                            status.status = Status.UNREGISTERING;
                            registerPushCmd(request.cmd(), 0);
                        } else {
                            status.status = Status.WAIT_UNREGISTER;
                            checkConnection();
                        }
                    } else {
                        // Any other state (waiting, registering or failed) is dropped locally. A
                        // register reply still in flight then finds no entry and skips the
                        // command.
                        pushCommandStatus.remove(request.cmd());
                    }
                }
            }
            // An emptied list is removed, so the next registerPush for the command creates a fresh
            // list.
            requests.remove(request);
            if (requests.isEmpty()) {
                registerCommandSessions.remove(request.cmd());
            }
        }
    }

    private void registerPushCommandFailed(String cmd, int errorCode, String errorMsg) {
        // Every listener is notified, and only the one-shot ones are removed. The rest stay with
        // REGISTER_FAILED and are retried at the next login. An emptied list stays in
        // registerCommandSessions, but registerPush still accepts a new listener into it because
        // only a non-empty list blocks.
        List<SharkPushRequest> requests = registerCommandSessions.get(cmd);
        if (requests != null && requests.size() > 0) {
            List<SharkPushRequest> cancelRequests = new ArrayList<>();
            for (final SharkPushRequest request : requests) {
                if (request.timeout() > 0) {
                    cancelRequests.add(request);
                }
                if (request.callbackOnMainThread()) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            request.callback().onError(request.cmd(), errorCode, errorMsg);
                        }
                    });
                } else {
                    request.callback().onError(request.cmd(), errorCode, errorMsg);
                }
            }
            for (SharkPushRequest cancelRequest : cancelRequests) {
                requests.remove(cancelRequest);
            }
            if (requests.isEmpty()) {
                pushCommandStatus.remove(cmd);
            }
        }
    }

    private void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main thread, and otherwise posts to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void updateUnionid(String id) {
        // Empty or unchanged ids are ignored. A changed id triggers a new login only when
        // SharkPush.isSharkPushReady() is true.
        if (!TextUtils.isEmpty(id) && !id.equals(unionid)) {
            PushUtils.log(TAG, "update unionid:" + id);
            unionid = id;
            if (SharkPush.isSharkPushReady()) {
                registerPushToken();
            }
        }
    }

    /**
     * 检查长链是否连通，没连通推动长链连接
     */
    private synchronized void checkConnection() {
        // The connect request is posted only in the foreground, or in the background when the
        // background tunnel is allowed. It carries CHECK_CODE like the other frames.
        if (CODE_TUNNEL_FOREGROUND == clientGround || (CODE_TUNNEL_BACKGROUND == clientGround && !(NVGlobalConfig.instance().isCloseSharkPushTunnelInBackground()))) {
            Message msg = new Message();
            msg.what = CODE_CHECK_CONNECTION;
            msg.arg1 = CHECK_CODE;
            RxBus.getDefault().post(msg);
        }
    }

    /**
     * push去重数组
     */
    private void addMessgeIdToQueue(long id) {
        // The oldest id is evicted at capacity, so offer always finds room. Example: the 51st
        // delivered id pushes out the first.
        if (pushMessageIds.size() >= 50) {
            pushMessageIds.poll();
        }
        pushMessageIds.offer(id);
    }

    public void updateUserId(String uid, int optype) {
        // The type is stored even when the id does not change. Type 3 clears userid into oldID and
        // logs in again. Other types only act on a non-empty, changed uid.
        userOptype = optype;
        if (userOptype == 3) {
            oldID = userid;
            userid = "";
            if (SharkPush.isSharkPushReady()) {
                registerPushToken();
            }
        } else {
            if (!TextUtils.isEmpty(uid) && !uid.equals(userid)) {
                PushUtils.log(TAG, "update user:" + uid);
                userid = uid;
                if (SharkPush.isSharkPushReady()) {
                    registerPushToken();
                }
            }
        }
    }


    /**
     * Turns an exception into text for the logcat error fields.
     */
    private String getStackTrace(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            e.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }

    public int getServiceGroundClient() {
        return serviceGround;
    }

    private void onReceiveDegrade(byte[] bytes) {
        // The status is set to 3 before parsing, so it holds even if the reply lacks "t" or "c"
        // and getInt throws.
        setTunnelStatus(3);
        String string = new String(bytes, 2, bytes.length - 2);
        try {
            JSONObject object = new JSONObject(string);
            object.optInt("i", 0);
            final int t = object.getInt("t");
            final int c = object.getInt("c");
            long now = System.currentTimeMillis();
            // "t" is the window length in seconds and "c" is the error code given to every
            // listener. Example: t of 60 keeps isDegrade true for 60000 ms and forces a heartbeat
            // at 60010 ms, just after the window ends.
            degradeTime = now + t * 1000;

            Set<String> commands = registerCommandSessions.keySet();
            for (String command : commands) {
                List<SharkPushRequest> requests = registerCommandSessions.get(command);
                if (requests != null && requests.size() > 0) {
                    for (final SharkPushRequest request : requests) {
                        if (request.callbackOnMainThread()) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    request.callback().onError(request.cmd(), c, "Server connection error， retry after " + t);
                                }
                            });
                        } else {
                            request.callback().onError(request.cmd(), c, "Server connection error， retry after " + t);
                        }
                    }
                }
            }

            // The normal heartbeat and any login timeout are stopped, so nothing else is sent or
            // reset during the window.
            handler.removeMessages(CODE_HANDLER_HEARTBEAT);
            handler.removeMessages(CODE_HANDLER_LOGIN_TIMEOUT);
            handler.sendEmptyMessageDelayed(CODE_HANDLER_FORCE_HEARTBEAT, 10 + t * 1000); //定时重连
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private synchronized boolean isDegrade() {
        // True while the global config switch is set, or until degradeTime passes. Every sender in
        // this class checks it.
        return NVGlobalConfig.instance().isDegradeSharkpush() || (degradeTime > 0 && degradeTime >= System.currentTimeMillis());
    }
}
