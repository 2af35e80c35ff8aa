/*
 * Utility helpers for the Gundam bundle manager: they build Retrofit clients for the production
 * and test backends, rebuild bundle records from an on-disk archive folder, score each bundle from
 * its size, usage, age and preload flag, and map a URL to an environment label. The methods are
 * static and share no state. Scoring reads factor overrides from MachProConfig and prefers the
 * bundle record held in BundleStore over the info passed in.
 */
package com.sankuai.waimai.mach.manager_new.gundam;

import android.os.Build;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;
import com.sankuai.waimai.machpro.MachProConfig;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GundamUtils {

    static {
        Paladin.record(-4893834300039262059L);
    }

    /**
     * 获取正式环境的Retrofit
     */
    public static Retrofit getWaimaiRetrofit() {
        // The production client adds an RxJava call adapter and a Gson converter, and sends
        // requests through the call factory held by ContextHolder.
        Object object = new Retrofit.Builder()
                .baseUrl("https://market.delivery.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callFactory(ContextHolder.getInstance().nativeObserver)
                .build();
        return (Retrofit) object;
    }

    /**
     * 获取测试环境的Retrofit
     */
    public static Retrofit getTestRetrofit() {
        // Unlike the production client, only the base URL and call factory are set here, so no
        // RxJava adapter or Gson converter is registered.
        Object object = new Retrofit.Builder()
                .baseUrl("http://storage-test.example/")
                .callFactory(CallFactorySingleton.getCallFactory("defaultokhttp"))
                .build();
        return (Retrofit) object;
    }

    /**
     * 从文件夹中解析到原始包信息
     */
    public static boolean scanArchiveBundles(String archiveFolderPath, ConcurrentHashMap<String, MPGundamBundleInfoExt> map) {
        // Returns true on every path, including a missing folder; it only adds to the caller's map
        // and never clears it.
        File archiveFolder = new File(archiveFolderPath);
        if (!archiveFolder.exists() || !archiveFolder.isDirectory()) {
            return true;
        }
        File[] files = archiveFolder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // 只解析子文件夹
                if (file == null || !file.isDirectory()) {
                    continue;
                }
                File[] files2 = file.listFiles();
                if (files2 != null) {
                    // Each entry of a subfolder, file or directory, becomes an ARCHIVE record
                    // keyed by its name; if the same name appears under two subfolders, the one
                    // visited last wins.
                    for (File file2 : files2) {
                        MPGundamBundleInfoExt info = new MPGundamBundleInfoExt();
                        info.bundleId = file2.getName();
                        info.bundlePath = file2.getAbsolutePath();
                        info.downloadState = MPGundamBundleInfoExt.GundamBundleState.DOWNLOAD_STATE.ARCHIVE;
                        map.put(file2.getName(), info);
                    }
                }
            }
        }

        return true;
    }

    public static double getBundleScore(long currentTime, MPGundamBundleInfoExt bundleInfo) {
        long bundleSize = bundleInfo.bundleSize;
        long  lastAccessTime = bundleInfo.lastUseTime;
        float score = 0;
        long fileSize = bundleSize;
        int downloadTimes = 0;
        boolean isPredownload = false;
        float expirationDays = 0;

        float factor = 0.5f;
        float downloadTimesFactor = 5.0f;
        float isPredownloadFactor = 1.0f;
        float lastAccessFactor = 2.0f;


        //判断是否有配置文件，有的话就读配置文件的因子
        Map<String, Object> mapFromConfig = MachProConfig.getInstance().gundamLRUFactors;
        // When the config map exists, all four factors are replaced by its entries, not only the
        // keys that are present.
        if (null != mapFromConfig) {
            isPredownloadFactor = CssValueParser.toFloat(mapFromConfig.get("isPredownload"));
            factor = CssValueParser.toFloat(mapFromConfig.get("bundleSize"));
            downloadTimesFactor = CssValueParser.toFloat(mapFromConfig.get("usageCount"));
            lastAccessFactor = CssValueParser.toFloat(mapFromConfig.get("lastAccessTime"));
        }

        try {
            String bundleFilePath = bundleInfo.bundlePath;
            File file = new File(bundleFilePath);
            // A zero size is measured from disk and written back into bundleInfo, so later calls
            // reuse the measured value.
            if (fileSize == 0) {
                fileSize = FileUtils2.getFileSize(file);
                bundleInfo.bundleSize = fileSize;
            }
            BundleStore store = BundleStore.getInstance();


            MPGundamBundleInfoExt bundleInfoFromStore = store.getBundleInfo(bundleInfo.bundleId);
            // When the store has a record, it supplies the use count, last use time and preload
            // flag; otherwise the use count stays 0.
            if (null == bundleInfoFromStore) {
                downloadTimes = 0;
                lastAccessTime = bundleInfo.lastUseTime;
                isPredownload = bundleInfo.isPredownload;
            } else {
                downloadTimes = bundleInfoFromStore.useCount;
                lastAccessTime = bundleInfoFromStore.lastUseTime;
                isPredownload = bundleInfoFromStore.isPredownload;
            }


            //预下载标签赋值
            if (!isPredownload) {
                isPredownload = bundleInfo.isPredownload;
            }

            // With no recorded use, the file's last access time (API 26 and up) or its last
            // modified time stands in.
            if (lastAccessTime == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    lastAccessTime = Files.readAttributes(file.toPath(), BasicFileAttributes.class).lastAccessTime().toMillis();
                } else {
                    lastAccessTime =  file.lastModified();
                }
            }
            // 距上次访问的天数
            expirationDays = (currentTime - lastAccessTime)/ 1000 / (60 * 60 * 24);

        } catch (Exception exception) {
            String errorMsg = exception.getMessage();
            MachProLogger.log("Gundam | getScore | " + errorMsg);
            // On failure only the age term is zeroed; values read before the error are kept.
            expirationDays = 0;
        }

        // Example with the default factors: 5 uses give 5/2=2, times 5 is 10; 12 days give
        // 12/5=2.4, times 2 is 4.8; a 50000-byte file gives 50000/25=2000, then /1000 is 2.0,
        // times 0.5 is 1.0; a preloaded bundle adds 1.0, for a total of 16.8.
        float downloadTimesScore = (downloadTimes / 2) * downloadTimesFactor;//每2次使用折合一个因子分，不足2次为0
        float lastAccessScore = ((expirationDays / 5) * lastAccessFactor);//每5天折合一个因子分
        float isPredownloadScore = (isPredownload?1:0) * isPredownloadFactor;//预下载时折合一个因子分
        float fileSizeScore = (fileSize / 25 / 1000f) * factor;//文件大小按 /25/1000 折算后乘以因子
        score = downloadTimesScore + isPredownloadScore + fileSizeScore + lastAccessScore;

        return score;
    }

    public static String getEnvironmentName(String url) {
        // Matching is case-sensitive and "St" is tested first, so a URL containing both markers
        // maps to "st"; url must not be null.
        if (url.contains("St")) {
            return "st";
        } else if (url.contains("Test")) {
            return "test";
        } else {
            return "prod";
        }
    }
}
