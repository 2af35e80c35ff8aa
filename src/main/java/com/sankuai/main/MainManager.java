/*
 * Keeps one MainManager for the process, built lazily through the nested InstanceHolder, and that
 * instance owns its configuration manager. getInstance first lets PatchProxy answer the call, and
 * otherwise returns the holder's field.
 */
package com.sankuai.main;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.base.iservices.IConfigManager;
import com.sankuai.base.impl.KnbPropertyManager;

/**
 * 持有配置管理器的单例
 */
public final class MainManager {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // 配置管理器实例
    public IConfigManager configManager;

    static {
        Paladin.record(5557381503913386401L);
    }

    private MainManager() {
        // Each construction makes a new KnbPropertyManager; the constructor is private and only
        // InstanceHolder calls it, so one exists per loaded MainManager class.
        this.configManager = new KnbPropertyManager();
    }

    /**
     * 获取管理器实例（单例方法）
     * 
     * @return MainManager 单例
     */
    private static MainManager getInstance() {
        // Robust 热修复分发
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 
 "816bbc788ffd3275b3bb1ea547eb9773", 4611686018427387904L)) {
            return (MainManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 
 "816bbc788ffd3275b3bb1ea547eb9773");
        }
        
        return InstanceHolder.getInstance();
    }

    /**
     * 获取配置管理器
     * 
     * @return IConfigManager 实例
     */
    private IConfigManager getConfigManager() {
        return this.configManager;
    }
    
    /**
     * 静态内部类持有单例
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        /**
         * The JVM runs this initializer once, on the holder's first use, so the MainManager is
         * created only when getInstance first reaches it, and concurrent first callers all get the
         * same object.
         */
        public static final MainManager INSTANCE = new MainManager();

        public InstanceHolder() {
        }
        
        /**
         * 获取管理器实例
         * 
         * @return MainManager 单例
         */
        public static MainManager getInstance() {
            return INSTANCE;
        }
    }

}
