/*
 * Holds process-wide statistics state for the web container. That state is a lazily built
 * TitansStatistics instance, three report services created from it, and the current page, query,
 * scheme, container name and frame flag. Callers update the context through the setters. The
 * interceptor installed in get() copies whatever those fields hold at interception time into each
 * entity's value map, so a report carries the context last set. Each service getter builds its
 * service through get(), so the first call of any getter also builds the shared TitansStatistics.
 */
package com.sankuai.titans.statistics.impl;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.utils.UrlUtils;
import com.sankuai.titans.statistics.base.IStatisticsInterceptor;
import com.sankuai.titans.statistics.base.TitansStatistics;
import com.sankuai.titans.statistics.impl.bridge.BridgeReportService;
import com.sankuai.titans.statistics.impl.container.WebContainerExceptionService;
import com.sankuai.titans.statistics.impl.performance.WebContainerPerformService;

import java.util.HashMap;
import java.util.Map;

public class TitansStatisticsUtil {
    static {
        Paladin.record(7126879056589081849L);
    }

    /**
     * Context values start empty, so entities intercepted before any setter runs carry empty
     * strings under these keys.
     */
    public static String sPage = "";
    public static String sQuery = "";
    public static String sScheme = "";
    public static String sContainerName = "";
    /**
     * Frame flag kept as an int, 1 by default; isNewFrame(boolean) maps true to 1 and false to 0.
     */
    public static int sIsNewFrame = 1;

    /**
     * These fields are volatile so that the double-checked locking below hands other threads a
     * fully built object.
     */
    public static volatile TitansStatistics sStatistics;
    public static volatile WebContainerExceptionService sContainerService;
    public static volatile BridgeReportService sBridgeReportService;
    public static volatile WebContainerPerformService sPerformService;

    public static WebContainerExceptionService containerExceptionService() {
        if (sContainerService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sContainerService == null) {
                    // get() takes the same class lock again; Java monitors are reentrant, so this
                    // nested call does not block.
                    sContainerService = get().create(WebContainerExceptionService.class);
                }
            }
        }
        return sContainerService;
    }

    public static BridgeReportService bridgeReportService() {
        if (sBridgeReportService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sBridgeReportService == null) {
                    sBridgeReportService = get().create(BridgeReportService.class);
                }
            }
        }
        return sBridgeReportService;
    }

    public static WebContainerPerformService containerPerformService() {
        if (sPerformService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sPerformService == null) {
                    sPerformService = get().create(WebContainerPerformService.class);
                }
            }
        }
        return sPerformService;
    }

    public static TitansStatistics get() {
        if (sStatistics == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sStatistics == null) {
                    sStatistics = new TitansStatistics.Builder()
                            .addInterceptor(new IStatisticsInterceptor() {
                                @Override
                                public final StatisticsEntity intercept(StatisticsEntity entry) {
                                    // A null map is replaced by a new one so the five context keys
                                    // are always added, and put overwrites any existing values
                                    // under these keys.
                                    Map<String, Object> valueMap = entry.valueMap();
                                    if (valueMap == null) {
                                        valueMap = new HashMap<>();
                                    }
                                    valueMap.put("page", sPage);
                                    valueMap.put("scheme", sScheme);
                                    valueMap.put("query", sQuery);
                                    valueMap.put("isNewFrame", sIsNewFrame);
                                    valueMap.put("containerName", sContainerName);
                                    // Returns a rebuilt entity carrying the updated map rather
                                    // than the argument itself.
                                    return entry.newBuilder()
                                            .valueMap(valueMap)
                                            .build();
                                }
                            })
                            .build();
                }
            }
        }
        return sStatistics;
    }

    public static void setUrl(String url) {
        // Page and query are both derived from the same url by UrlUtils and replace the previous
        // pair together.
        sPage = UrlUtils.getPage(url);
        sQuery = UrlUtils.getQuery(url);
    }

    public static void setScheme(String scheme) {
        sScheme = scheme;
    }

    public static void setContainerName(String containerName) {
        sContainerName = containerName;
    }

    public static void isNewFrame(boolean isNewFrame) {
        sIsNewFrame = isNewFrame ? 1 : 0;
    }

    public static String getContainerName() {
        return sContainerName;
    }

    public static int getFrameworkValue() {
        return sIsNewFrame;
    }

}
