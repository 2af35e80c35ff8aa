/*
 * Builds player instances for a project by asking the MTPlayerEngineSelector singleton whether an
 * engine is ready, resolving a class name, reflecting an instance of it and wrapping that instance
 * with its player type in an ErrorInfo2. When a player cannot be built, the method returns null,
 * and in most cases it first logs a QoS event. The engine-type path runs createPlayer2, then
 * selectEngine, then createPlayerWithEngineType. Along the way, selectEngine reads the
 * PlayerTypeConfig held by LiveCore, reports the chosen type and reason through reportHornType,
 * and may ask the selector to check an engine through checkAndInitEngine. The class keeps no
 * instance state; the only mutable static field is the redirect hook tested at the top of most
 * methods.
 */
package com.sankuai.meituan.mtlive.player.library;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.LiveCore;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.LivePreload;
import com.sankuai.meituan.mtlive.core.PlayerEngineType;
import com.sankuai.meituan.mtlive.core.bean.PlayerBiz;
import com.sankuai.meituan.mtlive.core.bean.PlayerTypeConfig;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.QosEventLogger;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;
import com.sankuai.meituan.mtlive.player.library.utils.QosLogger;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerFactory {

    /**
     * Hook tested at the start of most methods. When PatchProxy reports support for the call, the
     * arguments are dispatched through it, and its result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "MTPlayerFactory";

    static {
        // Registers the class with Paladin once, when the class is loaded.
        Paladin.record(3683586774934987026L);
    }

    /**
     * 创建播放器，支持多项目PROJECTID
     */
    public static ErrorInfo2 createPlayer(Context context, int projectID) {
        // Uses no engine type: readiness and the class name both come from the project alone. This
        // is also the path createPlayer2 takes for play states other than 0 and 1.
        Object[] objects = new Object[]{context, projectID};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "441aa885303fbee7b77f240c2c6dc130", 4611686018427387904L)) {
            return (ErrorInfo2) PatchProxy.accessDispatch(objects, null, redirect, true, "441aa885303fbee7b77f240c2c6dc130");
        }
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer1", "projectID: " + projectID);
        // Returns null before any reflection when the project's engine is not ready. The caller
        // gets no detail beyond the logged event.
        if (!MTPlayerEngineSelector.getInstance().isEngineReady(projectID)) {
            QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer1", "projectID: " + projectID + ", player is null");
            return null;
        }
        String className = MTPlayerEngineSelector.getInstance().getMainClassName(projectID);
        // A null instance is logged below but not returned at once. It then fails the instanceof
        // test, so the method logs a second time and returns null.
        Object player = MTPlayerEngineSelector.getInstance().getMainInstanceWithContextAndProjectID(context, projectID, className);
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer1", "projectID: " + projectID + ", isEngineReady true, className: " + className);
        if (player == null) {
            QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer1", "projectID: " + projectID + " can not reflect instance: " + className);
        }

        if (player instanceof BaseMTPlayer) {
            // The player type is looked up by class name, not by project, so two projects sharing
            // a class report the same type.
            return new ErrorInfo2((BaseMTPlayer) player, MTPlayerEngineSelector.getInstance().getPlayerType(className));
        }

        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer1", "projectID: " + projectID + ", player is null");
        return null;
    }


    /**
     * 播放器选择时的原因，上报使用
     */
    public static final int REASON_NONE = 0;
    /**
     * Together with REASON_NONE above, these codes are sent as the "type_reason" parameter by
     * reportHornType. selectEngine uses all six of them.
     */
    public static final int REASON_CONFIG_UNAVAILABLE = 1;
    public static final int REASON_BLACKLISTED = 2;
    public static final int REASON_ENGINE_NOT_READY = 3;
    public static final int REASON_FALLBACK = 4;
    public static final int REASON_NO_BIZ = 5;

    private static void reportHornType(int reason, int type) {
        Object[] objects = new Object[]{reason, type};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "ac2b9c5768ffe03cbc6e0f967caaaa12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, null, redirect, true, "ac2b9c5768ffe03cbc6e0f967caaaa12");
            return;
        }
        // Sends one "getHornType" QoS event whose value is the chosen type and whose only custom
        // parameter is the reason. For example, reason 3 with DEFAULT_TYPE gives params
        // {type_reason: "3"}. It uses LiveCoreHolder's context rather than any caller context.
        Map<String, String> params = new HashMap<>();
        params.put("type_reason", String.valueOf(reason));

        QosStatistic data = new QosStatistic();
        data.liveType = LiveConstant.MTLiveType.PLAY;
        // MLVB is the metric source only for DEFAULT_TYPE; every other type is reported as
        // STREAM_LAKE. The event value is the chosen type.
        data.metricSource = type == PlayerEngineType.DEFAULT_TYPE ? LiveConstant.MetricSource.MLVB : LiveConstant.MetricSource.STREAM_LAKE;

        // An empty map is passed for the other map argument, so the event carries no extra tags.
        QosEventLogger.report(LiveCoreHolder.getInstance().getContext(), "getHornType",  String.valueOf(type),
                data, new HashMap<>(), params);
    }


    /**
     * States read from PlayerBiz.playState. STATE_FAILED maps to playType 1 in readiness checks,
     * and every other state maps to 0. createPlayer2 takes its selection path only for 0 and 1.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 2;



    /**
     * type selector
     */

    private static int selectEngine(int projectID, int defaultEngineType, PlayerBiz playerBiz) {
        // Returns DEFAULT_TYPE or ALTERNATE_TYPE, and each return inside the try reports exactly
        // one reason first. defaultEngineType is only forwarded to checkAndInitEngine; it never
        // becomes the return value.
        Object[] objects = new Object[]{projectID, defaultEngineType, playerBiz};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "173cfabf1b945ab1a12970a50f42a9fe", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objects, null, redirect, true, "173cfabf1b945ab1a12970a50f42a9fe");
        }

        try {
            // A null biz returns before the config is read and, unlike the other default paths,
            // asks for no engine check.
            if (playerBiz == null) {
                reportHornType(REASON_NO_BIZ, PlayerEngineType.DEFAULT_TYPE);
                return PlayerEngineType.DEFAULT_TYPE;
            }

            PlayerTypeConfig config = LiveCore.get().playerTypeConfig;

            // A missing config and a disabled config both report CONFIG_UNAVAILABLE. Each still
            // asks for the engine named by defaultEngineType to be checked when it is not ready.
            if (config == null) {
                checkAndInitEngine(projectID, defaultEngineType, playerBiz);
                reportHornType(REASON_CONFIG_UNAVAILABLE, PlayerEngineType.DEFAULT_TYPE);
                return PlayerEngineType.DEFAULT_TYPE;
            }

            if (!config.playerTypeEnable) {
                checkAndInitEngine(projectID, defaultEngineType, playerBiz);
                reportHornType(REASON_CONFIG_UNAVAILABLE, PlayerEngineType.DEFAULT_TYPE);

                return PlayerEngineType.DEFAULT_TYPE;
            }

            List<String> blackList = config.playerTypeBlackList;
            if (!CollectionUtils2.isEmpty(blackList) && playerBiz != null) {
                // Matching is exact string equality against playerBiz.biz, and empty entries are
                // skipped. The first match returns the default type with REASON_BLACKLISTED.
                for (String bizStr : blackList) {
                    if (TextUtils.isEmpty(bizStr) || !bizStr.equals(playerBiz.biz)) {
                        continue;
                    }
                    checkAndInitEngine(projectID, defaultEngineType, playerBiz);
                    reportHornType(REASON_BLACKLISTED, PlayerEngineType.DEFAULT_TYPE);
                    return PlayerEngineType.DEFAULT_TYPE;
                }
            }

            int hornType = config.newPlayerType;
            // When the configured type is already the default, the result is REASON_NONE, and that
            // engine is checked when it is not ready.
            if (hornType == PlayerEngineType.DEFAULT_TYPE) {
                checkAndInitEngine(projectID, hornType, playerBiz);
                reportHornType(REASON_NONE, hornType);
                return hornType;
            }

            // Any other configured type is tested with playType 1 if the biz failed, otherwise 0.
            // For example, ALTERNATE_TYPE with playState STATE_FAILED gives playType 1, so the
            // selector is asked with the VOD flag false.
            if (isEngineReadyWithPlayType(projectID, hornType, playerBiz.playState == STATE_FAILED ? 1 : 0)) {
                if (hornType == PlayerEngineType.ALTERNATE_TYPE) {
                    reportHornType(REASON_NONE, PlayerEngineType.ALTERNATE_TYPE);
                    return PlayerEngineType.ALTERNATE_TYPE;
                }

                // The configured engine is ready but is not ALTERNATE_TYPE, so the method falls
                // back to the default type with REASON_FALLBACK and asks for no engine check.
                reportHornType(REASON_FALLBACK, PlayerEngineType.DEFAULT_TYPE);
                return PlayerEngineType.DEFAULT_TYPE;
            }

            reportHornType(REASON_ENGINE_NOT_READY, PlayerEngineType.DEFAULT_TYPE);
            // The reason is reported before the check. The engine checked here is DEFAULT_TYPE,
            // not hornType, so this path never asks for the configured engine.
            checkAndInitEngine(projectID, PlayerEngineType.DEFAULT_TYPE, playerBiz);
            return PlayerEngineType.DEFAULT_TYPE;

        } catch (Throwable e) {
            // Any throwable is only logged. The method then returns DEFAULT_TYPE without reporting
            // a reason.
            Log.e(LOG_TAG, String.valueOf(e));
        }
        return  PlayerEngineType.DEFAULT_TYPE;
    }

    private static void checkAndInitEngine(final int projectId, final int engineType, @NonNull PlayerBiz playerBiz) {
        Object[] objects = new Object[]{projectId, engineType, playerBiz};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "a58975a7ee64c9d242dfe670a0d88dc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, null, redirect, true, "a58975a7ee64c9d242dfe670a0d88dc5");
            return;
        }

        // Readiness is tested with the playType derived from playState, but checkEngine2 is then
        // called with project and type only, so the VOD flag is not passed on.
        if (!isEngineReadyWithPlayType(projectId,engineType,playerBiz.playState == STATE_FAILED ? 1 : 0)) {

            // The listener only logs the outcome, so the result of this check never changes the
            // type that selectEngine returns.
            checkEngine2(projectId,engineType, new LiveCoreHolder.InitListener() {
                @Override
                public final void onInitialSucceed() {
                    Log.d(LOG_TAG, engineType + "checkAndInitEnigne is sucess");
                }

                @Override
                public final void onInitialFailed() {
                    Log.d(LOG_TAG, engineType + "checkAndInitEnigne is fail");
                }
            });
        }
    }

    /**
     * 创建指定type 的播放器
     */
    private static ErrorInfo2 createPlayerWithEngineType(Context context, int projectID, int defaultEngineType) {
        // The engine type only gates readiness. The class name comes from
        // getMainClassName(projectID), so the same project class is instantiated whichever type
        // passed the check, and the result's type comes from that class name.
        Object[] objects = new Object[]{context, projectID, defaultEngineType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "873ce228718d1a88d21719d2c5b4297c", 4611686018427387904L)) {
            return (ErrorInfo2) PatchProxy.accessDispatch(objects, null, redirect, true, "873ce228718d1a88d21719d2c5b4297c");
        }

        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + ", defaultEngineType:" + defaultEngineType);

        if (!isEngineReadyForType(projectID, defaultEngineType)) {
            QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + ", player is null");
            return null;
        }
        String className = MTPlayerEngineSelector.getInstance().getMainClassName(projectID);
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + ", isEngineReady true, className: " + className+",defaultEngineType:"+defaultEngineType);

        Object player = MTPlayerEngineSelector.getInstance().getMainInstanceWithContextAndProjectID(context, projectID, className);
        // A null instance is logged here, then fails the instanceof test and reaches the final
        // null return with another log.
        if (player == null) {
            QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + " can not reflect instance: " + className + ",defaultEngineType:"+defaultEngineType);
        }
        if (player instanceof BaseMTPlayer) {
            return new ErrorInfo2((BaseMTPlayer) player, MTPlayerEngineSelector.getInstance().getPlayerType(className));
        }
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + ", player is null");
        return null;
    }


    /**
     * 根据业务信息选择引擎类型并创建播放器，选中的类型写回 playerBiz
     */
    private static ErrorInfo2 createPlayer2(Context context, int projectID, @NonNull PlayerBiz playerBiz) {
        // Dispatches on playState. A null biz, 0 or 1 goes through selectEngine. Any other value,
        // such as STATE_FAILED (2), calls createPlayer and copies playState into
        // outPlayerBiz.state; for example, 2 stores 2 and returns createPlayer's result.
        Object[] objects = new Object[]{context, projectID, playerBiz};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "14b4155af31e8385c5df7e806618b0ec", 4611686018427387904L)) {
            return (ErrorInfo2) PatchProxy.accessDispatch(objects, null, redirect, true, "14b4155af31e8385c5df7e806618b0ec");
        }

        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer2", "projectID: " + projectID + ", playerBiz:" + playerBiz);
        int engineType = PlayerEngineType.DEFAULT_TYPE;

        try {
            if (playerBiz == null || playerBiz.playState == 0 || playerBiz.playState == 1) {
                engineType = selectEngine(projectID, PlayerEngineType.DEFAULT_TYPE, playerBiz);
                if (playerBiz != null) {
                    if (playerBiz.outPlayerBiz == null) {
                        playerBiz.outPlayerBiz = new PlayerBiz().outPlayerBiz;
                    }
                    // The selected type is stored before creation, so outPlayerBiz.state holds it
                    // even if createPlayerWithEngineType then returns null.
                    playerBiz.outPlayerBiz.state = engineType;
                }
            } else {
                ErrorInfo2 errorInfo2 = createPlayer(context, projectID);
                if (playerBiz.outPlayerBiz == null) {
                    playerBiz.outPlayerBiz = new PlayerBiz().outPlayerBiz;
                }
                playerBiz.outPlayerBiz.state = playerBiz.playState;
                return errorInfo2;
            }
        } catch (Throwable e) {
            // After a throw in either branch, execution falls through to
            // createPlayerWithEngineType with whatever engineType held: DEFAULT_TYPE unless
            // selectEngine had already returned.
            Log.e(LOG_TAG, String.valueOf(e));
        }
        return createPlayerWithEngineType(context, projectID, engineType);
    }



    private static boolean isEngineReady2(int projectId) {
        // Project-only readiness, the same test createPlayer makes, without the redirect hook.
        return  MTPlayerEngineSelector.getInstance().isEngineReady(projectId);
    }

    private static boolean isEngineReadyForType(int projectID, int defaultEngineType) {
        Object[] objects = new Object[]{projectID, defaultEngineType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "4c3a96030b348404b5835135856ceda3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, null, redirect, true, "4c3a96030b348404b5835135856ceda3");
        }
        // Type-specific readiness, used by createPlayerWithEngineType to gate creation.
        return MTPlayerEngineSelector.getInstance().isEngineReady(projectID,defaultEngineType);
    }

    public static void checkEngine3(int projectID, LiveCoreHolder.InitListener callback) {
        // Public entry that asks the selector to check the project's engine and reports through
        // the callback. No type or VOD flag is passed.
        MTPlayerEngineSelector.getInstance().checkEngine(projectID, callback);
    }

    private static void checkEngine2(int projectID,int defaultEngineType, LiveCoreHolder.InitListener callback) {
        // Checks a specific engine type with no VOD flag. This is the overload checkAndInitEngine
        // relies on.
        MTPlayerEngineSelector.getInstance().checkEngine(projectID, defaultEngineType,callback);
    }


    private static boolean isEngineReadyWithPlayType(int projectID, int defaultEngineType, int playType) {
        Object[] objects = new Object[]{projectID, defaultEngineType, playType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "9772bec0275b7d2123bea1ba254b30dc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, null, redirect, true, "9772bec0275b7d2123bea1ba254b30dc");
        }
        // The playType is turned into the selector's VOD flag: 0 gives true and any other value
        // gives false. Since callers pass 0 for every non-failed state, those states are tested as
        // VOD.
        return MTPlayerEngineSelector.getInstance().isEngineReady(projectID,defaultEngineType, isVodPlayType(playType));
    }

    private static void checkEngineWithPlayType(int projectID, int defaultEngineType, int playType, LiveCoreHolder.InitListener callback) {
        Object[] objects = new Object[]{projectID, defaultEngineType, playType, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "f9e0684d53d8891484976b1dfbc8214f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, null, redirect, true, "f9e0684d53d8891484976b1dfbc8214f");
            return;
        }
        // Applies the same playType-to-VOD-flag conversion as the readiness check, so a check and
        // a later readiness test agree on the flag.
        MTPlayerEngineSelector.getInstance().checkEngine(projectID, defaultEngineType,isVodPlayType(playType), callback);
    }

    private static ErrorInfo2 createVodPlayer(Context context, int projectID, int defaultEngineType, int playType) {
        Object[] objects = new Object[]{context, projectID, defaultEngineType, playType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "5ab63509baee14592680f604764f522e", 4611686018427387904L)) {
            return (ErrorInfo2) PatchProxy.accessDispatch(objects, null, redirect, true, "5ab63509baee14592680f604764f522e");
        }
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer3", "projectID: " + projectID+ ",playType: " + playType + ",defaultEngineType: " + defaultEngineType);
        // When the engine is not ready, nothing is reflected, and the method logs "player is null"
        // and returns null below.
        if (isEngineReadyWithPlayType(projectID,defaultEngineType,playType)) {
            // playType 0 selects the VOD class name and any other value selects the main class
            // name. For example, playType 1 gives getMainClassName(projectID).
            String className = isVodPlayType(playType)?
                    MTPlayerEngineSelector.getInstance().getVodMainClassName(projectID):MTPlayerEngineSelector.getInstance().getMainClassName(projectID);
            QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer3", "isEngineReady projectID: " + projectID+ ",playerClassName: " + className);

            if (TextUtils.isEmpty(className)) {
                // An empty class name returns null at once, without the closing "player is null"
                // event.
                return null;
            }
            Object player = MTPlayerEngineSelector.getInstance().getMainInstanceWithContextAndProjectID(context, projectID, className);
            if (player == null) {
                QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer3", "projectID: " + projectID + " can not reflect instance: " + className);
            }
            if (player instanceof BaseMTPlayer) {
                return new ErrorInfo2((BaseMTPlayer) player, MTPlayerEngineSelector.getInstance().getPlayerType(className));
            }
        }
        QosLogger.reportEvent(context, PlayerFactory.class.getSimpleName(), "createPlayer3", "projectID: " + projectID+ ",player is null ");

        return null;
    }

    private static void preloadForLive2(Context context,LivePreload.Config config){
        Object[] objects = new Object[]{context, config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "8b6026dac5b99d0142a0b091011b4b73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, null, redirect, true, "8b6026dac5b99d0142a0b091011b4b73");
            return;
        }
        // Passes the application context rather than the given one. A null context would throw
        // here before the selector is reached.
        MTPlayerEngineSelector.getInstance().preloadForLive(context.getApplicationContext(),config);
    }

    // playType 为 0 时按点播处理
    private static boolean isVodPlayType(int playType) {
        Object[] objects = new Object[]{playType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, redirect, true, "19cfdd296f8a66ff3f26a45656e40055", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objects, null, redirect, true, "19cfdd296f8a66ff3f26a45656e40055");
        }
        // Any nonzero playType, including a negative one, yields false.
        boolean isVodPlayer = true;
        if (playType != 0) {
            isVodPlayer = false;
        }
        return isVodPlayer;
    }
}
