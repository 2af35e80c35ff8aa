/*
 * Declares the string names of plugin events for component, module, view, activity and page
 * lifecycle, custom messages, JS calls, page-load milestones and console messages, grouped as
 * constants in one interface.
 */
package com.sankuai.eh.component.web.plugins.api;

/**
 * Fields declared in an interface are implicitly public, static and final, so each name is a
 * compile-time constant.
 */
public interface PluginEventNames {

    String ON_COMPONENT_INIT = "onComponentInit";

    String ON_COMPONENT_START = "onComponentStart";

    String ON_MODULE_LOAD = "onModuleLoad";

    String ON_VIEW_CREATED = "onViewCrated";

    String ON_ACTIVITY_CREATED = "onActivityCreated";

    String CMP_DISAPPEAR = "cmp_disappear";

    String ON_COMPONENT_CLOSE = "onComponentClose";

    String ON_MODULE_START = "onModuleStart";

    String ON_MODULE_CLOSE = "onModuleClose";

    String ON_PAGE_START = "onPageStart";

    String ON_PAGE_LOAD = "onPageLoad";

    String ON_PAGE_CLOSE = "onPageClose";

    String ON_CUSTOM_MESSAGE = "onCustomMessage";

    String ON_KNB_JS_CALL = "onKNBJSCall";

    String ON_OVERRIDE_LOAD = "onOverrideLoad";

    /**
     * From here on, most values are all-lowercase words without separators, unlike the camelCase
     * values above.
     */
    String DOM_CONTENT_LOADED = "domcontentloaded";

    String WINDOW_ON_LOAD = "windowonload";

    String TTI = "tti";

    String EH_PAGE_SHOW = "ehpageshow";

    String INSTANCE_WEB = "instanceweb";

    String ON_UPDATE_HISTORY = "onUpdateHistory";

    String ON_CONSOLE_MSG = "onConsoleMsg";
}
