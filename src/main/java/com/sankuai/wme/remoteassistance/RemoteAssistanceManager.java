/*
 * Keeps one process-wide instance that init fills from a CallConfig. It copies the config fields
 * and builds the UI handler and a role-specific task service, then starts monitoring, the live
 * core and the horn listener, in that order. Callers use it to read horn-driven settings: it maps
 * an activity's simple class name to a container type and checks whether that type allows the
 * keyboard. It also holds a listener list and sends state, room-state, container-type, signal and
 * error events to every registered listener. Each dispatch runs synchronously on the caller's
 * thread while holding the list's lock. Many methods open with a PatchProxy guard that can replace
 * their body.
 */
package com.sankuai.wme.remoteassistance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.LiveConfig;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.LiveUserInfoProvider;
import com.sankuai.wme.remoteassistance.bean.ContainerHornInfo;
import com.sankuai.wme.remoteassistance.bean.KeyboardHornInfo;
import com.sankuai.wme.remoteassistance.event.ContainerTypeEvent;
import com.sankuai.wme.remoteassistance.event.Error;
import com.sankuai.wme.remoteassistance.event.ErrorEvent;
import com.sankuai.wme.remoteassistance.event.EventListener;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.event.RoomStateEvent;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.event.StateEvent;
import com.sankuai.wme.remoteassistance.monitor.MonitorManager2;
import com.sankuai.wme.remoteassistance.monitor.UploadManager;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceGateway;
import com.sankuai.wme.remoteassistance.service.AssistantCallback;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.service.ServiceFactory;
import com.sankuai.wme.remoteassistance.service.impl.RemoteAssistUiHandlerImpl;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 远程协助管理：保存初始化配置，并向监听者分发状态、信令与错误事件。
 */
public class RemoteAssistanceManager {

    /**
     * Prefix passed to every logger call in this class, so its log lines can be filtered together.
     */
    public static final String TAG = "[RA]Manager";

    /**
     * Starts null. Each method that opens with a PatchProxy guard passes this field to isSupport.
     * When that returns true, the method returns the result of accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6282076670825090422L);
    }

    //     唯一标识
    public String uuid;

    //     业务ID
    public int appId;

    /**
     * Set by init to the application context, not the context passed in, so the singleton does not
     * keep a short-lived context such as an Activity alive. It is null before init, and
     * initMonitor and initMtLive read it.
     */
    public Context appContext = null;

    /**
     * True until init overwrites it with callConfig.debuggable. obtainContainerType logs the
     * matched container key only while this is true.
     */
    public boolean debuggable = true;

    public int containerType = 1;

    public String appVersion;

    public int buType;

    public String scheme;

    public String baseUrl;

    public String bdUid;

    /**
     * init stores the caller's Bundle reference as given, so later changes the caller makes to
     * that Bundle show up here.
     */
    public Bundle extraParam;

    /**
     * init does not assign this; only setNetClient does, so it stays null until then.
     */
    public RemoteAssistanceGateway netClient;

    /**
     * Created in init. attachActivity and obtainTopContainerType call it, so before init the first
     * throws NullPointerException and the second returns -1.
     */
    public AssistantCallback service;

    /**
     * Chosen by ServiceFactory from role during init, so it depends on callConfig.source.
     */
    public RemoteAssistService taskService;

    public Role role;

    /**
     * Guarded by synchronized (listeners) in addListener, removeListener and every dispatch
     * method. Adding blocks while another thread is dispatching.
     */
    public List<EventListener> listeners = new LinkedList<>();

    public MotionEvent lastMotionEvent;

    /**
     * Lazily creates the singleton with double-checked locking. The first null check skips the
     * lock once the instance exists. The second check, inside the lock, stops two racing threads
     * from each creating one.
     */
    public static RemoteAssistanceManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8c85eda830a4ec641e44f347c5bf73db", 4611686018427387904L)) {
            return (RemoteAssistanceManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8c85eda830a4ec641e44f347c5bf73db");
        }
        if (instance == null) {
            synchronized (RemoteAssistanceManager.class) {
                if (instance == null) {
                    instance = new RemoteAssistanceManager();
                }
            }
        }
        return instance;
    }

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance, not a partly initialized one.
     */
    public static volatile RemoteAssistanceManager instance = null;

    public static boolean initialized = false;

    private void init(Context context, CallConfig callConfig) {
        // Same guard as elsewhere: when the redirect accepts these arguments, the real body is
        // skipped entirely.
        if (PatchProxy.isSupport(new Object[]{context, callConfig}, this, changeQuickRedirect, false, "f9627f300ac197f6d76b21eff0b17b3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callConfig}, this, changeQuickRedirect, false, "f9627f300ac197f6d76b21eff0b17b3d");
            return;
        }
        // Rejects a null context or config before any field is changed, so a failed call leaves
        // earlier state untouched.
        if (context == null || callConfig == null) // 都不能为空
            throw new RuntimeException("context or param is null !!");
        // 初始化日志
        RemoteAssistanceLogger.setDebugEnabled(callConfig.debuggable);
        // The logger's debug flag was set just above, before any other step, so everything that
        // follows logs at the requested level.
        this.appContext = context.getApplicationContext();
        this.debuggable = callConfig.debuggable;
        this.appId = callConfig.appId;
        this.appVersion = callConfig.appVersion;
        this.uuid = callConfig.uuid;
        this.buType = callConfig.buType;
        // The role comes from the config's source field. It must be set before the task service is
        // created, because ServiceFactory reads it.
        this.role = callConfig.source;
        this.scheme = callConfig.scheme;
        this.baseUrl = callConfig.baseUrl;
        this.bdUid = callConfig.bdUid;
        this.extraParam = callConfig.extraParam;

        // 设置handler
        Application application = (Application) context.getApplicationContext();
        // The line above casts getApplicationContext() to Application. If that context is not an
        // Application, the cast throws ClassCastException and init stops there.
        this.service = new RemoteAssistUiHandlerImpl(application);


        // 创建任务流实现者
        taskService = ServiceFactory.createService(role);

        // 初始化监控
        initMonitor();
        // 初始化MtLive
        initMtLive();

        // appContext and appId are already set at this point, which initMonitor and initMtLive
        // need. Babel.mock is called only for a debuggable config, and the horn listener is
        // registered last, with the whole config.
        if (callConfig.debuggable) {
            Babel.mock(context, true);
        }
        //设置horn动态修改标志判断条件
        RemoteAssistanceHornManager.getInstance().initHornListener(callConfig);
    }

    /**
     * @param activity 设置当前Activity
     */
    private void attachActivity(Activity activity) {
        // Hands the activity to the UI handler. It needs init to have run first, since service is
        // null before that.
        service.attachActivity(activity);
    }

    /**
     * 初始化监控
     */
    private void initMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18e0dee328e11f58c528c439018cc578", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18e0dee328e11f58c528c439018cc578");
            return;
        }
        // Passes the stored application context and appId to the monitor. UploadManager gets the
        // same context by direct field assignment.
        MonitorManager2.getInstance().init(appContext, appId);
        UploadManager.getInstance().context = appContext;
    }

    // 初始化MtLive
    private void initMtLive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55c7bc4ce2a4842a4913c96b83571e3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55c7bc4ce2a4842a4913c96b83571e3b");
            return;
        }
        LiveCoreHolder liveCore = LiveCoreHolder.getInstance();
        Context context = this.appContext;
        // Each method reads the manager's current uuid and appId when called rather than copying
        // them. A later change to those fields is therefore what the live core sees.
        LiveUserInfoProvider identity = new LiveUserInfoProvider() {
            @Override
            public final String getUuid() {
                return RemoteAssistanceManager.this.uuid;
            }

            @Override
            public final int getAppId() {
                return RemoteAssistanceManager.this.appId;
            }

            @Override
            public final String getExtraInfo(){
                // No extra info is supplied to the live core.
                return null;
            }

            @Override
            public final String getUserId(){
                // No user id is supplied; the provider identifies the user by uuid and appId.
                return null;
            }
        };
        LiveConfig.Builder builder = new LiveConfig.Builder();
        Object[] builderArgs = {new Byte((byte) 1)};
        // Applies the same guard to the builder's setEnabled call. If the builder's own redirect
        // accepts the single argument, the dispatched result replaces the builder; otherwise
        // setEnabled(true) runs directly.
        ChangeQuickRedirect builderRedirect = builder.changeQuickRedirect;
        if (PatchProxy.isSupport(builderArgs, builder, builderRedirect, false, "0c687a5fe906322b008b42118cd59066", 4611686018427387904L)) {
            builder = (LiveConfig.Builder) PatchProxy.accessDispatch(builderArgs, builder, builderRedirect, false, "0c687a5fe906322b008b42118cd59066");
        } else {
            builder.setEnabled(true);
        }
        // The config carries the identity provider above and is initialized with the stored
        // application context.
        liveCore.init(context, builder.setUserInfoProvider(identity).build());
    }

    private RemoteAssistanceGateway getNetClient() {
        return this.netClient;
    }

    private void setNetClient(RemoteAssistanceGateway netClient) {
        this.netClient = netClient;
    }

    private void setService(AssistantCallback service) {
        this.service = service;
    }

    private AssistantCallback getService() {
        return service;
    }

    private RemoteAssistService getTaskService() {
        return taskService;
    }

    /**
     * push 协议解析
     */
    private void handlePush(String uriStr) {
        // The parsed Uri is not used. Any exception from parsing is logged with TAG and not
        // rethrown.
        try {
            Uri.parse(uriStr);
        } catch (Exception e) {
            RemoteAssistanceLogger.logErrorThrowable(TAG, "远程协助处理push异常", e);
        }
    }

    public final boolean isKeyboardSupported(int umaContainerType) {
        // When the redirect accepts the call, the dispatched boolean is returned without checking
        // the horn configuration.
        if (PatchProxy.isSupport(new Object[]{umaContainerType}, this, changeQuickRedirect, false, "d18db47e8ea58a5bad404bd62a81a2c4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{umaContainerType}, this, changeQuickRedirect, false, "d18db47e8ea58a5bad404bd62a81a2c4");
        }
        // A type of 0 or less returns false at once. This includes the -1 that obtainContainerType
        // returns on failure.
        if (umaContainerType <= 0) {
            return false;
        }
        KeyboardHornInfo keyboardInfo = RemoteAssistanceHornManager.getInstance().getKeyBoardInfo();
        // A missing keyboard config, or a null or empty enabled list, means no container is
        // allowed. For example, with enabled containers [1, 3], type 3 returns true, type 2
        // returns false and type 0 returns false early.
        if (keyboardInfo == null || null == keyboardInfo.getEnableContainers()
                || keyboardInfo.getEnableContainers().isEmpty()) {
            return false;
        }

        if (keyboardInfo.getEnableContainers().contains(umaContainerType)) {
            //命中
            RemoteAssistanceLogger.logInfo(TAG, "isKeyboardSupported: containerType-[" + umaContainerType + "] ");
            return true;
        }

        return false;
    }

    /**
     * 获取当前顶部页面对应的容器类型，失败时返回 -1
     */
    public final int obtainTopContainerType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "815dd0a9f4193c332ae5380f5d63d0a4", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "815dd0a9f4193c332ae5380f5d63d0a4");
        }
        // Any exception is caught and turned into -1, including a null service before init or no
        // current activity. The lookup uses the simple class name, so an activity class
        // com.x.MainActivity is looked up as "MainActivity".
        try {
            String className = service.getCurrentActivity().getClass().getSimpleName();
            return RemoteAssistanceManager.getInstance().obtainContainerType(className);
        } catch (Exception e) {
            RemoteAssistanceLogger.logWarn(TAG, "obtainTopContainerType:" + e.getMessage());
            return -1;
        }
    }

    /**
     * Looks the name up in the horn container map and returns the type of the first entry whose
     * names list contains it. With several matches, the map's iteration order decides which one
     * wins.
     */
    public final int obtainContainerType(String activityName) {
        if (PatchProxy.isSupport(new Object[]{activityName}, this, changeQuickRedirect, false, "4b57853f578f089eb1e5e21c745a1dcf", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activityName}, this, changeQuickRedirect, false, "4b57853f578f089eb1e5e21c745a1dcf");
        }
        RemoteAssistanceLogger.logInfo(TAG, "obtainContainerType: activityName-[" + activityName + "] ");
        // A null or empty name returns -1 before the horn map is read.
        if (TextUtils.isEmpty(activityName)) {
            return -1;
        }
        Map<String, ContainerHornInfo> containerMap = RemoteAssistanceHornManager.getInstance().getContainerInfo();

        // With no container configuration loaded, every name maps to -1.
        if (containerMap == null || containerMap.isEmpty()) {
            return -1;
        }
        // Only returned when no entry's names contain the activity name. For example, if
        // "MainActivity" appears in no list, the result is -1.
        int type = -1;

        for (Map.Entry<String, ContainerHornInfo> containerEntry : containerMap.entrySet()) {
            // Null entries and entries with null info are skipped instead of ending the search.
            if (containerEntry == null) {
                continue;
            }
            ContainerHornInfo info = containerEntry.getValue();
            if (info == null || !info.getNames().contains(activityName)) {
                continue;
            }
            if (debuggable) {
                RemoteAssistanceLogger.logInfo(TAG, "obtainContainerType: containerName-[" + containerEntry.getKey() + "] ");
            }
            return info.getType();
        }

        return type;
    }

    private int obtainAppId() {
        return this.appId;
    }

    private Context obtainAppContext() {
        return this.appContext;
    }

    private boolean getDebuggable() {
        return this.debuggable;
    }

    private int getContainerType() {
        return this.containerType;
    }

    private String getAppVersion() {
        return this.appVersion;
    }

    private String getUuid() {
        return this.uuid;
    }

    private int getBuType() {
        return this.buType;
    }

    private String getScheme() {
        return this.scheme;
    }

    private String getBaseUrl() {
        return this.baseUrl;
    }

    private Role getRole() {
        return this.role;
    }

    private String getBdUid() {
        return this.bdUid;
    }

    private Bundle getExtraParam() {
        return this.extraParam;
    }


    private void addListener(EventListener listener) {
        // Duplicates are checked with equals inside the lock, so adding the same listener twice
        // leaves one entry and it gets each event once.
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1efdb0bbcfe6928ffdba9a0bfe7a57ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1efdb0bbcfe6928ffdba9a0bfe7a57ef");
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private void removeListener(EventListener oldListener) {
        if (PatchProxy.isSupport(new Object[]{oldListener}, this, changeQuickRedirect, false, "f2422ab00bf15dc40852326cb766054a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldListener}, this, changeQuickRedirect, false, "f2422ab00bf15dc40852326cb766054a");
            return;
        }
        // Removes the first matching entry. Removing a listener that is not registered changes
        // nothing.
        synchronized (listeners) {
            listeners.remove(oldListener);
        }
    }


    public final void dispatchState(State state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "09051d37380832f222f3b037abcbb97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "09051d37380832f222f3b037abcbb97c");
            return;
        }
        // Each listener gets its own StateEvent. Callbacks run while holding the lock, which is
        // reentrant. A listener that adds or removes listeners from inside its callback would make
        // the for-each iterator throw ConcurrentModificationException.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onStateEvent(new StateEvent(state));
            }
        }
    }

    public final void dispatchRoomState(RoomState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "e676e85861bf13ea8486096e47fadfe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "e676e85861bf13ea8486096e47fadfe1");
            return;
        }
        // Like dispatchState, but each listener gets a fresh RoomStateEvent through
        // onRoomStateEvent.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onRoomStateEvent(new RoomStateEvent(state));
            }
        }
    }

    public final void dispatchContainerType(int containerType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(containerType)}, this, changeQuickRedirect, false, "ac28969cd09af1324e6d7a1d779dca81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(containerType)}, this, changeQuickRedirect, false, "ac28969cd09af1324e6d7a1d779dca81");
            return;
        }
        // Sends the container type through the generic onEvent callback, wrapped in a new
        // ContainerTypeEvent per listener.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onEvent(new ContainerTypeEvent(containerType));
            }
        }
    }

    public final void dispatchSignal(TouchMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3a7c968c931524df3aee69bd4c34a0f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3a7c968c931524df3aee69bd4c34a0f8");
            return;
        }
        // Unlike the state dispatches, signal dispatches pass the same TouchMessage object to
        // every listener, so a change one listener makes to it is seen by the listeners after it.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onSignalMessage(msg);
            }
        }
    }

    public final void dispatchSignalReply(TouchMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "46e4b62c11e14b404a0cf4a02a536687", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "46e4b62c11e14b404a0cf4a02a536687");
            return;
        }
        // A reply signal reaches listeners as onSignalAck.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onSignalAck(msg);
            }
        }
    }

    public final void dispatchSignalCancel(TouchMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1a4c7b3015bf5ca8651bbaae4a330cf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1a4c7b3015bf5ca8651bbaae4a330cf7");
            return;
        }
        // A cancel signal reaches listeners as onSignalReject.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onSignalReject(msg);
            }
        }
    }

    public final void dispatchSignalStop(TouchMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "5a36a267e965882485072380d944f314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "5a36a267e965882485072380d944f314");
            return;
        }
        // A stop signal reaches listeners as onSignalEnd.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onSignalEnd(msg);
            }
        }
    }

    public final void dispatchSignalRetry(TouchMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "b161ccece44dac561d6c6d1f1fcf09ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "b161ccece44dac561d6c6d1f1fcf09ac");
            return;
        }
        // A retry signal reaches listeners as onSignalTimeout.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onSignalTimeout(msg);
            }
        }
    }

    public final void dispatchError(Error error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5ad11afe8db706fd1c53c885814a991d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5ad11afe8db706fd1c53c885814a991d");
            return;
        }
        // Each listener gets its own ErrorEvent wrapping the same Error. Delivery follows
        // registration order, since the list is a LinkedList iterated from the head.
        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onErrorEvent(new ErrorEvent(error));
            }
        }
    }

}
