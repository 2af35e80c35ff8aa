/*
 * Lookup table that maps a HostType ordinal to a case number for switching on HostType: STAGE 1,
 * QA 2, TEST 3, GRAY 4 and STANBY 5. Any other constant keeps the default 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.host.HostType;

public final class MainActivity$66 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int[] $SwitchMap$com$sankuai$wme$host$HostType = new int[HostType.values().length];

    static {
        // Each entry is wrapped on its own, so a constant absent from HostType at run time throws
        // NoSuchFieldError for that entry only; its slot stays 0 and the others still fill in.
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.QA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.TEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.GRAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.STANBY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
