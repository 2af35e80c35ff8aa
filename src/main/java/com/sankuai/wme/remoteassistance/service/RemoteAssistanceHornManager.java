/*
 * Turns the remote-assistance Horn rule into concrete settings for a session: video encode
 * parameters, gesture, keyboard and container configs, bad-network texts, and comment and
 * ring-alert options. One shared instance registers Horn callbacks on two keys, and the getters
 * read the rule held in hornRule. Each getter falls back to a fixed default when that rule or the
 * section it needs is null. Most features are gated by isHitGray, which places the device uuid in
 * one of 100 buckets and compares the bucket with a configured threshold. Until startNetMonitor
 * sets a status provider, getNetStatus and selectAnchorStream fall back instead of using live
 * network status.
 */
package com.sankuai.wme.remoteassistance.service;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtlive.mtrtc.library.model.VideoEncodeParam;
import com.sankuai.wme.remoteassistance.CallConfig;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.AlertConfig;
import com.sankuai.wme.remoteassistance.bean.ContainerHornInfo;
import com.sankuai.wme.remoteassistance.bean.GestureConfig;
import com.sankuai.wme.remoteassistance.bean.HandleCall;
import com.sankuai.wme.remoteassistance.bean.KeyboardHornInfo;
import com.sankuai.wme.remoteassistance.bean.LevelCounters;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistanceHornRule;
import com.sankuai.wme.remoteassistance.bean.VideoConfig;
import com.sankuai.wme.remoteassistance.bean.VoiceConfig;
import com.sankuai.wme.remoteassistance.constant.AuthorizeConstants;
import com.sankuai.wme.remoteassistance.constant.RuntimeConfig;
import com.sankuai.wme.remoteassistance.constant.ViewerTextType;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;

import java.util.Map;

/**
 * 远程协助云控管理类
 */
public class RemoteAssistanceHornManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "[RA]RemoteAssistanceHornManager";
    /**
     * Cached panel config from the HAND_IN_HAND_PANEL_KEY callback. While it is null,
     * registerHandleCallListener registers a Horn callback; once it is set, later listeners are
     * answered at once from the cache.
     */
    public HandleCall handleCall;
    public interface HandleCallListener {
        void onHandleCall(HandleCall handleCall);
    }

    public static final String HAND_IN_HAND_KEY = "wmb_hand_in_hand";
    public static final String HAND_IN_HAND_PANEL_KEY = "wmb_hand_in_hand_pannel";
    /**
     * Rule read by every getter below. Any getter may run while it is still null, so each one
     * checks it before use.
     */
    public RemoteAssistanceHornRule hornRule;
    public static RemoteAssistanceHornManager instance = null;
    /**
     * Stays null until startNetMonitor finds the bad-net detection gray hit. While it is null,
     * getNetStatus reports UNKNOWN and selectAnchorStream uses the device network type instead.
     */
    public NetStatusProvider netStatusProvider;

    /**
     * Double-checked locking, so concurrent first callers still share one instance.
     */
    public static RemoteAssistanceHornManager getInstance() {
        if (instance == null) {
            synchronized (RemoteAssistanceHornManager.class) {
                if (instance == null) {
                    instance = new RemoteAssistanceHornManager();
                }
            }
        }
        return instance;
    }

    public final void initHornListener(final CallConfig config) {
        // Horn debug mode is switched on only for debuggable configs, and only for the main rule
        // key, before registering.
        if (config.debuggable) {
            Horn.debug(RemoteAssistanceManager.getInstance().appContext, HAND_IN_HAND_KEY, true);
        }
        // The listener gets this manager and the call config, so rule updates from Horn arrive
        // through it.
        Horn.register(HAND_IN_HAND_KEY, new RemoteAssistanceHornListener(this, config), config.getHornConfig());
    }

    /**
     * Builds the viewer-side encode params. If the rule, liveInfo, the gray check or viewerInfo
     * fails, it uses 15 fps, bitrate 1300 and resolution 110. Otherwise priority becomes fps,
     * level becomes bitrate and count becomes resolution.
     */
    public final VideoEncodeParam getVideoConfig() {
        VideoEncodeParam config = new VideoEncodeParam();
        config.videoResolutionMode = 1;
        if (hornRule == null || hornRule.liveInfo == null || !isHitGray(hornRule.liveInfo.enable, hornRule.liveInfo.gray) || hornRule.liveInfo.viewerInfo == null) {
            config.videoFps = 15;
            config.videoBitrate = 1300;
            config.videoResolution = 110;
        } else {
            LevelCounters viewerInfo = hornRule.liveInfo.viewerInfo;
            config.videoFps = viewerInfo.priority;
            config.videoBitrate = viewerInfo.level;
            config.videoResolution = viewerInfo.count;
        }

        return config;
    }


    /**
     * Anchor-side screen-capture params. If the gray check passes, a counters set is picked by
     * network quality and session duration. If there is none, the code falls through to the
     * defaults, which drop to bitrate 900 and resolution 108 whenever RuntimeConfig.counter is
     * non-zero.
     */
    public VideoEncodeParam getScreenCaptureThirdPartConfig() {
        VideoEncodeParam config = new VideoEncodeParam();
        config.videoResolutionMode = 1;
        if (hornRule != null && hornRule.liveInfo != null && isHitGray(hornRule.liveInfo.enable, hornRule.liveInfo.gray) && hornRule.liveInfo.anchorInfo != null) {
            // The session duration lets selectAnchorStream force the detail config on long
            // sessions when live net status is unavailable.
            long playTime = RemoteAssistanceManager.getInstance().taskService.getSessionDuration();
            LevelCounters counters = selectAnchorStream(playTime);
            if (counters != null) {
                config.videoFps = counters.priority;
                config.videoBitrate = counters.level;
                config.videoResolution = counters.count;
                return config;
            }
        }
        config.videoFps = 15;
        RemoteAssistanceLogger.logInfo(TAG, "screenCapture远程协助服务Anchor投屏，" + " Video_Degrade=" + RuntimeConfig.counter);
        if (RuntimeConfig.counter != 0) {
            // 视频降级时使用较低配置
            config.videoBitrate = 900;
            config.videoResolution = 108;
        } else {
            config.videoBitrate = 1300;
            config.videoResolution = 110;
        }
        return config;
    }


    /**
     * Returns the "android" entry of the keyboard map, or null when the rule, the map or that
     * entry is missing.
     */
    public final KeyboardHornInfo getKeyBoardInfo() {
        if (hornRule == null) {
            return null;
        }
        if (hornRule.keyboardInfo == null) {
            return null;
        }
        return hornRule.keyboardInfo.get("android");
    }

    public final Map<String, ContainerHornInfo> getContainerInfo() {
        if (hornRule == null) {
            return null;
        }
        if (hornRule.containerInfo == null) {
            return null;
        }
        return hornRule.containerInfo.get("android");
    }

    /**
     * A gesture config that fails its own gray check is returned as null, just like a missing one.
     */
    public final GestureConfig getGestureConfig() {
        if (hornRule == null || hornRule.gesture == null) {
            return null;
        }
        return isHitGray(hornRule.gesture.enable, hornRule.gesture.gray) ? hornRule.gesture : null;
    }

    public final NetMonitorStatus getNetStatus() {
        if (netStatusProvider != null) {
            return netStatusProvider.getCurrentStatus();
        }
        return NetMonitorStatus.UNKNOWN;
    }

    /**
     * When the detection section passes its gray check, its text field is returned, even if that
     * field is null. Otherwise the built-in warning is used.
     */
    public final String getBadNetDetection() {
        if (hornRule != null && hornRule.netInfo != null && hornRule.netInfo.badNetDetection != null) {
            VoiceConfig server = hornRule.netInfo.badNetDetection;
            return isHitGray(server.enabled, server.mode) ? server.text : "您当前的网络较差，可能会影响本次远程协助的操作";
        }
        return "您当前的网络较差，可能会影响本次远程协助的操作";
    }

    private String getMerchantBadNetworkMessage() {
        if (hornRule != null && hornRule.netInfo != null && hornRule.netInfo.badNetDetection != null) {
            VoiceConfig server = hornRule.netInfo.badNetDetection;
            // On a gray hit the url field of the same detection config supplies the message.
            return isHitGray(server.enabled, server.mode) ? server.url : "商家当前的网络较差，请及时提醒商家前往网络较好的地方";
        }
        return "商家当前的网络较差，请及时提醒商家前往网络较好的地方";
    }

    private String getScriptKeyboard() {
        if (hornRule == null) {
            return "";
        }
        return hornRule.scriptKeyboard;
    }

    /**
     * The listener passed on a call that registers a Horn callback is captured by it and notified
     * on every later non-empty change. Until the first successful parse, each call registers
     * another callback.
     */
    public final void registerHandleCallListener(final HandleCallListener listener) {
        if (handleCall == null) {
            Horn.register(HAND_IN_HAND_PANEL_KEY, new HornCallback() {
                @Override
                public void onChanged(boolean enable, String s) {
                    RemoteAssistanceLogger.logInfo(TAG, HAND_IN_HAND_PANEL_KEY + " enable = [" + enable + "], result = [" + s + "]");
                    // Disabled or empty payloads leave the cached handleCall as it was.
                    if (!enable || TextUtils.isEmpty(s)) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        handleCall = gson.fromJson(s, HandleCall.class);
                        if (handleCall == null) {
                            return;
                        }
                        listener.onHandleCall(handleCall);
                    } catch (Exception e) {
                        // Parse failures are only logged, and the listener is not notified.
                        RemoteAssistanceLogger.logError(TAG, e.toString());
                    }
                }
            });
        } else {
            listener.onHandleCall(handleCall);
        }
    }

    /**
     * ANCHOR reads the merchant flag, and every other role reads the bd flag. With no comment
     * section the answer is false.
     */
    public final boolean canShowComment(Role role) {
        RemoteAssistanceLogger.logInfo(TAG, "获取horn comment信息" + (hornRule != null ? hornRule.comment : null));
        if (hornRule != null && hornRule.comment != null) {
            RemoteAssistanceLogger.logInfo(TAG, "comment信息非null" + hornRule.comment);
            if (role == Role.ANCHOR) {
                RemoteAssistanceLogger.logInfo(TAG, "mHornRule.comment.merchantComment" + hornRule.comment.merchantComment);
                return hornRule.comment.merchantComment;
            }
            return hornRule.comment.bdComment;
        }
        return false;
    }

    public final int getMaxShowCount(Role role) {
        if (hornRule != null && hornRule.comment != null) {
            if (role == Role.ANCHOR) {
                return hornRule.comment.merchantMaxShowCount;
            }
            return hornRule.comment.bdMaxShowCount;
        }
        return 0;
    }

    /**
     * Any type other than bad-network or authorize-status falls through to the version-info flag.
     */
    public final boolean isViewerTextEnabled(ViewerTextType type) {
        if (hornRule == null || hornRule.whiteScreen == null) {
            return false;
        }
        if (type == ViewerTextType.INFO_BAD_NETWORK) {
            return hornRule.whiteScreen.getBadNetwork;
        } else if (type == ViewerTextType.INFO_AUTHORIZE_STATUS) {
            return hornRule.whiteScreen.getAuthorizeStatus;
        } else {
            return hornRule.whiteScreen.getVersionInfo;
        }
    }

    public final String getAuthorizeText(AuthorizeConstants constants) {
        if (hornRule == null || hornRule.whiteScreen == null) {
            return "";
        }
        // Constants not matched in the switch fall through to an empty string.
        switch (constants) {
            case HAS_VOICE_AUTHORIZATION:
                return hornRule.whiteScreen.hasVoiceAuthorization;
            case START_VOICE_AUTHORIZATION:
                return hornRule.whiteScreen.startVoiceAuthorization;
            case VOICE_AUTHORIZATION_FAIL:
                return hornRule.whiteScreen.voiceAuthorizationFail;
            case VOICE_AUTHORIZATION_SUCCESS:
                return hornRule.whiteScreen.voiceAuthorizationSuccess;
            case VOICE_AUTHORIZATION_UN_CHOSE:
                return hornRule.whiteScreen.voiceAuthorizationUnChose;
            case START_VIDEO_AUTHORIZATION:
                return hornRule.whiteScreen.startVideoAuthorization;
            case START_SIMPLE_VIDEO_AUTHORIZATION:
                return hornRule.whiteScreen.startSimpleVideoAuthorization;
            case VIDEO_AUTHORIZATION_FAIL:
                return hornRule.whiteScreen.videoAuthorizationFail;
            case VIDEO_AUTHORIZATION_SUCCESS:
                return hornRule.whiteScreen.videoAuthorizationSuccess;
            case NET_INFO_STATUS:
                return hornRule.whiteScreen.netInfoStatus;
            case VERSION_INFO_STATUS:
                return hornRule.whiteScreen.versionInfoStatus;
        }
        return "";
    }

    public final boolean isVoiceEnable() {
        if (hornRule == null || hornRule.ringAlert == null) {
            return false;
        }
        return hornRule.ringAlert.enable;
    }

    public final String getVoiceContent() {
        if (hornRule == null || hornRule.ringAlert == null) {
            return "";
        }
        return hornRule.ringAlert.ringText;
    }

    public final int getPlayCount() {
        if (hornRule == null || hornRule.ringAlert == null) {
            // With no ring-alert section the play count defaults to 1, not 0.
            return 1;
        }
        return hornRule.ringAlert.playCount;
    }

    public boolean isFixGesture() {
        if (hornRule == null || hornRule.gesture == null) {
            return false;
        }
        return hornRule.gesture.fixGesture;
    }

    public String getVersionInfo() {
        if (hornRule == null || hornRule.whiteScreen == null) {
            return "";
        }

        return hornRule.whiteScreen.versionInfo;
    }

    public final boolean isTouchDismiss() {
        if (hornRule == null || hornRule.floatingDialog == null) {
            return false;
        }

        return hornRule.floatingDialog.touchDismiss;
    }


    /**
     * Copies the role's net config into the shared BadNetToastManager, ANCHOR the merchant config
     * and other roles the bd config, but only on a gray hit. On a miss, whatever config the toast
     * manager already held is kept.
     */
    public final void applyNetInfo(Role role) {
        if (hornRule == null || hornRule.netInfo == null) {
            return;
        }

        if (role == Role.ANCHOR) {
            VideoConfig config = hornRule.netInfo.merchantInfo;
            if (config != null && isHitGray(config.loop, config.repeatTimes)) {
                BadNetToastManager.getInstance().config = config;
            }
        } else {
            VideoConfig config = hornRule.netInfo.bdInfo;
            if (config != null && isHitGray(config.loop, config.repeatTimes)) {
                BadNetToastManager.getInstance().config = config;
            }
        }

    }


    public final void startNetMonitor() {
        if (hornRule == null) {
            return;
        }
        if (hornRule.netInfo == null || hornRule.netInfo.badNetDetection == null) {
            return;
        }

        VoiceConfig monitorConfig = hornRule.netInfo.badNetDetection;
        if (isHitGray(monitorConfig.enabled, monitorConfig.mode)) {
            // Once set here, the provider is not cleared by this class, so later rule changes do
            // not switch live monitoring off.
            netStatusProvider = NetStatusProvider.getInstance();
        }
    }

    /**
     * Gray gate: the hash of the uuid is reduced to a bucket by abs and mod 100, and the device
     * hits when enable is true and the bucket is below grayMode. Example: with grayMode 30, a uuid
     * in bucket 12 hits and one in bucket 45 does not; grayMode 0 admits no bucket from 0 to 99.
     * An empty uuid never hits.
     */
    public static boolean isHitGray(boolean enable, int grayMode) {
        String uuid = RemoteAssistanceManager.getInstance().uuid;
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        int modData = Math.abs(uuid.hashCode()) % 100;
        return enable && modData < grayMode;
    }


    /**
     * Expects hornRule and liveInfo to be non-null; the only caller checks both. It returns
     * whichever counters field is chosen, which may itself be null, so the caller then uses its
     * defaults.
     */
    private LevelCounters selectAnchorStream(long playTime) {
        AlertConfig config = hornRule.liveInfo.anchorInfo;
        if (config == null) {
            return null;
        }

        LevelCounters result;
        // With no live status, the choice is made by NetworkInfoHelper's type code: 1 or 5 picks
        // basicConfig, 4 picks extraConfig, and anything else picks detailConfig.
        if (netStatusProvider == null || netStatusProvider.getCurrentStatus() == NetMonitorStatus.UNKNOWN) {
            Context context = RemoteAssistanceManager.getInstance().appContext;
            NetworkInfoHelper netInfoHelper = new NetworkInfoHelper(context);
            int type = netInfoHelper.getNetworkType();
            if (type == 1 || type == 5) {
                result = config.basicConfig;
            } else if (type == 4) {
                result = config.extraConfig;
            } else {
                result = config.detailConfig;
            }
            // A session longer than badNetInterfaceTime always ends on detailConfig here. For
            // example, playTime 120000 against a threshold of 60000 overrides basicConfig even for
            // type 1.
            if (playTime > hornRule.liveInfo.badNetInterfaceTime) {
                result = config.detailConfig;
            }
        } else {
            NetMonitorStatus status = netStatusProvider.getCurrentStatus();
            // With live status, GOOD maps to basic, MODERATE to extra, and any other status,
            // including a status that changes to UNKNOWN between the two reads, to detail.
            if (status == NetMonitorStatus.GOOD) {
                result = config.basicConfig;
            } else if (status == NetMonitorStatus.MODERATE) {
                result = config.extraConfig;
            } else {
                result = config.detailConfig;
            }
        }
        return result;
    }
}
