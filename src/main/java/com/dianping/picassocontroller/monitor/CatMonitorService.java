/*
 * Reports metric values through one shared monitor service, whose app id comes from the Picasso
 * environment and whose union id comes from OneIdHandler. The instance is built on the first
 * instance() call and reused after that. getUnionid fills its cached id from local storage first,
 * then from an asynchronous request.
 */
package com.dianping.picassocontroller.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.picasso.PicassoEnvironment;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.meituan.android.paladin.Paladin;

public class CatMonitorService extends BaseMonitorService {
    static {
        Paladin.record(-7365319987063471746L);
    }

    //使用静态Inner内部类持有单例
    public static synchronized CatMonitorService instance(Context context) {
        // 静态内部类只有在instance方法调用时才会加载
        if (Inner.instance == null) {
            // Only the first caller's context is used, through its application context, and later
            // contexts are ignored.
            Inner.instance = new CatMonitorService(context.getApplicationContext(), getAppId(context));
        }
        return Inner.instance;
    }

    //静态内部类实现单例模式，私有化
    private static class Inner {
        public static CatMonitorService instance;
    }

    //从PicassoEnvironment中获取appID
    private static int getAppId(Context context) {
        PicassoEnvironment picassoEnvironment = PicassoEnvironment.getPicassoEnvironment(context);
        int appID = picassoEnvironment.appID;
        // Remaps environment ids: 0 becomes 1, 1 becomes 10, and any other value, such as 5,
        // passes through unchanged.
        switch (appID) {
            case 0:
                return 1;
            case 1:
                return 10;
        }
        return appID;
    }

    public CatMonitorService(Context context, int appId) {
        super(context, appId);
    }

    public String mUnionId = "";

    /**
     * 重写BaseMonitorService中的getUnionId()方法，获取到unionId
     * @return
     */
    @Override
    public String getUnionid() {
        OneIdHandler oneIdHandler = OneIdHandler.getInstance(PicassoEnvironment.globalContext);
        oneIdHandler.init();
        if (TextUtils.isEmpty(mUnionId)) {
            mUnionId = oneIdHandler.getOneIdFromLocal();
        }
        if (TextUtils.isEmpty(mUnionId)) {
            // The callback sets mUnionId later, so this call still returns "" and a later call
            // returns the fetched id.
            oneIdHandler.getOneId(new IOneIdCallback() {
                @Override
                public void call(String unionid) {
                    mUnionId = unionid;
                }
            });
        }
        return mUnionId == null ? "" : mUnionId;
    }

    /**
     * 上报一条监控数据
     * @param metricCode
     * @param tag
     * @param value
     */
    public void doMonitor(final String metricCode, final int tag, final int value) {
        // Only tag and value vary, and every other pv argument is fixed at zero.
        pv(0, metricCode, 0, 0, value, 0, 0, tag);
    }
}
