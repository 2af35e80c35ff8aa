/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import android.content.Intent;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.sankuai.waimai.machpro.MachProManager;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPInstance;
import com.sankuai.waimai.machpro.monitor.a;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one page for a screen: the screen passes its lifecycle calls on, and a subclass decides
 * where the bundle comes from and makes mInstance.
 */
public abstract class MPRenderDelegate {
    public MPInstance mInstance;
    /** The scheme and its query parameters the screen was opened with. */
    public MachMap schemeParams;
    public String pageId;
    /** The result the page leaves for the caller of the screen; null when it set none. */
    public JSONObject activityResult;

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Loads the page again after an error. */
    public abstract void retry();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSchemeParams(MachMap schemeParams) {
        this.schemeParams = schemeParams;
    }

    public JSONObject getActivityResult() {
        return activityResult;
    }

    /** Passes a first-frame (FFP) report of the page to the monitor the app set, tagged with the bundle name. */
    public void reportFFP(FFPReportListener.IReportEvent event) {
        a monitor = MachProManager.getInstance().monitor;
        if (monitor != null && event != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("bundle_name", mInstance != null ? mInstance.bundleName : null);
            monitor.a(event, extra);
        }
    }
}
