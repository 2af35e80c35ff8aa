package com.sankuai.ehcore.tools;

import com.sankuai.ehcore.module.core.EHCoreModule;

import java.util.HashMap;

/**
 * What an EH module was opened with: the URL pattern it matched, where it came from and its
 * skeleton key, plus the fields its reports carry.
 */
public class EHModuleInfo {
    public String pattern;
    public String from;
    public String skeletonKey;
    public final EventSink eventSink = new EventSink();

    /**
     * The report fields of a page (copied into each report) and the extras handed to pages it
     * opens.
     */
    public static class EventSink extends HashMap<String, Object> {
        public String jumpExtras;
    }

    public static EHModuleInfo of(EHCoreModule module) {
        return module.getInfo();
    }

    public static EventSink getEventSink(EHCoreModule module) {
        return of(module).eventSink;
    }
}
