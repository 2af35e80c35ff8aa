/*
 * Defines the page statistics operations: attaching page data, naming the page, toggling automatic
 * mode, and forced or automatic page-view and page-disappear events. getInstance lazily creates a
 * PageStatisticsImpl as the shared instance.
 */
package com.dianping.diting;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 页面KV打点核心逻辑
 */
public abstract class PageStatistics {
    public static PageStatistics mInstance;
    public static PageStatistics getInstance() {
        // The lock is taken only while mInstance is null; because mInstance is public, a value
        // assigned before the first call is returned as is.
        if(mInstance == null) {
            synchronized (PageStatistics.class) {
                if(mInstance == null) {
                    mInstance = new PageStatisticsImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置上下文承载的数据，如cid，自定义参数等
     */
    public abstract void setPageInfo(@NonNull Context context, DTUserInfo dtUserInfo);


    public abstract void setCid(@NonNull Context context, String cid);

    public abstract void setAutoModeEnable(@NonNull Context context, boolean enable);



    /**
     * 每次页面启动时打点
     */
    public abstract void forcePV(@NonNull Object object, @NonNull String cid, DTUserInfo dtUserInfo);

    /**
     * 页面消失时打点
     */
    public abstract void forcePD(@NonNull Object object, String cid, DTUserInfo dtUserInfo);

    /**
     * 自动模式下的页面曝光打点
     */
    public abstract void autoPV(@NonNull Context context);

    public abstract void autoPD(@NonNull Context context);
}
