/*
 * Holds the fixed text, numbers and local socket addresses that the remote debugging code shares,
 * so that every sender and reader uses the same exact values. Almost every member is a
 * compile-time constant. The three socket addresses at the end are instead built once, when the
 * class loads, from the current process id. Parameter keys are mostly camelCase, tracking event
 * names share a dotted "msc.ide.debug." prefix, and log tags are snake_case. Changing any value
 * here changes the text that the peer or stored data must match.
 */
package com.meituan.msc.dev.devtools.reporter;

import android.net.LocalSocketAddress;
import android.os.Process;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DevToolsConstants {

    /**
     * Patch hook field that the other classes of this code also declare; nothing in this class
     * assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keys are matched as exact text, so renaming a value cuts it off from peers and stored
     * settings that still use the old text.
     */
    public static final String studioRemoteDebugKey = "msc_studio_remote_debug";
    public static final String liveDebugKey = "liveDebug";
    public static final String attachDebugKey = "attachDebug";
    // 是否热重载
    public static final String liveReloadKey = "liveReload";
    // 调试服务器地址
    public static final String devtoolsServerKey = "devtoolsServer";
    // sourceMap 地址
    public static final String sourceMapKey = "sourceMap";
    // 调试 session Id
    public static final String debugSessionIdKey = "debugSessionId";
    // 调试基础库版本
    public static final String mscVersionKey = "mscVersion";
    /**
     * The mode strings this class defines are attachMode and launchMode, further down.
     */
    public static final String runModeKey = "runMode";
    // pike 环境，分为 beta、stage 和 prod
    public static final String pikeEnvKey = "pikeEnv";
    public static final String vConsoleKey = "vConsole";
    public static final String debugTypeKey = "debugType";
    public static final String ideVersionKey = "ideVersion";
    // ide 机器 id
    public static final String ideMachineIdKey = "ideMachineId";

    /**
     * These keys use an "MSCIDE" prefix in their text, so they differ from look-alikes:
     * ideDebugTraceIdKey ("MSCIDEDebugTraceId") is not debugTraceIdKey ("debugTraceId"), and
     * mscIdeVersionKey is not mscVersionKey.
     */
    public static final String ideConnectTypeKey = "MSCIDEConnectType";
    // Debug 全链路Trace Id
    public static final String ideDebugTraceIdKey = "MSCIDEDebugTraceId";
    public static final String mscIdeVersionKey = "MSCIDEVersion";
    public static final String checkUpdateUrlKey = "checkUpdateUrl";
    public static final String debugExpiresKey = "debugExpires";
    /**
     * The two prefixes below end in an underscore, so appended text stays separable; for example,
     * prefix plus "abc" gives "widget_debug_url_count_abc".
     */
    public static final String isWidgetDebugKey = "isWidgetDebug";
    // widget 调试检查更新地址前缀
    public static final String widgetDebugCheckUpdateUrlPrefix = "widget_debug_check_update_url_";
    // widget 调试地址计数前缀
    public static final String widgetDebugUrlCountPrefix = "widget_debug_url_count_";
    public static final String debugSdkVersionKey = "debugSdkVersion";

    /**
     * Holds "connectType", which is separate text from ideConnectTypeKey ("MSCIDEConnectType").
     */
    public static final String connectTypeKey = "connectType";

    /**
     * Holds the same text as debugTypeKey, "debugType", so both constants yield the same key, but
     * editing one does not change the other.
     */
    public static final String debugTypeName = "debugType";


    //---------------------------  push事件  ---------
    public static final String ideStopEvent = "IDEStop";
    //------------------   状态码   --------------------
    public static final int statusSuccess = 1_000;
    /**
     * Failures are negative codes grouped in the blocks -1002..-1004, -2001..-2005 and
     * -3001..-3006, plus -9999, while success is the positive 1000. Every value is distinct, so a
     * new code must pick an unused number.
     */
    public static final int errorSocketClosed = -1003;
    public static final int errorTimeout = -1004;
    public static final int errorIo = -1002;
    public static final int errorParseFailed = -2001;
    public static final int errorSendFailed = -2002;
    public static final int errorNotConnected = -2003;
    public static final int errorReceiveFailed = -2005;
    public static final int errorInvalidArgument = -3001;
    public static final int errorUnsupported = -3002;
    public static final int errorAlreadyConnected = -3003;
    public static final int errorReloading = -3004;
    public static final int errorPeerNull = -3005;
    public static final int errorEnvMismatch = -3006;
    public static final int errorUnknown = -9999;

    //------------------   pike 环境   ---------------
    public static final String envProd = "prod";
    /**
     * With envProd, these are the three lower-case environment names listed in the pikeEnvKey
     * comment.
     */
    public static final String envBeta = "beta";
    public static final String envStage = "stage";

    // --- mode ---
    public static final String attachMode = "attach";
    /**
     * The only two mode values this class defines are attachMode and launchMode.
     */
    public static final String launchMode = "launch";

    // 存储 vConsole 配置
    public static final String vConsoleSwitchSpKey = "msc_ide_sp_v_console_switch";
    /**
     * Shares the "msc_ide_sp_" prefix with vConsoleSwitchSpKey; these are the two keys in this
     * class that carry it.
     */
    public static final String upgradeDialogShowTimeSpKey = "msc_ide_sp_upgrade_dialog_show_time";
    /**
     * Kept as text, so any check must compare the dot-separated parts as numbers. As plain
     * strings, "10.5" sorts before "9.0".
     */
    public static final String minSupportedVersion = "10.5";
    /**
     * startAction and stopAction are a matched pair of lower-case verbs.
     */
    public static final String startAction = "start";
    public static final String stopAction = "stop";


    /**
     * Plain field names from here to mscDebugSdkVersionKey. debugTraceIdKey is different text from
     * ideDebugTraceIdKey, so the two never collide.
     */
    public static final String debugTraceIdKey = "debugTraceId";
    public static final String debugRunTypeKey = "debugRunType";
    public static final String idePkgTypeKey = "idePkgType";
    public static final String cdpMessageTypeKey = "cdpMessageType";
    public static final String queueCountKey = "queueCount";
    public static final String methodKey = "method";
    public static final String cdpSizeKey = "cdpSize";
    public static final String idKey = "id";
    public static final String durationKey = "duration";
    public static final String osNameKey = "osName";
    public static final String mscDebugSdkVersionKey = "mscDebugSDKVersion";

    // devtools event
    public static final String connectedEvent = "connected";
    /**
     * These three event names sit beside connectedEvent, and each one is distinct text.
     */
    public static final String sendDebugMessageEvent = "sendDebugMessage";
    public static final String stopRemoteDebugEvent = "stopRemoteDebug";
    public static final String startRemoteDebugEvent = "startRemoteDebug";

    // message type
    public static final String pingEvent = "ping";
    /**
     * pingEvent and pongEvent are the paired names of a liveness exchange.
     */
    public static final String pongEvent = "pong";
    public static final String compileStartEvent = "compileStart";
    public static final String compileEndEvent = "compileEnd";
    /**
     * Has the same text, "liveReload", as liveReloadKey, so a receiver cannot tell the two apart
     * by value alone.
     */
    public static final String liveReloadEvent = "liveReload";

    public static final String connectionStatusResultEvent = "connectionStatusResult";
    public static final String messageErrorResultEvent = "messageErrorResult";
    public static final String resumeFromDebuggerWaitEvent = "resumeFromDebuggerWait";
    /**
     * The three DeviceStop names share the "DeviceStop-" prefix and differ only in the suffix
     * after the hyphen.
     */
    public static final String deviceStopBtnEvent = "DeviceStop-Btn";
    public static final String deviceStopExitEvent = "DeviceStop-Exit";
    public static final String deviceStopDestroyEvent = "DeviceStop-Destroy";
    /**
     * From here the webview log tags mirror the native ones below, with the last word "_webview"
     * instead of "_native".
     */
    public static final String responseCommandWebviewLog = "response_command_webview";
    public static final String sendInQueueWebviewLog = "send_in_queue_webview";
    public static final String sendInQueueWebviewStopLog = "send_in_queue_webview_stop";
    public static final String sendSuccessWebviewLog = "send_success_webview";
    public static final String sendFailWebviewLog = "send_fail_webview";
    public static final String sendEventNativeLog = "send_event_native";
    public static final String eventSendInQueueNativeLog = "event_send_in_queue_native";
    public static final String eventSendInQueueNativeStopLog = "event_send_in_queue_native_stop";
    public static final String eventSendSuccessNativeLog = "event_send_success_native";
    public static final String eventSendFailNativeLog = "event_send_fail_native";
    public static final String sendEventWebviewLog = "send_event_webview";
    public static final String eventSendInQueueWebviewLog = "event_send_in_queue_webview";
    public static final String eventSendInQueueWebviewStopLog = "event_send_in_queue_webview_stop";
    public static final String eventSendSuccessWebviewLog = "event_send_success_webview";
    public static final String eventSendFailWebviewLog = "event_send_fail_webview";
    /**
     * The three send_all tags share a stem and end in nothing, "_success" or "_fail".
     */
    public static final String sendAllLog = "send_all";
    public static final String sendAllSuccessLog = "send_all_success";
    public static final String sendAllFailLog = "send_all_fail";
    public static final String receiveExceptionLog = "receive_exception";
    public static final String udsSendExceptionLog = "uds_send_exception";
    public static final String udsMessageExceptionLog = "uds_message_exception";


    // **** -------------- Start：预加载和保活引擎相关日志 ------------------
    // 是否关闭保活引擎
    public static final String isCloseKeepAliveEngineKey = "isCloseKeepAliveEngine";

    /**
     * Four strategy names. Each is distinct text, and any new one must avoid these four.
     */
    public static final String newStrategy = "new";
    public static final String keepAliveStrategy = "keepAlive";
    public static final String basePreloadStrategy = "basePreload";
    public static final String bizPreloadStrategy = "bizPreload";


    // **** ------------------------ Start：cdp 收到消息相关日志 ---------------------
    public static final String handleRemoteMessageLog = "handle_remote_message";
    /**
     * Tags for the checks run on an incoming message share the "receive_" prefix.
     */
    public static final String receiveNotConnectedLog = "receive_not_connected";
    public static final String receiveTypeEmptyLog = "receive_type_empty";
    public static final String receiveConnectionStatusLog = "receive_connection_status";
    public static final String receiveErrorResultLog = "receive_error_result";
    public static final String receiveIsReloadingLog = "receive_is_reloading";
    // **** ------------------------ End：cdp 收到消息相关日志 ------------------------

    // **** ------------------------ Start：cdp 消息发送相关日志 ---------------------
    public static final String receiveLog = "receive";
    /**
     * Tags for the outgoing path mostly start with "dispatch_" or "uds_", so one prefix filter
     * finds one stage.
     */
    public static final String dispatchPeerNullLog = "dispatch_peer_null";
    public static final String dispatchNotConnectedLog = "dispatch_not_connected";
    public static final String sendInRequestQueueLog = "send_in_request_queue";
    public static final String dispatchLog = "dispatch";
    public static final String dispatchReloadingLog = "dispatch_reloading";
    public static final String dispatchWebviewLog = "dispatch_webview";
    public static final String dispatchNativeLog = "dispatch_native";
    public static final String dispatchExceptionLog = "dispatch_exception";
    public static final String dispatchIsAsyncLog = "dispatch_is_async";
    public static final String eventDispatchLog = "event_dispatch";
    public static final String udsClientSendLog = "uds_client_send";
    public static final String udsSendStopLog = "uds_send_stop";
    public static final String udsClientMessageLog = "uds_client_message";
    public static final String udsMessageIllegalArgLog = "uds_message_illegal_arg";
    // **** ------------------------ End：cdp 消息发送相关日志 ------------------------

    public static final String responseCommandNativeLog = "response_command_native";
    /**
     * Native counterparts of the webview send tags above, built with the same words.
     */
    public static final String sendInQueueNativeLog = "send_in_queue_native";
    public static final String sendInQueueNativeStopLog = "send_in_queue_native_stop";
    public static final String sendSuccessNativeLog = "send_success_native";
    public static final String sendFailNativeLog = "send_fail_native";

    /**
     * Holds "coldStart" in camelCase, unlike the snake_case log tags just above.
     */
    public static final String coldStartKey = "coldStart";


    public static final String ptToken = "YOUR_PT_TOKEN";
    /**
     * Placeholder text of five newline-separated lines, each ending in "null". The last two lines
     * carry Chinese labels for a release number and a mini-program version.
     */
    public static final String defaultVersionInfo = "null\nnull:null\nnull:null\n" +
            "发布编号: null\n" +
            "小程序版本号: null";

    /**
     * Placeholder text of four newline-separated lines (environment, appId, buildId, mini-program
     * version), each with "null" as its value.
     */
    public static final String defaultBuildInfo = "环境: null\n" +
            "appId: null\n" +
            "buildId: null\n" +
            "小程序版本号: null";

    /**
     * Starts with "msc_" but not "msc_ide_sp_", unlike the two stored-setting keys above.
     */
    public static final String customListShowReuseKey = "msc_custom_list_show_reuse";

    /**
     * Tracking event names from here on all start with "msc.ide.debug."; this first group covers
     * assert, start, failed start and stop.
     */
    public static final String assertErrorEvent = "msc.ide.debug.assert.error";
    public static final String startDebugEvent = "msc.ide.debug.start.event";
    public static final String startFailedEvent = "msc.ide.debug.start.failed";
    public static final String stopDebugEvent = "msc.ide.debug.stop.event";

    /**
     * Connection life-cycle and foreground/background events use the same dotted prefix.
     */
    public static final String connectedDebugEvent = "msc.ide.debug.connected.event";
    public static final String connectInterruptEvent = "msc.ide.debug.connect.interrupt.event";
    public static final String reloadDebugEvent = "msc.ide.debug.reload.event";
    public static final String enterBackgroundEvent = "msc.ide.debug.enter.background";
    public static final String enterForegroundEvent = "msc.ide.debug.enter.foreground";

    /**
     * Duration and count names end in ".duration" or ".count", separate from the plain event names
     * above.
     */
    public static final String startDurationEvent = "msc.ide.debug.start.duration";
    public static final String reloadCountEvent = "msc.ide.debug.reload.count";
    public static final String reloadDurationEvent = "msc.ide.debug.reload.duration";

    /**
     * The two tunnel names differ only in their last part, ".ready" versus ".closed".
     */
    public static final String crashEvent = "msc.ide.debug.crash";
    public static final String pikeTunnelReadyEvent = "msc.ide.debug.pike.tunnel.ready";
    public static final String pikeTunnelClosedEvent = "msc.ide.debug.pike.tunnel.closed";
    public static final String ideOfflineEvent = "msc.ide.debug.ide.offline";


    /**
     * The ".main" names are separate from their plain forms, such as cdpFirstEvent versus
     * cdpFirstMainEvent.
     */
    public static final String cdpFirstEvent = "msc.ide.debug.cdp.first";
    public static final String startEventMain = "msc.ide.debug.start.event.main";
    public static final String cdpFirstMainEvent = "msc.ide.debug.cdp.first.main";
    public static final String cdpEvent = "msc.ide.debug.cdp.event";
    public static final String cdpMessageEvent = "msc.ide.debug.cdp.message";
    public static final String cdpMessageExceptionEvent = "msc.ide.debug.cdp.message.exception";

    /**
     * Stands apart from errorEnvMismatch (-3006): one is an event name, the other a numeric code.
     */
    public static final String pikeEnvNoMatchEvent = "msc.ide.debug.pike.env.no.match";

    public static final String vConsoleEvent = "msc.ide.debug.vconsole";

    static {
        // Static initializers run in textual order, so this call runs before the three socket
        // addresses below are built. Each address name ends in Process.myPid(), read once at load;
        // process 1234 gives "webview_devtools_remote_1234". The names live in the abstract
        // namespace, which has no file on disk, and the pid suffix keeps each process's names
        // distinct.
        Paladin.record(4680175241329591409L);
    }

    // Android_WebView
    public static final LocalSocketAddress webviewDevtoolsSocketAddress = new LocalSocketAddress("webview_devtools_remote_" + Process.myPid(), LocalSocketAddress.Namespace.ABSTRACT);
    // ABSTRACT mtv8
    public static final LocalSocketAddress mtv8DevtoolsSocketAddress = new LocalSocketAddress("mtv8_devtools_remote_" + Process.myPid(), LocalSocketAddress.Namespace.ABSTRACT);
    // ABSTRACT mtwebview
    public static final LocalSocketAddress mtwebviewDevtoolsSocketAddress = new LocalSocketAddress("mtwebview_devtools_remote_" + Process.myPid(), LocalSocketAddress.Namespace.ABSTRACT);
}
