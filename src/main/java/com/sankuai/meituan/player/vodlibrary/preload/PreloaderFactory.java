/*
 * Supplies the preloader implementation class name and creates instances of a named class by
 * reflection, through one shared factory object. That object sits in a nested holder class, so it
 * is built on the first getInstance call, and JVM class initialization keeps it single across
 * threads. A class loaded here needs a public constructor that takes exactly one Context.
 */
package com.sankuai.meituan.player.vodlibrary.preload;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Constructor;

/**
 * 预下载器实现类创建工厂，通过反射加载实现类，并提供单例对象
 */
@SuppressWarnings("ALL")
public final class PreloaderFactory {

    public static final String TX_PRELOADER_CLASS_NAME = "com.sankuai.meituan.player.txvodplayer.MTTxVodPreloader";
    public static final String RIVER_RUN_PRELOADER_CLASS_NAME = "com.sankuai.meituan.riverrun.MTRiverRunPreloader";

    static {
        Paladin.record(-7281750227100478747L);
    }


    private PreloaderFactory() {
    }


    public static PreloaderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Any exception from loading the class, finding the Context constructor or running it is
     * printed and swallowed, and the method then returns null, so callers must check the result.
     */
    public Object newPreloaderInstance(Context context, int type, String className) {
        Object player = null;
        try {
            Class<?> playerClass = Class.forName(className);
            Constructor<?> constructor = playerClass.getConstructor(new Class[]{Context.class});
            player = constructor.newInstance(new Object[]{context});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }


    /**
     * Package-private, so only code in this package, such as PlayerFactory, can ask for the class
     * name.
     */
    String getPreloaderImplClass() {
        return TX_PRELOADER_CLASS_NAME;
    }

    private static final class SingletonHolder {
        public static final PreloaderFactory INSTANCE = new PreloaderFactory();

        public static PreloaderFactory getInstance() {
            return INSTANCE;
        }
    }
}
