package com.sankuai.xm.chatkit.panel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Distinct int constants 0 to 3 that choose which panel holds the plugin, smiley and voice
 * entries.
 */
public class InputPanelStyle {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * panel style:plugin,smiley,voice all in panel
     */
    public static final int PSEV = 0;
    /**
     * panel style:smiley,voice in panel,plugin in input panel
     */
    public static final int SEV = 1;
    public static final int SEP = 2;
    /**
     * panel style:smiley,voice in input panel
     */
    public static final int SE = 3;
}
