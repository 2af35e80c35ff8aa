/*
 * Measures the current process's CPU use from Linux /proc files. getTotalCpuTime sums the first
 * line of /proc/stat, and getAppCpuTime sums the process's own tick counts from /proc/<pid>/stat;
 * each returns 0 when reading or parsing fails. getProcessCpuRate snapshots both values 360 ms
 * apart and divides the deltas. getAppCpuRate instead keeps the previous process ticks and
 * wall-clock time in appTime and currentTime, so its first call only primes those fields and its
 * result depends on the gap between calls. Each method uses the same PatchProxy check and
 * storeCrash handling as the entity class.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import pnf.this_.object.does.not.Exist;

public class CpuInfo {
  public static ChangeQuickRedirect changeQuickRedirect;
  private String LOG_TAG;
  /**
   * Process ticks from the previous getAppCpuRate call; 0 means no baseline yet, so a first
   * reading of 0 leaves the next call unprimed as well.
   */
  private double appTime;
  /**
   * Wall-clock milliseconds of that previous reading.
   */
  private long currentTime;

  public CpuInfo() {
    if(PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "97bc4da5eec8b5b63a44a38bf03892d1", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97bc4da5eec8b5b63a44a38bf03892d1", new Class[0], Void.TYPE);
      return;
    }
    LOG_TAG = "MTPerformance.CpuInfo";
    appTime = 0;
    currentTime = 0;
  }

  /**
   * 获取CPU使用率
   */
  public double getProcessCpuRate() {
    Exist.b(Exist.a() ? 1 : 0);
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b789ce9b75927c45dd64c28dc83c3f3", new Class[0], Double.TYPE)) {
      return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b789ce9b75927c45dd64c28dc83c3f3", new Class[0], Double.TYPE)).doubleValue();
    }
    try {
      double totalCpuTime1 = getTotalCpuTime();
      double appCpuTime1 = getAppCpuTime();
      
      try {
        // Blocks the calling thread for 360 ms. An interrupt is logged and its status restored, and
        // the second sample is taken early.
        Thread.sleep(360);
      } catch (Throwable e) {
        if (e instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
        LogUtil.e(getClass().getSimpleName(), e.toString());
      }
  
      double totalCpuTime2 = getTotalCpuTime();
      double appCpuTime2 = getAppCpuTime();
  
      double cpuRate = 0;
      // A zero total delta, for example when both reads fail and return 0, leaves the rate at 0
      // instead of dividing by zero.
      if (totalCpuTime2 - totalCpuTime1 != 0) {
        // Example: totals rising by 200 ticks while the process rises by 30 give 100 * 30 / 200 =
        // 15.0, a share of all CPUs' time.
        cpuRate = 100 * (appCpuTime2 - appCpuTime1) / (totalCpuTime2 - totalCpuTime1);
      }
      return cpuRate;
    } catch (Throwable t) {
      PerformanceManager.storeCrash(t, "perf", false);
      return 0;
    }
  }


  public double getAppCpuRate() {
    Exist.b(Exist.a() ? 1 : 0);
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a97c7831585f38c3393e478cc09e8f1", new Class[0], Double.TYPE)) {
      return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a97c7831585f38c3393e478cc09e8f1", new Class[0], Double.TYPE)).doubleValue();
    }
    try {
      double appCpuRate = 0;
      // The first call only records the baseline and returns 0.
      if(appTime != 0){
        long appCpuTime2 = getAppCpuTime();
        // 时钟滴答按 10ms 换算为毫秒，再除以经过的毫秒数得到百分比
        long now = System.currentTimeMillis();
        // A clock that has not moved forward yields 0 for this call, but the baseline is still
        // replaced below.
        if (now > currentTime) {
          // Example: 5 ticks over 100 ms gives 5 * 10 / 100 * 100 = 50.0; appTime is a double, so
          // this is floating-point math and does not truncate.
          appCpuRate = (appCpuTime2 - appTime) * 10 / (now - currentTime) * 100;
        }
        currentTime = now;
        appTime = appCpuTime2;
      } else {
        appTime = getAppCpuTime();
        currentTime = System.currentTimeMillis();
      }
      return appCpuRate;
    } catch (Throwable t) {
      PerformanceManager.storeCrash(t, "perf", false);
      return 0;
    }
  }

  public long getTotalCpuTime() {
    Exist.b(Exist.a() ? 1 : 0);
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63369c07fda0ef6d7d79afe18fd0084f", new Class[0], Long.TYPE)) {
      return ((Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63369c07fda0ef6d7d79afe18fd0084f", new Class[0], Long.TYPE)).longValue();
    }
    try {
      BufferedReader reader = null;  
      String[] cpuInfos = null;  
      try {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
        String load = reader.readLine();  
        reader.close();  
        cpuInfos = load.split(" ");  
      } catch (IOException e) {
        LogUtil.e("MTPerformance.CpuInfo", "CpuInfo - getTotalCpuTime :" + e.getMessage(), e);
      }  
      // If the read failed, cpuInfos is still null; the parse below then throws, the error is
      // logged, and 0 is returned.
      long time = 0;  
      try {
        // "cpu" 行后的各项时间之和（行首有两个空格，故从下标 2 开始）
        time = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])  
            + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
      } catch (Throwable e) {
        LogUtil.e(getClass().getSimpleName(), e.toString());
      }
      return time;
    } catch (Throwable t) {
      PerformanceManager.storeCrash(t, "perf", false);
      return 0;
    }
  }

  public long getAppCpuTime() {
    Exist.b(Exist.a() ? 1 : 0);
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc7c9b628b6c51eb8cf1949474ccb073", new Class[0], Long.TYPE)) {
      return ((Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc7c9b628b6c51eb8cf1949474ccb073", new Class[0], Long.TYPE)).longValue();
    }
    try {
      BufferedReader reader = null;  
      String[] cpuInfos = null;
      try {
        int pid = android.os.Process.myPid();
        // Reads one line of this process's stat file, located through the pid from
        // android.os.Process.myPid.
        reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
        String load = reader.readLine();
        reader.close();
        cpuInfos = load.split(" ");  
      } catch (IOException e) {
        LogUtil.e("MTPerformance.CpuInfo", "CpuInfo - getAppCpuTime :" + e.getMessage(), e);
      }  
      // This local shadows the appTime field, so getAppCpuTime never changes the getAppCpuRate
      // baseline.
      long appTime = 0;  
      try {
        // utime + stime + cutime + cstime
        appTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])  
            + Long.parseLong(cpuInfos[16]);
      } catch (Throwable e) {
        LogUtil.e(getClass().getSimpleName(), e.toString());
      }
      return appTime;
    } catch (Throwable t) {
      PerformanceManager.storeCrash(t, "perf", false);
      return 0;
    }
  }
}
