/*
 * Decides which size warnings apply to a downloaded image and queues the work that reports it.
 * checkPicMonitorFlag compares the image's original dimensions and raw file size against a
 * PicMonitorConfig, falling back to a lazily created global one when none is passed, and returns
 * the failed checks as a bit mask. initGlobalPicMonitorConfig first rewrites the static defaults
 * and then builds the global config, so that config picks up the new thresholds. shouldUpload lets
 * through about one call in a hundred while isSampling is set, and executeTask hands a
 * PicMonitorTask to one shared executor.
 */
package com.dianping.imagemanager.utils.monitor;

import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.dianping.imagemanager.utils.ThreadHelper;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.c;

import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 图片检测工具类
public class PicMonitorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c6eb3e16448b2c971c67584f160bfe14");
    }

    // 默认上传线程池
    private static Executor picMonitorUploadExectuor = c.a("dpimage-picmonitor", 1, 1, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128), new ThreadHelper.ThreadFactoryImpl("dpimage-picmonitor"),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Each warning type is its own bit, so several can be combined with OR in one int: absolute
     * size 1, file size 2, relative too large 4, relative too small 8.
     */
    private static final int WARNING_TYPE_ABSOLUTE_SIZE_EXCEED = 1;
    private static final int WARNING_TYPE_FILE_SIZE_EXCEED = 1 << 1;
    private static final int WARNING_TYPE_RELATIVE_SIZE_TOO_LARGE = 1 << 2;
    private static final int WARNING_TYPE_RELATIVE_SIZE_TOO_SMALL = 1 << 3;

    /**
     * Stays null until getGlobalPicMonitorConfig or initGlobalPicMonitorConfig assigns it.
     */
    private static PicMonitorConfig GLOBAL_PIC_MONITOR_CONFIG;
    private static final Random RANDOM = new Random();

    public static boolean picMonitorEnabled = false;
    /**
     * Read by shouldUpload; setting it to false makes every call return true.
     */
    public static boolean isSampling = true;

    /**
     * nextInt(1000) yields 0 to 999 and only 0 to 9 pass, so with sampling on about 10 calls in
     * 1000, or 1%, return true.
     */
    public static boolean shouldUpload() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "54e199399dd7d60b5298387126e88897",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "54e199399dd7d60b5298387126e88897");
        }
        if (isSampling) {
            return RANDOM.nextInt(1000) < 10;
        }
        return true;
    }

    /**
     * On first use, when initGlobalPicMonitorConfig has not set one, creates the config from the
     * current static defaults; later calls return the same instance.
     */
    private static PicMonitorConfig getGlobalPicMonitorConfig() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "78488f5cb83b3fa63492b3c1d763264b",
                4611686018427387904L)) {
            return (PicMonitorConfig) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "78488f5cb83b3fa63492b3c1d763264b");
        }
        if (GLOBAL_PIC_MONITOR_CONFIG == null) {
            GLOBAL_PIC_MONITOR_CONFIG = new PicMonitorConfig();
        }
        return GLOBAL_PIC_MONITOR_CONFIG;
    }

    /**
     * Order matters here. The thresholds go into PicMonitorConfig's static defaults first, and
     * only then is the new global instance constructed, because the constructor copies those
     * defaults. The four enable flags are applied through the chained setters, while the
     * both-sides flags keep their constructor values.
     */
    public static void initGlobalPicMonitorConfig(boolean absoluteSizeMonitorEnabled, int absoluteSizeLimit,
            boolean imageFileSizeMonitorEnabled, int staticImageFileSizeLimit, int animatedImageFileSizeLimit,
            boolean relativeSizeUpperMonitorEnabled, int relativeSizeUpperLimitMultiplier,
            boolean relativeSizeLowerMonitorEnabled, int relativeSizeLowerLimitDivisor) {
        Object[] args = {Byte.valueOf(absoluteSizeMonitorEnabled ? (byte) 1 : (byte) 0), absoluteSizeLimit,
                Byte.valueOf(imageFileSizeMonitorEnabled ? (byte) 1 : (byte) 0), staticImageFileSizeLimit,
                animatedImageFileSizeLimit, Byte.valueOf(relativeSizeUpperMonitorEnabled ? (byte) 1 : (byte) 0),
                relativeSizeUpperLimitMultiplier, Byte.valueOf(relativeSizeLowerMonitorEnabled ? (byte) 1 : (byte) 0),
                relativeSizeLowerLimitDivisor};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "40875a9ffa55ba374fc3867e1a0a8ab3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "40875a9ffa55ba374fc3867e1a0a8ab3");
            return;
        }
        PicMonitorConfig.initDefaultThreshold(absoluteSizeLimit, staticImageFileSizeLimit, animatedImageFileSizeLimit,
                relativeSizeUpperLimitMultiplier, relativeSizeLowerLimitDivisor);

        GLOBAL_PIC_MONITOR_CONFIG = new PicMonitorConfig().enableAbsoluteSizeMonitor(absoluteSizeMonitorEnabled)
                .enableImageFileSizeMonitor(imageFileSizeMonitorEnabled)
                .enableRelativeSizeUpperMonitor(relativeSizeUpperMonitorEnabled)
                .enableRelativeSizeLowerMonitor(relativeSizeLowerMonitorEnabled);
    }

    /**
     * Returns 0 without running any check when downloadContent is null or either original
     * dimension is 0; otherwise each enabled check ORs in its bit. Example with the default
     * config: a 2000 x 1000 static image with raw size 409600 in a 300 x 300 view. It gets 1 (2000
     * > 1400), 2 (409600 > 307200) and 4 (2000 > 900 and 1000 > 900), giving 7.
     */
    public static int checkPicMonitorFlag(int viewWidth, int viewHeight, DownloadContent downloadContent,
            PicMonitorConfig picMonitorConfig) {
        Object[] args = {viewWidth, viewHeight, downloadContent, picMonitorConfig};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8920822e60df442f3681fc86102bad97",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8920822e60df442f3681fc86102bad97");
        }
        int reasonFlag = 0;
        boolean monitorFlag;

        if (downloadContent == null) {
            return reasonFlag;
        }
        if (downloadContent.originalWidth == 0 || downloadContent.originalHeight == 0) {
            return reasonFlag;
        }

        // A null config falls back to the global one, which is created on first use.
        if (picMonitorConfig == null) {
            picMonitorConfig = getGlobalPicMonitorConfig();
        }

        // 绝对尺寸
        if (picMonitorConfig.isAbsoluteSizeMonitorEnabled()) {
            boolean widthExceed = downloadContent.originalWidth > picMonitorConfig.getAbsoluteSizeLimit();
            boolean heightExceed = downloadContent.originalHeight > picMonitorConfig.getAbsoluteSizeLimit();
            // For example, 2000 x 1000 against a limit of 1400 fails only the width, so it is
            // flagged under the either-side rule but not under the both-sides rule.
            if (picMonitorConfig.isAbsoluteSizeCheckBothSide()) {
                monitorFlag = widthExceed && heightExceed;
            } else {
                monitorFlag = widthExceed || heightExceed;
            }
            if (monitorFlag) {
                reasonFlag |= WARNING_TYPE_ABSOLUTE_SIZE_EXCEED;
            }
        }

        // 图片文件大小
        if (picMonitorConfig.isImageFileSizeMonitorEnabled()) {
            // ANIMATED_WEBP and GIF use the animated limit; every other image type uses the static
            // limit.
            if (downloadContent.getImageType() == ImageTypeHelper.ImageType.ANIMATED_WEBP
                    || downloadContent.getImageType() == ImageTypeHelper.ImageType.GIF) {
                if (downloadContent.getRawFileSize() > picMonitorConfig.getAnimatedImageFileSizeLimit()) {
                    reasonFlag |= WARNING_TYPE_FILE_SIZE_EXCEED;
                }
            } else {
                if (downloadContent.getRawFileSize() > picMonitorConfig.getStaticImageFileSizeLimit()) {
                    reasonFlag |= WARNING_TYPE_FILE_SIZE_EXCEED;
                }
            }
        }

        // 相对尺寸，上限
        if (picMonitorConfig.isRelativeSizeUpperMonitorEnabled()) {
            // A view side of 0 or less never counts as exceeded. Under the both-sides rule an
            // unmeasured view dimension therefore turns this check off, while under the
            // either-side rule the other dimension can still trigger it.
            boolean widthExceed = viewWidth > 0 && downloadContent.originalWidth > (viewWidth
                    * picMonitorConfig.getRelativeSizeUpperLimitMultiplier());
            boolean heightExceed = viewHeight > 0 && downloadContent.originalHeight > (viewHeight
                    * picMonitorConfig.getRelativeSizeUpperLimitMultiplier());
            if (picMonitorConfig.isRelativeSizeUpperLimitCheckBothSide()) {
                monitorFlag = widthExceed && heightExceed;
            } else {
                monitorFlag = widthExceed || heightExceed;
            }
            if (monitorFlag) {
                reasonFlag |= WARNING_TYPE_RELATIVE_SIZE_TOO_LARGE;
            }
        }
        // 相对尺寸，下限
        if (picMonitorConfig.isRelativeSizeLowerMonitorEnabled()) {
            // The view size is divided with integer division before comparing: a view of 100 with
            // divisor 3 gives 33, so an original width of 32 counts and 33 does not.
            boolean widthExceed = viewWidth > 0 && downloadContent.originalWidth < (viewWidth
                    / picMonitorConfig.getRelativeSizeLowerLimitDivisor());
            boolean heightExceed = viewHeight > 0 && downloadContent.originalHeight < (viewHeight
                    / picMonitorConfig.getRelativeSizeLowerLimitDivisor());
            if (picMonitorConfig.isRelativeSizeLowerLimitCheckBothSide()) {
                monitorFlag = widthExceed && heightExceed;
            } else {
                monitorFlag = widthExceed || heightExceed;
            }
            if (monitorFlag) {
                reasonFlag |= WARNING_TYPE_RELATIVE_SIZE_TOO_SMALL;
            }
        }

        return reasonFlag;
    }

    /**
     * Hands the task to the shared executor instead of running it on the caller's thread.
     */
    public static void executeTask(PicMonitorTask task) {
        Object[] args = {task};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6addc48110f97c347557a89cd586b72b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6addc48110f97c347557a89cd586b72b");
            return;
        }
        picMonitorUploadExectuor.execute(task);
    }
}
