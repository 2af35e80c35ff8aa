package com.sankuai.wme.im.flutter;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.RecordUtils;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.utils.TgMessageFilter;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.IMData;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.ui.IMKit;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import rx.functions.Action1;

public final class ImBroadcaster {
    public static final String ACTION_CONNECT_CHANGE = "com.meituan.waimai.e.mtf.im.home.connect.change";
    public static final String ACTION_CHATLIST_CHANGE = "com.meituan.waimai.e.mtf.im.home.chatlist.change";
    public static final String ACTION_GROUP_CHANGE = "com.meituan.waimai.e.mtf.im.home.group.change";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ACTION_CUSTOMER_BUILD_CHANGE = "com.meituan.waimai.e.mtf.im.home.customer.build.change";
    public static final String ACTION_SCENE_CHANGE = "com.meituan.waimai.e.mtf.im.home.scene.change";
    public static final String ACTION_DATA_CHANGE = "com.meituan.waimai.e.mtf.im.data.change";
    public static final int RESULT_HANDLED = 1;
    public static final int RESULT_UNHANDLED = -1;
    public static boolean switchPoiFirstConnect = false;
    static {
        Paladin.record(5934106305320296637L);
    }

    private static void registerGroupMemberListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d9df7c6e52d47986d6e43fae4a3a131b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d9df7c6e52d47986d6e43fae4a3a131b");
            return;
        }
        try {
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1025, new OnGroupMemberChangeListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(long j) {
                    ImBroadcaster.notifyGroupChanged(j, "change");
                }

                @Override
                public void onKick(long j) {
                    ImBroadcaster.notifyGroupChanged(j, "kick");
                }
            });
        } catch (ServiceNotAvailableException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    private static void registerConnectListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a8983bbb81b38b8731a2ead1e72919c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a8983bbb81b38b8731a2ead1e72919c6");
        } else {
            IMManager.getInstance().addConnectListener(new IMClient.IConnectListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAuthError(int i) {
                }

                @Override
                public void onConnected(long j, String str, String str2, String str3) {
                    if (ImBroadcaster.switchPoiFirstConnect) {
                        ImBroadcaster.switchPoiFirstConnect = false;
                        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            public ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                Intent intent = new Intent(ImBroadcaster.ACTION_CHATLIST_CHANGE);
                                LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                                AppLogger.logInfo("IMBroadcast switchPoiFirstConnect onSessionChanged");
                            }
                        }, 1000L);
                    }
                }

                @Override
                public void onKickedOut(long j, int i) {
                }

                @Override
                public void onLogoff(boolean z) {
                }

                @Override
                public void onStatusChanged(ConnectStatus connectStatus) {
                    int statusCode = ImBroadcaster.getStatusCode(connectStatus);
                    if (statusCode >= 0) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("status", statusCode);
                            Intent intent = new Intent(ImBroadcaster.ACTION_CONNECT_CHANGE);
                            intent.putExtra("data", jSONObject.toString());
                            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                            AppLogger.logInfo("IMBroadcast onStatusChanged status: " + statusCode);
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                }
            });
        }
    }

    private static void registerCustomerBuildListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "61169bd646cc13bf8ecde7666e4299d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "61169bd646cc13bf8ecde7666e4299d9");
        } else {
            MainApiFactory.getMain().getTitleObservable().subscribe(new Action1<String>() {
                public ChangeQuickRedirect changeQuickRedirect;

                public void call(String str) {
                    broadcastData(str);
                }

                private void broadcastData(String str) {
                    if (!TextHighlightUtils.isEmptyOrNullText(str)) {
                        try {
                            String optString = new JSONObject(str).optString("data");
                            Intent intent = new Intent(ImBroadcaster.ACTION_CUSTOMER_BUILD_CHANGE);
                            intent.putExtra("data", optString);
                            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                            AppLogger.logInfo("IMBroadcast customer start changed");
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                }
            });
        }
    }

    private static void registerSceneListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "19d077015d227804ddd4cd0f6af7de2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "19d077015d227804ddd4cd0f6af7de2b");
        } else {
            MainApiFactory.getMain().getSubTitleObservable().subscribe(new Action1<String>() {
                public ChangeQuickRedirect changeQuickRedirect;

                public void call(String str) {
                    broadcastData(str);
                }

                private void broadcastData(String str) {
                    if (!TextHighlightUtils.isEmptyOrNullText(str)) {
                        try {
                            String optString = new JSONObject(str).optString("data");
                            Intent intent = new Intent(ImBroadcaster.ACTION_SCENE_CHANGE);
                            intent.putExtra("data", optString);
                            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                            AppLogger.logInfo("IMBroadcast scene label changed");
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                }
            });
        }
    }

    private static void registerDataListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "22a16c316f81e071afb236105fc46342", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "22a16c316f81e071afb236105fc46342");
        } else {
            IMData.getInstance().registerDataMessageListener(new DataMessageProcessor.IDataMessageListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSendMessageRes(int i, DataMessage dataMessage) {
                    Intent intent = new Intent(ImBroadcaster.ACTION_DATA_CHANGE);
                    intent.putExtra("data", new String(dataMessage.getData()));
                    LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                }

                @Override
                public void onReceiveMessage(List<DataMessage> list, boolean z) {
                    TgMessageFilter.handleDataMessages(list, z);
                    Intent intent = new Intent(ImBroadcaster.ACTION_DATA_CHANGE);
                    for (int i = 0; i < list.size(); i++) {
                        DataMessage dataMessage = list.get(i);
                        intent.putExtra("data", new String(dataMessage.getData()));
                        String str = new String(dataMessage.getData());
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            if (ImBroadcaster.dispatchCommand(jSONObject.optString("cmd"), jSONObject) == 1) {
                                return;
                            }
                            intent.putExtra("data", str);
                            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Not JSON: forward the raw payload as is
                            intent.putExtra("data", str);
                            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                        }
                    }
                }
            });
        }
    }

    public static void registerListeners() {
        registerSessionListener();
        registerConnectListener();
        registerGroupMemberListener();
        registerCustomerBuildListener();
        registerSceneListener();
        registerDataListener();
        AppLogger.logInfo("IMBroadcast register end");
    }

    private static void registerSessionListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "68a8b25da649eaeee72d82ad91b9c88a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "68a8b25da649eaeee72d82ad91b9c88a");
        } else {
            IMManager.getInstance().addMessageListener(new SessionListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSessionsUpdated(short s, List<Session> list) {
                    Intent intent = new Intent(ImBroadcaster.ACTION_CHATLIST_CHANGE);
                    LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                    AppLogger.logInfo("IMBroadcast onSessionChanged");
                }
            });
        }
    }

    public static void notifyGroupChanged(long j, String str) {
        Object[] objArr = {new Long(j), str};
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "82e8ee323e9f49335f2ecc3a7ea32c12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "82e8ee323e9f49335f2ecc3a7ea32c12");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", str);
            jSONObject.put("groupId", j);
            Intent intent = new Intent(ACTION_GROUP_CHANGE);
            intent.putExtra("data", jSONObject.toString());
            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
            AppLogger.logInfo("IMBroadcast notifyGroupChanged type:" + str + " groupId:" + j);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    // Maps the IM connection status to the code sent to Flutter; -1 means not forwarded
    public static int getStatusCode(ConnectStatus connectStatus) {
        Object[] objArr = {connectStatus};
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "07c96f90c4ccec136d0482f0c58576d6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "07c96f90c4ccec136d0482f0c58576d6")).intValue();
        }
        switch (connectStatus) {
            case KICKOFF:
                return 3;
            case CONNECTING:
                return 4;
            case CONNECTED:
                return 5;
            case DISCONNECTED:
                return 6;
            case LOGOFF:
                return 7;
            default:
                return -1;
        }
    }

    public static int dispatchCommand(String str, JSONObject jSONObject) {
        return handleCommand(str, jSONObject);
    }

    // Returns 1 when the command was consumed here, -1 otherwise
    private static int handleCommand(String str, JSONObject jSONObject) {
        Object[] objArr = {str, jSONObject};
        ChangeQuickRedirect changeQuickRedirect = ImBroadcaster.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "58a2eedad9478351d51c323eb33dc250", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "58a2eedad9478351d51c323eb33dc250")).intValue();
        }
        if (str == null) {
            return -1;
        }
        String optString = jSONObject.optString("uuid");
        if (str.equals("route")) {
            if (!optString.equals(DeviceInfo2.getSessionId())) {
                return 1;
            }
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), jSONObject.optString("key") + "&from_uid=" + jSONObject.optString("fromUid") + "&uuid=" + optString).start(AppEnv.getApplication());
            return 1;
        }
        if (str.equals("write_switch")) {
            if (!optString.equals(DeviceInfo2.getSessionId())) {
                return 1;
            }
            String optString2 = jSONObject.optString("key");
            jSONObject.optString("fromUid");
            if ("true".equals(optString2)) {
                RecordUtils.enabled = true;
            } else {
                RecordUtils.enabled = false;
            }
            return 1;
        }
        if (str.equals("net_switch")) {
            if (!optString.equals(DeviceInfo2.getSessionId())) {
                return 1;
            }
            String optString3 = jSONObject.optString("key");
            jSONObject.optString("fromUid");
            if ("true".equals(optString3)) {
                RecordUtils.pageLogEnabled = true;
            } else {
                RecordUtils.pageLogEnabled = false;
            }
            return 1;
        }
        if (!str.equals("sync")) {
            return -1;
        }
        UserParams userParams = UserParams.getInstance();
        String str2 = userParams.get("acctId");
        String str3 = userParams.get("token");
        String sessionId = DeviceInfo2.getSessionId();
        String str4 = DeviceInfo2.appName;
        String str5 = DeviceInfo2.deviceType;
        String str6 = DeviceInfo2.osVersion;
        String str7 = DeviceInfo2.deviceVersion;
        int i = DeviceInfo2.appCode;
        String str8 = DeviceInfo2.appVersion;
        String str9 = DeviceInfo2.token;
        String str10 = DeviceInfo2.appName;
        String networkTypeName = NetworkUtil2.getNetworkTypeName(AppEnv.getAppContext());
        String token = Push.getToken(AppEnv.getAppContext());
        int i2 = PoiManager.getInstance().getPoiInfo().cityId;
        boolean isScreenOn = DeviceUtil2.isScreenOn(AppEnv.getAppContext());
        String str11 = Build.BRAND;
        String str12 = Build.MODEL;
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("acctId", str2);
            jSONObject2.put("token", str3);
            jSONObject2.put("uuid", sessionId);
            jSONObject2.put("pushToken", token);
            jSONObject2.put("appVersion", str8);
            jSONObject2.put("channel", str9);
            jSONObject2.put("cityId", i2);
            jSONObject2.put("brand", str11);
            jSONObject2.put("model", str12);
            jSONObject2.put("appCode", i);
            jSONObject2.put("appName", str10);
            jSONObject2.put("dId", str4);
            jSONObject2.put("dType", str5);
            jSONObject2.put("customType", str6);
            jSONObject2.put("dVersion", str7);
            jSONObject2.put("screenOn", isScreenOn);
            jSONObject2.put("netType", networkTypeName);
            DataMessageSender.sendDataMessage("sync_ack", jSONObject2.toString(), jSONObject.optString("fromUid"), "");
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
