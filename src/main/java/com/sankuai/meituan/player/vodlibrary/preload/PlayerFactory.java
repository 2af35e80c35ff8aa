/*
 * Builds a preloader. It asks the PreloaderFactory singleton for the implementation class name and
 * returns null when that name is empty. Otherwise it creates that class by reflection with the
 * given context and wraps the result in a PreloaderDelegate.
 */
package com.sankuai.meituan.player.vodlibrary.preload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

/**
 * Player 对象工厂
 */
@SuppressWarnings("ALL")
public final class PlayerFactory {
    public static final String TAG = "MTPlayerFactory";

    static {
        Paladin.record(-3015698913315012950L);
    }

    /**
     * 创建一个预下载器实例
     *
     * @param context    上下文
     * @param playerType 播放器类型
     * @return 预下载器代理实例
     */
    private static PreloaderDelegate createPlayer(Context context, int playerType) {

        String className = PreloaderFactory.getInstance().getPreloaderImplClass();

        Log.d(
                "MTVodDownloadFactory",
                "createPlayer with className: " + className);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Object player = PreloaderFactory.getInstance().newPreloaderInstance(context, playerType, className);
        // instanceof is false for null, so a failed reflective creation (which returns null) also
        // ends in null here rather than in an empty delegate.
        if (player instanceof Preloader) {
            return new PreloaderDelegate((Preloader) player);
        } else {
            return null;
        }
    }
}
