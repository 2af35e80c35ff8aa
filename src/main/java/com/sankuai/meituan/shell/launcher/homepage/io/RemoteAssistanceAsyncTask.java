/*
 * Sets up remote assistance at app startup on devices that are not POS terminals. It builds a
 * CallConfig for the anchor role and copies it into the RemoteAssistanceManager singleton. It then
 * starts monitoring, the live engine and a Horn config listener, attaches the current activity,
 * and installs a network gateway as the manager's netClient. Each of the gateway's six methods
 * maps a request bean onto the query parameters of the private GetRoomApi interface and sends it
 * through WMNetwork. It answers only through NetworkCallback onSuccess or onFailure, and failures
 * are logged and reported to RemoteAssistanceTracker under the same path the interface declares.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.aurora.AuroraAsyncTask;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.mtlive.core.LiveConfig;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.remoteassistance.CallConfig;
import com.sankuai.wme.remoteassistance.MtLiveCallback;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.CommentModuleDataVO;
import com.sankuai.wme.remoteassistance.bean.CommentTaskRequest;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.bean.SubmitComment;
import com.sankuai.wme.remoteassistance.bean.TitleContent;
import com.sankuai.wme.remoteassistance.bean.ViewerData;
import com.sankuai.wme.remoteassistance.event.EventListener;
import com.sankuai.wme.remoteassistance.monitor.MonitorManager2;
import com.sankuai.wme.remoteassistance.monitor.UploadManager;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceGateway;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork.NetworkCallback;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornListener;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.service.ServiceFactory;
import com.sankuai.wme.remoteassistance.service.impl.RemoteAssistUiHandlerImpl;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * 远程协助初始化
 */
public final class RemoteAssistanceAsyncTask extends AuroraAsyncTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag shared by every AppLogger call in this task and in the anonymous gateway and
     * subscribers below.
     */
    public static final String TAG = "[RA]Service";

    static {
        Paladin.record(-2104417092401063467L);
    }

    /**
     * The name is handed straight to AuroraAsyncTask; this class keeps no state of its own beyond
     * the static fields.
     */
    public RemoteAssistanceAsyncTask(String name) {
        super(name);
    }

    @Override
    public final void execute(Application application) {
        // A POS device returns here before any setup, so the manager gets no context, live engine,
        // Horn listener or netClient from this task on such devices.
        boolean posDevice = AppEnv.isPosDevice();
        AppLogger.logInfo(TAG, "[RA]远程协助初始化..当前设备是否是POS机：" + posDevice);
        if (posDevice) {
            return;
        }

        AppLogger.logInfo(TAG, "[RA]远程协助初始化开始..当前设备level：" + PhoneLevelHelper.getInstance().getPhoneLevel());
        // 初始化配置参数
        CallConfig.Builder builder = new CallConfig.Builder();
        // Only the fields set below are filled in; baseUrl, bdUid and extraParam are never set on
        // this builder, so they carry whatever build gives them by default.
        builder.debuggable = AppEnv.isDebugMode();
        builder.appId = 15;
        builder.appVersion = AppUtils2.getVersionName(AppEnv.getAppContext());
        builder.uuid = DeviceInfo2.getSessionId();
        builder.buType = 10;
        // The ANCHOR role travels into config.source, then manager.role, and decides which task
        // service ServiceFactory creates further down.
        builder.source = Role.ANCHOR;
        builder.scheme = "itakeawaybiz://waimaieapi.meituan.com";
        // The EventListener instance is stored only on the builder; it is not copied into the
        // manager fields below or into the Horn map.
        builder.eventHandler = new EventListener();
        CallConfig config;
        // Each PatchProxy.isSupport check in this file works the same way: when it returns true,
        // accessDispatch does the work (and supplies any result), and the inline branch after it
        // is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], builder, CallConfig.Builder.changeQuickRedirect, false, "9abba3aae120004e7f4290b375bf975d", 4611686018427387904L)) {
            config = (CallConfig) PatchProxy.accessDispatch(new Object[0], builder, CallConfig.Builder.changeQuickRedirect, false, "9abba3aae120004e7f4290b375bf975d");
        } else {
            config = builder.build();
        }

        // 初始化远程协助管理器
        RemoteAssistanceManager manager = RemoteAssistanceManager.getInstance();
        // The inline else branch below is the manager's whole initialisation: copy the config,
        // create services, start monitoring, start the live engine, then register Horn. Later
        // steps read fields set by earlier ones.
        if (PatchProxy.isSupport(new Object[]{application, config}, manager, RemoteAssistanceManager.changeQuickRedirect, false, "f9627f300ac197f6d76b21eff0b17b3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application, config}, manager, RemoteAssistanceManager.changeQuickRedirect, false, "f9627f300ac197f6d76b21eff0b17b3d");
        } else {
            // On the inline path a null argument throws, which ends execute before the activity is
            // attached and before netClient is installed.
            if (application == null || config == null) {
                throw new RuntimeException("context or param is null !!");
            }
            RemoteAssistanceLogger.setDebugEnabled(config.debuggable);
            // The application context is stored first because monitoring, the live engine and the
            // Horn debug call all read manager.appContext afterwards; setting it later would hand
            // them a null or stale context.
            manager.appContext = application.getApplicationContext();
            manager.debuggable = config.debuggable;
            manager.appId = config.appId;
            manager.appVersion = config.appVersion;
            manager.uuid = config.uuid;
            manager.buType = config.buType;
            manager.role = config.source;
            manager.scheme = config.scheme;
            // Because baseUrl, bdUid and extraParam were never set on the builder, these three
            // fields take the builder's defaults rather than values chosen here.
            manager.baseUrl = config.baseUrl;
            manager.bdUid = config.bdUid;
            manager.extraParam = config.extraParam;
            // The application context is cast back to Application for the UI handler; a context
            // that is not an Application would throw ClassCastException here.
            manager.service = new RemoteAssistUiHandlerImpl((Application) application.getApplicationContext());
            // Depends on manager.role being assigned on the line above; with ANCHOR from the
            // builder, this picks the anchor-side service.
            manager.taskService = ServiceFactory.createService(manager.role);

            // 初始化监控
            if (PatchProxy.isSupport(new Object[0], manager, RemoteAssistanceManager.changeQuickRedirect, false, "18e0dee328e11f58c528c439018cc578", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], manager, RemoteAssistanceManager.changeQuickRedirect, false, "18e0dee328e11f58c528c439018cc578");
            } else {
                // Monitoring is keyed by appId 15 and the context from above; UploadManager gets
                // the same context by direct field assignment.
                MonitorManager2.getInstance().init(manager.appContext, manager.appId);
                UploadManager.getInstance().context = manager.appContext;
            }

            // 初始化直播引擎
            if (PatchProxy.isSupport(new Object[0], manager, RemoteAssistanceManager.changeQuickRedirect, false, "55c7bc4ce2a4842a4913c96b83571e3b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], manager, RemoteAssistanceManager.changeQuickRedirect, false, "55c7bc4ce2a4842a4913c96b83571e3b");
            } else {
                // The live engine is a singleton; this call initialises it with the manager's
                // context and a config built below.
                LiveCoreHolder liveEngine = LiveCoreHolder.getInstance();
                Context context = manager.appContext;
                LiveConfig.Builder liveBuilder = new LiveConfig.Builder();
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, liveBuilder, LiveConfig.Builder.changeQuickRedirect, false, "0c687a5fe906322b008b42118cd59066", 4611686018427387904L)) {
                    liveBuilder = (LiveConfig.Builder) PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, liveBuilder, LiveConfig.Builder.changeQuickRedirect, false, "0c687a5fe906322b008b42118cd59066");
                } else {
                    liveBuilder.setEnabled(true);
                }
                // MtLiveCallback wraps the manager, so the live engine draws user information from
                // the manager fields set earlier in this block.
                liveEngine.init(context, liveBuilder.setUserInfoProvider(new MtLiveCallback(manager)).build());
            }

            // Babel mocking is switched on only when the config is debuggable, which mirrors
            // AppEnv.isDebugMode at build time.
            if (manager.debuggable) {
                Babel.mock(application, true);
            }

            // 注册 Horn 配置
            RemoteAssistanceHornManager hornManager = RemoteAssistanceHornManager.getInstance();
            if (PatchProxy.isSupport(new Object[]{config}, hornManager, RemoteAssistanceHornManager.changeQuickRedirect, false, "566906416d628d88677a5d3479babd99", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{config}, hornManager, RemoteAssistanceHornManager.changeQuickRedirect, false, "566906416d628d88677a5d3479babd99");
            } else {
                // Horn debug mode uses the same key as the registration below and reads the
                // singleton's appContext, which is the manager set above.
                if (config.debuggable) {
                    Horn.debug(RemoteAssistanceManager.getInstance().appContext, "wmb_hand_in_hand", true);
                }
                // The listener holds both the Horn manager and the config, so config updates
                // arriving through Horn are handled with the startup parameters in hand.
                RemoteAssistanceHornListener hornListener = new RemoteAssistanceHornListener(hornManager, config);
                HashMap map;
                if (PatchProxy.isSupport(new Object[0], config, CallConfig.changeQuickRedirect, false, "06b0c5bd5e76742c619ac672cd25debc", 4611686018427387904L)) {
                    map = (HashMap) PatchProxy.accessDispatch(new Object[0], config, CallConfig.changeQuickRedirect, false, "06b0c5bd5e76742c619ac672cd25debc");
                } else {
                    // The map mirrors every CallConfig field read in this file under fixed keys.
                    // Unset fields such as baseUrl go in as whatever the builder left there, which
                    // HashMap accepts even when null.
                    map = new HashMap<>();
                    map.put("isDebuggable", config.debuggable);
                    map.put("buType", config.buType);
                    map.put("source", config.source);
                    map.put("uuid", config.uuid);
                    map.put("appID", config.appId);
                    map.put("appVersion", config.appVersion);
                    map.put("baseUrl", config.baseUrl);
                    map.put("scheme", config.scheme);
                    map.put("bdUid", config.bdUid);
                    map.put("extraParam", config.extraParam);
                }
                // Registration uses the same "wmb_hand_in_hand" key as the debug call above;
                // changing one without the other would split debug mode from the registered
                // listener.
                Horn.register("wmb_hand_in_hand", hornListener, map);
            }
        }

        // 将当前Activity设置给远程协助
        RemoteAssistanceManager currentManager = RemoteAssistanceManager.getInstance();
        // The activity is read once at startup and attached once; nothing in this file attaches a
        // later activity.
        Activity activity = ActivityStackTracker.getCurrentActivity();
        // Relies on manager.service having been created during initialisation above; on the inline
        // path that happens where RemoteAssistUiHandlerImpl is built.
        currentManager.service.attachActivity(activity);
        // 设置网络请求实现
        RemoteAssistanceManager.getInstance().netClient = new RemoteAssistanceGateway() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // This method has no PatchProxy check of its own, unlike getViewData; only its
            // subscriber callbacks are checked.
            @Override
            public void getRoomInfo(RemoteAssistRequest remoteRequest, final NetworkCallback<RoomInfo> callback) {
                AppLogger.logInfo(TAG, "[RA]远程协助，请求房间数据");
                // The RemoteAssistRequest fields go out in declaration order as sceneCode,
                // wmPoiId, taskId, bdUid and deviceId, the last taken from deviceUUID.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).getRoomInfo(remoteRequest.sceneCode, remoteRequest.wmPoiId, remoteRequest.taskId, remoteRequest.bdUid, remoteRequest.deviceUUID), new ResponseSubscriber<BaseResponse<RoomInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull @NotNull BaseResponse<RoomInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2ca9d70be0840ff638cb17db409b6bc0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2ca9d70be0840ff638cb17db409b6bc0");
                            return;
                        }

                        // Success here means only that the response and its data are non-null;
                        // unlike getPushRecordInfo, response.code is not inspected, so any code
                        // with data present reaches onSuccess.
                        if (response == null || response.data == null) {
                            AppLogger.logInfo(TAG, "[RA]请求房间数据异常，null！");
                            callback.onFailure();
                            return;
                        }

                        RoomInfo roomInfo = response.data;
                        callback.onSuccess(roomInfo);
                    }

                    @Override
                    public void handleError(@NonNull @NotNull ResponseWrapper<BaseResponse<RoomInfo>> responseWrapper) {
                        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "b40eb9a5bc314a6a12d8f5bc574bd0b7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "b40eb9a5bc314a6a12d8f5bc574bd0b7");
                            return;
                        }

                        // The base ResponseSubscriber handling runs before this class logs,
                        // reports and fails the callback.
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]请求房间数据异常!", responseWrapper);
                        // The tracker report needs a server response for its code and msg; without
                        // one, only the log line and onFailure happen.
                        if (responseWrapper.response != null) {
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/getRoomInfo", responseWrapper.response.code, responseWrapper.response.msg);
                        }
                        // onFailure runs whether or not a response was present, so callers always
                        // hear back once per error.
                        callback.onFailure();
                    }
                }, "RemoteAssistance.getRoomInfo");
            }

            @Override
            public void getViewData(TitleContent request, final NetworkCallback<ViewerData> callback) {
                // When dispatch takes over, this method returns without issuing a request or
                // touching the callback.
                if (PatchProxy.isSupport(new Object[]{request, callback}, this, changeQuickRedirect, false, "4670b6c40e8ba9447ba0da8c6ecd52ae", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{request, callback}, this, changeQuickRedirect, false, "4670b6c40e8ba9447ba0da8c6ecd52ae");
                    return;
                }
                AppLogger.logInfo(TAG, "[RA]远程协助，查询viewer信息");
                // TitleContent is reused as a carrier: title is sent as roomId and content as
                // deviceId, per GetRoomApi.getViewerData.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).getViewerData(request.title, request.content), new ResponseSubscriber<BaseResponse<ViewerData>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull @NotNull BaseResponse<ViewerData> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5fb10f47ffb6cef636e642ddb20fe2a1", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5fb10f47ffb6cef636e642ddb20fe2a1");
                            return;
                        }

                        // Same rule as getRoomInfo: null response or null data fails, and any
                        // other response succeeds regardless of its code.
                        if (response == null || response.data == null) {
                            AppLogger.logInfo(TAG, "[RA]远程协助，查询viewer信息异常，null！");
                            callback.onFailure();
                            return;
                        }

                        ViewerData viewerData = response.data;
                        callback.onSuccess(viewerData);
                    }

                    @Override
                    public void handleError(@NonNull @NotNull ResponseWrapper<BaseResponse<ViewerData>> responseWrapper) {
                        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3ee777d30a2838352a201e5288ba7edc", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "3ee777d30a2838352a201e5288ba7edc");
                            return;
                        }

                        // Error handling follows the same order as in getRoomInfo, reporting under
                        // the getViewerInfo path.
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]远程协助，查询viewer信息异常!", responseWrapper);
                        if (responseWrapper.response != null) {
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/getViewerInfo", responseWrapper.response.code, responseWrapper.response.msg);
                        }
                        callback.onFailure();
                    }
                }, "RemoteAssistance.getViwerData");
            }

            @Override
            public void refuse(TitleContent request, final NetworkCallback<Void> callback) {
                AppLogger.logInfo(TAG, "[RA]远程协助，挂断请求");
                // Uses the same TitleContent mapping as getViewData: title becomes roomId and
                // content becomes deviceId.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).refuse(request.title, request.content), new ResponseSubscriber<BaseResponse<Void>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull @NotNull BaseResponse<Void> response) {
                        // With a Void payload, response.data can only be null, so on success the
                        // callback always receives null.
                        callback.onSuccess(response.data);
                    }

                    @Override
                    public void handleError(@NonNull @NotNull ResponseWrapper<BaseResponse<Void>> responseWrapper) {
                        // Reported under the refuse path; the callback fails after logging and, if
                        // a response exists, after tracking.
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]远程协助，挂断请求异常!", responseWrapper);
                        if (responseWrapper.response != null) {
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/refuse", responseWrapper.response.code, responseWrapper.response.msg);
                        }
                        callback.onFailure();
                    }
                }, "RemoteAssistance.refuse");
            }

            @Override
            public void getPushRecordInfo(LabelCount labelCount, final NetworkCallback<PushRecordInfo> callback) {
                AppLogger.logInfo(TAG, "[RA]远程协助，查询最新的远程协助记录");
                // The LabelCount fields are sent as count for buType and label for roomId,
                // following the parameter order of getPushRecordInfo.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).getPushRecordInfo(labelCount.count, labelCount.label), new ResponseSubscriber<BaseResponse<PushRecordInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse<PushRecordInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "43eccb54fb30b52c7ef997ca51d932dc", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "43eccb54fb30b52c7ef997ca51d932dc");
                            return;
                        }

                        // Only code 0 with non-null data succeeds. For example, code 0 with null
                        // data and an empty msg fails with no toast, and code 5 with msg "busy"
                        // shows "busy" and then fails.
                        if (response.code == 0) {
                            // A success code without a payload is still a failure; any server
                            // message is shown to the user before the callback fails.
                            if (response.data == null) {
                                AppLogger.logInfo(TAG, "[RA]远程协助，查询最新的远程协助记录异常，null！");
                                if (!TextUtils.isEmpty(response.msg)) {
                                    ToastUtils2.showToast(response.msg);
                                }
                                callback.onFailure();
                                return;
                            }

                            PushRecordInfo pushRecordInfo = response.data;
                            callback.onSuccess(pushRecordInfo);
                        } else {
                            // A non-zero code fails even when data is present; the toast appears
                            // only when msg is non-empty.
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils2.showToast(response.msg);
                            }

                            callback.onFailure();
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<PushRecordInfo>> responseWrapper) {
                        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "9d831c265ac1e335cfc9acbd4778f286", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "9d831c265ac1e335cfc9acbd4778f286");
                            return;
                        }
                        // Transport or HTTP errors come here rather than onSuccess, so they
                        // produce no toast, only the log line, the optional report and onFailure.
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]查询最新的远程协助记录异常!", responseWrapper);

                        if (responseWrapper.response != null) {
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/getLatestRecord", responseWrapper.response.code, responseWrapper.response.msg);
                        }

                        callback.onFailure();
                    }
                }, "RemoteAssistance.getPushRecordInfo");

            }

            @Override
            public void initAndGetComment(CommentTaskRequest request, final NetworkCallback<CommentModuleDataVO> callback) {
                AppLogger.logInfo(TAG, "[RA]远程协助，查询评价信息");
                // Only the room id is sent; the comment module data comes back as
                // CommentModuleDataVO.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).initAndGetComment(request.roomId), new ResponseSubscriber<BaseResponse<CommentModuleDataVO>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse<CommentModuleDataVO> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "568dd46cbdc11611eb762366c2f4aec5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "568dd46cbdc11611eb762366c2f4aec5");
                            return;
                        }

                        // Follows the same code-then-data rule as getPushRecordInfo, including the
                        // toast for a non-empty msg on either failure branch.
                        if (response.code == 0) {
                            if (response.data == null) {
                                AppLogger.logInfo(TAG, "[RA]远程协助，查询评价信息，null！");

                                if (!TextUtils.isEmpty(response.msg)) {
                                    ToastUtils2.showToast(response.msg);
                                }

                                callback.onFailure();
                                return;
                            }

                            CommentModuleDataVO commentModuleDataVO = response.data;
                            callback.onSuccess(commentModuleDataVO);
                        } else {
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils2.showToast(response.msg);
                            }

                            callback.onFailure();
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<CommentModuleDataVO>> responseWrapper) {
                        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "29cd170a65016316cde5dc8af937bc52", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "29cd170a65016316cde5dc8af937bc52");
                            return;
                        }

                        // Handled like the other gateway errors: base handling first, then the
                        // log, an optional tracker report and onFailure.
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]查询评价信息异常!", responseWrapper);

                        if (responseWrapper.response != null) {
                            // The path reported here is the initAndGet path declared for this
                            // request in GetRoomApi.
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/comment/initAndGet", responseWrapper.response.code, responseWrapper.response.msg);
                        }

                        callback.onFailure();
                    }
                }, "RemoteAssistance.initAndGetComment");
            }

            @Override
            public void submitComment(SubmitComment request, final NetworkCallback<Void> callback) {
                AppLogger.logInfo(TAG, "[RA]远程协助，商家提交评价");
                // The answer list goes out as a single string query parameter even though the
                // endpoint is a POST, so the caller must supply it already encoded.
                WMNetwork.request(WMNetwork.getService(GetRoomApi.class).submitComment(request.roomId, request.answerList), new ResponseSubscriber<BaseResponse<Void>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull @NotNull BaseResponse<Void> response) {
                        // As with refuse, the Void payload means the callback receives null on
                        // success.
                        callback.onSuccess(response.data);
                    }

                    @Override
                    public void handleError(@NonNull @NotNull ResponseWrapper<BaseResponse<Void>> responseWrapper) {
                        super.handleError(responseWrapper);
                        AppLogger.logError(TAG, "[RA]远程协助，挂断请求异常!", responseWrapper);
                        // Reported under the comment submit path; onFailure follows whether or not
                        // a response exists.
                        if (responseWrapper.response != null) {
                            RemoteAssistanceTracker.reportApiError("/gw/api/growth/remoteHelp/api/base/info/comment/submit", responseWrapper.response.code, responseWrapper.response.msg);
                        }
                        callback.onFailure();
                    }
                }, "RemoteAssistance.submitComment");
            }
        };
    }

    /**
     * Declares the six remote assistance endpoints used by the gateway above. Each path string is
     * repeated in the matching reportApiError call, so renaming an endpoint means updating both
     * places.
     */
    private interface GetRoomApi {

        /**
         * All five values travel as query parameters on a GET; the caller's deviceUUID arrives
         * here as deviceId.
         */
        @com.sankuai.meituan.retrofit2.http.GET("/gw/api/growth/remoteHelp/api/base/info/getRoomInfo")
        Observable<BaseResponse<RoomInfo>> getRoomInfo(
                @Query("sceneCode") int sceneCode,
                @Query("wmPoiId") String wmPoiId,
                @Query("taskId") String taskId,
                @Query("bdUid") String bdUid,
                @Query("deviceId") String deviceId);

        /**
         * Receives TitleContent title and content from getViewData as roomId and deviceId.
         */
        @com.sankuai.meituan.retrofit2.http.GET("/gw/api/growth/remoteHelp/api/base/info/getViewerInfo")
        Observable<BaseResponse<ViewerData>> getViewerData(
                @Query("roomId") String roomId,
                @Query("deviceId") String deviceId);

        /**
         * Takes the same two query parameters as getViewerData, supplied from the same
         * TitleContent mapping.
         */
        @com.sankuai.meituan.retrofit2.http.GET("/gw/api/growth/remoteHelp/api/base/info/refuse")
        Observable<BaseResponse<Void>> refuse(
                @Query("roomId") String roomId,
                @Query("deviceId") String deviceId);

        /**
         * The gateway passes LabelCount.count as buType and LabelCount.label as roomId.
         */
        @com.sankuai.meituan.retrofit2.http.GET("/gw/api/growth/remoteHelp/api/base/info/getLatestRecord")
        Observable<BaseResponse<PushRecordInfo>> getPushRecordInfo(
                @Query("buType") int buType,
                @Query("roomId") String roomId
        );

        /**
         * Takes only roomId, so it is a one-parameter GET.
         */
        @com.sankuai.meituan.retrofit2.http.GET("/gw/api/growth/remoteHelp/api/base/info/comment/initAndGet")
        Observable<BaseResponse<CommentModuleDataVO>> initAndGetComment(
                @Query("roomId") String roomId
        );

        /**
         * The only POST here, yet both values are still sent as query parameters rather than as a
         * request body.
         */
        @com.sankuai.meituan.retrofit2.http.POST("/gw/api/growth/remoteHelp/api/base/info/comment/submit")
        Observable<BaseResponse<Void>> submitComment(
                @Query("roomId") String roomId,
                @Query("answerList") String answerList
        );
    }
}
