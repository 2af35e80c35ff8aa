package com.sankuai.meituan.mtlive.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.meituan.mtlive.core.bean.PlayerConfig;

import java.util.List;
import java.util.Map;

/**
 * Chooses the player implementation for a business: a subclass lists the player types it
 * supports with their engine and player class names, and picks a type per business; this base
 * resolves the type to a class and creates the player by reflection, through its
 * (Context, String business) constructor.
 */
public abstract class PlayerSelector {
    private static final String TAG = "PlayerSelector";

    public static final int SYSTEM_PLAYER_TYPE = PlayerTypes.SYSTEM;
    public static final int TENCENT_PLAYER_TYPE = PlayerTypes.TENCENT;

    protected PlayerSelector() {
        init();
    }

    /** Fills the subclass's type and class tables; called once on construction. */
    public void init() {
    }

    /** The player type for the business, or fallback when nothing decides it. */
    public abstract int selectPlayerType(String bizKey, int fallback);

    public abstract List<Integer> getSupportedTypes();

    public abstract Map<Integer, String> getEngineClassNames();

    public abstract Map<Integer, String> getPlayerClassNames();

    public abstract String getTypeName();

    public PlayerConfig getPlayerConfig() {
        return MTLiveConfigManager.getInstance().getConfig();
    }

    public boolean isPlayerDebugViewEnabled() {
        PlayerConfig config = getPlayerConfig();
        return config != null && config.enablePlayerDebugBoard;
    }

    /** The supported player type chosen for the business, or -1. */
    public int getPlayerType(String bizKey) {
        int type = selectPlayerType(bizKey, PlayerTypes.DEFAULT);
        List<Integer> types = getSupportedTypes();
        return types != null && types.contains(type) ? type : -1;
    }

    public String findPlayerClassName(String bizKey) {
        int type = getPlayerType(bizKey);
        Map<Integer, String> names = getPlayerClassNames();
        return type == -1 || names == null ? null : names.get(type);
    }

    /** True when the type is supported and its engine is in the app. */
    public boolean isTypeSupported(String bizKey, int type) {
        List<Integer> types = getSupportedTypes();
        Map<Integer, String> engines = getEngineClassNames();
        return types != null && types.contains(type) && engines != null && isClassPresent(engines.get(type));
    }

    /** True when the player chosen for the business can be created. */
    public boolean isAvailable(String bizKey) {
        int type = getPlayerType(bizKey);
        return type != -1 && isTypeSupported(bizKey, type) && isClassPresent(findPlayerClassName(bizKey));
    }

    /** Tells the listener whether a player of this type can be had for the business. */
    public void requestPlayerInfo(String bizKey, int type, LiveCoreHolder.InitListener listener) {
        if (listener == null) {
            return;
        }
        if (isTypeSupported(bizKey, type)) {
            listener.onInitialSucceed();
        } else {
            listener.onInitialFailed();
        }
    }

    /** A new instance of className built with (context, bizKey); null when it cannot be made. */
    public Object createInstance(Context context, String bizKey, String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Context.class, String.class).newInstance(context, bizKey);
        } catch (Throwable e) {
            Log.e(TAG, getTypeName() + " cannot create " + className, e);
            return null;
        }
    }

    private static boolean isClassPresent(String className) {
        if (TextUtils.isEmpty(className)) {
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
