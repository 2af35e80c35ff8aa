/*
 * Runs a Bluetooth LE beacon advertiser as a chain of steps on one looper thread. A start queues a
 * check step ten seconds later, and the check confirms hardware support and that Bluetooth is on.
 * The fetch step then requests the beacon's uuid, major and minor on a worker thread and posts the
 * result back. The update step restarts advertising and queues the next fetch after the configured
 * interval. The shared state field gates the steps, so work that runs after stop has set it idle
 * does nothing. Bluetooth turning off stops the chain, and turning on restarts it.
 */
package com.meituan.android.common.locate.transmitter.beacon;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.transmitter.LogInterface;
import com.meituan.android.common.locate.transmitter.StateCallBack;
import com.meituan.android.common.locate.transmitter.beacon.bean.BeaconNetConfBean;
import com.meituan.android.common.locate.transmitter.beacon.util.BeaconUtils;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.NotificationBuilders;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BleBeaconTransmitter {
    /**
     * Created lazily for the whole process. It is volatile so the double-checked lock in
     * getInstance publishes a fully built object.
     */
    public static volatile BleBeaconTransmitter instance;
    /**
     * Message codes handled by dispatchMessage: the check step, the fetch step, and delivery of a
     * fetch result to the update step.
     */
    private static final int MSG_CHECK_STATE_REQUEST = 1;
    private static final int MSG_FETCH_STATE_REQUEST = 2;
    private static final int MSG_FETCH_STATE_RESP = 3;
    // Sent as X-Request-ID with every config request
    public static String sessionId = String.valueOf(System.currentTimeMillis());
    /**
     * Values of state. Any value other than idle means a start was accepted and no stop has
     * followed yet, which is what canStart and isRunning test.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_CHECK = 1;
    private final int STATE_FETCH = 2;
    private final int STATE_UPDATE = 3;
    /**
     * Written by start, stop and each step handler. It is read by dispatchMessage and by the fetch
     * result callback to drop work left over from before a stop.
     */
    public int state = 0;
    public Context context;
    public LooperThread thread;
    public Handler handler;
    /**
     * Built on the first fetch that gets a Retrofit instance, then reused for every later request.
     */
    public IAltBeaconApi altBeaconApi;
    /**
     * Created on the first update that has a packet to send, then kept for the life of this
     * object.
     */
    public Advertiser advertiser;
    public BroadcastReceiver bluetoothReceiver;
    /**
     * With a null context no receiver, looper thread or handler is created, so every later post is
     * skipped and canStart refuses to start.
     */
    public BleBeaconTransmitter(Context context) {
        this.context = context;
        AppContextHolder.init(this.context);
        if (this.context != null) {
            // Bluetooth changes are delivered to onReceive, which re-posts them to the looper
            // thread so that start and stop run on the same thread as the chain's steps.
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (intent != null) {
                        String action = intent.getAction();
                        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                            if (handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                                        // Both branches pass true so the receiver stays registered
                                        // for the next change. Intermediate states such as turning
                                        // on or turning off are ignored.
                                        if (bluetoothState == BluetoothAdapter.STATE_ON) {
                                            BleBeaconTransmitter.this.startInternal(true);
                                        } else if (bluetoothState == BluetoothAdapter.STATE_OFF) {
                                            stopInternal(true);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            };

            startHandlerThread();
        }

        // The three step objects live as long as this object, and fetchState keeps its last result
        // between runs.
        checkState = new CheckState();
        fetchState = new FetchState();
        updateState = new UpdateState();
    }

    public static BleBeaconTransmitter getInstance() {
        if (instance == null) {
            synchronized (BleBeaconTransmitter.class) {
                if (instance == null) {
                    // The context comes from TransmitterSettings, so TransmitterSettings.init must
                    // run before the first call. Otherwise the instance is built with a null
                    // context and can never start.
                    instance = new BleBeaconTransmitter(TransmitterSettings.getInstance().getContext());
                }
            }
        }

        return instance;
    }

    private LooperThread getThreadInstance() {
        if (thread == null) {
            thread = new LooperThread("ble_transmitter_thread");
        }
        return thread;
    }

    /**
     * The thread is started only once, and the handler is bound to its looper only on that first
     * start. A thread that is already alive is left as is.
     */
    private void startHandlerThread() {
        LooperThread thread =getThreadInstance();
        if (!thread.isAlive()) {
            thread.start();
            if (handler == null) {
                handler = new Handler(this.thread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        BleBeaconTransmitter.this.dispatchMessage(msg);
                    }
                };
            }
        }
    }

    // Drives the state chain: check -> fetch -> update
    public synchronized boolean dispatchMessage(@NonNull Message msg) {
        // Synchronized with stopInternal, so a stop cannot change state in the middle of a step.
        // Check and fetch get their predecessor and a placeholder 0 that neither reads. Only a
        // fetch result carries a payload, the BeaconNetConfBean or null in msg.obj.
        StateHandler currentState = null;
        StateHandler lastState = null;
        // A step dequeued before a stop finished finds state idle and is skipped.
        if (state == STATE_IDLE) {
            return false;
        }

        switch (msg.what) {
            case MSG_CHECK_STATE_REQUEST:
                currentState = checkState;
                lastState = null;
                break;
            case MSG_FETCH_STATE_REQUEST:
                currentState = fetchState;
                lastState = checkState;
                break;
            case MSG_FETCH_STATE_RESP:
                updateState.handle(fetchState, msg.obj);
                return false;
            default:
                return false;
        }
        currentState.handle(lastState, STATE_IDLE);
        return false;
    }

    public StateHandler checkState;
    /**
     * If support or Bluetooth is missing, this only logs and returns. State stays at STATE_CHECK
     * with nothing queued, so the chain resumes only after a stop (for example Bluetooth turning
     * off) followed by a new start.
     */
    public class CheckState implements StateHandler {
        public void notifyNext() {
            if (handler != null) {
                handler.sendEmptyMessage(MSG_FETCH_STATE_REQUEST);
            }
        }

        @Override
        public void handle(final StateHandler preStateHandler, final Object msg) {
            state = STATE_CHECK;
            if (BeaconUtils.checkSupport(context) != 0) {
                LogInterface logger = TransmitterSettings.getInstance().getLogger();
                if (logger != null) {
                    logger.log("Transmitter::Low version or no hardware support");
                }
                return;
            }
            if (!BeaconUtils.isBluetoothEnabled(context)) {
                LogInterface logger = TransmitterSettings.getInstance().getLogger();
                if (logger != null) {
                    logger.log("Transmitter::Bluetooth switch is not turned on");
                }
                return;
            }
            notifyNext();
        }
    }


    public StateHandler fetchState;
    /**
     * The result field holds the bean that sendResult delivers, and it is reset to null at the
     * start of every fetch.
     */
    public class FetchState implements StateHandler {
        public BeaconNetConfBean result = null;

        /**
         * Always hands result to the update step, so a failed or skipped fetch still reaches it as
         * a null payload.
         */
        public void sendResult() {
            Message msg = Message.obtain();
            msg.what = MSG_FETCH_STATE_RESP;
            msg.obj = result;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

        @Override
        public void handle(final StateHandler preState, final Object msg) {
            state = STATE_FETCH;
            result = null;
            // With no network, the update step gets null at once, sees the network still down and
            // queues a retry after the check interval. Callback code 2 reports this case.
            if (!NetworkChecker.isNetworkConnected(context)) {
                sendResult();
                LogInterface logger = TransmitterSettings.getInstance().getLogger();
                if (logger != null) {
                    logger.log("Transmitter::network no connect");
                }
                StateCallBack stateCallBack = TransmitterSettings.getInstance().getStateCallBack();
                if (stateCallBack != null) {
                    stateCallBack.onCallBack(2, "network no connect");
                }
                return;
            }

            // The blocking HTTP call runs on its own thread so the looper thread is not held while
            // the request is in flight.
            ThreadCenter.newThread(new Runnable() {
                @Override
                public void run() {
                    final BeaconNetConfBean bean = requestConfig(
                            TransmitterSettings.getInstance().getPackageName(),
                            TransmitterSettings.getInstance().getUserId(),
                            TransmitterSettings.getInstance().getUuid(),
                            TransmitterSettings.getInstance().getAuthKey());

                    if (handler != null) {
                        // The bean comes back through the handler, so result is only written on
                        // the looper thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    result = bean;
                                }
                                // If a stop or restart happened while the request was in flight,
                                // state is no longer STATE_FETCH and the late result is dropped.
                                if (state == STATE_FETCH) {
                                    sendResult();
                                }
                            }
                        });
                    }
                }
            }, "ble_transmitter_get").start();
        }
    }

    public StateHandler updateState;
    public class UpdateState implements StateHandler {
        /**
         * Clearing every pending message and Runnable first leaves at most one queued fetch. That
         * fetch runs after the check interval, which is 300000 ms (five minutes) unless
         * configured.
         */
        public void scheduleRetry() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(MSG_FETCH_STATE_REQUEST,
                        TransmitterSettings.getInstance().getCheckInterval());
            }
        }

        @Override
        public void handle(StateHandler preStateHandler, Object msg) {
            state = STATE_UPDATE;
            BeaconPacket packet = BeaconUtils.parsePacket(msg);
            // Without a packet, any current broadcast is stopped so old beacon values are no
            // longer advertised.
            if (packet == null && advertiser != null && advertiser.isAdvertising()) {
                advertiser.stopAdvertising();
            }

            // A missing packet leads to a retry only when the network is down. With a network up,
            // the chain ends here and state stays at STATE_UPDATE until a stop.
            if (packet == null && !NetworkChecker.isNetworkConnected(context)) {
                scheduleRetry();
                return;
            }

            if (packet == null) {
                return;
            }

            if (advertiser == null) {
                advertiser = new AltBeaconAdvertiser(context);
            }

            // An active broadcast is stopped before the new packet starts, so changed uuid, major
            // or minor values replace the old ones.
            if (advertiser.isAdvertising()) {
                advertiser.stopAdvertising();
            }

            advertiser.startAdvertising(packet);
            // Only the fetch is repeated on later rounds; the check step does not run again.
            scheduleRetry();
        }
    }

    /**
     * A start is allowed only with a context, in the app's main process and while idle, so a
     * second start while running returns false.
     */
    private boolean canStart() {
        if (context == null) {
            return false;
        }

        if (!TransmitterSettings.getInstance().isMainProcess()) {
            return false;
        }

        return state == STATE_IDLE;
    }

    public boolean start4() {
        return startInternal(false);
    }

    /**
     * is4g is true when a Bluetooth-on broadcast triggers the start. In that case the receiver is
     * already registered and is not registered again.
     */
    private boolean startInternal(boolean is4g) {
        if (!canStart()) {
            return false;
        }

        // State is set before the message is queued, because dispatchMessage drops messages while
        // idle.
        state = STATE_CHECK;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Pending work is cleared first, and the first check runs 10 * 1000 ms, i.e. ten
            // seconds, after start.
            handler.sendEmptyMessageDelayed(MSG_CHECK_STATE_REQUEST, 10 * 1000);
        }
        LogInterface logger = TransmitterSettings.getInstance().getLogger();
        if (logger != null) {
            logger.log("Transmitter::start, isBleStatusChange:" + is4g);
        }

        if (!is4g) {
            registerReceiver();
        }

        return true;
    }


    /**
     * True from an accepted start until the next stop, even after the chain has halted on a failed
     * check or on an update with no packet.
     */
    public boolean isRunning() {
        return state != 0;
    }

    public boolean stop() {
        return stopInternal(false);
    }

    /**
     * A user stop (false) unregisters the receiver. A Bluetooth-off stop (true) keeps it so the
     * next Bluetooth-on can restart the chain. Returns true in every case.
     */
    private synchronized boolean stopInternal(boolean is4g) {
        LogInterface logger = TransmitterSettings.getInstance().getLogger();
        if (logger != null) {
            logger.log("Transmitter::stop, isBleStatusChange:" + is4g);
        }
        if (!is4g) {
            unregisterReceiver();
        }

        // Dropping queued messages ends pending steps. A request still running on its worker
        // thread is ignored later because state becomes idle.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (state != STATE_IDLE && advertiser != null && advertiser.isAdvertising()) {
            advertiser.stopAdvertising();
        }
        state = STATE_IDLE;

        return true;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (context != null && bluetoothReceiver != null) {
            context.registerReceiver(bluetoothReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (context != null && bluetoothReceiver != null) {
            try {
                context.unregisterReceiver(bluetoothReceiver);
            } catch (IllegalArgumentException e) {
                // The receiver was not registered, so there is nothing to unregister.
            }
        }
    }

    /**
     * Returns null if building throws anything, and the next fetch tries building again. Every
     * request passes through the interceptor that adds the identity headers.
     */
    public Retrofit createRetrofit() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://transmitter.example/")
                    .callFactory(UrlConnectionCallFactory.create())
                    .addInterceptor(createRetrofitInterceptor())
                    .build();
        } catch (Throwable throwable) {
            LogInterface logger = TransmitterSettings.getInstance().getLogger();
            if (logger != null) {
                logger.log("Transmitter::Retrofit init exception:" + throwable.getMessage());
            }
        }
        return retrofit;
    }

    /**
     * Sends appname, userid, uuid and authkey as JSON and builds a bean from the response's data
     * object. It returns null if no Retrofit can be built, the HTTP status fails, the body is
     * empty, code is not 200, data is absent, or any exception is thrown.
     */
    private BeaconNetConfBean requestConfig(String packageName, String userId, String uuid, String authKey) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("appname", packageName);
            jsonBody.put("userid", userId);
            jsonBody.put("uuid", uuid);
            jsonBody.put("authkey", authKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = NotificationBuilders.build(jsonBody.toString().getBytes(), "Content-Type=application/json");
        if (altBeaconApi == null) {
            Retrofit retrofit = createRetrofit();
            if (retrofit == null) {
                return null;
            }
            altBeaconApi = retrofit.create(IAltBeaconApi.class);
        }

        if (altBeaconApi == null) {
            return null;
        }

        Call<ResponseBody> call = altBeaconApi.getAltBeaconConfig(requestBody);
        try {
            Response<ResponseBody> response = call.execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                String responseBody = response.body().string();
                if (!TextUtils.isEmpty(responseBody)) {
                    JSONObject responseJson = new JSONObject(responseBody);
                    // A body without a code field is treated as success. A code other than 200 is
                    // logged and reported through the callback with code 3.
                    if (responseJson.has("code")) {
                        if (responseJson.getInt("code") != 200) {
                            LogInterface logger = TransmitterSettings.getInstance().getLogger();
                            if (logger != null) {
                                logger.log("code:" + responseJson.getInt("code")
                                        + " message:"
                                        + responseJson.optString("message", "null"));
                            }
                            StateCallBack stateCallBack = TransmitterSettings.getInstance().getStateCallBack();
                            if (stateCallBack != null) {
                                stateCallBack.onCallBack(3, "code:" + responseJson.getInt("code")
                                        + " message:"
                                        + responseJson.optString("message", "null"));
                            }
                            return null;
                        }
                    }
                    JSONObject data = new JSONObject();
                    if (responseJson.has("data")) {
                        data = responseJson.getJSONObject("data");
                        BeaconNetConfBean beaconBean = new BeaconNetConfBean();
                        // Fields missing from data keep the bean's defaults, so
                        // {"data":{"major":1}} yields a bean with only major set.
                        if (data.has("uuid")) {
                            beaconBean.uuid = data.getString("uuid");
                        }
                        if (data.has("major")) {
                            beaconBean.major = data.getInt("major");
                        }
                        if (data.has("minor")) {
                            beaconBean.minor = data.getInt("minor");
                        }
                        LogInterface logger = TransmitterSettings.getInstance().getLogger();
                        if (logger != null) {
                            logger.log("Transmitter::" + beaconBean.toString());
                        }
                        return beaconBean;
                    } else {
                        return null;
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each request's builder is copied, given the headers and passed on. The header values are
     * read from the settings at the time of each call.
     */
    private static Interceptor2 createRetrofitInterceptor() {
        return new Interceptor2() {

            @Override
            public final com.sankuai.meituan.retrofit2.raw.Response2 intercept(Chain chain) throws IOException {
                com.sankuai.meituan.retrofit2.Request.Builder newBuilder = chain.request().newBuilder();
                addRequestHeaders(newBuilder);
                return chain.proceed(newBuilder.build());
            }
        };
    }

    /**
     * Generic so it accepts either an OkHttp or a Retrofit request builder; both get the same
     * seven headers from the auth key, uuid, user id and sessionId. Any other type or a null
     * builder is only logged. A throwable while adding headers is caught, so the request still
     * proceeds.
     */
    public static <T> void addRequestHeaders(T builder) {
        if (builder == null) {
            LogInterface logger = TransmitterSettings.getInstance().getLogger();
            if (logger != null) {
                logger.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> builder == null");
            }
        } else {
            try {
                if (builder instanceof Request.Builder) {
                    ((Request.Builder) builder)
                            .addHeader("X-Request-Source", TransmitterSettings.getInstance().getAuthKey())
                            .addHeader("X-Request-Medium", TransmitterSettings.getInstance().getUuid())
                            .addHeader("X-Request-Pivot", TransmitterSettings.getInstance().getUserId())
                            .addHeader("X-Request-ID", sessionId)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("X-Request-Type", "0")
                            .addHeader("X-Request-Platform", "1");
                } else if (builder instanceof com.sankuai.meituan.retrofit2.Request.Builder) {
                    ((com.sankuai.meituan.retrofit2.Request.Builder) builder)
                            .addHeader("X-Request-Source", TransmitterSettings.getInstance().getAuthKey())
                            .addHeader("X-Request-Medium", TransmitterSettings.getInstance().getUuid())
                            .addHeader("X-Request-Pivot", TransmitterSettings.getInstance().getUserId())
                            .addHeader("X-Request-ID", sessionId)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("X-Request-Type", "0")
                            .addHeader("X-Request-Platform", "1");
                } else {
                    LogInterface logger = TransmitterSettings.getInstance().getLogger();
                    if (logger != null) {
                        logger.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> !(builder instanceof ?.Request.Builder)");
                    }
                }
            } catch (Throwable throwable) {
                LogInterface logger = TransmitterSettings.getInstance().getLogger();
                if (logger != null) {
                    logger.log("Transmitter::GearsRequestHeader -> addUserInfoInRequestBuilder -> catch Throwable:" + Log.getStackTraceString(throwable));
                }
            }
        }
    }

    /**
     * One step of the chain. It receives the step before it (null for the check step) and a
     * message whose meaning depends on the step.
     */
    public interface StateHandler {
        void handle(final StateHandler preStateHandler, final Object msg);
    }
}
