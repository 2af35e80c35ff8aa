/*
 * Holds one process-wide IExtendProvider and hands out the extension objects it supplies, so
 * modules reach logging, configuration, thread pools and report sinks through a single entry
 * point. The host gets the singleton through getInstance and installs the real provider with
 * setExtendProvider; each getter then forwards to that provider. While no provider is installed,
 * the getters return null, so every caller has to handle a null result. Most methods first ask
 * PatchProxy whether a redirect exists for them and, if it does, return the redirected result
 * instead of running their own body.
 */
package com.sankuai.xm.extend;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.Scheduler;
import com.sankuai.xm.threadpool.BaseScheduler;

/**
 * 扩展对象管理类
 * 各个模块通过该类获取扩展接口对象
 */
public class ExtendManager implements IExtendProvider {
    /**
     * Redirect hook handed to each PatchProxy check in this class; it is static, so one hook
     * serves the singleton and any other instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created by getInstance and only assigned there, inside the class lock.
     */
    private static ExtendManager sInstance;

    /**
     * Delegate for all getters; starts null and changes only through setExtendProvider.
     */
    private IExtendProvider mIExtendProvider;

    public ExtendManager() {
        // In the redirect branch the explicit assignment is skipped, which still leaves the field
        // at its default null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "753a4ef4a8c1614b26aaa547bf031b77", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "753a4ef4a8c1614b26aaa547bf031b77", new Class[0], void.class);
        } else {
            mIExtendProvider = null;
        }
    }

    public static ExtendManager getInstance() {

        // When a redirect exists, the returned instance comes from PatchProxy and the lazy
        // creation below does not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "75efd61a3a05ca7b941cb66c95882891", 6917529027641081856L, new Class[0], ExtendManager.class)) {
            return (ExtendManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "75efd61a3a05ca7b941cb66c95882891", new Class[0], ExtendManager.class);
        }
        // The outer test skips the lock once the singleton exists; the inner test stops a second
        // thread that also saw null from building another instance.
        if (sInstance == null) {
            synchronized (ExtendManager.class) {
                if (sInstance == null) {
                    sInstance = new ExtendManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the provider without locking or a null check, and passing null makes the getters
     * yield null again. The extendwrapper singletons copy their delegate from here once, when
     * first created, so the provider should be set before they are first used.
     */
    public void setExtendProvider(IExtendProvider provider) {
        mIExtendProvider = provider;
    }

    @Override
    public IPlatformHelper getPlatformHelper() {

        // Same redirect test as in getInstance: a reported redirect supplies the result and the
        // delegation below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb2e6d6be92cb8badd9d1efb54bb3583", 6917529027641081856L, new Class[0], IPlatformHelper.class)) {
            return (IPlatformHelper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb2e6d6be92cb8badd9d1efb54bb3583", new Class[0], IPlatformHelper.class);
        }
        // Null-safe delegation: with no provider the caller gets null, not a NullPointerException.
        return mIExtendProvider == null ? null : mIExtendProvider.getPlatformHelper();
    }

    @Override
    public IBaseLog getLog() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b707981bfa8e6c32a7606df47d5a6e18", 6917529027641081856L, new Class[0], IBaseLog.class)) {
            return (IBaseLog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b707981bfa8e6c32a7606df47d5a6e18", new Class[0], IBaseLog.class);
        }
        return mIExtendProvider == null ? null : mIExtendProvider.getLog();
    }

    @Override
    public IConfigFile getConfigFile() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da77c3b6784e6e663c1a13609ae89bb", 6917529027641081856L, new Class[0], IConfigFile.class)) {
            return (IConfigFile) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9da77c3b6784e6e663c1a13609ae89bb", new Class[0], IConfigFile.class);
        }
        return mIExtendProvider == null ? null : mIExtendProvider.getConfigFile();

    }

    @Override
    public BaseScheduler getThreadPool() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dceb7b1ef6779a949e5350c34169d795", 6917529027641081856L, new Class[0], BaseScheduler.class)) {
            return (BaseScheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dceb7b1ef6779a949e5350c34169d795", new Class[0], BaseScheduler.class);
        }
        // Hands back the provider's BaseScheduler unchanged; no pool is created here when the
        // provider has none.
        return mIExtendProvider == null ? null : mIExtendProvider.getThreadPool();

    }

    @Override
    public IDataReportMagic getDataReportMagic() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ff161f84af650b34acb6819364cd2a", 6917529027641081856L, new Class[0], IDataReportMagic.class)) {
            return (IDataReportMagic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ff161f84af650b34acb6819364cd2a", new Class[0], IDataReportMagic.class);
        }
        return mIExtendProvider == null ? null : mIExtendProvider.getDataReportMagic();

    }

    @Override
    public IDataReportCat getDataReportCat() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9660a4d71f78f1368e49a0905778ec2b", 6917529027641081856L, new Class[0], IDataReportCat.class)) {
            return (IDataReportCat) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9660a4d71f78f1368e49a0905778ec2b", new Class[0], IDataReportCat.class);
        }
        // DataReportCatWrapper reads this once in its setTarget and keeps the result.
        return mIExtendProvider == null ? null : mIExtendProvider.getDataReportCat();

    }

    @Override
    public IDataReportTraffic getDataReportTraffic() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55b308ce60c17767201141428be475b5", 6917529027641081856L, new Class[0], IDataReportTraffic.class)) {
            return (IDataReportTraffic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55b308ce60c17767201141428be475b5", new Class[0], IDataReportTraffic.class);
        }
        return mIExtendProvider == null ? null : mIExtendProvider.getDataReportTraffic();

    }

    @Override
    public Scheduler getHttpScheduler() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "402545f18770aa81cf2819ea9cc42114", 6917529027641081856L, new Class[0], Scheduler.class)) {
            return (Scheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "402545f18770aa81cf2819ea9cc42114", new Class[0], Scheduler.class);
        }
        // The HTTP Scheduler likewise comes only from the provider; a missing provider gives null.
        return mIExtendProvider == null ? null : mIExtendProvider.getHttpScheduler();

    }

    @Override
    public IMatrixConfig getMatrixConfig() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "850835dc39d0477ba399b1752f6f72be", 6917529027641081856L, new Class[0], IMatrixConfig.class)) {
            return (IMatrixConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "850835dc39d0477ba399b1752f6f72be", new Class[0], IMatrixConfig.class);
        }
        return mIExtendProvider == null ? null : mIExtendProvider.getMatrixConfig();

    }

    @Override
    public ILogger getLogger() {
        // This and the three getters after it forward without a PatchProxy check, so no redirect
        // can replace their result.
        return mIExtendProvider == null ? null : mIExtendProvider.getLogger();
    }

    @Override
    public IOnlineConfig getOnlineConfig() {
        return mIExtendProvider == null ? null : mIExtendProvider.getOnlineConfig();
    }

    @Override
    public IDataReporter getDataReporter() {
        return mIExtendProvider == null ? null : mIExtendProvider.getDataReporter();
    }

    @Override
    public ILocalConfig getLocalConfig() {
        return mIExtendProvider == null ? null : mIExtendProvider.getLocalConfig();
    }
}
