/*
 * Builds on-demand video players and preload objects from a business key. Each public factory
 * turns a null key into "" and picks a class name from the shared VodPlayerSelector singleton. It
 * starts from the PlayerTypes.DEFAULT entry and switches to a per-key lookup when the key supports
 * that type. The selector then instantiates the class, and the object is returned only if it has
 * the expected type. The private helpers forward availability checks and player-info requests to
 * the same selector, with the same null-to-empty key rule.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.PlayerTypes;
import com.sankuai.meituan.player.vodlibrary.preload.Preloader;

/**
 * 负责创建点播播放器，封装内部实现
 */
public final class VodPlayerFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MTVodPlayerFactory";

    static {
        Paladin.record(2854743293243677722L);
    }

    /**
     * 负责生成播放器对象
     *
     * @param context  上下文信息
     * @param bizKey   可以是点播业务类型bizType,也可以是videType
     * @return 播放器对象
     */
    public static MTVodPlayer createVodPlayer(Context context, String bizKey) {
        // When PatchProxy reports support for this call, its dispatched result is returned in
        // place of the body below; the same guard opens the other public methods here.
        if (PatchProxy.isSupport(new Object[]{context, bizKey}, null, changeQuickRedirect, true, "24b043f087c236ecfec33683298bda76", 4611686018427387904L)) {
            return (MTVodPlayer) PatchProxy.accessDispatch(new Object[]{context, bizKey}, null, changeQuickRedirect, true, "24b043f087c236ecfec33683298bda76");
        }
        // Delegates with null options, so both overloads share one selection path.
        return createVodPlayer(context, bizKey, null);
    }

    /**
     * 负责生成播放器对象
     *
     * @param context  上下文信息
     * @param bizKey   可以是点播业务类型bizType,也可以是videType
     * @param options  播放器的配置
     * @return 播放器对象
     */
    public static MTVodPlayer createVodPlayer(Context context, String bizKey, VodPlayerOptions options) {
        if (PatchProxy.isSupport(new Object[]{context, bizKey, options}, null, changeQuickRedirect, true, "2bf7ee99dad257bf3366fe3cb0a7e7b1", 4611686018427387904L)) {
            return (MTVodPlayer) PatchProxy.accessDispatch(new Object[]{context, bizKey, options}, null, changeQuickRedirect, true, "2bf7ee99dad257bf3366fe3cb0a7e7b1");
        }
        if (bizKey == null) {
            bizKey = "";
        }

        // The default type's player class is the fallback, kept only when the key does not support
        // PlayerTypes.DEFAULT.
        String playerClassName = VodPlayerSelector.getInstance().getPlayerClassName(PlayerTypes.DEFAULT);
        // Once the key is supported, the per-key result replaces the fallback even if it is null
        // or empty; in that case the method returns null below instead of falling back to the
        // default class.
        if (isPlayerSupported(bizKey, PlayerTypes.DEFAULT))
            playerClassName = VodPlayerSelector.getInstance().findPlayerClassName(bizKey);

        if (TextUtils.isEmpty(playerClassName))
            return null;

        // Anything from createInstance that is not a VodPlayerApi, including null, yields null
        // instead of a wrapper. bizKey is already non-null here, so String.valueOf passes it
        // through unchanged.
        Object object = VodPlayerSelector.getInstance().createInstance(context, bizKey, playerClassName);
        if (object instanceof VodPlayerApi) {
            return new MTVodPlayer(context, (VodPlayerApi) object, String.valueOf(bizKey), options);
        } else {
            return null;
        }
    }

    /**
     * 生成播放器预缓冲对象
     *
     * @param context  上下文信息
     * @param bizKey   可以是点播业务类型bizType,也可以是videType
     * @return 播放器缓冲对象
     */
    public static Preloader createVodPreload(Context context, String bizKey) {
        if (PatchProxy.isSupport(new Object[]{context, bizKey}, null, changeQuickRedirect, true, "ec88b685c0b645c69727d82e8114097c", 4611686018427387904L)) {
            return (Preloader) PatchProxy.accessDispatch(new Object[]{context, bizKey}, null, changeQuickRedirect, true, "ec88b685c0b645c69727d82e8114097c");
        }
        if (bizKey == null) {
            bizKey = "";
        }

        // Mirrors the player path: the default type's preload class is kept unless the key
        // supports PlayerTypes.DEFAULT, and then the per-key preload class, possibly null,
        // replaces it.
        String preloadClassName = VodPlayerSelector.getInstance().getPreloadClassName(PlayerTypes.DEFAULT);
        if (isPlayerSupported(bizKey, PlayerTypes.DEFAULT)) {
            preloadClassName = VodPlayerSelector.getInstance().findPreloadClassName(bizKey);
        }
        // Runs before the empty check, so the log prints "null" when no preload class was found.
        Log.d(TAG, "createVodPreload : " + preloadClassName);
        if (TextUtils.isEmpty(preloadClassName)) {
            return null;
        }
        Object object = VodPlayerSelector.getInstance().createInstance(context, bizKey, preloadClassName);
        // Same type gate as for players: only a Preloader is returned, and any other result gives
        // null.
        if (object instanceof Preloader) {
            return (Preloader) object;
        } else {
            return null;
        }
    }

    /**
     * Normalizes a null key to "" and asks the selector whether vod is available for it.
     */
    private static boolean isVodAvailable(String bizKey) {
        if (bizKey == null) {
            bizKey = "";
        }
        return VodPlayerSelector.getInstance().isAvailable(String.valueOf(bizKey));
    }

    /**
     * 判断点播是否可用
     *
     * 根据bizKey，playerType判断点播播放器是否可用
     *
     * @param bizKey     可以是点播业务类型bizType,也可以是videType
     * @param playerType 播放器类型, 例如 {@link PlayerTypes#DEFAULT}
     * @return true: 可用 false: 不可用
     */
    public static boolean isPlayerSupported(String bizKey, int playerType) {
        // A null key is checked as "", so it gets whatever the selector holds for the empty key
        // rather than failing.
        if (bizKey == null) {
            bizKey = "";
        }
        return VodPlayerSelector.getInstance().isTypeSupported(String.valueOf(bizKey), playerType);
    }

    /**
     * Requests player info for the key under PlayerTypes.DEFAULT; the overload below takes the
     * type explicitly, and both report back through listener.
     */
    private static void requestVodInfo(String bizKey, LiveCoreHolder.InitListener listener) {
        if (bizKey == null) {
            bizKey = "";
        }
        VodPlayerSelector.getInstance().requestPlayerInfo(String.valueOf(bizKey), PlayerTypes.DEFAULT, listener);
    }

    private static void requestVodInfo(String bizKey, int playerType, LiveCoreHolder.InitListener listener) {
        if (bizKey == null) {
            bizKey = "";
        }
        VodPlayerSelector.getInstance().requestPlayerInfo(String.valueOf(bizKey), playerType, listener);
    }
}
