/*
 * Offers Brotli file compression and an availability check without a hard dependency on a Brotli
 * library. Each call asks ServiceLoader for IBrotliService implementations registered under
 * "cronet_brotli_service" and delegates to the first one. If the lookup yields null, an empty list
 * or a null first entry, compressFile answers RESULT_UNSUPPORTED and isBrotliSupported answers
 * false, so callers must check the result instead of expecting an exception.
 */
package com.sankuai.meituan.retrofit2.downloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.IBrotliService;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.io.File;
import java.util.List;

/**
 * @Description : Brotli 操作兼容类
 * 避免不支持Brotli库的加载失败
 **/
public final class BrotliUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int STATE_IDLE = 1;
    public static int STATE_RUNNING = 2;
    public static int STATE_DONE = 3;
    public static int STATE_FAILED = 4;
    public static int RESULT_UNSUPPORTED = 20;
    public static int RESULT_NONE = 0;

    static {
        Paladin.record(-3491760390562808692L);
    }

    public static int compressFile(File inputFile, File outputFile) {
        // 通过 ServiceLoader 获取本地 Brotli 能力
        if (PatchProxy.isSupport(new Object[]{inputFile, outputFile}, null, changeQuickRedirect, true, "33bd6eb8cb34e0fe2e228b59d1dc10a4", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{inputFile, outputFile}, null, changeQuickRedirect, true, "33bd6eb8cb34e0fe2e228b59d1dc10a4");
        }

        List<IBrotliService> brotliServiceList = ServiceLoader.getServices(IBrotliService.class, "cronet_brotli_service");

        if (brotliServiceList != null && !brotliServiceList.isEmpty()) {
            // Only the first registered service is consulted, and any further entries are ignored.
            IBrotliService brotliService = brotliServiceList.get(0);

            if (brotliService == null) {
                return RESULT_UNSUPPORTED;
            } else {
                // The service's own int result is passed through unchanged, so callers may see
                // codes other than RESULT_NONE (0) and RESULT_UNSUPPORTED (20).
                return brotliService.compressFile(inputFile, outputFile);
            }
        }
        return RESULT_UNSUPPORTED;
    }

    public static boolean isBrotliSupported() {

        // The lookup runs again on every call because nothing is cached in this class.
        List<IBrotliService> brotliServiceList = ServiceLoader.getServices(IBrotliService.class, "cronet_brotli_service");
        if (brotliServiceList != null && !brotliServiceList.isEmpty()) {
            IBrotliService brotliService = brotliServiceList.get(0);
            if (brotliService == null) {
                return false;
            } else {
                return brotliService.isAvailable();
            }

        } else {
            return false;
        }
    }


}
