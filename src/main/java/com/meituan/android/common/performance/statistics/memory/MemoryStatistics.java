/*
 * Samples heap use during roughly the first two minutes after the configured start time and queues
 * each sample as a MemoryEntity in the inherited cache, whose JSON key init sets to "memory".
 * start raises mIsRunning, registers this object with the MonitorThreadM singleton and calls
 * judgeStart. stop clears the flag, unregisters it and calls judgeStop. onExecute and
 * needExecuteNext are the MonitorListener callbacks, and both are driven by mIsRunning. onExecute
 * clears that flag when sampling is off for this session or the time window has passed.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.android.common.performance.thread.MonitorThreadM;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MemoryStatistics extends AbstractSystemStatusStatistics implements MonitorThreadM.MonitorListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MemoryStatistics.class.getSimpleName();

    /**
     * Created in the constructor and used only by getCurrentUseMemorySize.
     */
    private MemoryInfo mMemoryInfo;
    /**
     * Volatile because start, stop and onExecute all write it while isRunning and needExecuteNext
     * read it, possibly on different threads.
     */
    private volatile boolean mIsRunning;

    /**
     * When PatchProxy handles construction it returns early, so both assignments below are
     * skipped.
     */
    public MemoryStatistics() {
        if(PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "691869ca2cad03c82ea21402dd269deb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691869ca2cad03c82ea21402dd269deb", new Class[0], Void.TYPE);
            return;
        }
        mMemoryInfo = new MemoryInfo();
        mIsRunning = false;
    }

    @Override
    public void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fea4f64b4ba539553cb63cb041ce137", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fea4f64b4ba539553cb63cb041ce137", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Superclass setup runs first; only then is the cache's JSON key set.
            super.init();
            mCache.setJsonKey("memory");
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public boolean isRunning() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e35d553f0bc9bd604e59ade9622575c", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e35d553f0bc9bd604e59ade9622575c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            return this.mIsRunning;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Boolean.FALSE.booleanValue();
        }
    }

    @Override
    public boolean start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ff26fdc38dc483c5c38258b0048788b", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ff26fdc38dc483c5c38258b0048788b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // The flag is raised before registering, so the first onExecute after add already sees
            // the collector as running.
            this.mIsRunning = true;
            MonitorThreadM monitorThreadM = MonitorThreadM.getInstance();
            monitorThreadM.add(this);
            // add precedes judgeStart here, and remove precedes judgeStop in stop, so each judge
            // call runs with the listener set already updated; repeated starts are not guarded
            // against.
            monitorThreadM.judgeStart();
            return true;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Boolean.FALSE.booleanValue();
        }
    }

    @Override
    public boolean stop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddf3bfb5647a458845c560800fb4203a", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddf3bfb5647a458845c560800fb4203a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            this.mIsRunning = false;
            MonitorThreadM monitorThreadM = MonitorThreadM.getInstance();
            monitorThreadM.remove(this);
            monitorThreadM.judgeStop();
            return true;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Boolean.FALSE.booleanValue();
        }
    }

    /**
     * Only offset and memory are set, so avg, max and min of the new entity stay 0. Each call
     * appends a new entry, so several calls within one qualifying second store entries with the
     * same offset.
     */
    private void storeMemory(long offset, long memory) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(offset), new Long(memory)}, this, changeQuickRedirect, false, "696b80e8fe9a11f31f163c0aaa947040", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(offset), new Long(memory)}, this, changeQuickRedirect, false, "696b80e8fe9a11f31f163c0aaa947040", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            MemoryEntity memoryEntity = new MemoryEntity();
            memoryEntity.setOffset(offset);
            memoryEntity.setVal(memory);
            super.mCache.addData(memoryEntity);
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    @Override
    public boolean onExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87b46d08335292efd677f05abc26ccbb", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87b46d08335292efd677f05abc26ccbb", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // Until the server config has been fetched, the call returns false but leaves
            // mIsRunning set, so needExecuteNext still reports true and sampling can begin once
            // the config arrives.
            if(!mIsRunning || !Configuration.getInstance().getIsGetServerConfig()) {
                return false;
            }
            // Missing the sample or having memory collection disabled ends collection for good:
            // mIsRunning is cleared and needExecuteNext turns false.
            if(!Configuration.getInstance().isSampleHit() || !Configuration.getInstance().getConfig().isMemory()) {
                mIsRunning = false;
                return false;
            }

            boolean result = true;
            // 如果有新的memory数据，则加入到缓存中
            long memoryStartTime = Configuration.getInstance().getStartTime();
            // Elapsed milliseconds since the configured start time; every window test below uses
            // this value.
            long offsetTime = System.currentTimeMillis() - memoryStartTime;

            // Memory is read before the window check, so it is measured even on the call that ends
            // collection.
            long memory = this.getCurrentUseMemorySize();
            // Windows by elapsed time are as follows. Up to 1000 ms, every call is stored at
            // offset 0. Up to 31000 ms, a call is stored when the whole seconds are a multiple of
            // 3. Up to 121000 ms, when they are a multiple of 10. After that, collection stops.
            // For example, 6450 ms gives 6 s and is stored at 6000, 7450 ms is skipped, and 120500
            // ms is stored at 120000.
            if(offsetTime > 121000){
                // 超时停止采集
                this.mIsRunning = false;
                return false;
            }else if(offsetTime <= 1000){   // 瞬时值
                this.storeMemory(0, memory);
            }else if(offsetTime <= 31000) { // 间隔3s
                // Integer division drops the milliseconds, so 3000–3999 all give 3 and qualify,
                // while 1001–1999 give 1 and never do.
                if((offsetTime/1000) % 3 == 0){
                    this.storeMemory(offsetTime/1000*1000, memory);
                }
            }else{  // 间隔10s
                // From 31001 ms, only 40, 50 and so on up to 120 qualify; 31001–31999 gives 31 and
                // is skipped.
                if((offsetTime/1000) % 10 == 0){
                    this.storeMemory(offsetTime/1000*1000, memory);
                }
            }
            // True whenever the call is still inside the window, even when this call stored
            // nothing.
            return result;
        } catch (Throwable e) {
            // Unlike the window and config checks, a caught Throwable returns false without
            // clearing mIsRunning.
            PerformanceManager.storeCrash(e, "perf", false);
            return Boolean.FALSE.booleanValue();
        }
    }

    @Override
    public boolean needExecuteNext() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d08f3f50b7074c7c315eabebd267ed", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d08f3f50b7074c7c315eabebd267ed", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            return this.mIsRunning;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Boolean.FALSE.booleanValue();
        }
    }

    /**
     * Heap in use in KiB, taken from MemoryInfo.useSize; 0 if that call fails.
     */
    public long getCurrentUseMemorySize() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01ace489fed0c27c1cb51f3a6d03f11e", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01ace489fed0c27c1cb51f3a6d03f11e", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.mMemoryInfo.useSize();
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }
}
