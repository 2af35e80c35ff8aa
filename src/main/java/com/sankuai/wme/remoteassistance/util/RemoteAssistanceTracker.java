/*
 * Sends remote-assistance telemetry through Babel, each event under its own tag with a map of
 * extra fields. When the manager is debuggable, each report also sends that map as JSON to
 * RemoteAssistanceLogger. Nothing is sent until setReportSwitch stores a switch, and each report
 * method then checks its own flag on it before building anything. Most events add the role from
 * RemoteAssistanceManager, and most also add the room ID from its taskService. So the manager, and
 * for those events its taskService, must exist whenever a report is enabled.
 */
package com.sankuai.wme.remoteassistance.util;

import com.meituan.android.common.babel.Babel;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.ReportSwitch;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.signal.SignalMessage;
import com.sankuai.xm.im.connection.ConnectStatus;

import java.util.HashMap;

import org.json.JSONObject;

public final class RemoteAssistanceTracker {
    public static final String LOG_TAG = "EventTrackingUtils";

    public static final String NODE_TAG = "remoteAssistance.node";
    public static final String ROOM_ERROR_TAG = "remoteAssistance.roomError";
    public static final String API_ERROR_TAG = "remoteAssistance.apiError";
    public static final String ROOM_PARAMS_TAG = "remoteAssistance.roomParams";
    public static final String CONTAINER_PARAMS_TAG = "remoteAssistance.containerParams";
    public static final String BAD_NET_TAG = "remoteAssistance.badNet";
    public static final String IM_STATUS_TAG = "remoteAssistance.imStatus";

    /**
     * Stays null until a switch passes the gray check, so until then every report method returns
     * at its first check; the field is static and shared by all callers.
     */
    public static ReportSwitch reportSwitch;


    public static void setReportSwitch(ReportSwitch switcher) {
        if (switcher == null) {
            return;
        }
        // A null switch is ignored, and a switch that fails the gray check leaves any previously
        // stored switch in place. A failing switch therefore cannot clear one that is already
        // stored.
        if (RemoteAssistanceHornManager.isHitGray(switcher.enable, switcher.gray)) {
            reportSwitch = switcher;
        }
    }

    /**
     * 链路节点上报
     *
     * @param nodeCode 节点code
     */
    public static void reportNode(int nodeCode, int nodeType) {
        // Passes error code 0. Here the room ID comes from taskService, not from a signal message.
        reportNodeInternal(nodeCode, 0, nodeType);
    }

    /**
     * Builds the same payload as reportNode, but takes an explicit errorCode and reads roomId from
     * signalMessage.buInfo. So signalMessage and its buInfo must be non-null whenever node
     * reporting is on.
     */
    public static void reportNodeWithSignal(int nodeCode, int errorCode, int nodeType, SignalMessage signalMessage) {
        if (reportSwitch == null || !reportSwitch.nodeReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("nodeCode", nodeCode);
        extraInfo.put("nodeType", nodeType);
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        extraInfo.put("roomId", signalMessage.buInfo.roomId);
        extraInfo.put("currentState", getCurrentState());
        extraInfo.put("errorCode", errorCode);
        // The event is identified by its tag and carries extraInfo as optional fields; the value
        // is fixed at 1 here, as in most reports.
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(NODE_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());

        // The JSON copy is built only when the manager is debuggable. RemoteAssistanceLogger then
        // always sends it to Logan but writes it to logcat only if its own debug flag is set.
        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "nodeReport: nodeCode-[" + nodeCode + "] env: " + envJsonObject.toString());
        }
    }

    private static void reportNodeInternal(int nodeCode, int errorCode, int nodeType) {
        if (reportSwitch == null || !reportSwitch.nodeReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("nodeCode", nodeCode);
        extraInfo.put("nodeType", nodeType);
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        // Room ID and state are read from taskService when the event is built, so they describe
        // the task at the moment of reporting.
        extraInfo.put("roomId", getRoomId());
        extraInfo.put("currentState", getCurrentState());
        extraInfo.put("errorCode", errorCode);
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(NODE_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());

        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "nodeReport: nodeCode-[" + nodeCode + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    /**
     * 房间异常
     *
     * @param errorType 异常类型
     * @param errorCode 错误码
     * @param errorMsg  异常信息
     */
    public static void reportRoomError(int errorType, int errorCode, String errorMsg) {
        if (reportSwitch == null || !reportSwitch.roomParamsReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("errorType", errorType);
        extraInfo.put("errorCode", errorCode);
        extraInfo.put("errorMsg", errorMsg);
        // Role and room ID are written after the caller's fields, joining errorType, errorCode and
        // errorMsg in one flat map.
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        extraInfo.put("roomId", getRoomId());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(ROOM_ERROR_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());

        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "roomErrorReport: type-[" + errorType + "] msg-[" + errorMsg + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    public static void reportApiError(String path, int code, String msg) {
        if (reportSwitch == null || !reportSwitch.apiErrorReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("path", path);
        extraInfo.put("code", code);
        extraInfo.put("msg", msg);
        // API errors carry path, code, msg and role but no room ID or state, so this report never
        // touches taskService.
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(API_ERROR_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());

        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "apiErrorReport: path-[" + path + "] msg-[" + msg + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    /**
     * 房间参数上报
     */
    public static void reportRoomParams(int paramCode, String valueArray, HashMap<String, Object> extra) {
        if (reportSwitch == null || !reportSwitch.roomErrorReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("paramCode", paramCode);
        extraInfo.put("valueArray", valueArray);
        // extra must be non-null, because HashMap.putAll throws on null. Its entries are copied
        // after paramCode and valueArray, so an extra key named "paramCode" replaces the argument.
        // Role and roomId are written afterwards and always win, e.g. an extra entry "roomId" =
        // "x" is replaced by the taskService room ID.
        extraInfo.putAll(extra);
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        extraInfo.put("roomId", getRoomId());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(ROOM_PARAMS_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());


        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "roomParamsReport: paramCode-[" + paramCode + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    public static void reportContainerParams(int containerType) {
        if (reportSwitch == null || !reportSwitch.containerParamsReport) {
            return;
        }
        // Types of zero or less are dropped. A positive type becomes the event value in place of
        // the usual 1, e.g. containerType 2 is logged with value 2, and the map holds only role
        // and roomId.
        if (containerType <= 0) {
            return;
        }
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        extraInfo.put("roomId", getRoomId());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(CONTAINER_PARAMS_TAG)
                .value(containerType)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());


        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "containerParamsReport: containerType-[" + containerType + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    /**
     * 弱网上报
     */
    public static void reportBadNet(int type, int infoStatus, long time) {
        if (reportSwitch == null || !reportSwitch.badNetReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("type", type);
        // The keys info_status and time are snake_case, unlike the camelCase keys of the other
        // events, so consumers must match these exact names.
        extraInfo.put("info_status", infoStatus);
        extraInfo.put("time", time);
        extraInfo.put("role", RemoteAssistanceManager.getInstance().role.getValue());
        extraInfo.put("roomId", getRoomId());
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(BAD_NET_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());


        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "badNetReport: type-[" + type + "] status-[" + infoStatus + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    /**
     * im登录状态
     */
    public static void reportImLoginStatus(ConnectStatus loginStatus) {
        if (reportSwitch == null || !reportSwitch.imLoginStatusReport) {
            return;
        }

        HashMap<String, Object> extraInfo = new HashMap<>();
        // The ConnectStatus object is stored as is, not converted to a number or string. The debug
        // message prints it through string concatenation. No role or room ID is added, so this
        // report never touches taskService.
        extraInfo.put("im_status", loginStatus);
        Babel.log(new com.meituan.android.common.kitefly.Log.Builder("")
                .tag(IM_STATUS_TAG)
                .value(1)
                .optional(extraInfo)
                .generalChannelStatus(true)
                .build());


        if (RemoteAssistanceManager.getInstance().debuggable) {
            JSONObject envJsonObject = new JSONObject(extraInfo);
            RemoteAssistanceLogger.logInfo(LOG_TAG, "imLoginStatusReport: status-[" + loginStatus + "] env: " + envJsonObject
                    .toString
                            ());
        }
    }

    /**
     * Both helpers dereference the manager's taskService directly, so it must be set whenever a
     * report that uses them is enabled; currentState is the int from getState().getValue().
     */
    private static String getRoomId() {
        return RemoteAssistanceManager.getInstance().taskService.getRoomId();
    }

    private static int getCurrentState() {
        return RemoteAssistanceManager.getInstance().taskService.getState().getValue();
    }
}
