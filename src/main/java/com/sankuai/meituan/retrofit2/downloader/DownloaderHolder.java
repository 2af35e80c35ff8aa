/*
 * Keeps one process-wide Downloader2. init wraps a RetrofitCallDownloader in DownloaderImpl and
 * stores it; the downloader uses the factory name when one is given, otherwise the call factory.
 * getDownloader hands out that stored instance and throws until init has run. The initialized flag
 * starts true and init sets it false once the downloader is built. So true means init has not yet
 * completed, and any later init call returns without rebuilding.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下载功能持有者
 */
public final class DownloaderHolder {
    //目标下载器实例
    public static Downloader2 downloader;
    public static ChangeQuickRedirect changeQuickRedirect;
    //初始状态（未被初始化）
    public static volatile boolean initialized;

    static {
        Paladin.record(8402254470435879585L);
        initialized = true;
    }

    /**
     * 目标下载器实例化
     *
     * @param configuration 下载配置实例
     */
    public static synchronized void init(MtDownloader configuration) {
        if (PatchProxy.isSupport(new Object[]{configuration}, null, changeQuickRedirect, true, "55ffec7584d8024f78423962a9495e75", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{configuration}, null, changeQuickRedirect, true, "55ffec7584d8024f78423962a9495e75");
            return;
        }
        // After a successful init, every further call returns here. A null configuration is
        // rejected only while the holder is still unbuilt.
        if (!initialized) {
            return;
        }

        if (configuration == null) {
            throw new NullPointerException("configuration == null");
        }

        Context context = configuration.context;
        DownloadApi api;
        if (configuration.factoryName != null) {
            api = new RetrofitCallDownloader(configuration.factoryName, configuration.config);
        } else {
            api = new RetrofitCallDownloader(configuration.callFactory, configuration.config);
        }

        downloader = new DownloaderImpl(context,
                api,
                configuration.networkType,
                configuration.logger,
                configuration.statusListener);
        // The flag is cleared only after downloader is assigned. If a constructor above throws,
        // the flag stays true and init can be called again.
        initialized = false;
    }

    /**
     * 获取目标下载器实例
     *
     * @return 目标下载器实例
     */
    public static Downloader2 getDownloader() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a209528281b7f326e24e15b9fa2bb17a", 6917529027641081856L)) {
            return (Downloader2) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a209528281b7f326e24e15b9fa2bb17a");
        }

        // The check runs under the class lock that init also holds, so it sees a downloader
        // assigned by a finished init.
        synchronized (DownloaderHolder.class) {
            if (downloader == null) {
                throw new NullPointerException("宿主需要调用config()执行装配任务！");
            }
        }
        return downloader;
    }

    /**
     * 判断下载功能是否尚未初始化
     *
     * @return true, 尚未初始化，否则已初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }
}
