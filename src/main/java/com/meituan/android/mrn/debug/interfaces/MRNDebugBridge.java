package com.meituan.android.mrn.debug.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.meituan.android.mrn.container.MRNSceneCompatDelegate;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.monitor.MRNMonitor;
import com.meituan.android.mrn.monitor.pageLoadStep.StepRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.Observable;

/**
 * Debug hooks used by the MRN container.
 */
public interface MRNDebugBridge {
    
    /**
     * Initialize debug manager with application context
     */
    void init(Context context);
    
    /**
     * Handle intent for debug URLs and parameters
     */
    void handleIntent(Context context, Intent intent);
    
    /**
     * Open debug page with URL and parameters
     * 
     * @param context Context
     * @param debugActivityClass Debug activity class
     * @param url Debug URL
     * @param params Parameters as Map
     */
    void openPage(Context context, 
                  Class<? extends Activity> debugActivityClass,
                  String url, 
                  Map<String, Object> params) throws JSONException, IOException;
    
    /**
     * Check if debug mode is enabled
     */
    boolean isDebugMode();
    
    /**
     * Check if feature is enabled
     */
    boolean isFeatureEnabled(String feature);
    
    /**
     * Get config parameter value
     */
    String getConfigValue(String key);
    
    /**
     * Get host override
     */
    String getHostOverride(String hostKey);
    
    /**
     * Check if host override exists
     */
    boolean hasOverride(String hostKey, String value);
    
    /**
     * Get debug info as string
     */
    String getDebugInfo();
    
    /**
     * Reset all debug settings
     */
    void reset();
    
    /**
     * Refresh debug configuration
     */
    void refresh();
    
    /**
     * Set instance manager
     */
    void setInstanceManager(ReactInstanceManager instanceManager);
    
    /**
     * Attach scene delegate for debug communication
     */
    void attachDelegate(MRNSceneCompatDelegate delegate);
    
    /**
     * Detach scene delegate
     */
    void detachDelegate(MRNSceneCompatDelegate delegate);
    
    /**
     * Get current loaded URL for debug
     */
    String getCurrentUrl();

    /**
     * Bind debug tools to MRN activity/MRN view
     */
    void bindActivity(Activity mrnActivity, MRNMonitor monitor);

    /**
     * Unbind debug tools from MRN activity/MRN view
     */
    void unbindActivity(Activity mrnActivity, MRNMonitor monitor);

    /**
     * Map a list of module names
     */
    List<String> mapList(List<String> moduleList);

    /**
     * Returns true or false for a module name paired with a parameter name.
     */
    boolean matchesFilter(String moduleName, String paramName);

    /**
     * Report timing information
     */
    void reportTiming(long beginTimestamp, long endTimestamp,
                      String moduleName, String currentUrl);

    /**
     * Reports page-load timing. The container start and end timestamps come in pairs that bound
     * each phase. stepRecords carries the finer steps recorded during the load.
     */
    void reportPageLoadSteps(long mrnBeginTime,
                             long fetchContainerStartTime,
                             long fetchContainerEndTime,
                             long onCreateStartTime,
                             long onCreateEndTime,
                             ArrayList<StepRecord> stepRecords);

    @Deprecated
    void reportLegacy(String moduleName, String metricName, String paramName);

    /**
     * The bundle is delivered through an rx Observable rather than returned directly, so callers
     * get it through a subscription.
     */
    Observable<MRNBundle> loadBundle(String urlString, String bundlePath, String assetPath);

    /**
     * Report a metric for debug tooling.
     */
    void reportMetric(String metricName, float value, Map<String, String> tags);

}
