package com.sankuai.meituan.mtlive.player.library;

import android.content.Context;
import android.util.Log;

import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.LivePreload;
import com.sankuai.meituan.mtlive.core.PlayerEngineType;

import java.lang.reflect.Constructor;

/**
 * Picks the live player class for a project and builds it by reflection. An engine counts as
 * ready when its player class can be loaded. The live main class is MTTxPlayer (the engine player
 * this library holds); no VOD live class is known, so VOD play types are never ready.
 */
public final class MTPlayerEngineSelector {

    private static final String TAG = "MTPlayerEngineSelector";
    private static final String MAIN_CLASS_NAME = "com.sankuai.meituan.mtlive.player.mlvb.MTTxPlayer";

    private static final MTPlayerEngineSelector INSTANCE = new MTPlayerEngineSelector();

    private MTPlayerEngineSelector() {
    }

    public static MTPlayerEngineSelector getInstance() {
        return INSTANCE;
    }

    public String getMainClassName(int projectID) {
        return MAIN_CLASS_NAME;
    }

    public String getVodMainClassName(int projectID) {
        return null;
    }

    public int getPlayerType(String className) {
        return PlayerEngineType.DEFAULT_TYPE;
    }

    public boolean isEngineReady(int projectID) {
        return isClassPresent(getMainClassName(projectID));
    }

    public boolean isEngineReady(int projectID, int engineType) {
        return engineType == PlayerEngineType.DEFAULT_TYPE && isEngineReady(projectID);
    }

    public boolean isEngineReady(int projectID, int engineType, boolean vod) {
        if (engineType != PlayerEngineType.DEFAULT_TYPE) {
            return false;
        }
        return isClassPresent(vod ? getVodMainClassName(projectID) : getMainClassName(projectID));
    }

    public void checkEngine(int projectID, LiveCoreHolder.InitListener callback) {
        notify(isEngineReady(projectID), callback);
    }

    public void checkEngine(int projectID, int engineType, LiveCoreHolder.InitListener callback) {
        notify(isEngineReady(projectID, engineType), callback);
    }

    public void checkEngine(int projectID, int engineType, boolean vod, LiveCoreHolder.InitListener callback) {
        notify(isEngineReady(projectID, engineType, vod), callback);
    }

    /**
     * Builds className with its (Context, int) constructor; null when that fails.
     */
    public Object getMainInstanceWithContextAndProjectID(Context context, int projectID, String className) {
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class, int.class);
            return constructor.newInstance(context, projectID);
        } catch (Throwable e) {
            Log.e(TAG, String.valueOf(e));
            return null;
        }
    }

    /**
     * The engines here keep no preload cache, so there is nothing to preload.
     */
    public void preloadForLive(Context context, LivePreload.Config config) {
    }

    private static void notify(boolean ready, LiveCoreHolder.InitListener callback) {
        if (callback == null) {
            return;
        }
        if (ready) {
            callback.onInitialSucceed();
        } else {
            callback.onInitialFailed();
        }
    }

    private static boolean isClassPresent(String className) {
        if (className == null || className.length() == 0) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
