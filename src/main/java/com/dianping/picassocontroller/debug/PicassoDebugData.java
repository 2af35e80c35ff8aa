/*
 * Deprecated holder of three public strings for an agent name, its JS data and a project name,
 * with no behaviour.
 */
package com.dianping.picassocontroller.debug;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class PicassoDebugData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1508510689433773973L);
    }

    public String agentName;
    public String jsData;
    public String projectName;
}
