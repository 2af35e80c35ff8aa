/*
 * Single shared entry point for reporting. report stamps the item's time, passes it to a default
 * reporter created on demand as VideoProcessReporterImpl, then to an optional custom reporter.
 * Either target can be swapped at any time through the two setters.
 */
package com.dianping.video.monitor.reporter;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监控服务代理类，支持默认类和自定义类上报，提供替换和设置接口
 */
public class VideoReporterService implements IVideoProcessReporter {

    static {
        b.a("ebcd1fd6b6d3b5dfb6d6d61c27450251");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 内部实现类
     */
    public IVideoProcessReporter mDefaultImpl;
    /**
     * 客户自定义的实现类
     */
    public IVideoProcessReporter mCustomImpl;

    /**
     * 单例模式
     */
    private static class VideoProcessReporterProxyInternal {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built the first time getInstance touches this holder class; the JVM runs this
         * initializer once.
         */
        public static final VideoReporterService INSTANCE = new VideoReporterService();
    }

    /**
     * 私有化构造方法
     */
    private VideoReporterService() {
    }

    /**
     * 获取单例对象
     */
    public static VideoReporterService getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e2a6b2703ccd08540874032cc958cab", 4611686018427387904L)) {
            return (VideoReporterService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5e2a6b2703ccd08540874032cc958cab");
        }
        return VideoProcessReporterProxyInternal.INSTANCE;
    }

    @Override
    public void report(final VideoReportItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d188a3e364740f7df27db6e50a842229", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d188a3e364740f7df27db6e50a842229");
            return;
        }
        if (data == null) {
            return;
        }
        // Changes the caller's own item, so both reporters see the same timestamp.
        data.refreshTime();//刷新上报时间
        // Also restores the built-in reporter after replaceDefaultRepoter(null).
        if (mDefaultImpl == null) {
            mDefaultImpl = new VideoProcessReporterImpl();//内部默认实现
        }
        // The default reporter runs first; the custom one receives the same item afterwards.
        mDefaultImpl.report(data);
        if (mCustomImpl != null) {
            mCustomImpl.report(data);//客户自定义实现
        }
    }

    /**
     * 替换默认实现
     */
    public void replaceDefaultRepoter(IVideoProcessReporter report) {
        // Passing null makes the next report create a fresh VideoProcessReporterImpl.
        this.mDefaultImpl = report;
    }

    /**
     * 自定义上报实现
     */
    public void setCustomRepoter(IVideoProcessReporter report) {
        // Passing null stops the extra report.
        this.mCustomImpl = report;
    }
}
