/*
 * Declares the debug operations that MCDebug loads by class name and forwards to: bundle records,
 * React packages, host switching and rewriting, the debug panel, swimlane, mocks, metrics, the
 * adapter and a per-URL network cache.
 */
package com.meituan.doraemon.sdk.debug;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.container.MRNDelegate;
import com.meituan.doraemon.sdk.launcher.MCBundle;

import java.util.List;
import java.util.Map;

public interface IMCDebugProxy {
    void init();

    List<ReactPackage> getDebugReactPackage();

    void addBundleInfo(MCBundle mcBundle);

    MCBundle getBundleInfo(String name);

    void swithHost(boolean enable);

    /**
     * The type values 0 and 1 match MCDebug's DEBUG_TRASFER_HOST_UPLOAD and
     * DEBUG_TRASFER_HOST_ROUTER constants.
     */
    String trasferHost(int type, String host);

    boolean getSwithHostValue();

    void openPanel(MRNDelegate container, String tag, boolean enabled);

    void closePanel(MRNDelegate container);

    void disableRealMetric(String key);

    String getAppSwimlane();

    Class<? extends Activity> getDebugUIClass(Class<? extends Activity> activityClass);

    void setAppSwimlane(String swimlane);

    void enableMock(String mockKey);

    IMCDebugAdapter getDebugAdapter();

    void setDebugAdapter(IMCDebugAdapter adapter);

    void addNetCacheInfo(String url, long time, Map requestMap, Map responseMap);

    List getNetCacheInfo(String url);
}
