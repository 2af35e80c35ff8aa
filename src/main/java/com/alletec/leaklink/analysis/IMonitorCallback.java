/*
 * Callbacks for energy readings, size reports and per-path result strings.
 */
package com.alletec.leaklink.analysis;

public interface IMonitorCallback {

    public void onEnergy(float percent,int voltage);

    public void onReport(float currentSize);

    public void onResult(String path,String result);
}
