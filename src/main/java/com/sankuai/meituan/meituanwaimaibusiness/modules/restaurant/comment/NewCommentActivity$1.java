/*
 * Builds a lookup table for switching on a HostType, mapping each constant's ordinal to a case
 * number from 1 to 8, with RELEASE as 1 through BETA as 8. The array is sized to all HostType
 * values, so any constant not listed keeps 0. Each entry has its own try block. If a constant is
 * absent from the HostType present at runtime, the NoSuchFieldError leaves that slot at 0 while
 * the other entries still fill.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.host.HostType;

public final class NewCommentActivity$1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int[] $SwitchMap$com$sankuai$wme$host$HostType = new int[HostType.values().length];

    static {
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.RELEASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.QA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.TEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.GRAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.STANBY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.DEV.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$wme$host$HostType[HostType.BETA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
