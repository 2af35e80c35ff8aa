/*
 * Starts the KNB component once per process. It stores the business KnbProtocol and then triggers
 * registration of all remote-config classes; the private variant also starts Pike sync when a
 * context is given and the common config enables it. Both setup paths share one AtomicBoolean, so
 * whichever runs first wins and the other logs and returns. getProtocol never returns null and
 * falls back to a shared EmptyKnbProtocol.
 */
package com.meituan.android.knb.core.init;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.pike.KnbPikeManager;
import com.meituan.android.knb.core.config.RemoteConfigRegistry;
import com.meituan.android.knb.core.constants.KnbCoreConstants;
import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KnbInitializer {
    static {
        Paladin.record(-7519268221641650868L);
    }
    public static final String tag = "KnbInitializer";

    /**
     * Declared volatile so a protocol written by the initializing thread is visible to threads
     * calling getProtocol.
     */
    public static volatile KnbProtocol protocol = null;

    public static final KnbProtocol emptyProtocol = new EmptyKnbProtocol();

    @NonNull
    public static KnbProtocol getProtocol() {
        // Also covers a null passed to init: with initWithProtocol(null), this field stays null
        // and callers receive emptyProtocol.
        if (protocol == null) {
            return emptyProtocol;
        }
        return protocol;
    }

    /**
     * Separate from RemoteConfigRegistry.initialized; this one guards protocol assignment, and the
     * registry's flag guards registration.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 初始化Knb组件
     * @param context 上下文
     * @param errorInfoProtocol 业务方约定
     * @param pikeFilePath pike同步参数
     */
    private static void initialize(Context context,  KnbProtocol errorInfoProtocol, String pikeFilePath) {
        // Same guard as in initWithProtocol, so calling both runs only the first.
        if (!initialized.compareAndSet(false, true)) {
            Log.e(tag, "Configuration already initialized, skipping.");
            return;
        }
        // Stored before registration, so getProtocol already returns it while configs are being
        // registered.
        protocol = errorInfoProtocol;
        //注册配置
        RemoteConfigRegistry.registerAll();

        KnbLog.info(KnbCoreConstants.moduleKey, tag, "pull horn config end");

        // 开启pike更新
        boolean enablePike = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class, new KnbCommonConfig()).pikeSetupSwitch;
        // pikeSetupSwitch is read after registerAll, with a fresh KnbCommonConfig as the fallback;
        // a null context skips sync quietly.
        if (context != null && enablePike) {
            KnbPikeManager.getInstance(context).startPikeSync(pikeFilePath);
        }
    }

    /**
     * 初始化
     * @param errorInfoProtocol 业务方约定
     */
    public static void initWithProtocol(KnbProtocol errorInfoProtocol) {
        // A second call is ignored even if it passes a different protocol; the first protocol
        // stays.
        if (!initialized.compareAndSet(false, true)) {
            Log.e(tag, "Configuration already initialized, skipping.");
            return;
        }
        // Set before registerAll, as in initialize, so code run during registration sees it
        // through getProtocol.
        protocol = errorInfoProtocol;
        //注册配置
        RemoteConfigRegistry.registerAll();
    }
}
