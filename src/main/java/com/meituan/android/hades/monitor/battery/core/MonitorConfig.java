/*
 * Holds the battery monitor's settings, which BatteryMonitor.init stores in a static field. The
 * constructor writes default values first and then overwrites nine fields from its arguments, so
 * only the four fields missing from its parameter list keep their defaults. SerializedName gives
 * Gson keys for seven fields, and Keep stops code shrinking from removing or renaming the class.
 */
package com.meituan.android.hades.monitor.battery.core;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class MonitorConfig {
	static {
		Paladin.record(-5096668715902480777L);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 是否打开电量监控
	 */
	@SerializedName("enableBatteryMonitor")
	public boolean enableBatteryMonitor;
	/**
	 * 是否采集耗电量
	 */
	@SerializedName("enableJiffies")
	public boolean enableJiffies;
	/**
	 * 采集数据的时间间隔
	 */
	@SerializedName("collectInterval")
	public int collectInterval;
	/**
	 * 上传数据的时间间隔
	 */
	@SerializedName("uploadInterval")
	public int uploadInterval;
	/**
	 * 流量阈值
	 */
	@SerializedName("trafficThreshold")
	public long trafficThreshold;
	/**
	 * 是否监控主进程是否活跃
	 */
	@SerializedName("checkMainAlive")
	public boolean checkMainAlive;
	/**
	 * 监控App进程
	 */
	@SerializedName("enableProcessMonitor")
	public boolean enableProcessMonitor;
	/**
	 * keepalive检测相关
	 */
	public boolean enableKeepAliveMonitor;
	/**
	 * Defaults to the empty string, not null.
	 */
	public String processName;
	public boolean enableOtherProcessRunningTimeMonitor;
	/**
	 * dst非休眠检测相关
	 */
	public boolean enableNonDormancyProcess;

	/**
	 * 是否上报退出信息
	 */
	public boolean enableReportExitInfo;

	/**
	 * Set only from the constructor argument; its false default is overwritten at once.
	 */
	public boolean dstNonDormancyTimeEnable;

	public MonitorConfig(boolean enableBatteryMonitor, boolean enableJiffies, int collectInterval, int uploadInterval, long trafficThreshold, boolean checkMainAlive, boolean enableProcessMonitor, boolean enableReportExitInfo, boolean dstNonDormancyTimeEnable) {
		// Booleans are boxed as Byte 1 or 0 to build the PatchProxy argument array.
		Object[] args = {Byte.valueOf(enableBatteryMonitor ? (byte) 1 : (byte) 0), Byte.valueOf(enableJiffies ? (byte) 1 : (byte) 0), Integer.valueOf(collectInterval), Integer.valueOf(uploadInterval), Long.valueOf(trafficThreshold), Byte.valueOf(checkMainAlive ? (byte) 1 : (byte) 0), Byte.valueOf(enableProcessMonitor ? (byte) 1 : (byte) 0), Byte.valueOf(enableReportExitInfo ? (byte) 1 : (byte) 0), Byte.valueOf(dstNonDormancyTimeEnable ? (byte) 1 : (byte) 0)};
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0f1779af51f835f79e22a09da6fd063f", 6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0f1779af51f835f79e22a09da6fd063f");
			return;
		}
		/**
		 * 默认配置
		 */
		this.enableBatteryMonitor = true;
		// Each of these seven defaults is replaced by its matching argument further down, so
		// callers must pass real values; for example, passing 0 for collectInterval leaves it at
		// 0, not 300000.
		this.enableJiffies = true;
		this.collectInterval = 300000;
		this.uploadInterval = 300000;
		this.trafficThreshold = -1;
		this.checkMainAlive = true;
		this.enableProcessMonitor = true;
		/**
		 * keepalive相关
		 */
		this.enableKeepAliveMonitor = false;
		// Together with the next two assignments, these are the only defaults that survive,
		// because no constructor parameter replaces them.
		this.processName = "";
		this.enableOtherProcessRunningTimeMonitor = false;
		/**
		 * dst非休眠相关
		 */

		this.enableNonDormancyProcess = false;
		this.dstNonDormancyTimeEnable = false;
		/**
		 * 传入的配置
		 */
		this.enableBatteryMonitor = enableBatteryMonitor;
		this.enableJiffies = enableJiffies;
		this.collectInterval = collectInterval;
		this.uploadInterval = uploadInterval;
		this.trafficThreshold = trafficThreshold;
		this.checkMainAlive = checkMainAlive;
		this.enableProcessMonitor = enableProcessMonitor;
		// enableReportExitInfo is given no default above, so its value comes only from this
		// argument.
		this.enableReportExitInfo = enableReportExitInfo;
		this.dstNonDormancyTimeEnable = dstNonDormancyTimeEnable;
	}

}
