/*
 * Shared constants for the remote assistance feature: string keys, route paths, on/off flags,
 * numeric limits and durations, the log tag, and dispatch configuration values in the nested
 * DispatchConfig class. Every value field is static final with a constant initialiser, so the
 * compiler inlines it into callers, and changing one means recompiling the classes that use it.
 * changeQuickRedirect is the only non-final field.
 */
package com.sankuai.wme.remoteassistance.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RemoteAssistanceConstants {

    static {
        Paladin.record(5693934238145774926L);
    }
    /**
     * Not final, unlike every other field here; the class declares no methods, so nothing in it
     * reads this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Most key strings equal the field name without its Key suffix, for example uuidKey holds
     * "uuid"; keyField holds "key", and ringSettingKey below holds a snake_case name instead.
     */
    public static final String uuidKey = "uuid";
    public static final String cmdKey = "cmd";
    public static final String keyField = "key";
    public static final String buTypeKey = "buType";
    public static final String cmdTypeKey = "cmdType";
    public static final String codeKey = "code";
    public static final String deviceIdKey = "deviceId";
    public static final String anchorIdKey = "anchorId";
    public static final String viewerIdKey = "viewerId";
    public static final String roomIdKey = "roomId";
    public static final String sdkAppidKey = "sdkAppid";
    public static final String userSigKey = "userSig";
    public static final String controlUuidKey = "controlUuid";
    public static final String helpUuidKey = "helpUuid";
    public static final String actionTypeKey = "actionType";
    public static final String sourceKey = "source";
    public static final String initUserSigKey = "initUserSig";
    public static final String videoResolutionKey = "videoResolution";
    public static final String remoteNetKey = "remoteNet";
    public static final String actionKey = "action";
    public static final String durationKey = "duration";
    public static final String screenWidthKey = "screenWidth";
    public static final String screenHeightKey = "screenHeight";
    public static final String startXKey = "startX";
    public static final String startYKey = "startY";
    public static final String endXKey = "endX";
    public static final String endYKey = "endY";
    public static final String gestureVersionKey = "gestureVersion";
    public static final String fixGestureKey = "fixGesture";
    public static final String platformKey = "platform";
    public static final String keyboardContentKey = "keyboardContent";
    public static final String touchXKey = "touchX";
    public static final String touchYKey = "touchY";
    public static final String indexKey = "index";
    public static final String touchTypeKey = "touchType";
    public static final String containerTypeKey = "containerType";
    public static final String netStatusKey = "netStatus";
    public static final String buInfoKey = "buInfo";
    public static final String leaveKey = "leave";
    public static final String authorizeStrKey = "authorizeStr";
    public static final String poiImageKey = "poiImage";
    public static final String poiNameKey = "poiName";
    public static final String poiDescKey = "poiDesc";
    public static final String remoteHelpKey = "remoteHelp";
    public static final String callbackKey = "callback";
    public static final String dataKey = "data";
    public static final String sceneCodeKey = "sceneCode";
    public static final String taskIdKey = "taskId";
    /**
     * Sits among the string keys but is a long millisecond value of 400.
     */
    public static final long tapDurationMs = 400;
    public static final String bdUidKey = "bdUid";
    public static final String wmPoiIdKey = "wmPoiId";
    public static final String userIdKey = "userId";
    public static final String ringSettingKey = "remote_assistance_ring_setting";
    public static final String currentVersionKey = "currentVersion";
    /**
     * All route paths share the "/remoteAssistance/" prefix; code compares the string values, not
     * the field names.
     */
    public static final String callRequestPath = "/remoteAssistance/callRequest";
    public static final String incomingCallPath = "/remoteAssistance/incommingCall";
    public static final String callFloatingPath = "/remoteAssistance/callFloating";
    public static final String roomAnchorPath = "/remoteAssistance/roomAnchor";
    public static final String roomViewerPath = "/remoteAssistance/roomViewer";
    public static final String roomPopupPath = "/remoteAssistance/roomPopup";
    /**
     * Integer pair for a two-state setting: 0 for off and 1 for on.
     */
    public static final int flagDisabled = 0;
    public static final int flagEnabled = 1;
    /**
     * Measured in seconds, unlike the millisecond longs below; 15 s here equals fifteenSecondsMs
     * (15000 ms), so convert units before mixing the two.
     */
    public static final int heartbeatIntervalSec = 15;
    /**
     * Ascending: 750 < 900 < 1300, so a range check can test them in this order.
     */
    public static final int thresholdLow = 750;
    public static final int thresholdMid = 900;
    public static final int thresholdHigh = 1300;
    public static final int maxRetryTimes = 10;
    public static final int maxPendingCount = 10;
    /**
     * Distinct codes, 101 and 102, so results for the two requests can be told apart.
     */
    public static final int requestCodeFirst = 101;
    public static final int requestCodeSecond = 102;
    /**
     * Millisecond durations held as longs: oneMinuteMs and reportIntervalMs are both 60000, and
     * twentyMinutesMs is 20 × 60 × 1000 = 1,200,000.
     */
    public static final long oneMinuteMs = 60000;
    public static final long reportIntervalMs = 60000;
    public static final long fiveSecondsMs = 5000;
    public static final long oneSecondMs = 1000;
    public static final long tenSecondsMs = 10000;
    public static final long twentyMinutesMs = 1200000;
    public static final long threeHundredMs = 300;
    public static final long sixHundredMs = 600;
    public static final long fifteenSecondsMs = 15000;

    /**
     * Prefix for log tags; UploadManager's own tag, "[RA]UploadManager", starts with this value.
     */
    public static final String logTag = "[RA]";
    /**
     * Three string values plus the key they are stored under, key_dispatch_config; each value is a
     * distinct lowercase snake_case token.
     */
    public static final class DispatchConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String keyDispatchConfig = "key_dispatch_config";
        public static final String allActivity = "all_activity";
        public static final String onlyFlutter = "only_flutter";
        public static final String noActivity = "no_activity";
    }
}
