/*
 * String names for the stages a page passes through while loading; the reporter stores one as its
 * page state and sends it as pageStage.
 */
package com.meituan.mmp.lib.trace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AppPageState {
    /**
     * With source retention this marker is dropped at compile time, so nothing checks at runtime
     * that a string is one of these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

    String PAGE_DEFAULT = "page_default";
    String PAGE_LOAD_HTML = "page_loadHTML";
    String PAGE_PACKAGE_INJECT = "page_packageInject";
    String PAGE_FIRST_SCRIPT = "page_firstScript";
    String PAGE_READY = "page_ready";
    String PAGE_DOM_CONTENT_LOADED = "page_domContentLoaded";
    String PAGE_FIRST_RENDER = "page_firstRender";
    String PAGE_SNAPSHOT_INTERACTIVE = "page_snapshot_interactive";
}
