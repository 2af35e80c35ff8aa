/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.g;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.ArrayList;
import java.util.List;

/** The view that hosts one page. It keeps what the page would be given; no script runs here. */
public class MPContainer extends FrameLayout {
    private MachMap schemeParams;
    private MachMap customEnv;
    private final List<g> jsEventListeners = new ArrayList<>();

    public MPContainer(Context context) {
        super(context);
    }

    public void setSchemeParams(MachMap schemeParams) {
        this.schemeParams = schemeParams;
    }

    public void setCustomEnv(MachMap customEnv) {
        this.customEnv = customEnv;
    }

    public void addJSEventListener(g listener) {
        if (listener != null && !jsEventListeners.contains(listener)) {
            jsEventListeners.add(listener);
        }
    }

    public void sendEvent(String name, MachMap data) {
        MachProLogger.log("sendEvent " + name + " " + data);
    }

    /** Hands a first-frame (FFP) report of this page to the engine; the stand-in only logs it. */
    public void reportFFP(FFPReportListener.IReportEvent event) {
        MachProLogger.log("reportFFP " + event);
    }
}
