/*
 * Configures and starts the keep-alive SDK for the merchant app by handing KeepAliveManager.init
 * five callback objects: notification and restart settings, an action logger, a locator policy, an
 * IM configuration and a push configuration. Once init returns, multi-device IM is switched on and
 * loginIm connects to IM, either through the scene adapter or directly with the current user's
 * credentials. Most switches are read from SpManager on each call. A few are cached in fields on
 * first read, and of those only the deadline switch is kept current by a storage observer. The
 * SDK's onInitSuccess callback starts polling five seconds later, and each polling tick comes back
 * through recordEvent into updateKeepAliveInterval.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.sharkpush.SharkPushRequest;
import com.meituan.android.common.locate.MasterLocator;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.wrapper.ImConfig;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveActionLogger;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveLocator;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveSettings;
import com.sankuai.meituan.keepalive.wrapper.SharkPushConfig;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.im.ImPushManager;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.main.horn.MainHornManager;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.IOrder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.ImPushSwitches;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.NotificationBuilders;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.login.beans.AuthResult;
import com.sankuai.xm.login.manager.IConnectionListener;
import com.sankuai.xm.network.setting.EnvType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, and is final, so all configuration lives in the
 * anonymous callbacks built inside init.
 */
public final class KeepAliveSdkUtil {

    public static final String LOG_TAG = "KeepAliveSDKUtil";
    /**
     * Storage key behind the foreground switch; isForegroundEnabled reads it and observes it under
     * the same name.
     */
    public static final String DEADLINE_SWITCH_KEY = "polling_job_deadline_switch";

    /**
     * -1 means not loaded yet. After the first isForegroundEnabled call it holds the stored value,
     * and the observer rewrites it on every change. Only 1 turns foreground mode on, and a missing
     * key reads as 1.
     */
    public static int pollingJobDeadlineSwitch = -1;

    /**
     * Calls KeepAliveManager.init before loginIm, so the SDK is configured before
     * KeepAliveManager.connectIm can run.
     */
    public static void init() {
        KeepAliveManager.init(AppEnv.getAppContext(), new KeepAliveSettings() {

            @Override
            public Notification buildNotification(Context context) {
                // The content intent opens the main screen with request code 1000 and
                // FLAG_UPDATE_CURRENT, so each rebuild updates the same PendingIntent instead of
                // keeping older extras.
                try {
                    return NotificationBuilders.createChannelBuilder(context, "wm_notification_poll")
                            .setLargeIcon(null)
                            .setWhen(0l)
                            .setContentTitle("示例商户运行中")
                            .setCategory(Notification.CATEGORY_REMINDER)
                            .setContentIntent(PendingIntent.getActivity(context, 1000, RouterHelper.createMainIntent(context), PendingIntent.FLAG_UPDATE_CURRENT))
                            .build();
                } catch (Throwable e) {
                    // Debug builds rethrow so a broken notification fails loudly. Release builds
                    // log and report the error, then fall through and hand the SDK a null
                    // notification.
                    if (AppEnv.isDebugMode()) {
                        throw e;
                    } else {
                        AppLogger.logExceptionTagged(LOG_TAG, e);
                        MonitorManager2.getInstance().reportError(e, LOG_TAG);
                    }
                }
                return null;
            }

            @Override
            public boolean isRestartOnKill() {
                // With the battery_nitification flag set, restarting after a kill follows the
                // keep-alive switch. Without it, restart is always requested.
                if (SpManager.getInstance().getBoolean("battery_nitification", false)) {
                    return KeepAliveUtils2.isKeepAliveEnabled();
                } else {
                    return true;
                }
            }

            @Override
            public boolean isNotificationEnabled() {
                // The notification is enabled only when AppEnv reports the current environment.
                return AppEnv.isCurrentEnv();
            }

            @Override
            public boolean isForegroundEnabled() {
                // The -1 guard makes the first call both load the value and register the observer.
                // Later calls return the cached field, which the observer keeps up to date.
                if (pollingJobDeadlineSwitch == -1) {
                    pollingJobDeadlineSwitch = SpManager.getInstance().getInt(DEADLINE_SWITCH_KEY, 1);
                    SpManager.getInstance().registerObserver(DEADLINE_SWITCH_KEY, new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            setPollingJobDeadlineSwitch(SpManager.getInstance().getInt(DEADLINE_SWITCH_KEY, 1));
                        }
                    });
                }
                return pollingJobDeadlineSwitch == 1;
            }

            @Override
            public boolean isPersistent() {
                // A missing Horn order keep-alive config counts as false, so the dead-job schedule
                // stays off until that config is delivered.
                boolean enableScheduleDeadJob = MainHornManager.getOrderKeepAliveConfig() != null ? MainHornManager.getOrderKeepAliveConfig().enableScheduleDeadJob : false;
                AppLogger.logInfo(LOG_TAG, "init enableScheduleDeadJob :" + enableScheduleDeadJob);
                return enableScheduleDeadJob;
            }

            @Override
            public String getProcessName() {
                return "示例商户";
            }

            @Override
            public String getChannelName() {
                return "示例商户运行中";
            }
        }, new KeepAliveActionLogger() {
            @Override
            public void onInitSuccess() {
                AppLogger.logInfo(LOG_TAG, "initSuccess");
                // The runnable is posted to the main looper and checks login only when it runs,
                // 5000 ms later. A user who logs in during that delay still gets polling started.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logInfo(LOG_TAG, "initSuccess after 5000L");
                        if (UserCenter2.isLogin()) {
                            AppLogger.logInfo(LOG_TAG, "startPollingOnAppStart");
                            // The polling interval is multiplied by 1000, so 30 becomes 30000, and
                            // polling starts with tab value 1.
                            long interval = OrderApi.getPolling().getPollingInterval() * 1000;
                            KeepAliveManager.startPolling(AppEnv.getAppContext(), 1, interval);
                        } else {
                            AppLogger.logInfo(LOG_TAG, "startPollingOnAppStart not login");
                        }
                    }
                }, 5000L);
            }

            @Override
            public void logInfo(String tag, String msg) {
                AppLogger.logInfo(tag, msg);
            }

            @Override
            public void logError(String tag, Throwable throwable) {
                AppLogger.logExceptionWithTag(tag, throwable);
            }

            @Override
            public void logAction(String eventKey, String... obj)
            {
                // Events with an empty key or with no arguments are dropped before any branch
                // runs.
                if (TextUtils.isEmpty(eventKey)) {
                    return;
                }

                if (obj == null || obj.length <= 0) {
                    return;
                }

                if ("action_init_SDK".equals(eventKey))
                {
                    String keepAliveTime = "";
                    Log.i("push_received", "日志记录类型 ：" + "action_init_SDK" + " 消息内容" + Arrays.toString(obj));
                    // Only a single argument is taken as the keep-alive time. With two or more
                    // arguments, an empty time is saved along with the two switch values.
                    if (obj.length == 1)
                    {
                        keepAliveTime = obj[0];
                    }
                    boolean isPlayMusicSwitch = SpManager.getInstance().getBoolean("playMusicSwitch", false);
                    boolean isLocationKeepAlive = isLocationKeepAliveEnabled();
                    AppLogger.logTaggedInfo(LOG_TAG, "key_polling_locator", "sdk init keepAliveTime=" + keepAliveTime + "ms isLocationKeepAlive=" + isLocationKeepAlive);
                    // The keep-alive time, the playMusicSwitch flag and the location keep-alive
                    // result are stored as strings under a fixed event code.
                    SeedManager.getInstance().seedStore.savePmLog("50010001", keepAliveTime, String.valueOf(isPlayMusicSwitch), String.valueOf(isLocationKeepAlive));
                }
                // A push event is recorded only with exactly three arguments, read in the order
                // time, type, order id. Any other count is ignored.
                if ("action_push_message".equals(eventKey) && obj.length == 3)
                {
                    Log.i("push_received", "日志记录类型 ：" + "action_push_message" + " 消息内容" + Arrays.toString(obj));
                    String pushTime = obj[0];
                    String pushType = obj[1];
                    String orderId = obj[2];
                    SeedManager.getInstance().seedStore.savePmLogWithInfo("50010000",pushTime, pushType, orderId, "");
                }
            }

            @Override
            public void recordEvent(int currentTab, long intervalMillis) {
                // Called on each polling tick. A logged-out user causes no writes at all.
                // Otherwise the current time is stored and the interval is checked before the
                // order module gets the tab.
                AppLogger.logInfo(LOG_TAG, "KeepAliveSDKUtil onPollingJob " + currentTab);
                if (!UserCenter2.isLogin()) {
                    return;
                }
                SpManager.getInstance().putLong("keep_alive_total_time", System.currentTimeMillis());
                updateKeepAliveInterval(intervalMillis);
                IOrder iOrder = OrderApi.getOrder();
                if (iOrder != null) {
                    iOrder.setCurrentTab(currentTab);
                }
            }
        }, new KeepAliveLocator() {

            // These cached switches are read from storage once per locator object, and nothing
            // observes them, so later changes to the stored values are not seen here.
            public int bindGuardSwitch = -1;
            public int onePixelSwitch = -1;

            @Override
            public boolean isLocationEnabled() {
                // The checks run in order: a device-family check from DeviceUtil2, then the
                // keep-alive switch, then the one-pixel switch. A missing one-pixel key reads 0,
                // which means off.
                if (DeviceUtil2.isHuawei()) {
                    return false;
                }
                if (!KeepAliveUtils2.isKeepAliveEnabled()) {
                    return false;
                }
                if (onePixelSwitch == -1) {
                    onePixelSwitch = SpManager.getInstance().getInt("one_pixel_keepalive_switch", 0);
                }
                return onePixelSwitch == 1;
            }

            @Override
            public boolean isBackgroundLocate() {
                // Returns false early only when battery_wakeup is set and keep-alive is off. In
                // every other case the bind-guard switch decides, and a missing key reads 0, which
                // means off.
                if (SpManager.getInstance().getBoolean("battery_wakeup", false)
                        && !KeepAliveUtils2.isKeepAliveEnabled()) {
                    return false;
                }
                if (bindGuardSwitch == -1) {
                    bindGuardSwitch = SpManager.getInstance().getInt("key_polling_bind_guard", 0);
                }
                return bindGuardSwitch == 1;
            }

            /**
             * 检查是否允许定位保活
             *
             * @return true 允许，false 不允许
             */
            private boolean checkLocatorKeepAlive() {
                if (!KeepAliveUtils2.isKeepAliveEnabled()) {
                    return false;
                }
                return isLocationKeepAliveEnabled();
            }

            @Override
            public MasterLocator getLocator() {
                // Hands the SDK the shared MasterLocator from the holder, so it does not create a
                // locator of its own.
                return MasterLocatorHolder.getInstance().masterLocator;
            }
        }, new ImConfig() {
            @Override
            public DataMessageProcessor.IDataMessageListener getDataMessageListener() {
                return new DataMessageProcessor.IDataMessageListener() {
                    @Override
                    public void onReceiveMessage(List<DataMessage> multiData, boolean isFromSync) {
                        // Each entry is decoded from UTF-8 and parsed as JSON only to read cmd.
                        // The raw bytes, not the decoded string, go to ImPushManager.
                        if (CollectionUtil.isEmpty(multiData)) {
                            return;
                        }
                        for (int i = 0; i < multiData.size(); i++) {
                            DataMessage datum = multiData.get(i);
                            if (datum == null) {
                                continue;
                            }
                            try {
                                String utf8Data = KeepAliveUtils.decodeUtf8(datum.getData());
                                JSONObject jsonObject = new JSONObject(utf8Data);
                                String cmd = jsonObject.optString("cmd");
                                if (TextUtils.isEmpty(cmd)) {
                                    AppLogger.logInfo(LOG_TAG, "miss IMPush CMD");
                                    // An entry with no cmd is skipped, and the remaining entries
                                    // of this batch are still handled.
                                    continue;
                                }
                                ImPushManager.getInstance().dispatchPushMessage(cmd, datum.getData());
                            } catch (JSONException e) {
                                // A JSONException affects only the current entry and the loop
                                // moves on. Exceptions of any other type are not caught here.
                                AppLogger.logExceptionTagged(LOG_TAG, e);
                                MonitorManager2.getInstance().reportError(e, LOG_TAG);
                            }
                        }
                    }

                    @Override
                    public void onSendMessageRes(int j, DataMessage msg) {

                    }
                };
            }

            @Override
            public EnvType getEnvType() {
                // Both release hosts map to ENV_RELEASE and the staging host maps to ENV_STAGING.
                // Any other host, including an unrecognized one, falls to ENV_TEST. A null host
                // would throw NullPointerException from the string switch.
                switch (HostHelper.getCurrentHost()) {
                    case "api.example/":
                    case "internal.api.example/":
                        return EnvType.ENV_RELEASE;
                    case "staging.api.example/":
                        return EnvType.ENV_STAGING;
                    default:
                        return EnvType.ENV_TEST;
                }
            }

            @Override
            public IConnectionListener getConnectionListener() {
                return new IConnectionListener() {
                    @Override
                    public void onStatusChanged(int i) {
                        AppLogger.logInfo(LOG_TAG, "onStatusChanged:" + i);
                    }

                    @Override
                    public void onAuth(AuthResult authResult) {
                        // A null result is logged as null instead of dereferenced.
                        Integer resultCode = authResult == null ? null : authResult.getResultCode();
                        AppLogger.logInfo(LOG_TAG, "onAuth result:" + resultCode);
                    }

                    @Override
                    public void onLogoff(boolean b) {
                        AppLogger.logInfo(LOG_TAG, "onLogoff:" + b);
                    }

                    @Override
                    public void onData(int type, byte[] data) {
                    }

                    @Override
                    public void onKickedOut(long timestamp, int code) {
                        AppLogger.logInfo(LOG_TAG, "onKickedOut reason:" + code);
                    }
                };
            }

            @Override
            public short getChannelId() {
                // This matches the "4_" prefix that loginIm puts on the IM credential string.
                return 4;
            }
        }, new SharkPushConfig() {

            @Override
            public short getPushType() {
                // The app id is narrowed to short, so a value outside the short range wraps
                // around.
                return (short) WMNetwork.getConfig().getAppId();
            }

            @Override
            public List<String> getTopics() {
                // Double-brace initialization creates an anonymous ArrayList subclass, and every
                // call returns a fresh list of the same five topics.
                return new ArrayList<String>() {
                    {
                        add("wm_e_order_changed");
                        add("wm_e_todo_changed");
                        add("waimai_e_preorder");
                        add("messagecenter_order_canceled");
                        add("messagecenter_order_canceled_in_oneminute");
                    }
                };
            }

            @Override
            public boolean isRetryEnabled() {
                return true;
            }

            @Override
            public String getTag() {
                // The current session id serves as the push tag.
                return DeviceInfo2.getSessionId();
            }

            @Override
            public boolean isAutoRegister() {
                // Automatic registration happens only in a debug build that is also pointed at the
                // beta host.
                return AppEnv.isDebugMode() && HostHelper.isBetaEnv();
            }

            @Override
            public SharkPushRequest.PushCallback getPushCallback() {
                return new SharkPushRequest.PushCallback() {
                    @Override
                    public void onReceive(String cmd, byte[] content) {
                        AppLogger.logInfo(LOG_TAG, "getPushCallback - onReceive");
                        // The command and the raw payload go straight to the order operations,
                        // with no parsing here.
                        OrderApi.getOrderOperations().onPushMessage(cmd, content);
                    }

                    @Override
                    public void onError(String cmd, int code, String msg) {
                        AppLogger.logError(LOG_TAG, "onError cmd:%s,code:%s,msg:%s", cmd, code, msg);
                    }
                };
            }
        });
        // Set after init so multi-device support is in place before loginIm may connect.
        IMClient.getInstance().setSupportMultiDevices(true);
        loginIm();
    }

    /**
     * Returns true only when the stored key_polling_locator is 1 and, if an order module exists,
     * it reports isEditing. Stored 1 with no order module gives true. Stored 1 with isEditing
     * false gives false.
     */
    public static boolean isLocationKeepAliveEnabled() {
        int locationKeepAlive = SpManager.getInstance().getInt("key_polling_locator", 0);
        boolean enableHornLocationKeepAlive = true;
        IOrder iOrder = OrderApi.getOrder();
        if (iOrder != null) {
            enableHornLocationKeepAlive = iOrder.isEditing();
        }

        AppLogger.logInfo("key_polling_locator", "enableLocationKeepAlive=" + (locationKeepAlive == 1 && enableHornLocationKeepAlive)
                + " locationKeepAlive=" + locationKeepAlive + " enableHornLocationKeepalive = " + enableHornLocationKeepAlive);
        return locationKeepAlive == 1 && enableHornLocationKeepAlive;
    }

    /**
     * Only the storage observer in isForegroundEnabled calls this to refresh the cached switch.
     */
    private static void setPollingJobDeadlineSwitch(int flag) {
        pollingJobDeadlineSwitch = flag;
    }

    /**
     * Only one IM path runs per call: the scene adapter path, or the direct keep-alive connection.
     */
    private static void loginIm() {
        // While IM push is switched on and a scene adapter exists, that adapter logs in to IM push
        // and the keep-alive IM login is skipped entirely.
        if (ImPushSwitches.imEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            SceneAdapterFactory.getSceneAdapter().onStart();
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String poiId = UserCenter2.getPoiId();
        // The direct login needs both a current user and a non-empty poi id. Otherwise it logs and
        // returns without connecting.
        if (user == null || TextUtils.isEmpty(poiId)) {
            AppLogger.logDebug("poiInfo or user is null, we can't login IM");
            return;
        }

        // The IM adapter is fetched and resumed before connecting. The credential is built as
        // "4_", then acct_id, then "_", then access_token.
        IIM im = AdapterManager.getInstance().findAdapter(IIM.class, true);
        im.onResume();
        KeepAliveManager.connectIm(poiId, "4_" + user.acct_id + "_" + user.access_token);
    }

    // 轮询间隔从正常间隔以内变为超过正常间隔时刷新门店信息，并记录本次间隔
    private static void updateKeepAliveInterval(long intervalMillis) {
        // Worked example: a stored normal time of 60 becomes 60000 ms. With a last interval of
        // 45000, a new interval of 90000 and poi_base_enable on, the poi info is refreshed. With a
        // last interval of 90000 and a new one of 120000, nothing is refreshed, because the
        // interval was already over the normal time. A missing last value reads 0, so the first
        // tick over the normal time triggers a refresh.
        long last_intervalMillis = SpManager.getInstance().getLong("keep_alive_interval", 0);
        long poi_inter_normal_time = SpManager.getInstance().getLong("poi_inter_normal_time", 60) * 1000;
        AppLogger.logInfo(LOG_TAG, "intervalMillis " + intervalMillis + " poi_inter_normal_time " + " " + poi_inter_normal_time + " last_intervalMillis " + last_intervalMillis);
        if (last_intervalMillis <= poi_inter_normal_time && intervalMillis > poi_inter_normal_time && SpManager.getInstance().getBoolean("poi_base_enable", false)) {
            AppLogger.logInfo(LOG_TAG, "refreshPoiInfo");
            PoiManager.getInstance().updatePoiRemote(AppEnv.getAppContext(), null, null);
        }

        // A zero interval is not stored, so the previous value stays as the baseline for the next
        // comparison.
        if (intervalMillis != 0) {
            SpManager.getInstance().putLong("keep_alive_interval", intervalMillis);
        }
    }

}
