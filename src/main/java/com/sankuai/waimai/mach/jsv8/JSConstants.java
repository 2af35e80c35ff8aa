/*
 * String constants for the JavaScript bridge: namespaces, API names, and nested groups of event
 * and method names, global names, global keys and script fragments. The groups line up with each
 * other; for example InjectedScripts.sendEventPath joins GlobalNames.machNativeName and
 * EventNames.sendEventMethod with a dot. Two of the scripts are String.format templates with one
 * %s slot.
 */
package com.sankuai.waimai.mach.jsv8;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class JSConstants {

    // define namespace
    public static final String apiNamespace = "wmapi";
    public static final String uiNamespace = "wmui";

    // define api name
    public static final String requestName = "request";
    public static final String requestWxName = "requestWx";
    /**
     * showhud and hidehud are all lower case, unlike the camel-case request names, so lookups must
     * use that exact spelling.
     */
    public static final String showHudName = "showhud";
    public static final String hideHudName = "hidehud";
    /**
     * Same text as the JavaScript undefined keyword.
     */
    public static final String undefinedName = "undefined";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8412227354670006582L);
    }

    /**
     * Lifecycle event names, then method names; renderNativeUI, sendEvent, invokeNativeBridge and
     * invokeKNB also appear as MachNative paths in InjectedScripts.
     */
    public final static class EventNames {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String createdEvent = "created";
        public static final String destroyedEvent = "destroyed";
        public static final String pageAppearEvent = "pageAppear";
        public static final String pageDisappearEvent = "pageDisappear";
        public static final String enterBackgroundEvent = "applicationEnterBackground";
        public static final String enterForegroundEvent = "applicationEnterForeground";
        public static final String resignActiveEvent = "applicationResignActive";
        public static final String becomeActiveEvent = "applicationBecomeActive";

        public static final String renderNativeUIMethod = "renderNativeUI";
        public static final String sendEventMethod = "sendEvent";
        public static final String onReceiveEventMethod = "onReceiveEvent";

        public static final String invokeKNBMethod = "invokeKNB";

        public static final String invokeNativeBridgeMethod = "invokeNativeBridge";

        public static final String knbCallbackMethod = "knbCallback";

        public static final String nativeModuleCallbackMethod = "nativeModuleCallback";

        public static final String setApiValueMethod = "setApiValue";

        public static final String setMachEnvMethod = "setMachEnv";
        public static final String initPropsMethod = "initProps";

        public static final String setMachNativeMethod = "setMachNative";
        public static final String setMachTimerMethod = "setMachTimer";

        /**
         * These four hold the same strings as the matching GlobalNames entries.
         */
        public static final String setTimeoutMethod = "setTimeout";
        public static final String clearTimeoutMethod = "clearTimeout";
        public static final String setIntervalMethod = "setInterval";
        public static final String clearIntervalMethod = "clearInterval";
        public static final String logMethod = "log";
    }

    /**
     * Global-level JavaScript names; MachNative and MachTimer start with a capital, unlike the
     * machNative and machTimer keys in GlobalKeys.
     */
    public final static class GlobalNames {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String globalName = "global";
        public static final String defaultObjectName = "defaultObject";

        public static final String machEnvironmentName = "MachEnvironment";
        public static final String machNativeName = "MachNative";
        public static final String machTimerName = "MachTimer";

        public static final String setTimeoutName = "setTimeout";
        public static final String clearTimeoutName = "clearTimeout";
        public static final String setIntervalName = "setInterval";
        public static final String clearIntervalName = "clearInterval";

        public static final String consoleName = "console";
    }

    public final static class GlobalKeys {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String envKey = "env";
        public static final String apiKey = "api";
        public static final String valueKey = "value";
        public static final String machNativeKey = "machNative";
        public static final String machTimerKey = "machTimer";
        /**
         * The only snake-case key, so it does not follow the others' naming pattern.
         */
        public static final String machVersionKey = "mach_version";
    }

    public final static class InjectedScripts {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each init script assigns an empty object literal, so running it again replaces whatever
         * was stored under that name.
         */
        public static final String machNativeInitScript = "machNative={};";
        public static final String machTimerInitScript = "machTimer={};";
        /**
         * Defines a global setter that keeps its argument as this.machNative; its name matches
         * EventNames.setMachNativeMethod and the property matches GlobalKeys.machNativeKey.
         */
        public static final String setMachNativeScript = "setMachNative=function(machNative){this.machNative=machNative;};";
        public static final String setMachTimerScript = "setMachTimer=function(machTimer){this.machTimer=machTimer;};";

        /**
         * For String.format: with home it becomes this.customConfig = {name:'home'}; the value
         * sits inside single quotes, so an unescaped single quote would end the literal early.
         */
        public static final String customConfigScript = "this.customConfig = {name:'%s'};";

        /**
         * Dotted paths to functions on the MachNative global: GlobalNames.machNativeName plus an
         * EventNames method.
         */
        public static final String sendEventPath = "MachNative.sendEvent";
        public static final String renderNativeUIPath = "MachNative.renderNativeUI";
        public static final String invokeNativeBridgePath = "MachNative.invokeNativeBridge";
        public static final String invokeKNBPath = "MachNative.invokeKNB";

        /**
         * For String.format: machTimer yields delete this.machTimer; so the argument must be a
         * plain property name.
         */
        public static final String deletePropertyScript = "delete this.%s;";
    }
}
